/*
 * Builds the launcher's home overlay as one RelativeLayout: a settings row, a rotated wheel,
 * clock, memory, network and battery widgets (the battery holding a week view), a rotated white
 * bar with a sideways-scrolling date, weather and forecast strip, and a bottom dock with four app
 * slots and a more-apps button. The constructor first writes fixed preference values through the
 * AppSettings, which the weather and forecast views later receive. createLayout reads screen size,
 * margin, typeface and theme color from Launcher.instance, so that object must be set up before
 * the call. It registers several widgets with Launcher.launcherState as listeners or hosts and
 * stores the root and scroll view in fields. createGridConfig supplies the per-slot settings for
 * the dock.
 */
package app.launcher.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.CustomKeyboardView1;
import com.lw.anglelauncher2.customkeyboard.CustomKeyboardView2;

import java.util.List;

import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.CurrentWeatherView;
import app.widget.DateView;
import app.widget.ForecastView;
import app.widget.MemoryView;
import app.widget.NetworkView;
import app.widget.SettingsView;
import app.widget.WeekView;

import app.format.AppSettings;
import app.format.BaseStyle;
import app.format.GridConfig;
import app.format.HexFormat;

import app.model.AppEntry;
import app.touch.WheelView;
import app.settings.ActionClickListener;
import notification.ui.SettingsActionListener;
import listeners.ClickHandler;
import handlers.ArrowClickHandler;
import app.drawer.ClickActions;

public final class SettingsPanel extends BaseStyle {

    public final Context context;
    public final Activity activity;
    /**
     * Written by the constructor and later handed to the current-weather and forecast views.
     */
    public final AppSettings prefsEditor;
    /**
     * Null until createLayout runs, and replaced by a new tree on each call.
     */
    public RelativeLayout rootLayout;
    /**
     * The horizontal strip inside the rotated bar; also assigned only in createLayout.
     */
    public HorizontalScrollView scrollView;

