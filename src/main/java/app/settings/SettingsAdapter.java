/*
 * Builds the rows of a settings list shown in a RecyclerView and turns a tap on a row into the
 * matching action. onCreateViewHolder builds an icon-plus-label row sized from the screen width.
 * onBindViewHolder fills it from a MenuItem and stores the item's key as a view tag.
 * RowHolder.onClick reads that tag back and either opens another panel, launches the system date
 * settings, or builds a full-screen overlay with a centered card on `container`. Each overlay is
 * kept in a field of `dialogHost`, and that same SettingsScreen is handed to the listener classes
 * that handle its switch, buttons and dismissal.
 */
package app.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.List;
import java.util.Objects;

import app.format.AppSetup;
import app.format.AppSettings;
import app.format.HexFormat;

import app.geometry.DrawHelper;

import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.SettingsRowView;
import app.settings2.MenuItem;
import app.settings2.PasswordEntry;

import app.wallpaper.WallpaperBrightnessPanel;

/**
 * Layout metrics are computed once in the constructor and reused for every row. `container` and
 * `dialogHost` are only used by the click handler to draw its dialogs.
 */
public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given, with no copy made here. Its order sets the row positions used by
     * onBindViewHolder and getItemCount.
     */
    public final List<MenuItem> items;
    public final int screenWidth;
    public final Typeface typeface;
    public final int textColor;
    public final int rowHeight;
    public final int iconSize;
    /**
     * Only used once, as the text when a row is first styled in onCreateViewHolder.
     * onBindViewHolder then replaces it with the bound item's label.
     */
    public final String labelText;
    /**
     * Hex digits without a leading '#'; onCreateViewHolder adds the '#'. Color.parseColor throws
     * IllegalArgumentException if the result is not a valid color string, so a bad value fails
     * when the first row is created.
     */
    public final String iconColor;
    public final String iconName;
    public final AppSettings prefs;
    /**
     * Every overlay built in onClick is added to this view group, so it must cover the area the
     * dialogs should dim.
     */
    public final RelativeLayout container;
    /**
     * Provides the screen size, theme, colors and typeface for the dialogs. It also owns the
     * fields that hold each open overlay.
     */
    public final SettingsScreen dialogHost;
    public final String themeName;
    public final Launcher launcher;

    /**
     * Launcher.instance must already be set, because the launcher, screen width, typeface, font
     * size and theme color are all read from it here. They are not refreshed afterwards, so a
     * later change needs a new adapter.
     */
    public SettingsAdapter(List<MenuItem> items, String labelText, String iconName,
                    String iconColor, RelativeLayout container,
                    SettingsScreen dialogHost) {
        this.items = items;
        this.launcher = Launcher.instance;
        this.screenWidth = launcher.screenWidth;
        this.typeface = launcher.getTypeface();
        // textColor holds the value of getFontSize() and is passed on unchanged as the third
        // argument of HexFormat.styleText.
        this.textColor = Launcher.instance.getFontSize();
        // Sizes scale with the screen width. For a 1080 px width: iconSize = 1080 / 15 = 72 and
        // rowHeight = 1080 / 5 = 216.
        this.iconSize = Launcher.instance.screenWidth / 15;
        this.rowHeight = screenWidth / 5;
        this.labelText = labelText;
        this.iconName = iconName;
        this.iconColor = iconColor;
        this.prefs = AppSetup.getSettings();
        this.container = container;
        this.dialogHost = dialogHost;
        this.themeName = Launcher.instance.getThemeColor();
    }

    /**
     * One constant view type lets every row be recycled for any position, since all rows share one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is 96% of the screen width, e.g. 1080 * 96 / 100 = 1036 px. The integer multiply
        // happens before the divide, so nothing is truncated early.
        SettingsRowView rowView = new SettingsRowView(launcher,
                screenWidth * 96 / 100,
                rowHeight,
                themeName,
                iconName,
                prefs);

        rowView.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth * 96 / 100,
                rowHeight));

        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setBackgroundColor(Color.TRANSPARENT);

        // Shifting by 2% of the width (21.6 px at 1080) leaves an equal 2% margin on each side of
        // the 96%-wide row.
        rowView.setX(screenWidth * 2 / 100f);
        rowView.setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(launcher);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        // The icon sits 27.5% of the row height in from the left edge, e.g. 216 * 27.5 / 100 =
        // 59.4 px.
        iconView.setX(rowHeight * 27.5f / 100f);
        // The icon must be the first child and the label the second, because RowHolder finds them
        // with getChildAt(0) and getChildAt(1).
        rowView.addView(iconView);

        // The tint is fixed when the row is created and is the same for every row. Binding only
        // changes the image resource, not the color filter.
        iconView.setColorFilter(Color.parseColor("#" + iconColor));

        TextView labelView = new TextView(launcher);
        // Weight 1.0 makes the label take the row width left over after the icon.
        labelView.setLayoutParams(new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                1.0f));

        // With iconSize 72, the padding is 144 px on the left, which clears the icon, and 72 * 3 /
        // 2 = 108 px on the right.
        labelView.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
        labelView.setGravity(Gravity.START);

        HexFormat.styleText(labelView, 14, textColor, labelText, typeface, Typeface.NORMAL);

        rowView.addView(labelView);
        return new RowHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own adapter position is used rather than the `position` argument. It is -1
        // when the holder is no longer tied to an item, which the next check rejects.
        final int pos = holder.getAdapterPosition();

        // A null list, or a position of -1 or beyond the list's end, leaves the row as it was
        // instead of throwing.
        if (items == null || pos < 0 || pos >= items.size())
            return;

        RowHolder row = (RowHolder) holder;

        row.label.setText(items.get(pos).label);
        row.icon.setImageResource(items.get(pos).iconRes);
        // The item key is stored under the R.string.TAG_CLICK id, the same id onClick reads, so
        // the click handler needs no position lookup. A recycled row gets the key of whatever item
        // it is now showing.
        row.itemView.setTag(
                R.string.TAG_CLICK,
                items.get(pos).key
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds direct references to a row's icon and label, and handles taps on the whole row.
     */
    public final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView label;

        public RowHolder(LinearLayout container) {
            super(container);
            // These casts rely on the child order set in onCreateViewHolder, icon first and then
            // label. Reordering those addView calls would throw ClassCastException here.
            icon  = (ImageView) container.getChildAt(0);
            label = (TextView)  container.getChildAt(1);
            // The listener is attached to the row once, at creation. Each tap is routed by the tag
            // set at bind time, so recycling needs no re-registration.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The tag is read from the tapped view under the same id set in onBindViewHolder.
            final String tag = (String) v.getTag(R.string.TAG_CLICK);

            SettingsAdapter rootView = SettingsAdapter.this;

            Objects.requireNonNull(rootView);
            // A row bound with a null key throws NullPointerException here instead of failing
            // inside the string switch. A key that matches no case does nothing, since the switch
            // has no default.
            Objects.requireNonNull(tag);

            // Each tag opens its own dialog over the container, except the ones that leave the screen
            switch (tag) {
                // This case builds its view through WallpaperBrightnessPanel and hands it to
                // HexFormat.showPanel along with the key. Unlike the overlay cases, it does not
                // hide the banner ad.
                case "WALLPAPER_BRIGHTNESS":
                    WallpaperBrightnessPanel wallpaperBrightnessPanel = new WallpaperBrightnessPanel();

                    View panelView = wallpaperBrightnessPanel.buildView();

                    HexFormat.showPanel(panelView, "WALLPAPER_BRIGHTNESS");
                    break;
                case "DARK_MODE":
                    ViewGroup wpContainer = container;
                    SettingsScreen wp = dialogHost;

                    Objects.requireNonNull(wp);
                    // Each overlay case hides the banner ad before adding its overlay.
                    Launcher.instance.hideBannerAd();

                    // For a 1080 px width: margin = 27, card width = 1080 - 180 = 900, card height
                    // = 450, top offset = 60. The other overlay cases reuse the same formulas.
                    final int wpMargin = wp.screenWidth / 40;
                    final int wpCardWidth = wp.screenWidth - (wp.screenWidth / 6);
                    final int wpCardHeight = wpCardWidth * 50 / 100;
                    final int wpTopOffset = wpCardWidth / 15;

                    // Each tap builds a fresh overlay and replaces the reference in
                    // wallpaperPanel. RemoveWallpaperPanelListener gets the same SettingsScreen,
                    // so it can reach that field.
                    wp.wallpaperPanel = new RelativeLayout(wp.context);
                    wp.wallpaperPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    wp.wallpaperPanel.setBackgroundColor(Color.parseColor("#B9000000"));
                    // A tap on the dimmed area outside the card goes to this listener.
                    wp.wallpaperPanel.setOnClickListener(new RemoveWallpaperPanelListener(wp));
                    DialogCard wpCard = new DialogCard(wp.context, wpCardWidth, wpCardHeight, wp.themeColor);
                    RelativeLayout.LayoutParams wpCardParams = new RelativeLayout.LayoutParams(wpCardWidth, wpCardHeight);
                    wpCardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    wpCard.setLayoutParams(wpCardParams);
                    // A clickable card consumes its own taps, so tapping inside the card does not
                    // reach the overlay's dismiss listener.
                    wpCard.setClickable(true);
                    wpCard.setBackgroundColor(Color.TRANSPARENT);
                    wp.wallpaperPanel.addView(wpCard);

                    TextView wpTitle = new TextView(wp.context);
                    RelativeLayout.LayoutParams wpTitleParams = new RelativeLayout.LayoutParams(wpCardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // For the 1080 px example, the title starts 81 px from the left and 60 + 81 =
                    // 141 px from the top. Its width is 60% of the card (540 px), which keeps it
                    // clear of the status text and switch on the right.
                    wpTitleParams.setMargins(3 * wpMargin, wpTopOffset + 3 * wpMargin, wpMargin, wpMargin);
                    wpTitle.setLayoutParams(wpTitleParams);
                    // This rule is added after setLayoutParams but still applies, because the view
                    // keeps this same params object and is not laid out until the overlay is
                    // attached.
                    wpTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    DrawHelper.setTextFromRes(wp.context, R.string.dark_mode, wpTitle);
                    HexFormat.styleText(wpTitle, 16, wp.textSize, wp.textColor2, wp.typeface, Typeface.NORMAL);
                    wpCard.addView(wpTitle);

                    TextView wpStatus = new TextView(wp.context);
                    RelativeLayout.LayoutParams wpStatusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    wpStatusParams.setMargins(wpMargin, wpTopOffset + 3 * wpMargin, 3 * wpMargin / 2, wpMargin);
                    wpStatus.setLayoutParams(wpStatusParams);
                    // The view has not been laid out yet, so setY here acts as an extra downward
                    // offset of the top offset on top of the margins and rules.
                    wpStatus.setY(wpTopOffset);
                    wpStatusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    wpStatusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    DrawHelper.setTextFromRes(wp.context, R.string.disabled, wpStatus);
                    HexFormat.styleText(wpStatus, 12, wp.textSize, wp.textColor2, wp.typeface, Typeface.NORMAL);
                    wpCard.addView(wpStatus);

                    SwitchCompat wpSwitch = new SwitchCompat(wp.context);
                    RelativeLayout.LayoutParams wpSwitchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    wpSwitch.setLayoutParams(wpSwitchParams);
                    // Pulls the switch one margin (27 px in the example) in from the card's right
                    // edge, which ALIGN_PARENT_RIGHT would otherwise touch.
                    wpSwitch.setX(-wpMargin);
                    wpSwitchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    wpSwitchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    wpCard.addView(wpSwitch);
                    wpSwitch.setTextOff(wp.context.getResources().getString(R.string.off));
                    wpSwitch.setTextOn(wp.context.getResources().getString(R.string.on));

                    // The status text starts as "disabled" and is switched to "enabled" only when
                    // dark mode is already on, so the label matches the switch's starting state.
                    if (wp.theme.isDarkMode()) {
                        wpSwitch.setChecked(true);
                        DrawHelper.setTextFromRes(wp.context, R.string.enabled, wpStatus);
                    } else {
                        wpSwitch.setChecked(false);
                    }

                    // The thumb first gets a flat tint, then its drawable is tinted directly with
                    // the state list below.
                    wpSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    // State specs are matched in order and the first match wins. Disabled gives
                    // blue, checked gives the theme's textColor2, and the empty spec matches any
                    // other state. The empty spec must stay last or it would hide the others.
                    ColorStateList wpThumbState = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.parseColor("#" + wp.textColor2),
                                    Color.parseColor("#D0D0D0")}
                    );

                    // The track uses the same state order: blue when disabled, gray otherwise,
                    // whether checked or not.
                    ColorStateList wpThumbState2 = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY}
                    );

                    wpSwitch.getThumbDrawable().setTintList(wpThumbState);

                    wpSwitch.getTrackDrawable().setTintList(wpThumbState2);

                    // The listener is attached only after setChecked has set the starting state.
                    // Doing it in that order keeps the initial setChecked from firing the listener
                    // as if the user had toggled the switch.
                    wpSwitch.setOnCheckedChangeListener(new DarkModeToggleListener(
                            wp,
                            wpStatus
                    ));

                    // The overlay only becomes visible here, after the card and all its children
                    // are built.
                    wpContainer.addView(wp.wallpaperPanel);
                    break;
                // Same layout and formulas as the dark-mode dialog, with an extra hint line. The
                // overlay is kept in dialogHost's resetPanel field, which RemoveResetPanelListener
                // receives.
                case "CHANGE_WALLPAPER":
                    ViewGroup bottomNav = container;
                    SettingsScreen settingsScreen = dialogHost;

                    Objects.requireNonNull(settingsScreen);
                    Launcher.instance.hideBannerAd();

                    final int bnMargin = settingsScreen.screenWidth / 40;
                    final int bnCardWidth = settingsScreen.screenWidth - (settingsScreen.screenWidth / 6);
                    final int bnCardHeight = bnCardWidth * 50 / 100;
                    final int bnTopOffset = bnCardWidth / 15;

                    settingsScreen.resetPanel = new RelativeLayout(settingsScreen.context);
                    settingsScreen.resetPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    settingsScreen.resetPanel.setBackgroundColor(Color.parseColor("#B9000000"));

                    DialogCard bnCard = new DialogCard(settingsScreen.context, bnCardWidth, bnCardHeight, settingsScreen.themeColor);
                    RelativeLayout.LayoutParams bnCardParams = new RelativeLayout.LayoutParams(bnCardWidth, bnCardHeight);
                    bnCardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    bnCard.setLayoutParams(bnCardParams);
                    bnCard.setClickable(true);
                    bnCard.setBackgroundColor(Color.TRANSPARENT);
                    settingsScreen.resetPanel.addView(bnCard);

                    settingsScreen.resetPanel.setOnClickListener(new RemoveResetPanelListener(settingsScreen));

                    TextView bnTitle = new TextView(settingsScreen.context);
                    RelativeLayout.LayoutParams bnTitleParams = new RelativeLayout.LayoutParams(bnCardWidth * 65 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bnTitleParams.setMargins(3 * bnMargin, bnTopOffset + 3 * bnMargin, bnMargin, bnMargin);
                    bnTitle.setLayoutParams(bnTitleParams);
                    bnTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    DrawHelper.setTextFromRes(settingsScreen.context, R.string.change_wallpaper_daily, bnTitle);
                    HexFormat.styleText(bnTitle, 16, settingsScreen.textSize, settingsScreen.textColor2, settingsScreen.typeface, Typeface.NORMAL);
                    bnCard.addView(bnTitle);

                    TextView bnStatus = new TextView(settingsScreen.context);
                    RelativeLayout.LayoutParams bnStatusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bnStatusParams.setMargins(bnMargin, bnTopOffset + 3 * bnMargin, 3 * bnMargin / 2, bnMargin);
                    bnStatus.setLayoutParams(bnStatusParams);
                    bnStatus.setY(bnTopOffset);
                    bnStatusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    bnStatusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    DrawHelper.setTextFromRes(settingsScreen.context, R.string.disabled, bnStatus);
                    HexFormat.styleText(bnStatus, 12, settingsScreen.textSize, settingsScreen.textColor2, settingsScreen.typeface, Typeface.NORMAL);
                    bnCard.addView(bnStatus);

                    // The hint has the same width as the title (60% of the card). Its top margin
                    // is the top offset plus eight margins, e.g. 60 + 216 = 276 px, which places
                    // it below the title.
                    TextView bnHint = new TextView(settingsScreen.context);
                    RelativeLayout.LayoutParams bnHintParams = new RelativeLayout.LayoutParams(bnCardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bnHintParams.setMargins(3 * bnMargin, bnTopOffset + bnMargin * 8, bnMargin, bnMargin);
                    bnHint.setLayoutParams(bnHintParams);
                    bnHintParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // Adds a further offset of 130% of the top offset, e.g. 60 * 130 / 100 = 78
                    // px, before layout.
                    bnHint.setY(bnTopOffset * 130 / 100);
                    DrawHelper.setTextFromRes(settingsScreen.context, R.string.apply_wallpaper_daily, bnHint);
                    HexFormat.styleText(bnHint, 10, settingsScreen.textSize, settingsScreen.textColor2, settingsScreen.typeface, Typeface.NORMAL);
                    bnHint.setMaxLines(2);
                    bnCard.addView(bnHint);

                    SwitchCompat bnSwitch = new SwitchCompat(settingsScreen.context);
                    RelativeLayout.LayoutParams bnSwitchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bnSwitch.setLayoutParams(bnSwitchParams);
                    bnSwitch.setX(-bnMargin);
                    bnSwitchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    bnSwitchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bnSwitch.setChecked(false);
                    bnCard.addView(bnSwitch);

                    // The preference defaults to false, so the switch is on only when the stored
                    // value is true. In that case the status text is changed to "enabled".
                    if (!settingsScreen.theme.getBooleanPref(R.string.pref_key__wallpaper_change, false)) {
                        bnSwitch.setChecked(false);
                    } else {
                        bnStatus.setText(settingsScreen.context.getResources().getString(R.string.enabled));
                        bnSwitch.setChecked(true);
                    }

                    bnSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    ColorStateList bnThumbState = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.parseColor("#" + settingsScreen.textColor2),
                                    Color.parseColor("#D0D0D0")}
                    );

                    ColorStateList bnThumbState2 = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY}
                    );

                    bnSwitch.getThumbDrawable().setTintList(bnThumbState);

                    bnSwitch.getTrackDrawable().setTintList(bnThumbState2);

                    // As in the dark-mode case, the listener is attached after the starting state
                    // is set, so it fires only on user toggles.
                    bnSwitch.setOnCheckedChangeListener(new StatusToggleListener(
                            settingsScreen,
                            bnStatus
                    ));

                    bottomNav.addView(settingsScreen.resetPanel);
                    break;
                // Same overlay layout, stored in dialogHost's timePanel field, with a two-line
                // title and no hint.
                case "BATTERY_SAVER":
                    ViewGroup timePanelContainer = container;
                    SettingsScreen timePanel = dialogHost;

                    Objects.requireNonNull(timePanel);
                    Launcher.instance.hideBannerAd();

                    final int tMargin = timePanel.screenWidth / 40;
                    final int tCardWidth = timePanel.screenWidth - (timePanel.screenWidth / 6);
                    final int tCardHeight = tCardWidth * 50 / 100;
                    final int tTopOffset = tCardWidth / 15;

                    timePanel.timePanel = new RelativeLayout(timePanel.context);
                    timePanel.timePanel.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    timePanel.timePanel.setBackgroundColor(Color.parseColor("#B9000000"));
                    timePanel.timePanel.setOnClickListener(new RemoveTimePanelListener(timePanel));

                    DialogCard tCard = new DialogCard(timePanel.context, tCardWidth, tCardHeight, timePanel.themeColor);
                    RelativeLayout.LayoutParams tCardParams = new RelativeLayout.LayoutParams(tCardWidth, tCardHeight);
                    tCardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tCard.setLayoutParams(tCardParams);
                    tCard.setClickable(true);
                    tCard.setBackgroundColor(Color.TRANSPARENT);
                    timePanel.timePanel.addView(tCard);

                    TextView tTitle = new TextView(timePanel.context);
                    RelativeLayout.LayoutParams tTitleParams = new RelativeLayout.LayoutParams(tCardWidth * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tTitleParams.setMargins(3 * tMargin, tTopOffset + 3 * tMargin, tMargin, tMargin);
                    tTitle.setLayoutParams(tTitleParams);
                    tTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    DrawHelper.setTextFromRes(timePanel.context, R.string.battery_saver_mode, tTitle);
                    HexFormat.styleText(tTitle, 16, timePanel.textSize, timePanel.textColor2, timePanel.typeface, Typeface.NORMAL);
                    tTitle.setMaxLines(2);
                    tCard.addView(tTitle);

                    TextView tStatus = new TextView(timePanel.context);
                    RelativeLayout.LayoutParams tStatusParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tStatusParams.setMargins(tMargin, tTopOffset + 3 * tMargin, 3 * tMargin / 2, tMargin);
                    tStatus.setLayoutParams(tStatusParams);
                    tStatus.setY(tTopOffset);
                    tStatusParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    tStatusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    DrawHelper.setTextFromRes(timePanel.context, R.string.disabled, tStatus);
                    HexFormat.styleText(tStatus, 12, timePanel.textSize, timePanel.textColor2, timePanel.typeface, Typeface.NORMAL);
                    tCard.addView(tStatus);

                    SwitchCompat tSwitch = new SwitchCompat(timePanel.context);
                    RelativeLayout.LayoutParams tSwitchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    tSwitch.setLayoutParams(tSwitchParams);
                    tSwitch.setX(-tMargin);
                    tSwitchParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    tSwitchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tCard.addView(tSwitch);

                    // Battery saver is on when animations are off
                    if (timePanel.theme.getBooleanPref(R.string.pref_key__animation_status, true)) {
                        tSwitch.setChecked(false);
                    } else {
                        // The switch starts checked, and the status reads "enabled", only when the
                        // animation preference is false. The preference defaults to true, so
                        // battery saver starts off.
                        tStatus.setText(timePanel.context.getResources().getString(R.string.enabled));
                        tSwitch.setChecked(true);
                    }

                    tSwitch.setThumbTintList(ColorStateList.valueOf(Color.LTGRAY));

                    ColorStateList tThumbState = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.parseColor("#" + timePanel.textColor2),
                                    Color.parseColor("#D0D0D0")}
                    );

                    ColorStateList tThumbState2 = new ColorStateList(

                            new int[][]{new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_checked},
                                    new int[]{}},

                            new int[]{Color.BLUE,
                                    Color.GRAY,
                                    Color.GRAY}
                    );

                    tSwitch.getThumbDrawable().setTintList(tThumbState);

                    tSwitch.getTrackDrawable().setTintList(tThumbState2);

                    // AnimationToggleListener receives the status view, so it can keep the label
                    // in step with later toggles.
                    tSwitch.setOnCheckedChangeListener(new AnimationToggleListener(
                            timePanel,
                            tStatus
                    ));

                    timePanelContainer.addView(timePanel.timePanel);
                    break;
                // Builds a confirmation dialog with a title, body, message and Yes/No buttons,
                // stored in dialogHost's resetConfirmPanel field. Its card height is not fixed;
                // the card wraps its content.
                case "RESET":
                    ViewGroup resetContainer = container;
                    SettingsScreen resetSS = dialogHost;

                    Objects.requireNonNull(resetSS);
                    Launcher.instance.hideBannerAd();

                    final int rsMargin = resetSS.screenWidth / 40;
                    final int rsCardWidth = resetSS.screenWidth - (resetSS.screenWidth / 6);
                    final int rsTopOffset = rsCardWidth / 15;

                    resetSS.resetConfirmPanel = new RelativeLayout(resetSS.context);
                    resetSS.resetConfirmPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    resetSS.resetConfirmPanel.setBackgroundColor(Color.parseColor("#B9000000"));
                    resetSS.resetConfirmPanel.setOnClickListener(new RemoveResetConfirmPanelListener(resetSS));

                    // The card is a vertical PasswordEntry, so its children stack top to bottom in
                    // the order they are added below.
                    PasswordEntry rsCard = new PasswordEntry(resetSS.context, resetSS.themeColor);
                    RelativeLayout.LayoutParams rsCardParams = new RelativeLayout.LayoutParams(rsCardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rsCardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rsCard.setLayoutParams(rsCardParams);
                    rsCard.setClickable(true);
                    rsCard.setBackgroundColor(Color.TRANSPARENT);
                    rsCard.setOrientation(LinearLayout.VERTICAL);
                    resetSS.resetConfirmPanel.addView(rsCard);

                    TextView rsTitle = new TextView(resetSS.context);
                    RelativeLayout.LayoutParams rsTitleParams = new RelativeLayout.LayoutParams(rsCardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rsTitleParams.setMargins(0, rsTopOffset, 0, rsMargin);
                    rsTitle.setLayoutParams(rsTitleParams);
                    rsTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rsTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    rsTitle.setText(resetSS.context.getResources().getString(R.string.are_you_sure));
                    rsTitle.setBackgroundColor(Color.TRANSPARENT);
                    HexFormat.styleText(rsTitle, 18, resetSS.textSize, resetSS.textColor2, resetSS.typeface, Typeface.BOLD);
                    rsCard.addView(rsTitle);

                    TextView rsBody = new TextView(resetSS.context);
                    rsBody.setLayoutParams(new RelativeLayout.LayoutParams(rsCardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    rsBody.setGravity(Gravity.CENTER);
                    final int rsPadding = rsMargin * 2;
                    rsBody.setPadding(rsPadding, 0, rsPadding, 0);
                    DrawHelper.setTextFromRes(resetSS.context, R.string.do_you_want_reset_launcher, rsBody);
                    HexFormat.styleText(rsBody, 16, resetSS.textSize, resetSS.textColor2, resetSS.typeface, Typeface.NORMAL);
                    rsBody.setMaxLines(2);
                    rsBody.setBackgroundColor(Color.TRANSPARENT);
                    rsCard.addView(rsBody);

                    TextView rsMessage = new TextView(resetSS.context);
                    rsMessage.setLayoutParams(new RelativeLayout.LayoutParams(rsCardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    rsMessage.setGravity(Gravity.CENTER);
                    rsMessage.setPadding(rsPadding, rsPadding, rsPadding, 0);
                    DrawHelper.setTextFromRes(resetSS.context, R.string.reset_msg, rsMessage);
                    HexFormat.styleText(rsMessage, 10, resetSS.textSize, resetSS.textColor2, resetSS.typeface, Typeface.NORMAL);
                    rsMessage.setMaxLines(6);
                    rsMessage.setBackgroundColor(Color.TRANSPARENT);
                    // Adds 7 dp of extra line spacing, converted to pixels for the current
                    // display, and uses a 0.8 multiplier. Together with the six-line limit, this
                    // keeps the message compact.
                    rsMessage.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f,
                            resetSS.context.getResources().getDisplayMetrics()), 0.8f);
                    rsCard.addView(rsMessage);

                    LinearLayout rsButtons = new LinearLayout(resetSS.context);
                    // The button row's height is 5% of the screen height, e.g. 2340 * 5 / 100 =
                    // 117 px. The same height is used for both buttons.
                    ViewGroup.MarginLayoutParams rsButtonsParams = new LinearLayout.LayoutParams(rsCardWidth, resetSS.screenHeight * 5 / 100);
                    rsButtonsParams.setMargins(0, rsPadding, 0, rsMargin * 3);
                    rsButtons.setLayoutParams(rsButtonsParams);
                    rsCard.addView(rsButtons);

                    // Each button is a quarter of the card width, e.g. 900 / 4 = 225 px. The Yes
                    // button is shifted by 900 / 7 ≈ 128.6 px.
                    final int rsButtonWidth = rsCardWidth / 4;
                    AppRowView rsYesBtn = new AppRowView(resetSS.context, rsButtonWidth, resetSS.screenHeight * 5 / 100, resetSS.themeColor);
                    rsYesBtn.setLayoutParams(new RelativeLayout.LayoutParams(rsButtonWidth, resetSS.screenHeight * 5 / 100));
                    float rsCardWidthF = rsCardWidth;
                    rsYesBtn.setX(rsCardWidthF / 7.0f);
                    rsYesBtn.setBackgroundColor(Color.TRANSPARENT);
                    rsButtons.addView(rsYesBtn);

                    TextView rsYesLbl = new TextView(resetSS.context);
                    RelativeLayout.LayoutParams rsYesLblParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rsYesLblParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rsYesLbl.setLayoutParams(rsYesLblParams);
                    DrawHelper.setTextFromRes(resetSS.context, R.string.yes, rsYesLbl);
                    HexFormat.styleText(rsYesLbl, 14, resetSS.textSize, resetSS.textColor2, resetSS.typeface, Typeface.NORMAL);
                    rsYesBtn.addView(rsYesLbl);

                    AppRowView rsNoBtn = new AppRowView(resetSS.context, rsButtonWidth, resetSS.screenHeight * 5 / 100, resetSS.themeColor);
                    rsNoBtn.setLayoutParams(new RelativeLayout.LayoutParams(rsButtonWidth, resetSS.screenHeight * 5 / 100));
                    rsNoBtn.setBackgroundColor(Color.TRANSPARENT);
                    // The No button is shifted by 900 / 8 + 900 / 4 = 337.5 px, applied before the
                    // horizontal row lays the buttons out side by side.
                    rsNoBtn.setX(rsCardWidthF / 8.0f + rsCardWidthF / 4.0f);
                    rsButtons.addView(rsNoBtn);

                    TextView rsNoLbl = new TextView(resetSS.context);
                    RelativeLayout.LayoutParams rsNoLblParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rsNoLbl.setLayoutParams(rsNoLblParams);
                    rsNoLblParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    DrawHelper.setTextFromRes(resetSS.context, R.string.no, rsNoLbl);
                    HexFormat.styleText(rsNoLbl, 14, resetSS.textSize, resetSS.textColor2, resetSS.typeface, Typeface.NORMAL);
                    rsNoBtn.addView(rsNoLbl);

                    // Yes goes to KeyguardLockListener. No uses the same dismiss listener as a tap
                    // on the dimmed area outside the card.
                    rsYesBtn.setOnClickListener(new KeyguardLockListener(resetSS));
                    rsNoBtn.setOnClickListener(new RemoveResetConfirmPanelListener(resetSS));

                    resetContainer.addView(resetSS.resetConfirmPanel);
                    break;
                // Opens the system date settings as a new task instead of building an overlay.
                case "TIME_FORMAT":
                    try {
                        Intent intent = new Intent("android.settings.DATE_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The activity is started only if some activity resolves the intent, which
                        // avoids ActivityNotFoundException. Any other exception from the launch is
                        // swallowed, so a failed tap simply does nothing.
                        if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                            Launcher.instance.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;
                // Builds a restart confirmation dialog, stored in dialogHost's restartPanel field.
                // Its buttons are positioned inside a fixed-height card.
                case "RESTART":
                    ViewGroup restartContainer = container;
                    SettingsScreen restartSS = dialogHost;

                    Objects.requireNonNull(restartSS);
                    Launcher.instance.hideBannerAd();

                    final int rMargin = restartSS.screenWidth / 40;
                    final int rCardWidth = restartSS.screenWidth - (restartSS.screenWidth / 6);
                    // This card is taller than the toggle dialogs: 70% of its width, e.g. 900 * 70
                    // / 100 = 630 px.
                    final int rCardHeight = rCardWidth * 70 / 100;
                    final int rTopOffset = rCardWidth / 15;

                    restartSS.restartPanel = new RelativeLayout(restartSS.context);
                    restartSS.restartPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    restartSS.restartPanel.setBackgroundColor(Color.parseColor("#B9000000"));
                    restartSS.restartPanel.setOnClickListener(new RemoveRestartPanelListener(restartSS));

                    DialogCard rCard = new DialogCard(restartSS.context, rCardWidth, rCardHeight, restartSS.themeColor);
                    RelativeLayout.LayoutParams rCardParams = new RelativeLayout.LayoutParams(rCardWidth, rCardHeight);
                    rCardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rCard.setLayoutParams(rCardParams);
                    rCard.setClickable(true);
                    rCard.setBackgroundColor(Color.TRANSPARENT);
                    restartSS.restartPanel.addView(rCard);

                    TextView rTitle = new TextView(restartSS.context);
                    RelativeLayout.LayoutParams rTitleParams = new RelativeLayout.LayoutParams(rCardWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The title is 85% of the card width (765 px) and sits one and a half top
                    // offsets down (60 + 30 = 90 px), centered horizontally.
                    rTitleParams.setMargins(rMargin, rTopOffset + rTopOffset / 2, rMargin, rMargin);
                    rTitle.setLayoutParams(rTitleParams);
                    rTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    DrawHelper.setTextFromRes(restartSS.context, R.string.are_you_sure, rTitle);
                    HexFormat.styleText(rTitle, 18, restartSS.textSize, restartSS.textColor2, restartSS.typeface, Typeface.BOLD);
                    rTitle.setMaxLines(2);
                    rCard.addView(rTitle);

                    TextView rBody = new TextView(restartSS.context);
                    RelativeLayout.LayoutParams rBodyParams = new RelativeLayout.LayoutParams(rCardWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rBody.setLayoutParams(rBodyParams);
                    rBodyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    rBody.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Body text is centered in the card, then lifted by one margin (27 px) so it
                    // sits above the buttons.
                    rBody.setY(-rMargin);
                    DrawHelper.setTextFromRes(restartSS.context, R.string.do_you_want_restart_launcher, rBody);
                    HexFormat.styleText(rBody, 14, restartSS.textSize, restartSS.textColor2, restartSS.typeface, Typeface.NORMAL);
                    rBody.setMaxLines(2);
                    rCard.addView(rBody);

                    AppRowView yesBtn = new AppRowView(restartSS.context, rCardWidth / 4, restartSS.screenHeight * 5 / 100, restartSS.themeColor);
                    RelativeLayout.LayoutParams yesBtnParams = new RelativeLayout.LayoutParams(rCardWidth / 4, restartSS.screenHeight * 5 / 100);
                    yesBtn.setLayoutParams(yesBtnParams);
                    yesBtn.setPadding(2 * rMargin, 0, 2 * rMargin, 0);
                    // Both buttons are first placed at the bottom center by their rules, then
                    // offset before layout: up by 90 px and sideways by 2.5 top offsets (150 px).
                    // Yes moves left and No moves right, so they sit symmetrically about the
                    // center.
                    yesBtn.setY(-rTopOffset - rTopOffset / 2);
                    yesBtn.setX(-2 * rTopOffset - rTopOffset / 2);
                    yesBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    yesBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    yesBtn.setBackgroundColor(Color.TRANSPARENT);
                    rCard.addView(yesBtn);

                    TextView yesLbl = new TextView(restartSS.context);
                    RelativeLayout.LayoutParams yesLblParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    yesLblParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    yesLbl.setLayoutParams(yesLblParams);
                    DrawHelper.setTextFromRes(restartSS.context, R.string.yes, yesLbl);
                    HexFormat.styleText(yesLbl, 14, restartSS.textSize, restartSS.textColor2, restartSS.typeface, Typeface.NORMAL);
                    yesBtn.addView(yesLbl);

                    // ApplyAndRestartListener is built without the SettingsScreen, unlike the
                    // other listeners in these dialogs.
                    yesBtn.setOnClickListener(new ApplyAndRestartListener());

                    AppRowView noBtn = new AppRowView(restartSS.context, rCardWidth / 4, restartSS.screenHeight * 5 / 100, restartSS.themeColor);
                    RelativeLayout.LayoutParams noBtnParams = new RelativeLayout.LayoutParams(rCardWidth / 4, restartSS.screenHeight * 5 / 100);
                    noBtn.setLayoutParams(noBtnParams);
                    noBtn.setPadding(2 * rMargin, 0, 2 * rMargin, 0);
                    // The same 90 px upward and 150 px rightward offsets, computed in float,
                    // mirror the Yes button's position.
                    noBtn.setY(-rTopOffset - rTopOffset / 2F);
                    noBtn.setX(2 * rTopOffset + rTopOffset / 2F);
                    noBtn.setBackgroundColor(Color.TRANSPARENT);
                    noBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    noBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rCard.addView(noBtn);

                    TextView noLbl = new TextView(restartSS.context);
                    RelativeLayout.LayoutParams noLblParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    noLblParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    noLbl.setLayoutParams(noLblParams);
                    DrawHelper.setTextFromRes(restartSS.context, R.string.no, noLbl);
                    HexFormat.styleText(noLbl, 14, restartSS.textSize, restartSS.textColor2, restartSS.typeface, Typeface.NORMAL);
                    noBtn.addView(noLbl);

                    // The No button uses RemoveRestartPanelAltListener, while a tap outside the
                    // card uses RemoveRestartPanelListener. Both receive the same SettingsScreen.
                    noBtn.setOnClickListener(new RemoveRestartPanelAltListener(restartSS));

                    // As in the other overlay cases, the finished overlay is added to `container`
                    // last, above the list.
                    restartContainer.addView(restartSS.restartPanel);
                    break;
            }
        }
    }
}
