/*
 * Builds the launcher's settings screen as a view tree and also serves as its back handler.
 * buildContent picks a dark or light palette from the theme and colours the bars. It fills
 * menuItems through addMenuItem, then lays out an optional ad strip, a header with a back button
 * and a title, and a RecyclerView whose SettingsAdapter renders the items. Tapping the title opens
 * the dialog built by ShowOptionsDialogListener, which reads rootLayout, dialogLayout, screenWidth
 * and createDivider from this page. buildContent also registers the page as the launcher's active
 * screen.
 */
package app.settings3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.AppSettings;
import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.PathPoints;
import app.settings2.MenuItem;
import app.settings2.PanelBase;
import app.settings2.SettingsAdapter;
import app.settings2.StrokeGlyphView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import crypto.StringCrypto;

import consent.ConsentManager;

public final class SettingsPage extends PanelBase implements BackHandler {
    /**
     * Starts true but is overwritten from HexFormat.isPremium in buildContent. When false, a strip
     * at the bottom is reserved for ads and the content is anchored above it.
     */
    public boolean premium = true;
    /**
     * Raw list of MenuItem entries handed to SettingsAdapter. It is null until buildContent
     * creates it, and addMenuItem appends to it.
     */
    public ArrayList menuItems;
    public RelativeLayout rootLayout;
    /**
     * Full-screen overlay that ShowOptionsDialogListener creates and adds to rootLayout. This
     * class never assigns it.
     */
    public RelativeLayout dialogLayout;
    /**
     * Palette as six-digit hex strings without a leading '#'. Every use here prefixes '#' before
     * Color.parseColor, and buildContent sets all four.
     */
    public String backgroundColor4;
    public String textColor4;
    public String iconColor;
    public String dividerColor;