    /**
     * Writes these preferences on every construction and overwrites whatever those keys held. The
     * app name comes from the string resource, so it follows the resources of the current
     * configuration.
     */
    public SettingsPanel(Context context, Activity activity, AppSettings prefsEditor) {
        this.context = context;
        this.activity = activity;
        this.prefsEditor = prefsEditor;
        prefsEditor.putIntPref(R.string.pref_key__dialog_no, 0x84);
        String appName = context.getString(R.string.app_name);
        prefsEditor.putStringPref(R.string.pref_key__app_name, appName);
        prefsEditor.setIconpackXmlName("white_appfilter");
        // Both icon tint switches are turned on with the same color string, so white and line
        // icons get the same tint.
        prefsEditor.putBooleanPref(R.string.pref_key__is_color_set_on_white_icon, true);
        prefsEditor.putStringPref(R.string.pref_key__white_icon_color, "ffffff");
        prefsEditor.putBooleanPref(R.string.pref_key__is_color_set_on_line_icon, true);
        prefsEditor.putStringPref(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Each call builds a new view tree and registers the new widgets again with
     * Launcher.launcherState. The clock, memory, network, battery and week host fields there are
     * overwritten with the newest views.
     */
    public final RelativeLayout createLayout() {
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both keyboard views take the theme color here, before any view is built.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        int screenWidth = Launcher.instance.screenWidth;
        int screenHeight = Launcher.instance.screenHeight;
        int unitMargin = Launcher.instance.unitMargin;
        String themeColor = Launcher.instance.getThemeColor();
        RelativeLayout rootLayout = this.rootLayout;
        Context context = this.context;
        // With a 1080x1920 screen, iconSize = 1920/28 = 68 px by integer division and
        // settingsOffsetY = -1080/6 = -180. The bottom-aligned settings row, 136 px tall, is
        // therefore lifted 180 px above the bottom edge.
        int iconSize = screenHeight / 28;
        int settingsOffsetY = -screenWidth / 6;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize * 2);
        relativeLayout.setLayoutParams(layoutParams1);
        // The rule is added after setLayoutParams and still applies, because the view holds this
        // same params object, which is read at layout time.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.setY((float) settingsOffsetY);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(layoutParams2);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(imageView);
        imageView.setImageResource(R.drawable.settings);
        int width = Launcher.instance.screenWidth * 20 / 100;
        int height = iconSize;
        Typeface typeface = Launcher.instance.getTypeface();
        SettingsView settingsView = new SettingsView(context, width, height, typeface);
        int width2 = Launcher.instance.screenWidth * 20 / 100;
        int height2 = iconSize;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width2, height2);
        settingsView.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsView.setBackgroundColor(Color.TRANSPARENT);
        settingsView.setGravity(Gravity.CENTER);
        // Both views are centered in the row; the label is then moved right by 1.5 icon sizes, 102
        // px when iconSize is 68.
        settingsView.setX(iconSize * 3 / 2.0f);
        relativeLayout.addView(settingsView);
        Launcher.launcherState.addAppListener(settingsView);
        // The icon and the label get different shared listeners, so a tap on either one starts a
        // different action.
        imageView.setOnClickListener(SettingsActionListener.SECONDARY);
        settingsView.setOnClickListener(ActionClickListener.ACTIVATE);
        rootLayout.addView(relativeLayout);
        RelativeLayout rootLayout2 = this.rootLayout;
        int halfWidth = screenWidth / 2;
        // With unitMargin 20: width3 = 540 - 80 = 460 and width4 = 460/4 + 460/2 = 115 + 230 =
        // 345, about three quarters of the width.
        int width3 = halfWidth - (unitMargin * 4);
        Context context2 = this.context;
        int width4 = width3 / 4 + width3 / 2;
        WheelView wheelView = new WheelView(context2, width3, width4, themeColor);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width3, width4);
        wheelView.setLayoutParams(layoutParams4);
        wheelView.setX((float) (unitMargin * 3) / 2);
        // 40 degrees is the tilt shared by the bar, clock and network views. Memory and battery
        // use -50, which is 90 degrees from it.
        wheelView.setRotation(40.0f);
        wheelView.setY((float) (unitMargin * 5));
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout2.addView(wheelView);
        Launcher.launcherState.addAppListener(wheelView);
        Context context3 = this.context;
        // The strip covers the lower half of the wheel. Setting a click listener makes it
        // clickable, so taps there land on this strip and not on the wheel below it.
        RelativeLayout relativeLayout2 = new RelativeLayout(context3);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width3, width4 / 2);
        relativeLayout2.setLayoutParams(layoutParams5);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        wheelView.addView(relativeLayout2);
        relativeLayout2.setOnClickListener(ClickActions.NOOP_CLICK);
        // clockWidth = 108 + 540 = 648 and clockHeight = 1920*15/100 = 288. Multiplying before
        // dividing keeps the integer percentage exact.
        int clockWidth = screenWidth / 10 + halfWidth;
        int clockHeight = (screenHeight * 15) / 100;
        ClockView clockView = new ClockView(this.context, clockWidth, clockHeight, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        clockView.setLayoutParams(layoutParams6);
        clockView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        clockView.setRotation(40.0f);
        // Y = 9*20 + 1920/3 = 180 + 640 = 820 in the example.
        clockView.setY(((float) (unitMargin * 9)) + ((float) screenHeight / 3.0f));
        clockView.setX((float) unitMargin / 2);
        this.rootLayout.addView(clockView);
        // Publishes the clock as a host on the shared state; a later createLayout call replaces
        // it.
        Launcher.launcherState.clockHost = clockView;
        // rowHeight = 192 in the example, used by both the memory and the network view.
        int rowHeight = (screenHeight * 10) / 100;
        MemoryView memoryView = new MemoryView(this.context, Launcher.instance.getTypeface(), halfWidth, rowHeight);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(halfWidth, rowHeight);
        memoryView.setLayoutParams(layoutParams7);
        memoryView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        memoryView.setRotation(-50.0f);
        // X = -20*7/2 = -70, which starts the view partly left of the screen before it is rotated.
        memoryView.setX((float) (-unitMargin) * 7 / 2);
        // Y = 1920 - 640 + 40 = 1320 in the example.
        memoryView.setY(((float) screenHeight) - (((float) screenHeight) / 3.0f) + ((float) (unitMargin * 2)));
        this.rootLayout.addView(memoryView);
        Launcher.launcherState.memoryHost = memoryView;
        NetworkView networkView = new NetworkView(this.context, Launcher.instance.getTypeface(), halfWidth, rowHeight);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(halfWidth, rowHeight);
        networkView.setLayoutParams(layoutParams8);
        networkView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        networkView.setX(((float) (unitMargin * 3)) + ((float) screenWidth / 2.0f));
        networkView.setRotation(40.0f);
        // Y = 384 + 960 - 32 = 1312, close to the memory view's row but on the right half.
        networkView.setY(((float) screenHeight / 5.0f) + ((float) screenHeight / 2.0f) - ((float) screenHeight / 60.0f));
        this.rootLayout.addView(networkView);
        Launcher.launcherState.networkHost = networkView;
        // batteryWidth = 135 + 540 = 675, quarterHeight = 480, batteryHeight = 128 + 480 = 608.
        int batteryWidth = screenWidth / 8 + halfWidth;
        int quarterHeight = screenHeight / 4;
        int batteryHeight = screenHeight / 15 + quarterHeight;
        BatteryView batteryView = new BatteryView(this.context, batteryWidth, batteryHeight, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
        batteryView.setLayoutParams(layoutParams9);
        batteryView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        batteryView.setX(((float) screenWidth / 2.0f) - (float) unitMargin);
        batteryView.setY((float) screenHeight / 15.0f);
        batteryView.setRotation(-50.0f);
        this.rootLayout.addView(batteryView);
        Launcher.launcherState.batteryHost = batteryView;
        // The week view is added inside the battery view, so the rotations add up: -50 + 90 gives
        // 40 degrees on screen, the same as the other tilted widgets.
        WeekView weekView = new WeekView(this.context, screenWidth / 6, quarterHeight, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(screenWidth / 6, quarterHeight);
        weekView.setLayoutParams(layoutParams10);
        layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
        weekView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        weekView.setX((float) (-unitMargin * 3));
        // Y = 608/20 = 30.4, computed in float so the fraction is kept.
        weekView.setY(batteryHeight / 20.0f);
        weekView.setRotation(90.0f);
        batteryView.addView(weekView);
        Launcher.launcherState.weekHost = weekView;
        Context context4 = this.context;
        ViewGroup viewGroup = this.rootLayout;
        RelativeLayout relativeLayout3 = new RelativeLayout(context4);
        // barHeight = 213 in the example; the date, weather and forecast views all use this
        // height.
        int barHeight = screenHeight / 9;
        // The bar is 1.5 screen widths (1620 px) and is then scaled by 1.5 again, so it is drawn
        // about 2430 px wide. That is long enough to cross the screen after the 40 degree
        // rotation; -1 as a color int is opaque white.
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(screenWidth + halfWidth, barHeight);
        layoutParams11.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout3.setLayoutParams(layoutParams11);
        relativeLayout3.setY(-((float) screenHeight) / 15);
        relativeLayout3.setRotation(40.0f);
        relativeLayout3.setScaleX(1.5f);
        relativeLayout3.setBackgroundColor(-1);
        viewGroup.addView(relativeLayout3);
        RelativeLayout relativeLayout4 = new RelativeLayout(context4);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so this holder fills the bar.
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams12.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout4.setLayoutParams(layoutParams12);
        relativeLayout4.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(relativeLayout4);
        ImageView arrowView = new ImageView(context4);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(screenWidth / 18, screenWidth / 9);
        arrowView.setLayoutParams(layoutParams13);
        // The arrow is 60x120 px and sits at X = 1080 - 135 = 945, near the right end of the
        // unscaled bar. It is tinted black to show against the white bar and turned 180 degrees.
        arrowView.setX((float) screenWidth - ((float) screenWidth / 8.0f));
        arrowView.setY((float) screenHeight / 32.0f);
        arrowView.setPadding(unitMargin / 6, unitMargin / 6, unitMargin / 6, unitMargin / 6);
        arrowView.setImageResource(R.drawable.arrow);
        arrowView.setColorFilter(Color.BLACK);
        arrowView.setRotation(180.0f);
        relativeLayout3.addView(arrowView);
        // The handler gets this panel and the code 1; the more-apps button later passes 2 to a
        // different handler.
        arrowView.setOnClickListener(new ArrowClickHandler(this, 1));
        this.scrollView = new HorizontalScrollView(context4);
        // panelWidth = 60 + 540 = 600, the visible width of the scroll window.
        int panelWidth = (unitMargin * 3) + halfWidth;
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(panelWidth, -1);
        this.scrollView.setLayoutParams(layoutParams14);
        layoutParams14.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        relativeLayout4.addView(this.scrollView);
        // The row holds the date-and-weather page and then the forecast, each panelWidth wide. The
        // content is therefore twice the window width, and scrolling sideways moves from the first
        // page to the second.
        LinearLayout linearLayout = new LinearLayout(context4);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(-1, -1);
        linearLayout.setLayoutParams(layoutParams15);
        layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The "#00" prefix sets alpha to zero, so these backgrounds stay invisible whatever the
        // theme is. getThemeColor must return six hex digits, or parseColor throws
        // IllegalArgumentException.
        linearLayout.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.scrollView.addView(linearLayout);
        LinearLayout linearLayout2 = new LinearLayout(context4);
        LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(panelWidth, -1);
        linearLayout2.setLayoutParams(layoutParams16);
        layoutParams16.setMargins(0, 0, 0, 0);
        linearLayout2.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        linearLayout2.setGravity(Gravity.DISPLAY_CLIP_VERTICAL);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout2);
        // dateWidth = 360 and weatherWidth = 600 - 360 = 240, so together they fill the first
        // page.
        int dateWidth = screenWidth / 3;
        Launcher.instance.getThemeColor();
        DateView dateView = new DateView(this.context, dateWidth, barHeight, Launcher.instance.getTypeface());
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(dateWidth, barHeight);
        dateView.setLayoutParams(layoutParams17);
        dateView.setBackgroundColor(0);
        linearLayout2.addView(dateView);
        Launcher.launcherState.addItemListener(dateView);
        int weatherWidth = panelWidth - dateWidth;
        Typeface weatherTypeface = Launcher.instance.getTypeface();
        Launcher.instance.getThemeColor();
        CurrentWeatherView currentWeatherView = new CurrentWeatherView(this.context, weatherWidth, barHeight, weatherTypeface, this.prefsEditor);
        RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(weatherWidth, barHeight);
        currentWeatherView.setBackgroundColor(Color.parseColor("#00FF0000"));
        currentWeatherView.setLayoutParams(layoutParams18);
        linearLayout2.addView(currentWeatherView);
        Launcher.launcherState.addItemListener(currentWeatherView);
        Typeface forecastTypeface = Launcher.instance.getTypeface();
        Launcher.instance.getThemeColor();
        ForecastView forecastView = new ForecastView(this.context, panelWidth, barHeight, forecastTypeface, this.prefsEditor);
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(panelWidth, barHeight);
        forecastView.setBackgroundColor(0);
        forecastView.setLayoutParams(layoutParams19);
        linearLayout.addView(forecastView);
        Launcher.launcherState.addItemListener(forecastView);
        // Slot indices 0 to 3 are checked with hasApp before use, so a short or empty list leaves
        // those dock slots empty and does not fail.
        List<AppEntry> appList = Launcher.instance.appList;
        int dockWidth = Launcher.instance.screenWidth;
        int dockMargin = Launcher.instance.unitMargin;
        Context context5 = this.context;
        RelativeLayout relativeLayout5 = new RelativeLayout(context5);
        // In the example: dockHeight = 154, appSpacing = 216 + 20 = 236, appSize = 135.
        int dockHeight = dockWidth / 7;
        RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(dockWidth, dockHeight);
        relativeLayout5.setLayoutParams(layoutParams20);
        layoutParams20.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout5.setBackgroundColor(Color.parseColor("#66000000"));
        this.rootLayout.addView(relativeLayout5);
        int appSpacing = dockWidth / 5 + dockMargin;
        int[] layoutRules = {15};
        int appSize = dockWidth / 8;
        // Scaling by 100/100 leaves appHeight equal to appSize, so the icons are square.
        int appHeight = (appSize * 100) / 100;

        // Four dock slots, each filled only when the list has an app for it
        GridConfig gridConfig = createGridConfig(appSize, appHeight, dockMargin * 2, layoutRules);
        if (HexFormat.hasApp(appList, 0)) {
            View appView = HexFormat.createAppView(appList, 0, gridConfig);
            relativeLayout5.addView(appView);
        }
        // Slot x positions come to 40, 236, 472 and 708. The first slot uses twice the margin
        // instead of zero, so it does not touch the left edge.
        gridConfig = createGridConfig(appSize, appHeight, appSpacing, layoutRules);
        if (HexFormat.hasApp(appList, 1)) {
            View appView = HexFormat.createAppView(appList, 1, gridConfig);
            relativeLayout5.addView(appView);
        }
        gridConfig = createGridConfig(appSize, appHeight, appSpacing * 2, layoutRules);
        if (HexFormat.hasApp(appList, 2)) {
            View appView = HexFormat.createAppView(appList, 2, gridConfig);
            relativeLayout5.addView(appView);
        }
        gridConfig = createGridConfig(appSize, appHeight, appSpacing * 3, layoutRules);
        if (HexFormat.hasApp(appList, 3)) {
            View appView = HexFormat.createAppView(appList, 3, gridConfig);
            relativeLayout5.addView(appView);
        }
        RelativeLayout relativeLayout6 = new RelativeLayout(context5);
        RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(appSize, appSize);
        relativeLayout6.setLayoutParams(layoutParams21);
        layoutParams21.addRule(RelativeLayout.CENTER_VERTICAL);
        // The more-apps box sits at 4*236 = 944, and its right edge at 944 + 135 = 1079 stays
        // inside the 1080 px dock.
        relativeLayout6.setX((float) (appSpacing * 4));
        relativeLayout5.addView(relativeLayout6);
        ImageView imageView2 = new ImageView(context5);
        RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(appSize, appSize);
        imageView2.setLayoutParams(layoutParams22);
        layoutParams22.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView2.setImageResource(R.drawable.moreapps);
        // Padding of half a margin (10 px) shrinks the image inside its 135 px box.
        imageView2.setPadding(dockMargin / 2, dockMargin / 2, dockMargin / 2, dockMargin / 2);
        relativeLayout6.addView(imageView2);
        imageView2.setOnClickListener(new ClickHandler(this, 2));
        return this.rootLayout;
    }


    /**
     * Returns a new object on each call, so the dock slots never share settings. Only size, x and
     * layout rules vary between slots. Every slot gets the same fixed settings: no label,
     * clickable and long-clickable, 70 percent icon size, y 0, and the launcher's margin, font
     * size and typeface.
     */
    public final GridConfig createGridConfig(int width, int height, int x, int[] layoutRules) {
        GridConfig gridConfig = new GridConfig();
        gridConfig.width = width;
        gridConfig.height = height;
        gridConfig.padding = Launcher.instance.unitMargin;
        gridConfig.widthPercent = 100;
        gridConfig.heightPercent = 100;
        gridConfig.iconWidthPercent = 70;
        gridConfig.iconHeightPercent = 70;
        gridConfig.fontSize = Launcher.instance.getFontSize();
        gridConfig.textColor = "FFFFFF";
        gridConfig.typeface = Launcher.instance.getTypeface();
        Launcher.instance.getThemeColor();
        gridConfig.showLabel = false;
        gridConfig.x = x;
        gridConfig.y = 0;
        gridConfig.iconPercent = 70;
        gridConfig.layoutRules = layoutRules;
        gridConfig.clickable = true;
        gridConfig.longClickable = true;
        return gridConfig;
    }
}
