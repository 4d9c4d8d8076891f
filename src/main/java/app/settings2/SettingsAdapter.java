/*
 * Drives the launcher's settings list and opens each settings page from it. The adapter turns
 * MenuItem entries into header rows, icon-and-title rows, or a two-line default-launcher row.
 * During binding, every non-header row stores its item key as a view tag under R.string.TAG_CLICK.
 * The holders' click listeners read that tag back and pass it to openSetting. openSetting's switch
 * either builds a page in place and hands it to HexFormat.showView, or fires an external intent;
 * sendFeedback and openMarketPage serve two of its keys. getItemViewType, onCreateViewHolder and
 * the casts in onBindViewHolder must agree on the three view-type codes.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.melsanex.PagerAnimationPanel;
import boost.MemoryBoostPage;
import crypto.StringCrypto;
import data.AppStore;
import app.fontsettings.PreviewPagerFragment;
import app.fontsettings.TabPageChangeListener;
import app.fontsettings.PatternIconView;
import app.fontsettings.ShapeView;
import com.google.android.material.tabs.TabLayout;
import app.geometry.GeometryHelper;
import launcher.gestures.GesturesSettingsPage;
import app.gridsize.LauncherActionListener;
import grid.GridPage;
import app.gridsize.GridSizeView;
import app.hiddenapps.HiddenAppsPage;
import iconpack.IconPackChangeListener;
import iconpack.IconPackPage;
import app.settings4.IconRowView;
import app.settings4.ClickActionListener;
import iconpack.IconSizePage;
import app.settings4.IconSizeView;
import app.ui.keyboard.KeyboardSettingsView;
import app.color.LanguageSettingsFragment;
import app.lockedapps.PasswordSetup;
import app.lockedapps.PinPadFragment;
import app.settings.SettingsScreen;
import notification.ui.NotificationPage;
import privacy.PrivacyOptions;
import text.StringBuilders;
import app.theme.ThemePickerView;
import app.format.AppSettings;
import app.format.AppSetup;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.OutlinedLinearLayout;
import views.RoundedCardLayout;
import voice.MicAreaClickListener;
import voice.MicClickListener;
import voice.OverlayClickListener;
import voice.TtsInitListener;
import voice.VoiceAssistant;
import voice.VoiceBackListener;
import voice.VoiceCircleView;
import voice.VoiceInfoListener;
import voice.VoiceWaveView;
import app.wallpaper.WallpaperBrightnessPanel;
import app.wallpaper.WallpaperGridFragment;
import app.weather.WeatherFragment;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and must
 * cast it to the holder type that matches the row's view type.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Used to build every row view and to start the intents for REMOVE_ADS, MORE_APPS, PRIVACY,
     * TERMS and FEEDBACK.
     */
    public final Context context;
    /**
     * Pixel width that row widths, the row's horizontal offset and rowHeight are all derived from.
     */
    public final int screenWidth;
    /**
     * Derived in the constructor as a fifth of screenWidth; it is the fixed height of every
     * non-header row.
     */
    public final int rowHeight;
    public final int textSize;
    /**
     * Serves as both the square size of each row icon and the unit for the title's horizontal
     * padding.
     */
    public final int padding;
    public final Typeface typeface;
    /**
     * Hex color strings without a leading '#'; clickedColor gets "#" prepended before
     * Color.parseColor, so a value that already carries '#' would fail to parse.
     */
    public final String backgroundColor, textColor, clickedColor, textSelectedColor;
    /**
     * Handed to each SettingsRowView; openSetting and sendFeedback also read the app-lock flag and
     * the app name from it.
     */
    public final AppSettings prefs;
    /**
     * Backing list read by position; getItemCount calls size() on it, so a null list fails there
     * even though onBindViewHolder checks for null.
     */
    public final List<MenuItem> items;

    /**
     * The raw List argument is stored as List<MenuItem> unchecked, so a non-MenuItem element only
     * fails later, when a row reads its fields. Parameter order differs from field order (typeface
     * comes before textSize), so callers must match this signature exactly.
     */
    public SettingsAdapter(List list, Context context, int screenWidth, Typeface typeface, int textSize, int padding, String backgroundColor, String textColor, String clickedColor, AppSettings prefs, String textSelectedColor) {
        this.items = list;
        this.context = context;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
        this.textSize = textSize;
        this.padding = padding;
        // Integer division, e.g. a 1080 px wide screen gives rows 216 px tall.
        this.rowHeight = screenWidth / 5;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.clickedColor = clickedColor;
        this.prefs = prefs;
        this.textSelectedColor = textSelectedColor;
    }

    /**
     * Maps each item to a view-type code that onCreateViewHolder switches on: 0 for a header, -1
     * for the default-launcher row, 1 for every other item.
     */
    @Override
    public final int getItemViewType(int position) {
        // The header flag is checked first, so an item marked both header and default launcher is
        // drawn as a header and gets no click handling.
        if (this.items.get(position).isHeader) {
            return 0;
        }
        if (this.items.get(position).isDefaultLauncher) {
            return -1;
        }
        return 1;
    }

    /**
     * Fills recycled views with the item's title and icon, and tags each clickable row with the
     * item key that openSetting will receive.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's own adapter position instead of the position argument; it is negative
        // when the holder is not bound to a position, and the check below then skips binding.
        int p = holder.getAdapterPosition();
        // Out-of-range positions and a null list leave the holder untouched rather than throwing.
        if (this.items != null && p >= 0 && p < this.items.size()) {
            if (this.items.get(p).isHeader) {
                ((HeaderHolder) holder).titleView.setText(this.items.get(p).title);
            } else {
                // The -1 view type was created with an ActionHolder, so this cast holds as long as
                // getItemViewType and onCreateViewHolder keep agreeing on the flags.
                if (this.items.get(p).isDefaultLauncher) {
                    ((ActionHolder) holder).titleView.setText(this.items.get(p).title);
                    ((ActionHolder) holder).subtitleView.setText(this.context.getResources().getString(R.string.make_default_msg));
                    ((ActionHolder) holder).iconView.setImageResource(this.items.get(p).iconRes);
                    ((ActionHolder) holder).itemView.setTag(R.string.TAG_CLICK, this.items.get(p).key);
                    // Returning here prevents the ItemHolder cast below from running on an
                    // ActionHolder, which would throw ClassCastException.
                    return;
                }
                ((ItemHolder) holder).titleView.setText(this.items.get(p).title);
                ((ItemHolder) holder).iconView.setImageResource(this.items.get(p).iconRes);
                ((ItemHolder) holder).itemView.setTag(R.string.TAG_CLICK, this.items.get(p).key);
            }
        }
    }

    /**
     * Builds one of three row layouts from code, with no XML. The order in which children are
     * added fixes the child indexes that the holder constructors read back.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows are transparent full-width containers holding a single grey text view, which
        // HeaderHolder picks up as child 0.
        if (viewType == 0) {
            LinearLayout llHeaderContainer = new LinearLayout(this.context);
            // The header container wraps the height of its text.
            llHeaderContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            llHeaderContainer.setGravity(Gravity.CENTER);
            llHeaderContainer.setBackgroundColor(0);
            TextView tvHeader = new TextView(this.context);
            RelativeLayout.LayoutParams lpTvHeader = new RelativeLayout.LayoutParams(-1, -2);
            tvHeader.setPadding(this.padding, 0, this.padding, 0);
            lpTvHeader.addRule(RelativeLayout.CENTER_VERTICAL);
            tvHeader.setLayoutParams(lpTvHeader);
            tvHeader.setGravity(Gravity.START);
            tvHeader.setBackgroundColor(0);
            HexFormat.styleText(tvHeader, 13, this.textSize, "A9A9A9", this.typeface, Typeface.NORMAL);
            llHeaderContainer.addView(tvHeader);
            return new HeaderHolder(llHeaderContainer);
        } else if (viewType == -1) {
            // Default-launcher row: 96% of the screen width and rowHeight tall, holding an icon
            // and then a vertical column with title and subtitle. For a 1080 px screen that is
            // 1036 px by 216 px.
            SettingsRowView llItemHolder = new SettingsRowView(this.context, (this.screenWidth * 96) / 100, this.rowHeight, this.textSelectedColor, this.textColor, this.prefs);
            llItemHolder.setLayoutParams(new RelativeLayout.LayoutParams((this.screenWidth * 96) / 100, this.rowHeight));
            llItemHolder.setOrientation(LinearLayout.HORIZONTAL);
            llItemHolder.setBackgroundColor(0);
            // Shifting the row right by 2% of the width centres the 96%-wide row, e.g. 21.6 px on
            // a 1080 px screen.
            llItemHolder.setX((((float) this.screenWidth) * 2.0f) / 100.0f);
            llItemHolder.setGravity(Gravity.CENTER);
            ImageView imageViewIcon = new ImageView(this.context);
            imageViewIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.padding, this.padding));
            // Icon offset is 27.5% of rowHeight, e.g. 216 px gives 59.4 px from the row's left
            // edge.
            imageViewIcon.setX((((float) this.rowHeight) * 27.5f) / 100.0f);
            llItemHolder.addView(imageViewIcon);
            // The icon is tinted with clickedColor, so any drawable set in onBindViewHolder takes
            // that single color.
            imageViewIcon.setColorFilter(Color.parseColor("#" + this.clickedColor));
            // The vertical column becomes child 1 of the row, and ActionHolder digs into it for
            // the title (child 0) and the subtitle (child 1).
            LinearLayout llVert = new LinearLayout(this.context);
            llVert.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            llVert.setOrientation(LinearLayout.VERTICAL);
            llItemHolder.addView(llVert);
            TextView tvItem = new TextView(this.context);
            // The same weighted params object is shared by the title and the subtitle, so each
            // takes an equal share of the column's height.
            LinearLayout.LayoutParams lpTvHeader2 = new LinearLayout.LayoutParams(-1, -2, 1.0f);
            tvItem.setLayoutParams(lpTvHeader2);
            // Text starts twice the icon size from the left and keeps one and a half times it on
            // the right, e.g. padding 40 gives 80 px and 60 px.
            tvItem.setPadding(this.padding * 2, 0, (this.padding * 3) / 2, 0);
            tvItem.setGravity(Gravity.START);

            HexFormat.styleText(tvItem, 14, this.textSize, this.backgroundColor, this.typeface, Typeface.NORMAL);
            llVert.addView(tvItem);
            TextView tvSubitem = new TextView(this.context);
            tvSubitem.setLayoutParams(lpTvHeader2);
            tvSubitem.setPadding(this.padding * 2, 0, (this.padding * 3) / 2, 0);
            tvSubitem.setGravity(Gravity.START);
            // Same styling as the title except size 10 against 14, so the subtitle reads as
            // secondary text.
            HexFormat.styleText(tvSubitem, 10, this.textSize, this.backgroundColor, this.typeface, Typeface.NORMAL);
            llVert.addView(tvSubitem);
            // The ActionHolder constructor depends on the child order built above: icon first,
            // then the column.
            return new ActionHolder(llItemHolder);
        } else {
            // Plain row: same size, offset and tinted icon as the default-launcher row, but a
            // single title instead of a column.
            SettingsRowView llItemHolder2 = new SettingsRowView(this.context, (this.screenWidth * 96) / 100, this.rowHeight, this.textSelectedColor, this.textColor, this.prefs);
            llItemHolder2.setLayoutParams(new RelativeLayout.LayoutParams((this.screenWidth * 96) / 100, this.rowHeight));
            llItemHolder2.setOrientation(LinearLayout.HORIZONTAL);
            llItemHolder2.setBackgroundColor(0);
            llItemHolder2.setX((((float) this.screenWidth) * 2.0f) / 100.0f);
            llItemHolder2.setGravity(Gravity.CENTER);
            ImageView imageViewIcon2 = new ImageView(this.context);
            imageViewIcon2.setLayoutParams(new RelativeLayout.LayoutParams(this.padding, this.padding));
            imageViewIcon2.setX((((float) this.rowHeight) * 27.5f) / 100.0f);
            llItemHolder2.addView(imageViewIcon2);
            imageViewIcon2.setColorFilter(Color.parseColor("#" + this.clickedColor));
            TextView tvItem2 = new TextView(this.context);
            tvItem2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            tvItem2.setPadding(this.padding * 2, 0, (this.padding * 3) / 2, 0);
            tvItem2.setGravity(Gravity.START);
            HexFormat.styleText(tvItem2, 14, this.textSize, this.backgroundColor, this.typeface, Typeface.NORMAL);
            // Added after the icon, so ItemHolder finds the icon at index 0 and the title at index
            // 1.
            llItemHolder2.addView(tvItem2);
            return new ItemHolder(llItemHolder2);
        }
    }

    /**
     * Holds the header's only view, a text view with no click handling.
     */
    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderHolder(LinearLayout linearLayout) {
            super(linearLayout);
            // Child 0 is the TextView that onCreateViewHolder added to the header container.
            this.titleView = (TextView) linearLayout.getChildAt(0);
        }
    }

    /**
     * Holder for plain rows, and the row's own click listener.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView titleView;

        public ItemHolder(LinearLayout linearLayout) {
            super(linearLayout);
            // These indexes mirror the add order in onCreateViewHolder; reordering the children
            // there breaks these casts.
            this.iconView = (ImageView) linearLayout.getChildAt(0);
            this.titleView = (TextView) linearLayout.getChildAt(1);
            // The listener sits on the whole row, so a tap anywhere in it, icon or text, reaches
            // onClick.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(final View v) {
            // The key comes from the tag written in onBindViewHolder; an unbound row carries a
            // null tag, and switching on null in openSetting throws NullPointerException.
            String tag = (String) v.getTag(R.string.TAG_CLICK);
            SettingsAdapter.this.openSetting(tag);
        }
    }

    // Row with a title and a subtitle, used for the default launcher entry
    public final class ActionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;

        /**
         * Icon is child 0; the title and subtitle are the two children of the vertical column at
         * index 1.
         */
        public ActionHolder(LinearLayout linearLayout) {
            super(linearLayout);
            this.iconView = (ImageView) linearLayout.getChildAt(0);
            this.titleView = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(0);
            this.subtitleView = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(1);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(final View v) {
            // Reads the same TAG_CLICK key as ItemHolder; for this row it is the default-launcher
            // item's key.
            String tag = (String) v.getTag(R.string.TAG_CLICK);
            SettingsAdapter.this.openSetting(tag);
        }
    }

    /**
     * Sizes the list from the backing items, including headers.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Opens the screen or runs the action bound to the given settings key
    public final void openSetting(String str) {

        // Matches exact, case-sensitive keys; a key that matches no case reaches the empty default
        // and nothing happens.
        switch (str) {
            // Opens the system home-app chooser so the user can pick the default launcher.
            case "DEFAULT_LAUNCHER":
                try {
                    Intent intent = new Intent("android.settings.HOME_SETTINGS");
                    intent.setFlags(268435456);
                    // Starts the activity only when something resolves the intent; otherwise the
                    // tap is silently ignored. Any exception is printed and swallowed.
                    if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case "MEMORY_BOOST":
                // Simple pages follow one pattern: build the page's root view and pass it to
                // HexFormat.showView with a name. Some names differ from the case key, e.g. THEME
                // shows as "THEME_COLOR" and HIDDEN_APPS as "HIDDEN_APP".
                HexFormat.showView(new MemoryBoostPage().createView(), "MEMORY_BOOST");
                return;
            case "ABOUT":
                HexFormat.showView(new AboutPanel().buildAboutRows(), "ABOUT");
                return;
            case "THEME":
                HexFormat.showView(new ThemePickerView().createView(), "THEME_COLOR");
                return;
            case "GESTURE":
                HexFormat.showView(new GesturesSettingsPage().buildView(), "GESTURE");
                return;
            case "HIDDEN_APPS":
                HexFormat.showView(new HiddenAppsPage().createContentView(), "HIDDEN_APP");
                return;
            case "LANGUAGE":
                HexFormat.showView(new LanguageSettingsFragment().buildView(), "LANGUAGE");
                return;
            // Builds the font page from parts: a two-page ViewPager whose tabs sit in an app bar
            // pinned to the bottom, each tab showing a tinted icon.
            case "FONT_TYPE": {
                PreviewPagerFragment fontPage = new PreviewPagerFragment();
                fontPage.init();
                // The page is made the launcher's active screen before its views are assembled and
                // shown.
                Launcher.instance.activeScreen = fontPage;
                LinearLayout layout = new LinearLayout(fontPage.context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                layout.setOrientation(LinearLayout.VERTICAL);
                // Top padding of one rowHeight leaves room above the pager, and the bottom padding
                // is one page unit.
                layout.setPadding(0, fontPage.rowHeight, 0, fontPage.unit);
                layout.setBackgroundColor(Color.parseColor("#" + fontPage.backgroundColor));
                // Everything is attached to fontPage.root, which is the view finally passed to
                // showView.
                fontPage.root.addView(layout);
                View bottomView = new PatternIconView(fontPage.context, fontPage.themeColor);
                // The bottom bar takes an eighth of the screen height and is pinned to the bottom
                // (ALIGN_PARENT_BOTTOM). The pager's bottom margin reserves that same eighth, so the two do
                // not overlap.
                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(fontPage.screenWidth, fontPage.screenHeight / 8);
                bottomView.setLayoutParams(bottomParams);
                bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomView.setBackgroundColor(0);
                fontPage.root.addView(bottomView);
                ViewPager pager = new ViewPager(fontPage.context);
                ViewGroup.MarginLayoutParams pagerParams = new RelativeLayout.LayoutParams(-1, -1);
                pagerParams.setMargins(0, 0, 0, fontPage.screenHeight / 8);
                pager.setLayoutParams(pagerParams);
                pager.setBackgroundColor(Color.parseColor("#" + fontPage.backgroundColor));
                pager.setBackgroundColor(0);
                // With an offscreen limit of 2, both pages of the two-page adapter stay alive
                // while swiping, so neither is rebuilt.
                pager.setOffscreenPageLimit(2);
                layout.addView(pager);
                // The adapter is an inner class of the page, so it shares the page's state.
                pager.setAdapter(fontPage.new PreviewPagerAdapter());
                pager.setCurrentItem(0);
                fontPage.setTitle(fontPage.context.getResources().getString(R.string.font_type));
                // The app bar takes the same bottom eighth of the screen as the bottom bar added
                // before it and is drawn over it, since it is added later.
                AppBarLayout appBarLayout = new AppBarLayout(fontPage.context);
                RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(fontPage.screenWidth, fontPage.screenHeight / 8);
                appBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                appBarLayout.setLayoutParams(appBarParams);
                appBarLayout.setBackgroundColor(0);
                fontPage.root.addView(appBarLayout);
                TabLayout tabs = new TabLayout(fontPage.context);
                // Tabs take 90% of the width and 1/18 of the height; with x at 5% of the width
                // they are centred. On a 1080×2400 screen that is 972 px by 133 px at x 54.
                tabs.setLayoutParams(new AppBarLayout.LayoutParams(fontPage.screenWidth * 90 / 100, fontPage.screenHeight / 18));
                tabs.setSelectedTabIndicatorHeight(0);
                tabs.setSelectedTabIndicatorColor(0);
                tabs.setTabRippleColor(ColorStateList.valueOf(0));
                tabs.setBackgroundColor(0);
                // Offsets the tabs by 1/28 of the screen height inside the 1/8 bar, e.g. about 86
                // px of a 300 px bar.
                tabs.setY(fontPage.screenHeight / 28.0F);
                tabs.setX(fontPage.screenWidth * 5 / 100.0F);
                // Tabs are created from the pager's adapter pages, so getTabAt below only works
                // once this call has run.
                tabs.setupWithViewPager(pager);
                appBarLayout.addView(tabs);
                ShapeView typeTabView = new ShapeView(fontPage.context, fontPage.themeColor);
                typeTabView.setBackgroundColor(0);
                // Throws at once if the adapter yields fewer tabs than expected, instead of
                // failing later on a null tab.
                TabLayout.Tab typeTab = tabs.getTabAt(0);
                Objects.requireNonNull(typeTab);
                typeTab.setCustomView(typeTabView);
                // The bottom padding given to both tab icons is also passed to the page-change
                // listener, which keeps the spacing consistent.
                int iconPadding = fontPage.unit * 2;
                ImageView typeIcon = new ImageView(fontPage.context);
                typeIcon.setLayoutParams(new LinearLayout.LayoutParams(-1, fontPage.screenHeight / 8));
                typeIcon.setImageResource(R.drawable.ic_font_type);
                GeometryHelper.appendColorFilter(new StringBuilder().append("#"), fontPage.themeColor, typeIcon);
                typeIcon.setPadding(0, 0, 0, iconPadding);
                typeTabView.addView(typeIcon);
                ShapeView sizeTabView = new ShapeView(fontPage.context, fontPage.themeColor);
                sizeTabView.setBackgroundColor(0);
                TabLayout.Tab sizeTab = tabs.getTabAt(1);
                Objects.requireNonNull(sizeTab);
                sizeTab.setCustomView(sizeTabView);
                ImageView sizeIcon = new ImageView(fontPage.context);
                sizeIcon.setLayoutParams(new LinearLayout.LayoutParams(-1, fontPage.screenHeight / 8));
                sizeIcon.setImageResource(R.drawable.ic_font_size);
                GeometryHelper.appendColorFilter(new StringBuilder().append("#"), fontPage.themeColor, sizeIcon);
                sizeIcon.setPadding(0, 0, 0, iconPadding);
                sizeTabView.addView(sizeIcon);
                // Starting tint: the first (type) icon takes the theme color and the size icon
                // white, matching the pager's starting page 0.
                typeIcon.setColorFilter(Color.parseColor("#" + fontPage.themeColor));
                sizeIcon.setColorFilter(Color.parseColor("#ffffff"));
                // Changes pages and tab selection through TabPageChangeListener, which is given
                // the page, pager, tabs and icon padding.
                pager.addOnPageChangeListener(new TabPageChangeListener(fontPage, pager, tabs, iconPadding));
                // The back icon gets ApplyClickListener, so leaving this page goes through that
                // listener.
                fontPage.backIcon.setOnClickListener(new app.fontsettings.ApplyClickListener());
                HexFormat.showView(fontPage.root, "FONT_TYPE");
                return;
            }
            case "WALLPAPER":
                HexFormat.showView(new WallpaperGridFragment().createView(), "WALLPAPER");
                return;
            case "WALLPAPER_BRIGHTNESS":
                HexFormat.showView(new WallpaperBrightnessPanel().buildView(), "WALLPAPER_BRIGHTNESS");
                return;
            case "WEATHER":
                HexFormat.showView(new WeatherFragment().createView(), "WEATHER");
                return;
            case "LOCKED_APPS":
                // The app-lock flag defaults to false, so the first visit shows password setup;
                // after setup is recorded, the PIN pad guards the locked-apps screen.
                if (!this.prefs.getBooleanPref(R.string.pref_key__is_app_lock_done, false)) {
                    HexFormat.showView(new PasswordSetup().buildLayout(), "SET_PASSWORD_VIEW");
                    return;
                } else {
                    // The PIN pad is opened with three empty strings and the "locked_app_fragment"
                    // target, and shown as "LOCKED_SCREEN_VIEW".
                    HexFormat.showView(new PinPadFragment().showPinPad("", "", "", "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
                    return;
                }
            // Builds the icon-pack page: a preview of icons, then the pack, color and option
            // selectors inside a scroll view, with a hidden loading overlay on top.
            case "ICONPACK": {
                IconPackPage iconPackPage = new IconPackPage();
                iconPackPage.init();
                // The store's list is cast to ArrayList, so this only works while AppStore.getAll
                // returns an ArrayList.
                iconPackPage.iconPacks = (ArrayList) AppStore.INSTANCE.getAll();
                // The icon pack manager is prepared and then refreshed before any preview icons
                // are requested below.
                iconPackPage.iconPackManager.prepare();
                iconPackPage.iconPackManager.refresh();
                int iconSize = iconPackPage.screenWidth / 6 * 110 / 100;
                // Four hex colors are appended to the page's color list before createColorSelector
                // builds its row.
                iconPackPage.colors.add("FF0000");
                iconPackPage.colors.add("FFCD02");
                iconPackPage.colors.add("0BD318");
                iconPackPage.colors.add("ffffff");
                RelativeLayout layout = new RelativeLayout(iconPackPage.launcher);
                layout.setLayoutParams(iconPackPage.rootView.getLayoutParams());
                // The top offset keeps the content below the page's title area; bottom padding is
                // one page padding.
                layout.setPadding(0, iconPackPage.topOffset, 0, iconPackPage.padding);
                iconPackPage.rootView.addView(layout);
                // The loading overlay uses a translucent background made of the "#BF" alpha prefix
                // plus the page's background color. It starts hidden.
                RelativeLayout loadingLayout = iconPackPage.loadingLayout = HexFormat.createLoadingLayout(iconPackPage.screenWidth, iconPackPage.padding,
                        iconPackPage.launcher.getResources().getString(R.string.please_wait),
                        StringBuilders.of("#BF").append(iconPackPage.backgroundColor).toString(), StringBuilders.of("#").append(iconPackPage.textColor).toString());
                iconPackPage.rootView.addView(loadingLayout);
                // Added after the content layout, so once made visible it draws over the page.
                iconPackPage.loadingLayout.setVisibility(View.GONE);
                // Marks the icon-pack page as the launcher's active screen before the rest of its
                // content is built.
                Launcher.instance.activeScreen = iconPackPage;
                ScrollView scrollView = new ScrollView(iconPackPage.launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                layout.addView(scrollView);
                LinearLayout contentLayout = new LinearLayout(iconPackPage.launcher);
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(contentLayout);
                iconPackPage.setTitle(iconPackPage.launcher.getResources().getString(R.string.icon_pack));
                RelativeLayout previewHolder = new RelativeLayout(iconPackPage.launcher);
                // The preview strip is a third of the screen height, e.g. 800 px on a 2400 px
                // screen.
                previewHolder.setLayoutParams(new RelativeLayout.LayoutParams(iconPackPage.screenWidth, iconPackPage.screenHeight / 3));
                RelativeLayout previewContainer = new RelativeLayout(iconPackPage.launcher);
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(iconPackPage.screenWidth, -1);
                previewContainer.setLayoutParams(containerParams);
                previewContainer.setBackgroundColor(0);
                containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                List<Drawable> previewIcons = iconPackPage.getPreviewIcons();
                iconPackPage.previewView = new IconRowView(iconPackPage.launcher, iconPackPage.textColor, iconPackPage.screenWidth, previewIcons);
                // Preview width is three paddings plus three quarters of the width, e.g. padding
                // 40 on a 1080 px screen gives 120 + 810 = 930 px.
                int previewWidth = iconPackPage.padding * 3 + iconPackPage.screenWidth * 3 / 4;
                RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, -1);
                iconPackPage.previewView.setLayoutParams(previewParams);
                previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                previewContainer.addView(iconPackPage.previewView);
                iconPackPage.previewView.setBackgroundColor(0);
                previewHolder.addView(previewContainer);
                // Pushes the preview down by 15% of the top offset.
                previewHolder.setY(iconPackPage.topOffset * 15 / 100.0F);
                contentLayout.addView(previewHolder);
                iconPackPage.optionsLayout = new LinearLayout(iconPackPage.launcher);
                RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(iconPackPage.screenWidth, -2);
                iconPackPage.optionsLayout.setLayoutParams(optionsParams);
                iconPackPage.optionsLayout.setOrientation(LinearLayout.VERTICAL);
                // Explicit indexes fix the order: pack selector, then color selector, then options
                // row.
                iconPackPage.optionsLayout.addView(iconPackPage.createPackSelector(), 0);
                iconPackPage.optionsLayout.addView(iconPackPage.createColorSelector(), 1);
                iconPackPage.optionsLayout.addView(iconPackPage.createOptionsRow(), 2);
                contentLayout.addView(iconPackPage.optionsLayout);
                iconPackPage.createOptionsRow();
                // The back button uses ClickActionListener, as the icon-size page does.
                iconPackPage.backButton.setOnClickListener(new ClickActionListener());
                // The icon pack listener is stored as the shared app list loader's second listener
                // (the drawer is the first), replacing any listener registered earlier.
                AppSetup.getAppListLoader().secondListener = new IconPackChangeListener(iconPackPage);
                // Shown under "ICON_PACK"; the root also holds the loading overlay added above.
                HexFormat.showView(iconPackPage.rootView, "ICON_PACK");
                return;
            }
            // Builds the icon-size page: a full-screen IconSizeView below the title, with the
            // page's background color behind it.
            case "ICONSIZE": {
                IconSizePage iconSizePage = new IconSizePage();
                iconSizePage.init();
                RelativeLayout parentLayout = new RelativeLayout(iconSizePage.launcher);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                // Top margin equal to the page's top offset keeps the view below the title area.
                lp.setMargins(0, iconSizePage.topOffset, 0, 0);
                parentLayout.setLayoutParams(lp);
                parentLayout.setBackgroundColor(Color.parseColor("#" + iconSizePage.backgroundColor));
                iconSizePage.rootView.addView(parentLayout);
                iconSizePage.setTitle(iconSizePage.launcher.getString(R.string.icon_size));
                // The last constructor argument is 60% of the screen height, e.g. 1440 px on a
                // 2400 px screen.
                View iconSizeView = new IconSizeView(iconSizePage.launcher, iconSizePage.screenWidth, iconSizePage.screenHeight, (iconSizePage.screenHeight * 60) / 100);
                iconSizeView.setLayoutParams(new RelativeLayout.LayoutParams(iconSizePage.screenWidth, iconSizePage.screenHeight));
                parentLayout.addView(iconSizeView);
                iconSizeView.setBackgroundColor(0);
                iconSizePage.backButton.setOnClickListener(new ClickActionListener());
                // Shows the page under the "ICON_PACK" name, not "ICONSIZE".
                HexFormat.showView(iconSizePage.rootView, "ICON_PACK");
                return;
            }
            case "PAGER_ANIMATION":
                HexFormat.showView(new PagerAnimationPanel().createContentView(), "PAGER_ANIMATION");
                return;
            case "NOTIFICATION":
                HexFormat.showView(new NotificationPage().createContentView(), "NOTIFICATION");
                return;
            // Builds the voice assistant screen directly: it configures a VoiceAssistant from the
            // launcher's state, then lays out a header, the wave and circle visuals, a mic button
            // and a hidden overlay of example commands.
            case "VOICE": {
                VoiceAssistant lifecycleObserver = new VoiceAssistant();
                lifecycleObserver.launcher = Launcher.instance;
                lifecycleObserver.activity = Launcher.instance;
                lifecycleObserver.screenWidth = Launcher.instance.screenWidth;
                lifecycleObserver.screenHeight = Launcher.instance.screenHeight;
                // unit is a sixtieth of the width, e.g. 18 px on a 1080 px screen; most margins
                // and paddings below are multiples of it.
                lifecycleObserver.unit = lifecycleObserver.screenWidth / 60;
                lifecycleObserver.settings = AppSettings.instance;
                lifecycleObserver.accentColor = Launcher.instance.getThemeColor();
                lifecycleObserver.typeface = Launcher.instance.getTypeface();
                lifecycleObserver.fontSize = Launcher.instance.getFontSize();
                // Colors come from the dark-mode setting, not from the adapter's colors, so this
                // screen follows its own palette.
                if (lifecycleObserver.settings.isDarkMode()) {
                    lifecycleObserver.backgroundColor = "000000";
                    lifecycleObserver.textColor = "FFFFFF";
                    lifecycleObserver.iconColor = "D3D3D3";
                    lifecycleObserver.secondaryColor = "282828";
                } else {
                    lifecycleObserver.backgroundColor = "FFFFFF";
                    lifecycleObserver.textColor = "000000";
                    lifecycleObserver.iconColor = "000000";
                    lifecycleObserver.secondaryColor = "E8E8E8";
                }
                // Clearing first means the list holds exactly the nine examples below, whatever it
                // contained before; the overlay numbers them 1 to 9.
                lifecycleObserver.commands.clear();
                lifecycleObserver.commands.add("Open or launch your app name (To open any app)");
                lifecycleObserver.commands.add("Delete or Uninstall your app name (To Uninstall any app)");
                lifecycleObserver.commands.add("Change color (To change your theme Color )");
                lifecycleObserver.commands.add("Change wallpaper (To change your wallpaper)");
                lifecycleObserver.commands.add("Change icon pack (To change your icon pack)");
                lifecycleObserver.commands.add("Change font (To change your font type)");
                lifecycleObserver.commands.add("Change dark mode (To change switch between dark mode and light mode)");
                lifecycleObserver.commands.add("Restart launcher (To restart you launcher)");
                lifecycleObserver.commands.add("Make Default launcher (To set your launcher as default)");
                // The TextToSpeech engine starts up asynchronously and reports to TtsInitListener
                // with the assistant.
                lifecycleObserver.textToSpeech = new TextToSpeech(lifecycleObserver.launcher, new TtsInitListener(lifecycleObserver));
                RelativeLayout bodyLayout = new RelativeLayout(lifecycleObserver.launcher);
                bodyLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                bodyLayout.setBackgroundColor(Color.parseColor("#" + lifecycleObserver.backgroundColor));
                // Setting a click listener makes the body clickable, so taps on its empty areas
                // stop here instead of reaching views underneath.
                bodyLayout.setOnClickListener(new HexFormat.NoOpClickListener());
                LinearLayout baseLayout = new LinearLayout(lifecycleObserver.launcher);
                baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                baseLayout.setOrientation(LinearLayout.VERTICAL);
                bodyLayout.addView(baseLayout);
                // Header height is an eighth of the width, e.g. 135 px on 1080; the back icon is
                // that square with a quarter of it (33 px) as padding.
                int headerHeight = lifecycleObserver.screenWidth / 8;
                LinearLayout headerLayout = new LinearLayout(lifecycleObserver.launcher);
                headerLayout.setLayoutParams(new LinearLayout.LayoutParams(lifecycleObserver.screenWidth, headerHeight));
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                baseLayout.addView(headerLayout);
                int iconP = headerHeight / 4;
                ImageView backButton = new ImageView(lifecycleObserver.launcher);
                backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
                backButton.setPadding(iconP, iconP, iconP, iconP);
                backButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_back));
                backButton.setColorFilter(Color.parseColor("#" + lifecycleObserver.iconColor));
                headerLayout.addView(backButton);
                backButton.setOnClickListener(new VoiceBackListener());
                TextView headerTextView = new TextView(lifecycleObserver.launcher);
                // The title is weighted to fill the row, with side margins of one header height
                // each.
                LinearLayout.LayoutParams lpHeader = new LinearLayout.LayoutParams(lifecycleObserver.screenWidth, headerHeight, 1.0f);
                lpHeader.setMargins(headerHeight, 0, headerHeight, 0);
                headerTextView.setLayoutParams(lpHeader);
                DrawHelper.setTextFromRes(Launcher.instance, R.string.voice_assistant, headerTextView);
                HexFormat.styleText(headerTextView, 18, lifecycleObserver.fontSize, lifecycleObserver.textColor, lifecycleObserver.typeface, Typeface.BOLD);
                headerTextView.setGravity(Gravity.CENTER);
                headerLayout.addView(headerTextView);
                // The info icon uses an eighth of the header height as padding, e.g. 16 px, so its
                // glyph draws larger than the back icon's.
                int iconP2 = headerHeight / 8;
                ImageView infoButton = new ImageView(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(headerHeight, headerHeight);
                infoButton.setLayoutParams(iconLayoutParams);
                iconLayoutParams.setMargins(0, 0, headerHeight / 6, 0);
                // ALIGN_PARENT_RIGHT and the right margin are set on RelativeLayout
                // params, but the info button is added to a LinearLayout.
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                infoButton.setPadding(iconP2, iconP2, iconP2, iconP2);
                infoButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.ic_appinfo));
                infoButton.setColorFilter(Color.parseColor("#" + lifecycleObserver.iconColor));
                headerLayout.addView(infoButton);
                infoButton.setOnClickListener(new VoiceInfoListener(lifecycleObserver));
                // The divider is added to baseLayout right after the header row, so it sits below
                // the header.
                lifecycleObserver.addDivider(baseLayout, lifecycleObserver.launcher);
                RelativeLayout contentLayout = new RelativeLayout(lifecycleObserver.launcher);
                // The content area is a square with sides equal to the screen width, centered by
                // CENTER_IN_PARENT. The wave view fills it, and the circle view is two thirds of the screen
                // width.
                RelativeLayout.LayoutParams l1RL = new RelativeLayout.LayoutParams(lifecycleObserver.screenWidth, lifecycleObserver.screenWidth);
                contentLayout.setLayoutParams(l1RL);
                contentLayout.setBackgroundColor(0);
                l1RL.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The wave and the circle are both drawn in the launcher's theme color.
                String micColor = lifecycleObserver.accentColor;
                lifecycleObserver.waveView = new VoiceWaveView(lifecycleObserver.launcher, micColor);
                RelativeLayout.LayoutParams l1rrl = new RelativeLayout.LayoutParams(lifecycleObserver.screenWidth, lifecycleObserver.screenWidth);
                lifecycleObserver.waveView.setLayoutParams(l1rrl);
                lifecycleObserver.waveView.setBackgroundColor(0);
                l1rrl.addRule(RelativeLayout.CENTER_IN_PARENT);
                lifecycleObserver.attachWaveView(lifecycleObserver.waveView);
                contentLayout.addView(lifecycleObserver.waveView, 0);
                // The circle's side is two thirds of the width, e.g. 720 px inside the 1080 px
                // square.
                int l1PaddingPx = (lifecycleObserver.screenWidth * 2) / 3;
                String placeHolderColor = lifecycleObserver.accentColor;
                String backgroundColor = lifecycleObserver.backgroundColor;
                View l1PlaceholderView = new VoiceCircleView(lifecycleObserver.launcher, placeHolderColor, backgroundColor, l1PaddingPx, l1PaddingPx);
                RelativeLayout.LayoutParams l1Placehold = new RelativeLayout.LayoutParams(l1PaddingPx, l1PaddingPx);
                l1PlaceholderView.setLayoutParams(l1Placehold);
                l1PlaceholderView.setBackgroundColor(0);
                l1Placehold.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLayout.addView(l1PlaceholderView, 1);
                bodyLayout.addView(contentLayout);
                lifecycleObserver.greetingView = new TextView(lifecycleObserver.launcher);
                // Greeting and hint texts are three quarters of the width and centred; the
                // greeting sits at a sixth of the screen height, e.g. y 400 on 2400.
                RelativeLayout.LayoutParams l2PlaceholderLayoutParams = new RelativeLayout.LayoutParams((lifecycleObserver.screenWidth * 3) / 4, -2);
                lifecycleObserver.greetingView.setLayoutParams(l2PlaceholderLayoutParams);
                lifecycleObserver.greetingView.setY(lifecycleObserver.screenHeight / 6.0f);
                l2PlaceholderLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lifecycleObserver.greetingView.setGravity(Gravity.CENTER);
                DrawHelper.setTextFromRes(Launcher.instance, R.string.hello_welcome, lifecycleObserver.greetingView);
                HexFormat.styleText(lifecycleObserver.greetingView, 15, lifecycleObserver.fontSize, lifecycleObserver.textColor, lifecycleObserver.typeface, Typeface.NORMAL);
                bodyLayout.addView(lifecycleObserver.greetingView);
                lifecycleObserver.greetingView.setBackgroundColor(0);
                lifecycleObserver.hintView = new TextView(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams l3PlaceholderPar = new RelativeLayout.LayoutParams((lifecycleObserver.screenWidth * 3) / 4, -2);
                lifecycleObserver.hintView.setLayoutParams(l3PlaceholderPar);
                // The hint sits at 75% of the screen height, e.g. y 1800 on 2400.
                lifecycleObserver.hintView.setY((lifecycleObserver.screenHeight * 75) / 100.0f);
                l3PlaceholderPar.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lifecycleObserver.hintView.setGravity(Gravity.CENTER);
                DrawHelper.setTextFromRes(Launcher.instance, R.string.click_on_mic, lifecycleObserver.hintView);
                HexFormat.styleText(lifecycleObserver.hintView, 13, lifecycleObserver.fontSize, lifecycleObserver.textColor, lifecycleObserver.typeface, Typeface.NORMAL);
                bodyLayout.addView(lifecycleObserver.hintView);
                View l4MicButton = new RelativeLayout(lifecycleObserver.launcher);
                int l4ButtonLayout = lifecycleObserver.screenWidth / 4;
                RelativeLayout.LayoutParams l4MicLayouPram = new RelativeLayout.LayoutParams(l4ButtonLayout, l4ButtonLayout);
                l4MicButton.setLayoutParams(l4MicLayouPram);
                l4MicLayouPram.addRule(RelativeLayout.CENTER_HORIZONTAL);
                l4MicButton.setY(((((float) lifecycleObserver.screenHeight) * 2.0f) / 3.0f) - (((float) lifecycleObserver.screenHeight) / 15.0f));
                l4MicButton.setBackgroundColor(Color.BLUE);
                l4MicButton.setOnClickListener(new MicAreaClickListener(lifecycleObserver));
                // The mic holder is a seventh of the width square, e.g. 154 px, aligned to the
                // bottom centre with a margin of one unit.
                int micButtonSize = lifecycleObserver.screenWidth / 7;
                RelativeLayout micAndTtsHolder = new RelativeLayout(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams micAndTtsLyaoutParams = new RelativeLayout.LayoutParams(micButtonSize, micButtonSize);
                micAndTtsHolder.setLayoutParams(micAndTtsLyaoutParams);
                micAndTtsLyaoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                micAndTtsLyaoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                micAndTtsLyaoutParams.setMargins(0, 0, 0, lifecycleObserver.unit);
                // Transparent fill with an accent-colored border a quarter unit wide, e.g. 4 px
                // when unit is 18.
                HexFormat.setBorderBackground(micAndTtsHolder, "00000000", lifecycleObserver.accentColor, lifecycleObserver.unit / 4);
                int iconPadding = lifecycleObserver.unit / 4;
                lifecycleObserver.micButton = new ImageView(lifecycleObserver.launcher);
                LinearLayout.LayoutParams micLayoutParams = new LinearLayout.LayoutParams(micButtonSize, micButtonSize);
                lifecycleObserver.micButton.setLayoutParams(micLayoutParams);
                lifecycleObserver.micButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                lifecycleObserver.micButton.setImageDrawable(Launcher.instance.getResources().getDrawable(R.drawable.mic_off));
                // The mic-off icon is tinted with the screen's icon color.
                GeometryHelper.appendColorFilter(StringBuilders.of("#"), lifecycleObserver.iconColor, lifecycleObserver.micButton);
                micAndTtsHolder.addView(lifecycleObserver.micButton);
                // Mic taps go to MicClickListener, which holds the assistant.
                lifecycleObserver.micButton.setOnClickListener(new MicClickListener(lifecycleObserver));
                bodyLayout.addView(micAndTtsHolder);
                if (lifecycleObserver.textToSpeech != null) {
                    lifecycleObserver.textToSpeech.speak("Welcome, How can i Help you?", 0, null);
                }
                // Hidden overlay listing example voice commands
                lifecycleObserver.examplesOverlay = new RelativeLayout(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams micTutsWindowLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                lifecycleObserver.examplesOverlay.setLayoutParams(micTutsWindowLayoutParams);
                // Semi-opaque black backdrop covering the whole screen; it starts hidden, and the
                // listener below is attached to it.
                lifecycleObserver.examplesOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
                lifecycleObserver.examplesOverlay.setVisibility(View.GONE);
                bodyLayout.addView(lifecycleObserver.examplesOverlay);
                // Taps on the dark backdrop go to OverlayClickListener.
                lifecycleObserver.examplesOverlay.setOnClickListener(new OverlayClickListener(lifecycleObserver));
                // Panel is the screen width minus five units and three quarters of the height,
                // e.g. 990 px by 1800 px on 1080×2400.
                int micTutsWidth = lifecycleObserver.screenWidth - (lifecycleObserver.unit * 5);
                int micTutsHeight = (lifecycleObserver.screenHeight * 3) / 4;
                RelativeLayout micTutsChoreLayout = new RelativeLayout(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams micTutsChoreParams = new RelativeLayout.LayoutParams(micTutsWidth, micTutsHeight);
                micTutsChoreParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                micTutsChoreLayout.setLayoutParams(micTutsChoreParams);
                micTutsChoreLayout.setBackgroundColor(0);
                // Making the panel clickable consumes taps inside it, so only taps outside the
                // panel reach the overlay's listener.
                micTutsChoreLayout.setClickable(true);
                lifecycleObserver.examplesOverlay.addView(micTutsChoreLayout);
                int micTutsPadding = lifecycleObserver.unit * 3;
                LinearLayout micTutsHolder = new LinearLayout(lifecycleObserver.launcher);
                LinearLayout.LayoutParams micTutsHolderParams = new LinearLayout.LayoutParams(micTutsWidth, -2);
                micTutsHolder.setLayoutParams(micTutsHolderParams);
                // Margins of three units on every side around the title column.
                micTutsHolderParams.setMargins(micTutsPadding, micTutsPadding, micTutsPadding, micTutsPadding);
                micTutsHolder.setY((float) lifecycleObserver.unit);
                micTutsHolder.setOrientation(LinearLayout.VERTICAL);
                micTutsChoreLayout.addView(micTutsHolder);
                TextView micTutsHeaderTv = new TextView(lifecycleObserver.launcher);
                LinearLayout.LayoutParams micTutsHeaderTvParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                micTutsHeaderTv.setLayoutParams(micTutsHeaderTvParams);
                micTutsHeaderTvParams.setMargins(0, lifecycleObserver.unit, 0, 0);
                DrawHelper.setTextFromRes(Launcher.instance, R.string.voice_command_examples, micTutsHeaderTv);
                HexFormat.styleText(micTutsHeaderTv, 18, lifecycleObserver.fontSize, "FFFFFF", lifecycleObserver.typeface, Typeface.BOLD);
                micTutsHeaderTv.setGravity(Gravity.CENTER);
                micTutsHolder.addView(micTutsHeaderTv);
                lifecycleObserver.addDivider(micTutsHolder, lifecycleObserver.launcher);
                // Terms multiplied by zero add nothing; the scroll area is the panel minus two
                // units high and minus six units wide, e.g. 1764 px and 882 px.
                int micTutsScrollLayoutHeight = (micTutsHeight - (lifecycleObserver.unit * 2)) - (lifecycleObserver.unit * 0);
                int micTutsScrollLayoutWidth = (((micTutsWidth - (lifecycleObserver.unit * 2)) - (lifecycleObserver.unit * 2)) - (lifecycleObserver.unit * 2)) + (lifecycleObserver.unit * 0);
                ScrollView micTutsScrollView = new ScrollView(lifecycleObserver.launcher);
                // The scroll view takes 82% of that height (1446 px) and starts an eighth of it
                // (about 220 px) from the panel top, below the title.
                RelativeLayout.LayoutParams micTutsScrollLayoutParams = new RelativeLayout.LayoutParams(micTutsScrollLayoutWidth, (micTutsScrollLayoutHeight * 82) / 100);
                micTutsScrollView.setLayoutParams(micTutsScrollLayoutParams);
                micTutsScrollView.setY(((float) micTutsScrollLayoutHeight) / 8.0f);
                micTutsScrollLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                micTutsScrollView.setBackgroundColor(0);
                LinearLayout micTutsScrollLayout = new LinearLayout(lifecycleObserver.launcher);
                RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(micTutsScrollLayoutWidth, -2);
                micTutsScrollLayout.setLayoutParams(linearLayoutParams);
                linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                micTutsScrollLayout.setOrientation(LinearLayout.VERTICAL);
                micTutsScrollLayout.setBackgroundColor(0);
                micTutsScrollView.addView(micTutsScrollLayout);
                // Each example card is 10% of the scroll area's height, e.g. 176 px, and one unit
                // narrower than the list, e.g. 864 px.
                int micTutsTitleHeight = (micTutsScrollLayoutHeight * 10) / 100;
                int index = 0;
                // One accent-colored rounded card per command, in list order.
                while (index < lifecycleObserver.commands.size()) {
                    RoundedCardLayout micTutsCv = new RoundedCardLayout(lifecycleObserver.launcher, lifecycleObserver.accentColor);
                    int micTutsCvWidth = micTutsScrollLayoutWidth - lifecycleObserver.unit;
                    RelativeLayout.LayoutParams micTutsCvParams = new RelativeLayout.LayoutParams(micTutsCvWidth, micTutsTitleHeight);
                    micTutsCv.setLayoutParams(micTutsCvParams);
                    micTutsCvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    micTutsCv.setBackgroundColor(0);
                    micTutsScrollLayout.addView(micTutsCv);
                    TextView micTutsTittleTv = new TextView(lifecycleObserver.launcher);
                    RelativeLayout.LayoutParams micTutsTitleTvParams = new RelativeLayout.LayoutParams(-1, micTutsTitleHeight);
                    micTutsTittleTv.setLayoutParams(micTutsTitleTvParams);
                    micTutsTitleTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    micTutsTitleTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // number is both the 1-based label and the next loop index, so the labels run
                    // 1 to 9 for nine commands.
                    int number = index + 1;
                    micTutsTittleTv.setPadding(lifecycleObserver.unit * 2, lifecycleObserver.unit / 2, lifecycleObserver.unit, lifecycleObserver.unit / 2);
                    micTutsTittleTv.setText(number + ". Say:  " + ((String) lifecycleObserver.commands.get(index)));
                    // Adds 5 in dimension unit 1, converted to pixels with the display metrics, as
                    // extra line spacing, with a 0.8 multiplier.
                    micTutsTittleTv.setLineSpacing(TypedValue.applyDimension(1, 5.0f, lifecycleObserver.launcher.getResources().getDisplayMetrics()), 0.8f);
                    micTutsTittleTv.setTypeface(lifecycleObserver.typeface);
                    micTutsTittleTv.setTextSize(12.0f);
                    micTutsTittleTv.setTextColor(-1);
                    micTutsTittleTv.setGravity(Gravity.LEFT);
                    micTutsTittleTv.setGravity(Gravity.CENTER_VERTICAL);
                    micTutsCv.addView(micTutsTittleTv);
                    index = number;
                }
                // Added after the title column, so the scroll list draws above it where they
                // overlap.
                micTutsChoreLayout.addView(micTutsScrollView);
                // Shown under "VOICE_ASSISTANT".
                HexFormat.showView(bodyLayout, "VOICE_ASSISTANT");
                return;
            }
            // Builds the grid-size page the same way as the icon-size page, but with GridSizeView
            // and LauncherActionListener on the back button.
            case "GRID": {
                GridPage applyKeyBoard = new GridPage();
                applyKeyBoard.init();
                RelativeLayout parentLayout = new RelativeLayout(applyKeyBoard.launcher);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                lp.setMargins(0, applyKeyBoard.topOffset, 0, 0);
                parentLayout.setLayoutParams(lp);
                parentLayout.setBackgroundColor(Color.parseColor("#" + applyKeyBoard.backgroundColor));
                applyKeyBoard.rootView.addView(parentLayout);
                applyKeyBoard.setTitle(applyKeyBoard.launcher.getString(R.string.gridView));
                // GridSizeView also receives 60% of the screen height as its last argument.
                View testingLayout = new GridSizeView(applyKeyBoard.launcher, applyKeyBoard.screenWidth, applyKeyBoard.screenHeight, (applyKeyBoard.screenHeight * 60) / 100);
                testingLayout.setLayoutParams(new RelativeLayout.LayoutParams(applyKeyBoard.screenWidth, applyKeyBoard.screenHeight));
                parentLayout.addView(testingLayout);
                testingLayout.setBackgroundColor(0);
                applyKeyBoard.backButton.setOnClickListener(new LauncherActionListener());
                HexFormat.showView(applyKeyBoard.rootView, "GRID");
                return;
            }
            case "KEYBOARD":
                // The keyboard page is shown under "APPLY_KEYBOARD".
                HexFormat.showView(new KeyboardSettingsView().buildView(), "APPLY_KEYBOARD");
                return;
            case "PRIVACY_SETTINGS":
                // Privacy options are opened through PrivacyOptions rather than showView.
                PrivacyOptions.show(Launcher.instance);
                return;
            case "SUPPORT":
                HexFormat.showView(new SupportPage().createView(), "SUPPORT");
                return;
            // Opens the store details page for the launcher's pro package name; a missing handler
            // or any other exception is printed and ignored.
            case "REMOVE_ADS":
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + Launcher.instanceHolder.getLauncher().getProPackageName())));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case "RATE_US":
                openMarketPage();
                return;
            // The target address is decrypted from a value held by the launcher and opened with a
            // view intent; any failure in decrypting, parsing or starting is caught and printed.
            case "MORE_APPS":
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt(Launcher.instanceHolder.getLauncher().getEncryptedValueY()))));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case "FEEDBACK":
                sendFeedback(this.context);
                return;
            // Same pattern as MORE_APPS, using the launcher's B value.
            case "PRIVACY":
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt(Launcher.instanceHolder.getLauncher().getEncryptedValueB()))));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Same pattern, using the launcher's A value.
            case "TERMS":
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt(Launcher.instanceHolder.getLauncher().getEncryptedValueA()))));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case "MISCELLANEOUS":
                // Shown under "MISCELLANEOUS".
                HexFormat.showView(new SettingsScreen().buildView(), "MISCELLANEOUS");
                return;
            // Starts the image cropper so the user can pick a gallery image cropped to the
            // screen's shape.
            case "GALLERY": {
                Launcher context = Launcher.instance;
                Objects.requireNonNull(context);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getRealMetrics reports the full display size, so the crop ratio matches the
                // whole screen.
                context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                CropImageOptions cropImageOptions = new CropImageOptions();
                CropImageContractOptions contractOptions = new CropImageContractOptions(null, cropImageOptions);
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                // The ratio is the raw pixel size, e.g. 1080:2400, and fixing it stops the user
                // from changing the shape.
                cropImageOptions.aspectRatioX = widthPixels;
                cropImageOptions.aspectRatioY = heightPixels;
                cropImageOptions.fixAspectRatio = true;
                // Only the gallery is offered as an image source; the camera is turned off.
                cropImageOptions.imageSourceIncludeGallery = true;
                cropImageOptions.imageSourceIncludeCamera = false;
                // Launched through the Launcher's activityResultLauncher, so the cropped result
                // comes back to that registered callback, not to this adapter.
                context.activityResultLauncher.launch(contractOptions);
                return;
            }
            // Unknown keys end here and do nothing.
            default:
        }
    }

    /**
     * Opens an email composer addressed to a decrypted recipient, with the feedback subject and a
     * device-info body. On API 28 and above the body is HTML with </br> breaks, below that plain
     * newlines. Any failure is printed and swallowed.
     */
    public final void sendFeedback(Context context) {
        try {
            String subject = context.getResources().getString(R.string.feedback);
            StringBuffer deviceInfo = new StringBuffer();
            String htmlPrefix = "<html></br></br></br></br>";
            // Both branches add the same fields, version code, package name, manufacturer and
            // model, and SDK level, and differ only in line-break format.
            if (Build.VERSION.SDK_INT >= 28) {
                deviceInfo.append(htmlPrefix + "---------------------------------------</br>");
                deviceInfo.append("Do not delete the following information. It will help us locate the problem.</br>");
                deviceInfo.append("---------------------------------------</br>");
                deviceInfo.append("Version Code: " + Launcher.instance.appVersion + "</br>");
                deviceInfo.append("Package Name: " + Launcher.instance.packageName + "</br>");
                deviceInfo.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "</br>");
                deviceInfo.append("System Version : " + Build.VERSION.SDK_INT + "</br> </html>");
            } else {
                deviceInfo.append("\n\n\n" + "---------------------------------------\n");
                deviceInfo.append("Do not delete the following information. It will help us locate the problem.\n");
                deviceInfo.append("---------------------------------------\n");
                deviceInfo.append("Version Code: " + Launcher.instance.appVersion + "\n");
                deviceInfo.append("Package Name: " + Launcher.instance.packageName + "\n");
                deviceInfo.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "\n");
                deviceInfo.append("System Version : " + Build.VERSION.SDK_INT + "\n");
            }
            Intent intent = new Intent("android.intent.action.SENDTO");
            // The subject is the feedback string, a colon, and the saved app name (empty if
            // unset). The body and recipient are appended as query parameters of a mailto URI.
            intent.setData(Uri.parse("mailto:?subject=" + subject + ":" + " " + this.prefs.getStringPref(R.string.pref_key__app_name, "") + "&body=" + deviceInfo.toString() + "&to=" + StringCrypto.decrypt(Launcher.instance.encryptedValueZ)));
            // A chooser appears only when some app handles the mailto intent; otherwise nothing
            // happens.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.feedback)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the market details page for the launcher's own package.
     */
    public final void openMarketPage() {
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Launcher.instance.packageName)));
            // Recorded only after startActivity returns; if it throws, the catch skips the
            // recording.
            HexFormat.recordAction(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