    /**
     * Must run before createDivider or the options dialog, since both read fields set here:
     * dividerColor, rootLayout and dialogLayout's parent.
     */
    public final View buildContent() {
        this.init();
        // Dark mode uses a black background, white text, light grey icons and near-black dividers.
        // Light mode reverses the first three and uses a pale grey divider.
        if (this.theme.isDarkMode()) {
            this.backgroundColor4 = "000000";
            this.textColor4 = "FFFFFF";
            this.iconColor = "D3D3D3";
            this.dividerColor = "282828";
        } else {
            this.backgroundColor4 = "FFFFFF";
            this.textColor4 = "000000";
            this.iconColor = "000000";
            this.dividerColor = "E8E8E8";
        }

        // Both bars take the page background colour, and refreshBars then applies the change.
        HexFormat.setBarColors(this.backgroundColor4, this.backgroundColor4);
        HexFormat.refreshBars();
        // The menu list is only created when the launcher's variant key matches
        if (Launcher.instance.packageName.equals(StringCrypto.decrypt("meSbn+Ijcrtc6lX4g1fcU/xQ8Y5hPshmKej04wwiWKyQPpJipDJpZLIkQgV7B4GQh235HGKhFOthGcOabNr0aw/otvE8Bx2ZfgzqWvqwPaQj7zr5NwORhm+m8WTMr86OH5fg6Cii6KT5H+P4W9R7mWLNozkTt919r45FtU9wZu0="))) {
            // Every addMenuItem call below appends to this list, so they rely on it having been
            // created here.
            this.menuItems = new ArrayList();
        }

        // The make-default entry is offered while this launcher is not the default home app.
        boolean isDefaultLauncher = !HexFormat.isDefaultLauncher();
        // Despite its name, this local is true when HexFormat reports that this launcher is not
        // the default.
        if (isDefaultLauncher) {
            // This is the only entry that passes true, which marks it as the default-launcher
            // item.
            this.addMenuItem(Launcher.instance.getResources().getString(R.string.make_default_launcher), "DEFAULT_LAUNCHER", R.drawable.home, true);
        }

        // Entries appear in the order they are added. When present, the default-launcher entry
        // comes first and ABOUT comes last.
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.select_gallery) + " (" + Launcher.instance.getResources().getString(R.string.wallpaper) + ")", "GALLERY", R.drawable.ic_gallery, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false);
        boolean supportSamsung = HexFormat.isKeyboardSupported();
        if (supportSamsung) {
            this.addMenuItem(Launcher.instance.getResources().getString(R.string.keyboard), "KEYBOARD", R.drawable.ic_keyboard, false);
        }

        this.addMenuItem(Launcher.instance.getResources().getString(R.string.font), "FONT_TYPE", R.drawable.ic_font_type, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.gestures) + " " + Launcher.instance.getResources().getString(R.string.settings), "GESTURE", R.drawable.set_gesture, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hideapp, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.locked_app), "LOCKED_APPS", R.drawable.ic_lock, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_wallpaper, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.memory_boost), "MEMORY_BOOST", R.drawable.ic_memory_boost, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings), "NOTIFICATION", R.drawable.ic_notification, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather_icon_white, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.miscellaneous), "MISCELLANEOUS", R.drawable.set_miscellaneous, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.moreApp), "MORE_APPS", R.drawable.moreapps, false);
        this.addMenuItem(Launcher.instance.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false);
        // The privacy entry is added only when a consent manager exists and reports privacy
        // options as REQUIRED. A null manager counts as not required.
        boolean isPrivacyOptionsRequired = false;
        ConsentManager consentInformation = Launcher.instance.consentInformation;
        if (consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus() == ConsentManager.Entry.REQUIRED) {
            isPrivacyOptionsRequired = true;
        }

        if (isPrivacyOptionsRequired) {
            this.addMenuItem(Launcher.instance.getResources().getString(R.string.privacy_setting), "PRIVACY_SETTINGS", R.drawable.settings, false);
        }

        this.addMenuItem(Launcher.instance.getResources().getString(R.string.about), "ABOUT", R.drawable.ic_about, false);
        this.rootLayout = new RelativeLayout(Launcher.instance);
        PathPoints.setSize(-1, -1, this.rootLayout);
        // The do-nothing listener makes the root clickable, so taps on empty areas stop here.
        this.rootLayout.setOnClickListener(new RootClickListener());
        // Registers this page as the launcher's active screen before any content is attached.
        Launcher.instance.activeScreen = this;
        this.premium = HexFormat.isPremium();
        if (!this.premium) {
            // Space at the bottom reserved for ads
            LinearLayout adsLayout = new LinearLayout(Launcher.instance);
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
            RelativeLayout.LayoutParams adsParams = new RelativeLayout.LayoutParams(-1, -2);
            // ALIGN_PARENT_BOTTOM pins the ad layout to the parent's bottom edge.
            adsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adsLayout.setLayoutParams(adsParams);
            // The id lets the content layout below be placed ABOVE this strip.
            adsLayout.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            this.rootLayout.addView(adsLayout);
        }

        LinearLayout contentLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -2);
        contentLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor4));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // For non-premium users, ABOVE keeps the content from overlapping the ad strip. Premium
        // users get no strip and no rule.
        if (!this.premium) {
            contentParams.addRule(RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
        }

        contentLayout.setLayoutParams(contentParams);
        this.rootLayout.addView(contentLayout);
        // The header height is one sixth of the screen width, e.g. 180 px on a 1080 px screen. The
        // back button is a square of that size with a quarter of it, 45 px, as icon padding.
        int headerHeight = Launcher.instance.screenWidth / 6;

        Launcher launcher = this.context;
        // The header spans 96% of the width and is shifted right by 2% of the page's screenWidth,
        // e.g. 1036 px wide starting at x = 21.6 on a 1080 px screen.
        int headerWidth = Launcher.instance.screenWidth * 96 / 100;
        String themeColor = this.themeColor;
        AppSettings settings = this.theme;
        StrokeGlyphView header = new StrokeGlyphView(launcher, headerWidth, headerHeight, themeColor, settings);
        int headerLayoutWidth = Launcher.instance.screenWidth * 96 / 100;
        header.setLayoutParams(new LinearLayout.LayoutParams(headerLayoutWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setX(this.screenWidth * 2 / 100.0F);
        header.setBackgroundColor(Color.parseColor("#" + this.backgroundColor4));
        contentLayout.addView(header);
        int iconPadding = headerHeight / 4;
        ImageView backButton = new ImageView(Launcher.instance);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + this.iconColor));
        header.addView(backButton);
        // ResetThemeListener goes back and replaces the bar colours set at the top of this method.
        backButton.setOnClickListener(new ResetThemeListener());
        TextView title = new TextView(Launcher.instance);
        // The title gets the screen width minus a twelfth, e.g. 990 px on 1080 px, with weight 1.
        // Its right margin equals the header height, so it mirrors the back button on the left and
        // the text sits visually centred.
        int titleWidth = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12;
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(titleWidth, headerHeight, 1.0F);
        titleParams.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleParams);
        DrawHelper.setTextFromRes(Launcher.instance, R.string.settings, title);
        HexFormat.styleText(title, 18, this.textSize, this.textColor4, this.typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);
        // Tapping the title opens the options dialog, which reads this page's fields.
        title.setOnClickListener(new ShowOptionsDialogListener(this));
        RecyclerView list = new RecyclerView(Launcher.instance, (AttributeSet) null);
        int listWidth = Launcher.instance.screenWidth;
        // Full height with weight 1 lets the list take the space left under the header.
        list.setLayoutParams(new LinearLayout.LayoutParams(listWidth, -1, 1.0F));
        // Each item is sized at a fifteenth of the screen width, e.g. 72 px on a 1080 px screen.
        int itemSize = Launcher.instance.screenWidth / 15;
        // The adapter gets the same palette strings as the header, so list and header colours
        // match in both modes.
        SettingsAdapter adapter = new SettingsAdapter(this.menuItems, Launcher.instance, Launcher.instance.screenWidth, this.typeface, this.textSize, itemSize, this.textColor4, this.dividerColor, this.iconColor, this.theme, this.themeColor);
        list.setLayoutManager(new LinearLayoutManager(Launcher.instance));
        list.setAdapter(adapter);
        contentLayout.addView(list);
        return this.rootLayout;
    }

    /**
     * packageName is stored as the item key that identifies the entry; isLarge is stored as the
     * item's default-launcher flag.
     */
    public final void addMenuItem(String title, String packageName, int drawableRes, boolean isLarge) {
        // Each item starts unchecked and is appended to the end, so list order follows call order.
        MenuItem item = new MenuItem();
        item.title = title;
        item.key = packageName;
        item.iconRes = drawableRes;
        item.checked = false;
        item.isDefaultLauncher = isLarge;
        this.menuItems.add(item);
    }

    /**
     * Makes a bar 3 px high in dividerColor, so buildContent must have set that colour first. The
     * options dialog passes the full screen width.
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, 3);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(Color.parseColor("#" + this.dividerColor));
        return divider;
    }

    /**
     * Always reports false, because this page does nothing with new intents.
     */
    @Override
    public final boolean handleNewIntent() {
        return false;
    }

    @Override
    public final boolean handleBack() {
        // Goes back through HexFormat.goBack and returns false. Unlike the header back button, it
        // leaves the bar colours as they are.
        HexFormat.goBack();
        return false;
    }
}
