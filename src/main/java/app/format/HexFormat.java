package app.format;

import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import app.db.LauncherDatabase;
import app.lockedapps.PinPadFragment;
import app.melsanex.PageEffectTransformer;
import app.model.AppEntry;
import app.settings3.SettingsPage;
import com.google.android.material.snackbar.Snackbar;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import factory.FolderViewFactory;
import privacy.PrivacyOptions;
import views.FolderItemView;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;


/**
 * The launcher's shared static helpers (screens, colours, formatting, app launching, widget state).
 */
public final class HexFormat {

    private HexFormat() {
    }

    // ---- Screens on Launcher.fragmentHolder (one screen shown at a time, its tag on Launcher.backStack) ----

    /** Shows the view as the current screen and pushes its tag on the back stack. */
    public static void showView(View view, String tag) {
        Launcher launcher = Launcher.instance;
        // Only one screen is ever a child of fragmentHolder.
        launcher.fragmentHolder.removeAllViews();
        // A view can have only one parent; addView throws IllegalStateException while it still has
        // one, so a reused view is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        launcher.fragmentHolder.addView(view);
        // Every call pushes one tag, so each screen shown costs one Back step.
        Launcher.backStack.push(tag);
        // A page opened from the settings hub that did not register its own handler must not
        // leave Back to the hub's handler, which would close the hub as well.
        if (launcher.activeScreen instanceof SettingsPage && !"SETTING".equals(tag)) {
            launcher.activeScreen = null;
        }
    }

    /**
     * Same as showView.
     */
    public static void showPanel(View view, String tag) {
        showView(view, tag);
    }

    public static void navigateTo(View view, String tag) {
        showView(view, tag);
    }

    public static void trackScreen(View view, String tag) {
        showView(view, tag);
    }

    /** Leaves the current screen: the back stack rebuilds the one below. */
    public static void goBack() {
        Launcher.instance.handleBackStack();
    }

    /** Closes the panel or dialog on top (same as goBack). */
    public static void dismissPanel() {
        goBack();
    }

    public static void dismissDialog() {
        goBack();
    }

    /**
     * Back-key clean-up of a screen that lets the launcher pop it afterwards: hides the soft
     * keyboard and gives the system bars back their home colours.
     */
    public static void handleBack() {
        Launcher launcher = Launcher.instance;
        View focus = launcher.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // The home colours, the same as the field defaults: a fully transparent status bar and a
        // navigation bar with alpha 2 of 255.
        setBarColors("00000000", "02000000");
    }

    /**
     * Closes a dimmed overlay: the bar colours from before applyOverlay come back (the home
     * colours when none were kept) and the soft keyboard is hidden.
     */
    public static void dismissOverlay() {
        String status = overlayStatusColor;
        String nav = overlayNavigationColor;
        // handleBack sets the home colours first; the kept colours then replace them when an
        // overlay recorded any.
        handleBack();
        if (status != null) {
            // Cleared so the next applyOverlay records fresh colours.
            overlayStatusColor = null;
            overlayNavigationColor = null;
            setBarColors(status, nav);
        }
    }

    public static void prepareExit() {
        handleBack();
    }

    // ---- System bar colours (hex without '#', "AARRGGBB" or "RRGGBB") ----

    public static String statusBarColor = "00000000";
    public static String navigationBarColor = "02000000";

    /** Stores and applies the status and navigation bar colours. */
    public static void setBarColors(String statusColor, String navColor) {
        statusBarColor = statusColor;
        navigationBarColor = navColor;
        refreshBars();
    }

    public static void applyColors(String statusColor, String navColor) {
        setBarColors(statusColor, navColor);
    }

    /** Bar colours from before the overlay now shown (null when none). */
    public static String overlayStatusColor, overlayNavigationColor;

    /** Dims the bars for an overlay, keeping the colours from before it for dismissOverlay. */
    public static void applyOverlay(String statusColor, String navColor) {
        // Only the first overlay records: nested overlays keep the colours from before the
        // outermost one.
        if (overlayStatusColor == null) {
            overlayStatusColor = statusBarColor;
            overlayNavigationColor = navigationBarColor;
        }
        setBarColors(statusColor, navColor);
    }

    /**
     * Unlike applyOverlay, keeps no colours, so dismissOverlay does not restore the ones before
     * this call.
     */
    public static void applyOverlayColors(String statusColor, String navColor) {
        setBarColors(statusColor, navColor);
    }

    /** Applies the stored bar colours to the launcher window; light bars get dark icons. */
    public static void refreshBars() {
        Launcher launcher = Launcher.instance;
        // Without a window the colours stay stored and a later call applies them.
        if (launcher == null || launcher.getWindow() == null) {
            return;
        }
        Window window = launcher.getWindow();
        // parseColor throws IllegalArgumentException for text that is not 6 or 8 hex digits;
        // nothing here catches it.
        int status = Color.parseColor("#" + statusBarColor);
        window.setStatusBarColor(status);
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
        // The light-status flag is cleared first, so a dark colour after a light one gets light
        // icons back.
        int flags = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Dark icons only on a mostly opaque (alpha above 127 of 255) and light (luminance above
        // 0.5) bar: "FFFFFFFF" gets them, "00000000" never does.
        if (Color.alpha(status) > 127 && ColorUtils.calculateLuminance(status) > 0.5d) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void applySystemBars() {
        refreshBars();
    }

    public static void refreshColors() {
        refreshBars();
    }

    // ---- Launching apps (drawer, folders, dock, search, map wheel) ----

    /**
     * Starts the app, or first shows the PIN pad when the app is in the locked list
     * (AppState.keySet, keys "activity##package"); the pad launches it once the PIN matches.
     */
    public static void launchIntent(IntentInfo info, View view) {
        HashSet<String> keys = AppState.keySet;
        // A null set counts as nothing locked. The result is also stored on info.locked.
        info.locked = keys != null && keys.contains(info.activityName + "##" + info.packageName);
        if (info.locked) {
            // The launch waits for the pad; its screen takes one back-stack tag.
            navigateTo(new PinPadFragment().showPinPad(info.packageName, info.activityName, info.appName, "launch"), "LOCKED_SCREEN_VIEW");
            return;
        }
        LauncherUtils.launchApp(info);
    }

    /** Records the package picked last (pref pack_activity_name). */
    public static void setSelectedPackage(String packageName) {
        AppSettings.instance.putStringPref(R.string.pref_key__pack_activity_name, packageName);
    }

    // ---- Folder screens: the popup (DIALOG_FOLDER_LIST) and its app picker (ADD_APPS_IN_FOLDER) ----

    /** Shows the folder popup as the screen on top, in place of the folder's picker when that is on top. */
    public static void showDialog(View view, String tag) {
        replaceFolderScreen();
        showView(view, tag);
    }

    /** Shows the folder's app picker in place of the folder popup. */
    public static void showScreen(View view, String tag) {
        replaceFolderScreen();
        showView(view, tag);
    }

    private static void replaceFolderScreen() {
        Stack<String> stack = Launcher.backStack;
        // At most the top tag is popped, so switching between the folder popup and its picker does
        // not stack them; Back then goes to the screen below both.
        if (!stack.isEmpty() && ("DIALOG_FOLDER_LIST".equals(stack.peek()) || "ADD_APPS_IN_FOLDER".equals(stack.peek()))) {
            stack.pop();
        }
    }

    /** A folder screen comes up: the keyboard is hidden and the home pager under it too. */
    public static void prepareScreen() {
        beginPanel();
        Launcher launcher = Launcher.instance;
        // Nothing here shows the pager again.
        if (AppState.config != null && launcher.mainPager != null) {
            launcher.mainPager.setVisibility(View.INVISIBLE);
        }
    }

    /** The folder starts to close: the keyboard is hidden. */
    public static void lockScreen() {
        beginPanel();
    }

    /** The folder has closed: its screen is taken off the back stack. */
    public static void unlockScreen() {
        goBack();
    }

    /** Hides the soft keyboard before the drawer launches an app or opens its menu. */
    public static void clearState() {
        Launcher launcher = Launcher.instance;
        View focus = launcher.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // ---- Views ----

    /** Text size (sp) plus the user's font-size step, colour (hex without '#'), typeface and style. */
    public static void styleText(TextView textView, int sizeSp, int fontSize, String colorHex, Typeface typeface, int style) {
        // The step adds to the size: 14 sp with step 2 gives 16 sp; a negative step shrinks the
        // text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp + fontSize);
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
    }

    /** Rounded rectangle background: fill and stroke colours (hex without '#'), stroke width and corner radius in px. */
    public static void setRoundedBackground(View view, String fillHex, String strokeHex, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.parseColor("#" + fillHex));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        view.setBackground(drawable);
    }

    /** Oval background with a border: fill and border colours (hex without '#') and border width in px. */
    public static void setBorderBackground(View view, String fillHex, String borderHex, int borderWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#" + fillHex));
        drawable.setStroke(borderWidth, Color.parseColor("#" + borderHex));
        view.setBackground(drawable);
    }

    /**
     * Full-screen "please wait" layer: a spinner and the text on a background colour; the colours
     * are given with their '#'. Taps are absorbed while it shows.
     */
    public static RelativeLayout createLoadingLayout(int screenWidth, int padding, String text, String backgroundColor, String textColor) {
        Context context = Launcher.instance;
        RelativeLayout layout = new RelativeLayout(context);
        // -1 is MATCH_PARENT, -2 WRAP_CONTENT.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.parseColor(backgroundColor));
        layout.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(screenWidth, -2);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        layout.addView(box);
        ProgressBar progressBar = new ProgressBar(context);
        // The spinner is a square of twice the padding: padding 24 gives 48 px.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(padding * 2, padding * 2));
        box.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(textColor));
        textView.setGravity(Gravity.CENTER);
        box.addView(textView);
        return layout;
    }

    /** Click listener that only absorbs the tap. */
    public static final class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    // ---- Wallpaper patterns, theme colour, fonts, pager animation ----

    /**
     * An alpha percentage as two hex digits: 20 gives "33", 15 gives "26", 100 gives "FF".
     * Values below 0 count as 0 and above 100 as 100.
     */
    public static String toHex(int percent) {
        // Clamped so the result is always two digits.
        int p = Math.max(0, Math.min(100, percent));
        // Math.round(p * 255 / 100): 20 gives 51 = 0x33, 15 gives 38.25, rounded to 38 = 0x26.
        return String.format(Locale.US, "%02X", Math.round(p * 255 / 100.0f));
    }

    // ---- Settings screens ----

    public static void pushScreen(View view, String tag) {
        showView(view, tag);
    }

    /**
     * Records the bar colours only; refreshBars (or applySystemBars) applies them later, for
     * example when the launcher resumes (refreshHome).
     */
    public static void setStatusColors(String statusColor, String navColor) {
        // Unlike setBarColors, refreshBars is not called here.
        statusBarColor = statusColor;
        navigationBarColor = navColor;
    }

    /** Opens the settings hub (double tap, the home settings label and gear). */
    public static void openSettings() {
        // Each call builds a new hub view and pushes "SETTING" again; that tag is also the one
        // showView lets keep the hub's Back handler.
        showView(new SettingsPage().buildContent(), "SETTING");
    }

    public static void closeSettings() {
        openSettings();
    }

    public static void dispatchAction() {
        openSettings();
    }

    /** Home-press clean-up of a screen (same as handleBack); the launcher then clears the screens. */
    public static void reset() {
        handleBack();
    }

    public static void resetState() {
        handleBack();
    }

    /** A page root absorbs taps, so they do not reach the home page under it. */
    public static void setupRoot(View root) {
        root.setClickable(true);
        root.setOnClickListener(new NoOpClickListener());
    }

    /** A new page starts: the soft keyboard of the screen before it is hidden. */
    public static void beginPanel() {
        Launcher launcher = Launcher.instance;
        View focus = launcher.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** No ads when the ads flag is off. */
    public static boolean isPremium() {
        // True exactly when the ads flag is off.
        return !AppSettings.instance.isShowAdsKey();
    }

    /** The custom keyboards are drawn by the launcher itself (customkeyboard), so every device has them. */
    public static boolean isKeyboardSupported() {
        return true;
    }

    /** True when this launcher is the device's chosen home app. */
    public static boolean isDefaultLauncher() {
        Launcher launcher = Launcher.instance;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // With no default home chosen, the system's chooser activity resolves; its package
        // differs, so the result is false.
        ResolveInfo info = launcher.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && launcher.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Rater state: the running index and the index it waits for. */
    public static void updateRaterState(int runningIndex, int targetIndex) {
        AppSettings.instance.setAppRaterRunningIndex(runningIndex);
        AppSettings.instance.setAppRaterTargetIndex(targetIndex);
    }

    public static void recordAction(int runningIndex, int targetIndex) {
        updateRaterState(runningIndex, targetIndex);
    }

    /** Starts the system uninstall screen for the package. */
    public static void uninstallApp(String packageName, String activityName) {
        // ACTION_DELETE takes the package as a "package:" URI.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    /** Opens the system app-info screen of the package. */
    public static void openAppInfo(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    /** The label of a key such as a shortcut name: the string resource named like the key in lower case, else the key. */
    public static String translate(Context context, String key) {
        if (key == null) {
            return "";
        }
        // Locale.ROOT keeps the lower-casing independent of the device language: "Camera" looks up
        // the string "camera".
        int id = context.getResources().getIdentifier(key.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? context.getResources().getString(id) : key;
    }

    /** Loads the saved language (pref language_code) into the launcher's resources. */
    public static void load() {
        Launcher launcher = Launcher.instance;
        if (launcher != null) {
            updateLocale(launcher.getResources());
        }
    }

    /** Applies the saved language to the launcher and to the application context. */
    public static void applyLocale() {
        load();
        Launcher launcher = Launcher.instance;
        if (launcher != null) {
            // The application context has its own resources, which need the locale set separately.
            updateLocale(launcher.getApplicationContext().getResources());
        }
    }

    @SuppressWarnings("deprecation")
    public static void updateLocale(Resources resources) {
        String code = AppSettings.instance.getLanguageCode();
        if (code == null || code.isEmpty()) {
            return;
        }
        // Codes are given like resource qualifiers: "fr", or "zh-rCN" for a language and region.
        String[] parts = code.split("-r");
        // "zh-rCN" splits into language "zh" and region "CN"; a code without "-r" is taken whole
        // as the language.
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(code);
        // setDefault changes formatting across the whole process, localizeMonth's output included.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // updateConfiguration is deprecated, hence the suppression above.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Battery level in percent, from the sticky battery broadcast. */
    public static float getBatteryLevel() {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // battery intent.
        Intent battery = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 45 of scale 50 gives 90. A missing scale gives 0; a missing level with a valid
        // scale gives a negative value.
        return scale > 0 ? level * 100f / scale : 0;
    }

    public static boolean isCharging() {
        Intent battery = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery on power counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Status bar height in px (0 when the system gives none). */
    public static int getBarHeight() {
        Resources resources = Launcher.instance.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Navigation bar height in px (0 when the system gives none): the extra height a wallpaper is drawn with. */
    public static int getNavigationBarHeight() {
        Resources resources = Launcher.instance.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lays the view out at width x height, draws it into a bitmap and sets that bitmap as the
     * system wallpaper. A failure to set it is logged.
     */
    public static void setWallpaperFromView(View view, Context context, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 takes 4 bytes a pixel: 1080 x 2400 is about 10 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            Log.e("WALLPAPER", "setting the wallpaper failed", e);
        }
    }

    /** A random index from 0 to bound - 1. */
    public static int randomIndex(int bound) {
        // bound must be positive; nextInt throws IllegalArgumentException on 0 or less.
        return new Random().nextInt(bound);
    }

    // ---- Hidden and locked apps ----

    /** Orders apps by label, the way the launcher's lists sort them. */
    public static final class LabelOrder implements Comparator<AppEntry> {
        @Override
        public int compare(AppEntry a, AppEntry b) {
            // Collator follows the current language's rules; labels must not be null.
            return Collator.getInstance().compare(a.label, b.label);
        }
    }

    public static final LabelOrder defaultOrder = new LabelOrder();

    /**
     * Hides every launcher activity of the package: each one not yet in TAB_HIDDEN_APPS gets a
     * row (label, package, activity), so its "activity##package" key is in getHiddenApps().
     */
    public static void addHiddenApp(String packageName) {
        PackageManager pm = Launcher.instance.getPackageManager();
        Intent query = new Intent(Intent.ACTION_MAIN, null);
        query.addCategory(Intent.CATEGORY_LAUNCHER);
        query.setPackage(packageName);
        LauncherDatabase database = LauncherDatabase.INSTANCE;
        // Read once before the loop, so rows this call inserts are not in it.
        HashSet<String> hidden = database.getHiddenApps();
        for (ResolveInfo info : pm.queryIntentActivities(query, 0)) {
            String activity = info.activityInfo.name;
            if (hidden != null && hidden.contains(activity + "##" + packageName)) {
                continue;
            }
            // Bound arguments store labels with quotes as given.
            database.db.execSQL("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) VALUES (?,?,?)",
                    new Object[]{info.activityInfo.loadLabel(pm).toString(), packageName, activity});
        }
    }

    /** Applies a change of the hidden set: the app list is reloaded without the hidden apps. */
    public static void persist() {
        Launcher.instance.refreshAppCache();
    }

    /** Key face: a translucent fill of the colour (hex without '#') under a border of that colour. */
    public static void setBorder(View view, String colorHex, int borderWidth) {
        // The fill prefixes alpha 4D (77 of 255, toHex(30)), so colorHex must be 6 digits: 8 would
        // make 10 and fail to parse. The radius is three borders: border 2 gives radius 6.
        setRoundedBackground(view, "4D" + colorHex, colorHex, borderWidth, borderWidth * 3);
    }

    /** Transparent rounded box with a border in the colour (hex without '#'). */
    public static void setBorder(View view, String colorHex, int borderWidth, int radius) {
        setRoundedBackground(view, "00000000", colorHex, borderWidth, radius);
    }

    // ---- Home widgets (clock, date, battery, memory, network, map wheel) and weather ----

    /** Opens the app bound to a widget (its package, pref default_*_activity_pkg); nothing if it has no launcher activity. */
    public static void launchPackage(String packageName) {
        Launcher launcher = Launcher.instance;
        // Null when the package has no launcher activity or is not installed.
        Intent intent = launcher.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launcher.startActivity(intent);
        }
    }

    /** Opens the device's calendar app (date and week widgets); nothing when there is none. */
    public static void openCalendarApp() {
        // The selector opens whichever app takes the calendar category.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Launcher.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /** The English month name ("January") in the current language; the name itself if it does not parse. */
    public static String localizeMonth(String englishMonth) {
        try {
            // The input must be English; the output follows the default locale. Unparseable text
            // comes back unchanged.
            Date date = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(englishMonth);
            return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return englishMonth;
        }
    }

    /** A free amount given in MB: "512 MB", or GB with one decimal from 1024 MB up ("1.5 GB"). */
    public static String formatSize(long megabytes) {
        if (megabytes < 1024) {
            return megabytes + " MB";
        }
        // Locale.US keeps '.' as the decimal mark: 1536 gives "1.5 GB"; 1023 stays "1023 MB".
        return String.format(Locale.US, "%.1f GB", megabytes / 1024f);
    }

    /** A total capacity given in MB: "512 MB", or whole GB from 1024 MB up ("4 GB" for 3.7 GB). */
    public static String formatCapacity(long megabytes) {
        if (megabytes < 1024) {
            return megabytes + " MB";
        }
        // Rounded to whole GB: 3789 MB (3.70) gives "4 GB", 1536 (1.5) gives "2 GB".
        return Math.round(megabytes / 1024f) + " GB";
    }

    public static boolean isWifiOn() {
        WifiManager wifiManager = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isBluetoothOn() {
        BluetoothManager manager = (BluetoothManager) Launcher.instance.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        try {
            // Without the Bluetooth permission isEnabled can throw SecurityException; that counts
            // as off.
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isAirplaneModeOn() {
        // An unset setting counts as off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** True when a network connection is up (weather requests need one). */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) Launcher.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Launcher's samples for the network widget: wifi, bluetooth, flight mode and the connection. */
    public static boolean checkCompactLayout() {
        return isWifiOn();
    }

    public static boolean checkHorizontalLayout() {
        return isBluetoothOn();
    }

    public static boolean checkVerticalLayout() {
        return isAirplaneModeOn();
    }

    public static boolean checkNetworkState() {
        return isOnline();
    }

    /**
     * The day's low and high derived from the current temperature (°C), as the stored forecast
     * holds them: 7 gives 5 and 10, the stored defaults.
     */
    public static int toMinTemp(int temperature) {
        return temperature - 2;
    }

    public static int toMaxTemp(int temperature) {
        return temperature + 3;
    }

    public static int getDayMin(int temperature) {
        return toMinTemp(temperature);
    }

    public static int getDayMax(int temperature) {
        return toMaxTemp(temperature);
    }

    public static int defaultMinTemperature(int temperature) {
        return toMinTemp(temperature);
    }

    public static int defaultMaxTemperature(int temperature) {
        return toMaxTemp(temperature);
    }

    /** A short message at the bottom of the view, on a bar in the colour (hex without '#'). */
    public static void showSnackbar(View view, String message, String colorHex) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#" + colorHex));
        snackbar.show();
    }

    /** The home menu's privacy button: the consent privacy options form. */
    public static void showPrivacyOptions() {
        PrivacyOptions.show(Launcher.instance);
    }

    /**
     * The page transformer for pager animation number n (1 zoom, 2 gate, 3 depth, 4 pop, 5 vertical
     * flip, 6 horizontal flip, 7 clock, 8 cube); 9 (none) and any other number give null, the
     * plain slide.
     */
    public static ViewPager.PageTransformer getPagerAnimation(int n) {
        // Only 1 to 8 make a transformer; 0, 9 and negatives give the plain slide.
        return n >= 1 && n <= 8 ? new PageEffectTransformer(n) : null;
    }

    // ---- Launcher start path (create, resume, home press, ads, reset) ----

    /** Whether the device runs the full launcher layout and the custom keyboard (Android 5.0 on). */
    public static boolean isApiSupported() {
        // LOLLIPOP is API 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Drops the values the launcher read from the settings once (theme colour, typeface, font
     * size, list type, badge colour), so they are read again.
     */
    public static void resetDefaults() {
        Launcher launcher = Launcher.instance;
        launcher.themeColor = null;
        launcher.typeface = null;
        // -1 and null mark each value as not read yet.
        launcher.fontSize = -1;
        launcher.appListType = null;
        launcher.notificationColor = null;
    }

    /** Writes the style's defaults (font, label colour, icon shape colour and sizes) to the settings. */
    public static void applyFontSettings(BaseStyle style) {
        AppSettings settings = AppSetup.getSettings();
        settings.setFontName(style.fontPath);
        settings.putStringPref(R.string.pref_key__font_color, style.textColorHex);
        settings.putStringPref(R.string.pref_key__icon_shape_color, style.iconShapeColorHex);
        settings.putIntPref(R.string.pref_key__icon_base_height_per, style.iconBaseHeightPer);
        settings.putIntPref(R.string.pref_key__icon_image_width_per, style.iconImageWidthPer);
        settings.putIntPref(R.string.pref_key__icon_image_height_per, style.iconImageHeightPer);
    }

    /** How long the launcher must stay in front after a resume before an interstitial may show. */
    public static final long AD_DELAY_MS = 30000L;

    /**
     * One shared instance, so removeCallbacks can match it.
     */
    private static final Runnable allowAds = new Runnable() {
        @Override
        public void run() {
            AppSettings.instance.setCanShowAds(true);
        }
    };

    /**
     * After a resume that showed no ad: once the launcher has stayed in front for AD_DELAY_MS,
     * an ad may show (the counter decides when). A pause before then cancels it.
     */
    public static void scheduleAdCount() {
        Handler handler = Launcher.mainHandler;
        handler.removeCallbacks(allowAds);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the delay ends: if the launcher is not in front then, ads stay off.
                if (Launcher.isResumed) {
                    allowAds.run();
                }
            }
        }, AD_DELAY_MS);
    }

    /** Empties the icon caches (the apps' and the icon pack's) and the app's cache directory. */
    public static void clearCaches() {
        Launcher launcher = Launcher.instance;
        AppListLoader.getInstance(launcher).clearIconCache();
        // The pack filter is forgotten too, so the next icon lookup reads it again.
        CalendarView.clear();
        // listFiles gives null when the directory cannot be read.
        File[] files = launcher.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
    }

    private static void deleteFile(File file) {
        // Children go first, since File.delete fails on a non-empty directory; each failure is
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** Starts the app with its label looked up (a locked app asks for the PIN first). */
    public static void launchApp(String packageName, String activityName) {
        Launcher launcher = Launcher.instance;
        IntentInfo info = new IntentInfo();
        info.packageName = packageName;
        info.activityName = activityName;
        // The package name is the fallback label when the lookup fails, e.g. for an app no longer
        // installed.
        info.appName = packageName;
        try {
            PackageManager pm = launcher.getPackageManager();
            info.appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception ignored) {
        }
        // launchIntent does not read the view, so null is accepted.
        launchIntent(info, null);
    }

    /** An app picked in the app picker joins the recent apps. */
    public static void addIntentInfo(IntentInfo info) {
        LauncherUtils.addRecentApp(info);
    }

    /**
     * Home comes back to front: an open soft keyboard is hidden. The bar colours the launcher
     * recorded (setStatusColors) are applied by the next refreshBars.
     */
    public static void refreshHome() {
        beginPanel();
    }

    /** The home pager moved to another page: an open soft keyboard is put away. */
    public static void notifyPageChanged() {
        // The keyboard is only put away while AppState.isEnabled is set.
        if (AppState.isEnabled) {
            beginPanel();
        }
    }

    /** Runs the fragment work still pending, so a screen just shown is complete at once. */
    public static void commitPending() {
        Launcher.instance.getSupportFragmentManager().executePendingTransactions();
    }

    // ---- Home dock (SettingsPanel) ----

    /** True when the list has an app for dock slot index. */
    public static boolean hasApp(List<AppEntry> apps, int index) {
        // Only the upper bound is checked: index must not be negative.
        return apps != null && index < apps.size() && apps.get(index) != null;
    }

    /**
     * The icon for dock slot index, placed by the config; it is registered with the coordinator so
     * theme, font and badge changes redraw it.
     */
    public static View createAppView(List<AppEntry> apps, int index, GridConfig config) {
        Launcher launcher = Launcher.instance;
        FolderItemView view = FolderViewFactory.create(launcher, config, launcher.iconSize);
        // Throws for a slot past the list's end; check hasApp first.
        view.setConfiguredApp(apps.get(index));
        AppCoordinator coordinator = Launcher.launcherState;
        // Created on the first icon; views are only added here, so each one made stays in the
        // list.
        if (coordinator.icons == null) {
            coordinator.icons = new ArrayList<>();
        }
        coordinator.icons.add(view);
        return view;
    }
}
