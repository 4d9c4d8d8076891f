/*
 * Runs the launcher's home activity, which other code reaches through the static instance field.
 * onCreate loads settings, the app list and ad consent, sizes views from the screen width, and
 * fills a two-page pager with the home layout and the app drawer. Screens opened over the pager
 * are kept as tags on the static backStack. Back presses pop it and rebuild fragmentHolder, and
 * home intents clear it. clockTicker reposts itself on mainHandler each whole second and redraws
 * launcherState's widgets when the minute, hour, day or a polled layout flag changes. Theme, font
 * and ad changes spread from here to those widgets, icons and listeners.
 */
package com.lw.anglelauncher2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.AppContext;
import battery.BatteryWidgetHost;
import callback.ResultCallback;
import clock.ClockHost;
import config.AppConfig;
import consent.AdConfig;
import consent.RequestConfig;
import contract.ResultContract;
import app.format.AppCoordinator;
import core.AppFilterConfig;
import app.format.AppListLoader;
import app.format.AppMarker;
import app.format.AppSettings;
import app.format.AppSetup;
import core.AppSetupHelper;
import app.format.AppState;
import app.format.BackHandler;
import app.format.BaseTouchView;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import crypto.StringCrypto;
import app.db.LauncherDatabase;
import drawer.AppOverlay;
import drawer.ItemOrderComparator;
import launcher.events.ConsentInfoListener;
import launcher.events.KeyboardVisibilityListener;
import launcher.events.MenuClickListener;
import launcher.events.PageChangeListener;
import launcher.events.PrivacyOptionsClickListener;
import launcher.events.SettingsClickListener;
import launcher.events.WallpaperClickListener;
import app.fonts.FontCallback;
import launcher.gestures.GesturesSettingsPage;
import app.geometry.PathPoints;
import app.launcher.overlay.SettingsPanel;
import icons.ConfiguredIcon;
import icons.LauncherIcon;
import app.pattern.PatternFactory;
import app.ui.keyboard.KeyboardSettingsView;
import listeners.TypefaceListener;
import memory.MemoryWidgetHost;
import app.model.AppEntry;
import model.AppEntryFactory;
import network.NetworkWidgetHost;
import notification.ui.NotificationPage;
import pager.ObservableAdapter;
import panel.SlidingPanel;
import search.ClearClickListener;
import app.drawer.ClickActions;
import search.EditorActionHandler;
import search.SearchAdapter;
import search.SearchPanel;
import search.SearchScrollListener;
import search.SearchTextWatcher;
import app.settings3.SettingsPage;
import text.StringBuilders;
import sync.AppSync;
import app.ui.listeners.AcceptTermsClickListener;
import app.ui.listeners.DialogAcceptCallback;
import app.ui.listeners.OpenSecondUrlClickListener;
import app.ui.listeners.OpenUrlClickListener;
import app.geometry.DrawHelper;
import app.wallpaper.WallpaperGridFragment;
import week.WeekWidgetHost;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.MemoryView;
import app.widget.NetworkView;
import app.widget.WeekView;

import com.canhub.cropper.CropImageContractOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.lw.anglelauncher2.customkeyboard.CustomKeyboard;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.lw.anglelauncher2.utils.CustomViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Launcher is a single activity that other code reaches through the static instance field, which
 * onCreate overwrites. After a recreate, instance points at the new object, while static fields
 * such as backStack, lastMinute and the layout flags carry over from the old one.
 */
public class Launcher extends AppContext {

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that first
     * initializes this class. clockTicker schedules itself on it, and onPause, onResume and
     * onAttachedToWindow remove pending ticks from it.
     */
    public static final Handler mainHandler = new Handler();
    /**
     * Counts clockTicker runs. Once it reaches 5 the layout and network checks are polled, and the
     * UI-thread part of the tick sets it back to 0.
     */
    public static int tickCounter = 0;

    /**
     * lastMinute, lastHour and lastDay are static and start at 0. On the first tick at, say, 10:25
     * on the 14th, minute 25 differs from 0, so the minute, hour and day flags all turn on.
     * Calendar.DATE runs from 1 to 31, so the day flag is set on the first minute change the
     * process sees.
     */
    public static int lastMinute;
    public static int lastHour;
    public static int lastDay;

    /**
     * Tags of the screens opened over the home pager, newest on top. showTermsDialog looks for
     * "TERM_COND_DIALOG" in it, handleBackStack pops it and rebuilds the screen for the new top
     * tag, and onNewIntent and onDestroy clear it. An empty stack means the home pager is what the
     * user sees.
     */
    public static final Stack<String> backStack = new Stack<>();
    /**
     * Created with the connectivity action. The static block then adds the package added and fully
     * removed actions and the "package" data scheme. packageReceiver acts only on the two package
     * actions and ignores anything else it receives.
     */
    public static final IntentFilter packageFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    /**
     * Set true in onResume and false in onPause.
     */
    public static boolean isResumed;

    public static Launcher instance;
    /**
     * Shared AppCoordinator holding the widget hosts, home icons, drawer panel and listener lists
     * that this class refreshes. onCreate assigns it after emptying its lists.
     */
    public static AppCoordinator launcherState;
    /**
     * Hands out whatever Launcher is in instance when getLauncher is called, not the one that was
     * current when the holder was built.
     */
    public static final LauncherHolder instanceHolder = new LauncherHolder();

    /**
     * Each layout or network flag has a current value and a new value. onStart and the clock tick
     * write the current ones. The tick polls the new ones on its fifth run and, when a pair
     * differs, flips the current flag and passes it to launcherState.
     */
    public static boolean compactLayoutFlag;
    public static boolean horizontalLayoutFlag;
    public static boolean verticalLayoutFlag;
    public static boolean networkFlag;
    public static boolean newCompactLayoutFlag;
    public static boolean newHorizontalLayoutFlag;
    public static boolean newVerticalLayoutFlag;
    public static boolean newNetworkFlag;

    public RelativeLayout mainBackLayout;
    /**
     * Screen size in pixels from the resource display metrics, read in onCreate. Most sizes in
     * this class are integer percentages or fractions of screenWidth, so they follow the device
     * width rather than its height.
     */
    public int screenWidth;
    public int screenHeight;
    public String encryptedValueZ;
    public String appTitle, packageName;
    /**
     * Set in onCreate to 18% of screenHeight with integer division; a 2400-pixel-tall screen gives
     * 432.
     */
    public int topBarHeight;

    public SettingsPanel pagerHelper;

    public float density;
    /**
     * unitMargin is screenWidth / 60, the spacing unit for the search screen and the loading
     * layout: a screen 1080 pixels wide gives 18. iconSize holds the icon shape number from the
     * preferences, not a size in pixels.
     */
    public int unitMargin, iconSize;
    /**
     * Width of an icon's shape in pixels, computed in onCreate from the screen width and two
     * stored percentages.
     */
    public int iconShapeWidth;
    public String encryptedValueA;
    public String encryptedValueB;
    public String encryptedValueY;
    public AppSettings prefs;
    /**
     * Set from the icon shape color preference in onCreate, and overwritten with the new theme
     * string by applyTheme.
     */
    public String cachedThemeKey;
    public CustomViewPager mainPager;
    public RelativeLayout backgroundSettingView;

    public String databaseName;
    /**
     * typeface, themeColor, appListType, fontSize and notificationColor are filled lazily by their
     * getters and then kept. A later change to the stored preference is not seen until the field
     * is replaced; applyTheme, setTypefaceFromFile and resetApp write the field directly.
     */
    public Typeface typeface;
    /**
     * Hex color without a '#', such as "00FF00". Callers prefix alpha digits like "4D", or a '#',
     * as they need.
     */
    public String themeColor;
    /**
     * Lets initAds run its body once per Launcher object even if it is called several times.
     * getAndSet flips the flag before the ads setup starts.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public String appListType;
    public String fontColor;
    /**
     * -1 marks the size as not yet read; getFontSize replaces it with the stored value, whose
     * default is 0.
     */
    public int fontSize = -1;
    public String notificationColor;
    public boolean notificationEnabled;
    public String appVersion;
    public LauncherDatabase databaseHelper;
    /**
     * Apps from the database, or a fresh scan by AppEntryFactory when the database returns null or
     * an empty list.
     */
    public List<AppEntry> appList;
    public RelativeLayout overlayLayout;
    public zzj consentInformation;

    /**
     * The two pages of the home pager, built by HomePagerAdapter's constructor. Index 0 is the
     * home layout from pagerHelper and index 1 holds the app drawer.
     */
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    public AppOverlay appDrawer;
    /**
     * The adapter constructor leaves this at 1, the last page it builds. onResume closes the
     * drawer panel only while it is 1.
     */
    public int activePage;
    /**
     * Set by the window attach and detach callbacks. clockTicker returns without rescheduling
     * while it is false.
     */
    public boolean isAttached = false;

    /**
     * Screen that gets the first chance at back presses and home intents. handleBackStack sets it
     * to null whenever a tag is popped.
     */
    public BackHandler activeScreen;
    /**
     * Holds the views of screens rebuilt by handleBackStack. onResume offers an interstitial only
     * while it has no children.
     */
    public RelativeLayout fragmentHolder;

    public RelativeLayout loadingLayout;
    public TextView themeColorTextView;
    public TextView wallpaperTextView;
    public TextView settingsTextView;
    /**
     * Null until the load callback delivers an ad, and set back to null when a load fails.
     * loadInterstitialAd starts a new request only while no ad is held.
     */
    public InterstitialAd interstitialAd;
    public ActivityResultLauncher<CropImageContractOptions> activityResultLauncher;

    public AdView bannerAdView;
    /**
     * Banner slot from the layout. loadBannerAd fills it, and updateBackStackViews empties it when
     * the stack is empty.
     */
    public RelativeLayout adLayout;

    /**
     * Keeps the drawer, home icons and recent apps in line with the installed packages. Handling a
     * full removal needs appDrawer: without a drawer, that broadcast changes nothing.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
                AppOverlay overlay = Launcher.this.appDrawer;
                if (overlay != null) {
                    // Keys take the form "activityName##packageName" for every activity that
                    // answers MAIN/LAUNCHER, and the bare package name of this app is added too.
                    // An app or icon whose key is missing from this set counts as uninstalled.
                    HashSet<String> validKeys = new HashSet<>();
                    PackageManager pm = Launcher.instance.getPackageManager();
                    Intent mainIntent = new Intent("android.intent.action.MAIN", null);
                    mainIntent.addCategory("android.intent.category.LAUNCHER");
                    // An exception while building one key skips only that entry.
                    for (ResolveInfo ri : pm.queryIntentActivities(mainIntent, 0)) {
                        try {
                            validKeys.add(ri.activityInfo.name + "##" + ri.activityInfo.packageName);
                        } catch (Exception ignored) {
                        }
                    }
                    validKeys.add("com.lw.anglelauncher2");
                    // Hidden app keys, handed to AppSync.appendRecentApps together with the
                    // rebuilt list.
                    HashSet<String> blockedKeys = LauncherDatabase.INSTANCE.getHiddenApps();
                    // Drop the first removed app from the recent apps list
                    for (int i = 0; i < overlay.apps.size(); i++) {
                        if (validKeys.contains(overlay.apps.get(i).getKey())) {
                            continue;
                        }
                        String removedKey = overlay.apps.get(i).getKey();
                        AppSettings settings = AppSetup.getSettings();
                        String recentList = settings.getRecentApps();
                        HashSet<String> filtered = new HashSet<>();
                        if (recentList != null) {
                            // The stored recent apps form one string of entries, each ending in
                            // "//" and holding three fields joined by "##": a first field, the
                            // package and the activity. For "Maps##com.a##com.a.Main//" the key
                            // compared is "com.a.Main##com.a", the same activity##package form
                            // that validKeys uses.
                            String[] entries = recentList.split("//");
                            StringBuilder rebuilt = new StringBuilder();
                            // remaining counts kept entries from 1, and an entry is kept only
                            // while remaining is at most 7, so at most seven survive. With ten
                            // valid entries and none removed, the first seven are kept and the
                            // last three are dropped.
                            int remaining = 1;
                            for (String entry : entries) {
                                String[] parts = entry.split("##");
                                // Only entries with exactly three non-blank fields are considered;
                                // malformed ones are left out of the rebuilt string.
                                if (parts.length == 3 &&
                                        !(parts[2] == null || parts[2].isEmpty() || parts[2].trim().equals("")) &&
                                        !(parts[1] == null || parts[1].isEmpty() || parts[1].trim().equals("")) &&
                                        !(parts[0] == null || parts[0].isEmpty() || parts[0].trim().equals(""))) {
                                    if (!removedKey.equals(parts[2] + "##" + parts[1]) && remaining <= 7) {
                                        // Kept entries are written back in their three-field form,
                                        // each ending in "//".
                                        rebuilt.append(parts[0]).append("##").append(parts[1]).append("##").append(parts[2]).append("//");
                                        filtered.add(parts[2] + "##" + parts[1]);
                                        remaining++;
                                    }
                                }
                            }
                            AppSync.appendRecentApps(filtered, rebuilt, blockedKeys);
                            // The list is saved only when one was stored. With no stored list
                            // nothing is written, but the loop still stops after the first
                            // uninstalled app.
                            settings.setRecentAppsValue(rebuilt.toString());
                        }
                        break;
                    }
                    // Find the first shortcut that is still installed, to replace removed apps with
                    String[] replacement = null;
                    // Shortcuts are scanned in order, and the first one whose activity and package
                    // are still launchable becomes the replacement. If none qualifies, the home
                    // icons are left as they are.
                    if (overlay.shortcuts != null) {
                        for (int i = 0; i < overlay.shortcuts.size(); i++) {
                            String sLabel = overlay.shortcuts.get(i).appName;
                            String sPackage = overlay.shortcuts.get(i).packageName;
                            String sActivity = overlay.shortcuts.get(i).activityName;
                            if (validKeys.contains(sActivity + "##" + sPackage)) {
                                replacement = new String[]{sLabel, sPackage, sActivity};
                                break;
                            }
                        }
                    }
                    if (replacement != null && replacement.length == 3) {
                        String sLabel = replacement[0];
                        String sPackage = replacement[1];
                        String sActivity = replacement[2];
                        // Home icons are repaired in place. An ICON whose app is gone is pointed
                        // at the replacement app, and a FOLDER is rebuilt with its uninstalled
                        // children swapped for the replacement. Other icon types and icons with no
                        // type are skipped.
                        ArrayList<LauncherIcon> items = Launcher.launcherState.icons;
                        boolean needSave = false;
                        if (items != null) {
                            for (LauncherIcon dlc : items) {
                                if (dlc.getIconType() != null && "ICON".equals(dlc.getIconType())) {
                                    // The replacement entry keeps the icon's number, so its slot
                                    // on the home screen does not change.
                                    AppEntry al = new AppEntry(dlc.getIconNum(), sLabel, sPackage, sActivity, "ICON", "", null);
                                    if (validKeys.contains(dlc.getActivityPackageName())) {
                                        continue;
                                    }
                                    dlc.setConfiguredApp(al);
                                } else {
                                    if (dlc.getIconType() == null || !"FOLDER".equals(dlc.getIconType())) {
                                        continue;
                                    }
                                    AppEntry al = dlc.getConfiguredApp();
                                    if (al.children == null) continue;
                                    // Only the size of this list matters: a folder with no
                                    // uninstalled children is left unchanged and does not cause a
                                    // save.
                                    ArrayList<Integer> zombieIdx = new ArrayList<>();
                                    for (int ci = 0; ci < al.children.size(); ci++) {
                                        if (!validKeys.contains(al.children.get(ci).getKey())) {
                                            zombieIdx.add(ci);
                                        }
                                    }
                                    if (zombieIdx.size() <= 0) continue;
                                    ArrayList<AppEntry> migratedChildren = new ArrayList<>();
                                    for (int ci = 0; ci < al.children.size(); ci++) {
                                        AppEntry originalChild = al.children.get(ci);
                                        if (!validKeys.contains(originalChild.getKey())) {
                                            // An uninstalled child becomes the replacement app but
                                            // keeps its own id, category and summary.
                                            AppEntry replacementEntry = new AppEntry(originalChild.id, sLabel, sPackage, sActivity,
                                                    originalChild.category, originalChild.summary, null);
                                            migratedChildren.add(replacementEntry);
                                        } else {
                                            migratedChildren.add(new AppEntry(originalChild.id, originalChild.label, originalChild.activityName,
                                                    originalChild.packageName, originalChild.category, originalChild.summary, null));
                                        }
                                    }
                                    // The folder itself is stored with an empty package and
                                    // activity name and the type "FOLDER", keeping its label,
                                    // summary and icon number.
                                    dlc.setConfiguredApp(new AppEntry(dlc.getIconNum(), al.label, "", "", "FOLDER", al.summary, migratedChildren));
                                }
                                // Reached only for icons that were actually changed, because every
                                // unchanged case leaves the loop body through continue.
                                needSave = true;
                            }
                        }
                        if (needSave) {
                            ArrayList<LauncherIcon> saved = Launcher.launcherState.icons;
                            if (saved != null) {
                                // Icons are sorted with ItemOrderComparator before saving, so the
                                // saved order follows that comparator. Every icon in the list must
                                // also be a ConfiguredIcon, or the cast below throws.
                                Collections.sort(saved, new ItemOrderComparator());
                                ArrayList<AppEntry> savedAppInfo = new ArrayList<>();
                                for (LauncherIcon dlc : saved) {
                                    savedAppInfo.add(((ConfiguredIcon) dlc).getConfiguredApp());
                                }
                                // An empty icon list is not saved.
                                if (savedAppInfo.size() > 0) {
                                    LauncherDatabase.INSTANCE.saveAppInfos(savedAppInfo, Launcher.instance, AppSetup.getSettings());
                                }
                            }
                        }
                    }
                    // After any full removal the app list is reloaded, and the drawer's
                    // RecyclerView is allowed to lay out again in case its layout was suppressed.
                    AppSetup.getAppListLoader().reloadAppList();
                    overlay.recyclerView.suppressLayout(false);
                    return;
                }
            } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                // A new package only triggers a reload of the app list; home icons and recent apps
                // are not touched.
                AppListLoader.getInstance(Launcher.instance).reloadAppList();
            }
        }
    };

    static {
        // Register for package removed/added and connectivity change broadcasts
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_FULLY_REMOVED");
        packageFilter.addDataScheme("package");
    }

    /**
     * Scales a view on both axes from fromScale to toScale over 300 ms, pivoting on the horizontal
     * center of its top edge. setFillAfter keeps the end scale in place. scaleIn decides what the
     * listener does to the shared mainPager and backgroundSettingView, which it reaches through
     * instance rather than the view argument.
     */
    public static void animatePageScale(View view, float fromScale, float toScale, boolean scaleIn) {
        Animation animation = new ScaleAnimation(
                fromScale, toScale,
                fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setFillAfter(true);
        animation.setDuration(300L);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation1) {
                // At the start of a scale-in, the pager gets a white background at alpha 0x33,
                // about 20%, and AppState.isReady is set.
                if (scaleIn) {
                    instance.mainPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    AppState.isReady = true;
                }
            }

            @Override
            public final void onAnimationEnd(Animation animation1) {
                // The edit row appears only once a scale-in has finished. A scale-out clears the
                // background and the flag.
                if (scaleIn) {
                    instance.backgroundSettingView.setVisibility(View.VISIBLE);
                }
                if (!scaleIn) {
                    instance.mainPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                    AppState.isReady = false;
                }
                // This check reads the shared flag, not scaleIn. If restoreAnimation ran during a
                // scale-in, the flag is already false when the scale-in ends, so the animation is
                // cleared and the row stays hidden.
                if (!AppState.isReady) {
                    instance.mainPager.clearAnimation();
                    instance.backgroundSettingView.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationRepeat(Animation animation1) {
            }
        });
    }

    /**
     * Clears the language-changed flag, then resets the HexFormat defaults at once. The recreate
     * itself runs 5 ms later on the handler, after this method has returned.
     */
    public final void refreshLayout() {
        prefs.setLanguageChanged(false);
        recreateDelayed();
        HexFormat.resetDefaults();
    }

    /**
     * Passes the current notification setting to every home icon, then refreshes the drawer and
     * makes its adapter rebind all rows.
     */
    public final void refreshAllItems() {
        AppCoordinator appCoordinator = launcherState;
        boolean notificationEnabled = instance.notificationEnabled;
        ArrayList<LauncherIcon> items = appCoordinator.icons;
        if (items != null) {
            for (LauncherIcon dlc : items) {
                dlc.setNotificationEnabled(notificationEnabled);
            }
        }
        AppOverlay panel = appCoordinator.panel;
        if (panel != null) {
            AppOverlay appDrawer = (AppOverlay) panel;
            appDrawer.refresh();
            RecyclerView.Adapter adapter = appDrawer.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * index chooses the pager animation passed to HexFormat.getPagerAnimation; it does not move
     * the pager. The activity is then recreated 5 ms later.
     */
    public final void scrollToPage(int index) {
        instance.mainPager.setPageTransformer(false, HexFormat.getPagerAnimation(index));
        recreateDelayed();
    }

    /**
     * Stores the new theme first, so every later step sees it, including the getThemeColor call
     * for the keyboard; a null newTheme makes that getter fall back to the stored preference.
     * Widgets are redrawn only while attached. Text listeners recolor, font callbacks receive
     * newTheme, icons refresh their views and the drawer refreshes.
     */
    public final void applyTheme(String newTheme) {
        themeColor = newTheme;
        cachedThemeKey = newTheme;
        AppCoordinator appCoordinator = launcherState;
        ClockHost listView = appCoordinator.clockHost;
        if (listView != null) {
            ClockView clockV = (ClockView) listView;
            if (clockV.attached) {
                clockV.invalidate();
            }
        }
        WeekWidgetHost weekV = appCoordinator.weekHost;
        if (weekV != null) {
            WeekView weekV1 = (WeekView) weekV;
            if (weekV1.attached) {
                weekV1.invalidate();
            }
        }
        BatteryWidgetHost batteryHost = appCoordinator.batteryHost;
        if (batteryHost != null) {
            BatteryView batteryV = (BatteryView) batteryHost;
            if (batteryV.attached) {
                batteryV.invalidate();
            }
        }
        ArrayList<TypefaceListener> listenerList = appCoordinator.typefaceListeners;
        if (listenerList != null) {
            for (TypefaceListener fl : listenerList) {
                fl.updateTextColor();
            }
        }
        MemoryWidgetHost memoryV = appCoordinator.memoryHost;
        if (memoryV != null) {
            MemoryView memoryV1 = (MemoryView) memoryV;
            if (memoryV1.attached) {
                memoryV1.invalidate();
            }
        }
        NetworkWidgetHost netV = appCoordinator.networkHost;
        if (netV != null) {
            NetworkView netV1 = (NetworkView) netV;
            if (netV1.attached) {
                netV1.invalidate();
            }
        }
        ArrayList<FontCallback> fontListeners = appCoordinator.fontCallbacks;
        if (fontListeners != null) {
            for (FontCallback ft : fontListeners) {
                ft.onFontNameChanged(newTheme);
            }
        }
        ArrayList<LauncherIcon> items = appCoordinator.icons;
        if (items != null) {
            for (LauncherIcon dlc : items) {
                dlc.refreshView();
            }
        }
        AppOverlay panel = appCoordinator.panel;
        if (panel != null) {
            AppOverlay appDrawer = (AppOverlay) panel;
            appDrawer.refresh();
            View drawerViewV = appDrawer.slidingPanel;
            if (drawerViewV != null) {
                drawerViewV.invalidate();
            }
        }
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), instance.getThemeColor());
    }

    /**
     * Scales the pager back from 80% to full size only while it is shrunk. The flag is cleared at
     * once, so a second call before the animation ends does nothing.
     */
    public final void restoreAnimation() {
        if (AppState.isReady) {
            animatePageScale(instance.mainPager, 0.80f, 1.0f, false);
            AppState.isReady = false;
        }
    }

    /**
     * The load is asynchronous: this returns at once, and the callback later stores the ad with an
     * AdContentCallback for its full-screen events. The test or live unit id comes from string
     * resources, chosen by isShowTestAds.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null) {
            String selectedAddUnitIDS = "";
            if (prefs.isShowTestAds()) {
                selectedAddUnitIDS = instance.getResources().getString(R.string.ads_interstitial_id_test);
            } else {
                selectedAddUnitIDS = instance.getResources().getString(R.string.ads_interstitial_id);
            }
            Log.d("Checkads", "Loading ads request send. ads will load in some time");
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(instance, selectedAddUnitIDS, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(InterstitialAd interstitialAdLoaded) {
                            interstitialAd = interstitialAdLoaded;
                            interstitialAd.setFullScreenContentCallback(new AdContentCallback(Launcher.this));
                        }

                        @Override
                        public final void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load leaves the field null, so the next showInterstitialAd
                            // that finds no ad starts another load.
                            interstitialAd = null;
                        }
                    });
        }
    }

    /**
     * When an ad is ready it is shown, the ad counter goes back to 1 and the show permission is
     * cleared. Otherwise the permission is still cleared and a load starts, so a later due check
     * can show the ad.
     */
    public final void showInterstitialAd() {
        Log.d("Checkads", "Now display ads");
        if (interstitialAd != null) {
            interstitialAd.show(instance);
            prefs.setAdsCountValue(1);
            prefs.setCanShowAds(false);
        } else {
            prefs.setCanShowAds(false);
            Log.d("Checkads", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    /**
     * Shrinks the pager to 80% to reveal the edit row, only when it is not already shrunk.
     */
    public final void animatePageIn() {
        if (!AppState.isReady) {
            animatePageScale(instance.mainPager, 1.0f, 0.80f, true);
            AppState.isReady = true;
        }
    }

    /**
     * shortcut is one of the action names stored for a gesture; unknown names do nothing. The dial
     * intent carries flag 268435456, which is Intent.FLAG_ACTIVITY_NEW_TASK, and an empty tel:
     * number.
     */
    public final void handleShortcut(String shortcut) {
        switch (shortcut) {
            case "OPEN_SETTING" -> HexFormat.openSettings();
            case "QUICK_SEARCH" -> setSearchView();
            case "DIALER" -> {
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.addFlags(268435456);
                intent.setData(Uri.parse("tel:"));
                Launcher.instance.startActivity(intent);
            }
            case "OPEN_SYSTEM_SETTING" -> startActivity(new Intent("android.settings.SETTINGS"));
            default -> {
            }
        }
    }

    /**
     * Direction codes come from the page touch listener: 1 is swipe down, 2 is swipe up and 5 is
     * double tap. Swipe left (4) and swipe right (3) match no case and do nothing. Each gesture
     * reads its action from the preferences with "OPEN_SETTING" as the default; after first-run
     * setup, swipe down opens the quick search.
     */
    public final void handleSwipeGesture(int direction) {
        String gestureAction;
        switch (direction) {
            case 1:
                gestureAction = prefs.getStringPref(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING");
                handleShortcut(gestureAction);
                break;
            case 2:
                gestureAction = prefs.getStringPref(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING");
                handleShortcut(gestureAction);
                break;
            case 5:
                gestureAction = prefs.getStringPref(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
                handleShortcut(gestureAction);
                break;
        }
    }

    public final String getAppListType() {
        // Read once from the preferences, with "GRID_TYPE" as the default, and cached.
        if (appListType == null) {
            appListType = prefs.getStringPref(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return appListType;
    }

    public final int getFontSize() {
        if (fontSize == -1) {
            fontSize = prefs.getIntPref(R.string.pref_key__font_size, 0);
        }
        return fontSize;
    }

    public final String getNotificationColor() {
        // Read through AppSetup.getSettings() rather than prefs. resetApp writes the field as well
        // as the preference, so the cache matches the stored value.
        if (notificationColor == null) {
            notificationColor = AppSetup.getSettings().getStringPref(R.string.pref_key__notification_color, "FF0000");
        }
        return notificationColor;
    }

    public final String getThemeColor() {
        if (themeColor == null) {
            themeColor = prefs.getStringPref(R.string.pref_key__theme_color, "00FF00");
        }
        return themeColor;
    }

    /**
     * Tries the stored font first. If that throws, it overwrites the stored font name with the
     * bundled AccordAlternate font and tries again, and only then falls back to Typeface.DEFAULT.
     * The result is cached until typeface is replaced.
     */
    public final Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = prefs.getTypeface();
            } catch (Exception e) {
                try {
                    prefs.setFontName("fonts/AccordAlternate.ttf");
                    typeface = prefs.getTypeface();
                } catch (Exception e2) {
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        return typeface;
    }

    /**
     * Hides the banner only when the slot's first child is an AdView, and paints the slot black
     * instead of removing it.
     */
    public final void hideBannerAd() {
        if (adLayout != null) {
            if (adLayout.getChildCount() > 0 && adLayout.getChildAt(0) instanceof AdView adView) {
                adView.setVisibility(View.GONE);
                adLayout.setBackgroundColor(Color.BLACK);
            }
        }
    }

    public final void showTermsDialog() {
        // The dialog is built only when it is not showing yet: onCreate and the onResume that
        // follows both ask for it.
        if (prefs.isTermConditionDialogOpen() && !backStack.contains("TERM_COND_DIALOG")) {
            // The dialog object becomes the active screen; onBackPressed already ignores back
            // presses while the terms flag is set.
            DialogAcceptCallback termsDialog = new DialogAcceptCallback();
            instance.activeScreen = termsDialog;
            HexFormat.setStatusColors("D9000000", "D9000000");
            int sw = instance.screenWidth;
            // pad is a fortieth of the screen width, 27 pixels on a 1080-pixel screen, and every
            // margin and padding in the dialog is a multiple of it.
            int pad = sw / 40;
            Typeface tf = instance.getTypeface();
            int fs = instance.getFontSize();

            RelativeLayout dialogBg = new RelativeLayout(instance);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The dark backdrop fills the screen
            // height, and BOTTOM gravity pins the white box to its lower edge. Making the backdrop
            // clickable keeps touches from reaching the home screen below.
            dialogBg.setLayoutParams(new RelativeLayout.LayoutParams(sw, -1));
            dialogBg.setGravity(Gravity.BOTTOM);
            dialogBg.setClickable(true);
            dialogBg.setBackgroundColor(Color.parseColor("#D9000000"));

            LinearLayout box = new LinearLayout(instance);
            LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(sw, -2);
            box.setLayoutParams(boxLp);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_VERTICAL);
            box.setBackgroundColor(Color.parseColor("#FFFFFF"));
            dialogBg.addView(box);

            TextView landscape = new TextView(instance);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sw, -2);
            landscape.setLayoutParams(lp);
            // The margins are set on the params object after it is attached. This still takes
            // effect because the view reads that same object when it is laid out.
            lp.setMargins(0, pad * 3, 0, 0);
            DrawHelper.setTextFromRes(instance, R.string.app_name, landscape);
            HexFormat.styleText(landscape, 18, fs, "000000", tf, Typeface.BOLD);
            landscape.setPadding(pad * 2, 0, pad * 2, 0);
            box.addView(landscape);

            TextView launcherName = new TextView(instance);
            lp = new LinearLayout.LayoutParams(sw, -2);
            launcherName.setLayoutParams(lp);
            lp.setMargins(0, pad / 2, 0, pad * 2);
            launcherName.setText(instance.getResources().getString(R.string.terms_and_conditions));
            HexFormat.styleText(launcherName, 15, fs, "000000", tf, Typeface.NORMAL);
            launcherName.setPadding(pad * 2, 0, pad * 2, 0);
            box.addView(launcherName);

            TextView portrait = new TextView(instance);
            lp = new LinearLayout.LayoutParams(sw, -2);
            portrait.setLayoutParams(lp);
            lp.setMargins(0, pad * 2, 0, 0);
            // Prefixes "This App " to the localized resource text.
            portrait.setText("This App " + instance.getResources().getString(R.string.do_not_fetch_any_contacts));
            // Adds 10 dp of extra spacing per line with a 0.8 multiplier, converted to pixels with
            // the current display metrics.
            portrait.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                    instance.getResources().getDisplayMetrics()), 0.8f);
            HexFormat.styleText(portrait, 14, fs, "000000", tf, Typeface.NORMAL);
            portrait.setPadding(pad * 2, 0, pad * 2, 0);
            portrait.setMaxLines(Integer.MAX_VALUE);
            box.addView(portrait);

            LinearLayout termsRow1 = new LinearLayout(instance);
            lp = new LinearLayout.LayoutParams(sw, -2);
            termsRow1.setLayoutParams(lp);
            lp.setMargins(0, pad * 2, 0, 0);
            termsRow1.setOrientation(LinearLayout.HORIZONTAL);
            box.addView(termsRow1);

            TextView terms1 = new TextView(instance);
            terms1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            terms1.setPadding(pad * 2, 0, 0, 0);
            HexFormat.styleText(terms1, 14, fs, "000000", tf, Typeface.NORMAL);
            terms1.setText(instance.getResources().getString(R.string.by_continuing_you_agree));
            termsRow1.addView(terms1);

            TextView termsByContinuing = new TextView(instance);
            termsByContinuing.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsByContinuing.setText(" " + instance.getResources().getString(R.string.terms_and_conditions));
            HexFormat.styleText(termsByContinuing, 14, fs, "000000", tf, Typeface.NORMAL);
            termsByContinuing.setPadding(0, 0, pad * 2, 0);
            // Both link texts are colored #FE4D00. The terms text opens the first URL listener and
            // the privacy policy text opens the second.
            termsByContinuing.setTextColor(Color.parseColor("#FE4D00"));
            termsRow1.addView(termsByContinuing);
            termsByContinuing.setOnClickListener(new OpenUrlClickListener(instance));

            LinearLayout termsRow2 = new LinearLayout(instance);
            lp = new LinearLayout.LayoutParams(sw, -2);
            termsRow2.setLayoutParams(lp);
            termsRow2.setOrientation(LinearLayout.HORIZONTAL);
            box.addView(termsRow2);

            TextView termsAndPart = new TextView(instance);
            termsAndPart.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            termsAndPart.setPadding(pad * 2, 0, 0, 0);
            termsAndPart.setText(instance.getResources().getString(R.string.and) + " ");
            HexFormat.styleText(termsAndPart, 14, fs, "000000", tf, Typeface.NORMAL);
            termsRow2.addView(termsAndPart);

            TextView term = new TextView(instance);
            term.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            term.setText(instance.getResources().getString(R.string.privacy_policy));
            HexFormat.styleText(term, 14, fs, "000000", tf, Typeface.NORMAL);
            term.setPadding(0, 0, pad * 2, 0);
            term.setTextColor(Color.parseColor("#FE4D00"));
            termsRow2.addView(term);

            term.setOnClickListener(new OpenSecondUrlClickListener(instance));

            LinearLayout termsRow3 = new LinearLayout(instance);
            // The button row is 4 pads narrower than the screen and has a right margin of 2 pads.
            // END gravity pushes the button to the row's right edge.
            lp = new LinearLayout.LayoutParams(sw - pad * 4, -2);
            termsRow3.setLayoutParams(lp);
            lp.setMargins(0, pad * 2, pad * 2, pad * 4);
            termsRow3.setGravity(Gravity.END);
            termsRow3.setBackgroundColor(0);
            box.addView(termsRow3);

            TextView continueBtn = new TextView(instance);
            continueBtn.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            continueBtn.setText(instance.getResources().getString(R.string.continu));
            continueBtn.setPadding(pad * 3, 0, pad * 3, 0);
            // styleText applies the font, size and fontColor, and setTextColor then overrides the
            // color with white. The later setPadding likewise replaces the padding set above,
            // leaving pad on every side.
            HexFormat.styleText(continueBtn, 14, fs, instance.fontColor, tf, Typeface.NORMAL);
            continueBtn.setBackgroundColor(Color.parseColor("#FE4D00"));
            continueBtn.setTextColor(Color.WHITE);
            continueBtn.setPadding(pad, pad, pad, pad);
            continueBtn.setGravity(Gravity.CENTER);
            termsRow3.addView(continueBtn);

            continueBtn.setOnClickListener(new AcceptTermsClickListener());
            // pushScreen shows the backdrop under the tag that the guard at the top of this method
            // checks.
            HexFormat.pushScreen(dialogBg, "TERM_COND_DIALOG");
        }
    }

    /**
     * Runs its body once per Launcher object. When ads are enabled, the Mobile Ads SDK is
     * initialized, an interstitial load starts and the show permission is cleared, so no
     * interstitial appears until that flag is set again.
     */
    public final void initAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        if (prefs.isShowAdsKey()) {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this);
            loadInterstitialAd();
            prefs.setCanShowAds(false);
        }
    }

    /**
     * Pops the top screen and clears fragmentHolder, then rebuilds the screen now on top and
     * returns true. It returns false when the stack was already empty, or when the pop emptied it,
     * in which case the banner is also hidden. onBackPressed then falls through to closing the
     * drawer or going home.
     */
    public final boolean handleBackStack() {
        if (!backStack.isEmpty()) {
            backStack.pop();
            activeScreen = null;
            fragmentHolder.removeAllViews();
            if (!backStack.isEmpty()) {
                int i = -1;
                // Tags are mapped to indices first. A tag not listed leaves i at -1, so nothing is
                // rebuilt but true is still returned. The locked-app, settings, locked-screen and
                // icon-pack tags all rebuild the same SettingsPage content.
                switch (backStack.lastElement()) {
                    case "SETTING_LOCKED_APP_VIEW" -> i = 0;
                    case "SETTING" -> i = 1;
                    case "NOTIFICATION" -> i = 2;
                    case "APPLY_KEYBOARD" -> i = 3;
                    case "WALLPAPER" -> i = 4;
                    case "GESTURE" -> i = 5;
                    case "LOCKED_SCREEN_VIEW" -> i = 6;
                    case "ICON_PACK" -> i = 7;
                    default -> {
                    }
                }
                switch (i) {
                    case 0 -> fragmentHolder.addView(new SettingsPage().buildContent());
                    case 1 -> fragmentHolder.addView(new SettingsPage().buildContent());
                    // NOTIFICATION and GESTURE are rebuilt through pushScreen, which records a tag
                    // on the stack, as the terms dialog guard relies on. The pop that follows
                    // removes one entry, so backing into these screens does not list the tag
                    // twice.
                    case 2 -> {
                        HexFormat.pushScreen(new NotificationPage().createContentView(), "NOTIFICATION");
                        backStack.pop();
                    }
                    case 3 -> fragmentHolder.addView(new KeyboardSettingsView().buildView());
                    case 4 -> fragmentHolder.addView(new WallpaperGridFragment().createView());
                    case 5 -> {
                        HexFormat.pushScreen(new GesturesSettingsPage().buildView(), "GESTURE");
                        backStack.pop();
                    }
                    case 6 -> fragmentHolder.addView(new SettingsPage().buildContent());
                    case 7 -> fragmentHolder.addView(new SettingsPage().buildContent());
                    default -> {
                    }
                }
                return true;
            }
            hideBannerAd();
        }
        return false;
    }

    /**
     * Creates a Handler on the calling thread's looper and recreates whichever Launcher instance
     * names 5 ms later, not necessarily this one.
     */
    public final void recreateDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                instance.recreate();
            }
        }, 5L);
    }

    public final void updateBackStackViews() {
        // When no screen is open the banner slot is emptied, so the next loadBannerAd builds a new
        // AdView.
        if (backStack != null && backStack.isEmpty()) {
            adLayout.removeAllViews();
        }
    }

    /**
     * Restores default preferences, clears the hidden, locked and notes tables, resets the icon
     * pack to this package and reloads the apps, then recreates the activity. The weather values
     * (min/max and the last call time) go back to their defaults too.
     */
    public final void resetApp() {
        // Font settings are reset through pagerHelper before the individual preferences.
        HexFormat.applyFontSettings(pagerHelper);
        prefs.putBooleanPref(R.string.pref_key__dark_mode, true);
        prefs.putBooleanPref(R.string.pref_key__animation_status, true);
        prefs.putIntPref(R.string.pref_key__pager_animation_number, 9);
        prefs.setTempAutoRefresh(false);
        prefs.setTempCity();
        prefs.setTempCondition();
        prefs.resetTempCache();
        prefs.setTempUnit();
        prefs.putIntPref(R.string.pref_key__temp_min, 5);
        prefs.putIntPref(R.string.pref_key__temp_max, 10);
        prefs.resetSongIndex();
        prefs.putStringPref(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
        prefs.putStringPref(R.string.pref_key__saved_security_answer, null);
        prefs.setSavedPassword("aaaaa");
        prefs.putBooleanPref(R.string.pref_key__is_app_lock_done, false);
        prefs.setHiddenAppLockDone(false);
        prefs.setRepeatOn(Boolean.FALSE);
        prefs.setShuffleOn(Boolean.FALSE);
        prefs.resetPlaylist();
        // Raw SQL empties the hidden, locked and notes tables. AppState.keySet is not reloaded
        // here; the recreate at the end runs onCreate, which reads the locked apps again.
        databaseHelper.db.execSQL("delete from TAB_HIDDEN_APPS");
        databaseHelper.db.execSQL("delete from TAB_LOCKED_APPS");
        databaseHelper.db.execSQL("delete from TAB_NOTES");
        prefs.setWhiteIconColor("FFFFFF");
        prefs.setLineIconColor("FFFFFF");
        // The icon pack goes back to this app's own package with the "white_appfilter" filter, and
        // both the static AppFilterConfig and the stored preference are updated.
        AppFilterConfig.isIconPackApplied = false;
        AppFilterConfig.iconPackName = packageName;
        prefs.setIconPackName(AppFilterConfig.iconPackName);
        prefs.setIconpackXmlName("white_appfilter");
        // The field and the preference are written together because getNotificationColor returns
        // the cached field once it is set.
        instance.notificationColor = "FF0000";
        instance.prefs.putStringPref(R.string.pref_key__notification_color, "FF0000");
        instance.setNotificationEnabled(false);
        // The loader's list is reset and the apps are scanned again before the delayed recreate
        // rebuilds every page.
        AppSetup.getAppListLoader().resetAppList();
        new AppEntryFactory().loadApps(this);
        recreateDelayed();
        Log.d("Robin", "Reset app loading called");
    }

    /**
     * Keeps the field and the stored preference in step; refreshAllItems then pushes the field to
     * the icons.
     */
    public final void setNotificationEnabled(boolean option) {
        notificationEnabled = option;
        prefs.putBooleanPref(R.string.pref_key__notification_type, option);
    }

    /**
     * Builds the search screen in code: a rounded search box, a text field wired either to the
     * in-app CustomKeyboard or to the system keyboard, a clear icon and a four-column grid of
     * recent apps. It then pushes the screen under the "SEARCH" tag so that back closes it. The
     * pager is hidden while the screen is open.
     */
    private void setSearchView() {
        SearchPanel searchView = new SearchPanel();
        if (AppState.config != null) {
            if (instance.mainPager != null) {
                instance.mainPager.setVisibility(View.INVISIBLE);
            }
        }
        instance.getPackageManager();
        HexFormat.setStatusColors("000000", "000000");
        searchView.root = new RelativeLayout(searchView.context);
        searchView.root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout container = new LinearLayout(searchView.context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        container.setBackgroundColor(0);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setOnClickListener(ClickActions.NOOP_CLICK);
        searchView.root.addView(container);
        instance.activeScreen = searchView;

        // Sizes are percentages of the screen width with integer division. At 1080 pixels sH is
        // 151, and iconMargin is 151·90/100 = 135, then 135·30/100 = 40.
        int sH = instance.screenWidth * 14 / 100;
        int iconMargin = sH * 90 / 100 * 30 / 100;
        LinearLayout swipeRefreshLayout = new LinearLayout(searchView.context);
        // The row is 110% of sH, 166 pixels at that width.
        LinearLayout.LayoutParams swipeRefreshLayoutParams = new LinearLayout.LayoutParams(-1, sH * 110 / 100);
        swipeRefreshLayout.setLayoutParams(swipeRefreshLayoutParams);
        swipeRefreshLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout relativeLayout = new RelativeLayout(searchView.context);
        // The rounded box spans the screen width minus 8 units and is a ninth of the width tall.
        // At 1080 wide with unitMargin 18, that is 936 by 120, placed 72 pixels from the left and
        // 32.4 down.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(instance.screenWidth - instance.unitMargin * 8, instance.screenWidth / 9);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setY(instance.screenWidth * 3 / 100.0F);
        relativeLayout.setX((float) (instance.unitMargin * 4));
        int margin = instance.unitMargin;
        // The fill is the theme color with alpha 4D, about 30%, prefixed to its hex. The second
        // color argument is the plain theme color.
        HexFormat.setRoundedBackground(relativeLayout, "4D" + instance.getThemeColor(), instance.getThemeColor(), margin / 5, margin * 4);

        // The search icon is 40% of sH, 60 pixels at 1080 wide, drawn white at x = iconMargin.
        int iconSizes = sH * 40 / 100;
        searchView.searchIcon = new ImageView(searchView.context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSizes, iconSizes);
        searchView.searchIcon.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchView.searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        searchView.searchIcon.setX((float) iconMargin);
        relativeLayout.addView(searchView.searchIcon);
        searchView.searchIcon.setImageResource(R.drawable.search);

        swipeRefreshLayout.addView(relativeLayout);
        searchView.searchInput = new EditText(searchView.context);
        RelativeLayout.LayoutParams cancelSearchTextParams = new RelativeLayout.LayoutParams(-1, -1);
        searchView.searchInput.setLayoutParams(cancelSearchTextParams);
        cancelSearchTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchView.searchInput.setVisibility(View.GONE);
        searchView.searchInput.setId(View.generateViewId());
        searchView.searchInput.setTypeface(instance.getTypeface());
        searchView.searchInput.setY(sH / 100.0F);
        // The text field starts at three iconMargins, 120 pixels at 1080 wide, just right of the
        // icon that spans 40 to 100.
        float inputX = iconMargin * 3;
        searchView.searchInput.setX(inputX);
        searchView.searchInput.setBackgroundResource(android.R.color.transparent);
        searchView.searchInput.setBackgroundColor(Color.TRANSPARENT);
        searchView.searchInput.setTextSize(14.0F);
        searchView.searchInput.requestFocus();
        searchView.searchInput.setHint(searchView.context.getResources().getString(R.string.search));
        relativeLayout.addView(searchView.searchInput);
        searchView.clearIcon = new ImageView(searchView.context);
        RelativeLayout.LayoutParams deleteParamsView = new RelativeLayout.LayoutParams(iconSizes * 80 / 100, iconSizes * 80 / 100);
        searchView.clearIcon.setLayoutParams(deleteParamsView);
        deleteParamsView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParamsView.addRule(RelativeLayout.CENTER_VERTICAL);
        searchView.clearIcon.setImageResource(R.drawable.cancel);
        searchView.clearIcon.setVisibility(View.GONE);
        searchView.clearIcon.setX((float) (-iconMargin));
        searchView.clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        relativeLayout.addView(searchView.clearIcon);
        int archeight = instance.screenWidth / 12;
        searchView.searchInput.setOnEditorActionListener(new EditorActionHandler());
        searchView.isSearchReady = true;
        // With the in-app keyboard, the field above is kept and registered with CustomKeyboard.
        // Otherwise it is replaced by a new field set 5% of sH down. The clear icon is then
        // removed and added again, so it comes after the field among the box's children and draws
        // on top of it.
        if (HexFormat.isApiSupported() && !AppSettings.instance.isUseDefaultKeyboard()) {
            CustomKeyboard mCustomKeyboard = new CustomKeyboard(searchView.activity, searchView.context, R.xml.qwerty_layout);
            mCustomKeyboard.registerEditText(searchView.searchInput);
        } else {
            /*start keyboard setting*/
            searchView.searchInput = new EditText(searchView.context);
            LinearLayout.LayoutParams searchInputParams = new LinearLayout.LayoutParams(-1, -1, 3.0f);
            searchView.searchInput.setLayoutParams(searchInputParams);
            searchView.searchInput.setVisibility(View.GONE);
            searchView.searchInput.setId(View.generateViewId());
            searchView.searchInput.setTypeface(instance.getTypeface());
            searchView.searchInput.setY(sH * 5 / 100.0F);
            searchView.searchInput.setBackgroundResource(android.R.color.transparent);
            searchView.searchInput.setBackgroundColor(Color.TRANSPARENT);
            searchView.searchInput.setTextSize(14.0F);
            searchView.searchInput.setX(inputX);
            relativeLayout.removeView(searchView.searchInput);
            relativeLayout.addView(searchView.searchInput);
            searchView.searchInput.requestFocus();
            relativeLayout.removeView(searchView.clearIcon);
            relativeLayout.addView(searchView.clearIcon);
            /*end keyboard setting*/
        }
        // Both paths meet here. setText runs after the watcher is attached, so the watcher sees
        // the empty query once.
        searchView.searchInput.setVisibility(View.VISIBLE);
        searchView.watcher = new SearchTextWatcher(searchView);
        searchView.searchInput.addTextChangedListener(searchView.watcher);
        searchView.searchInput.setText("");
        searchView.searchInput.requestFocus();
        // The system soft keyboard is requested only on supported API levels and only when the
        // default keyboard is chosen.
        if (HexFormat.isApiSupported() && AppSettings.instance.isUseDefaultKeyboard()) {
            InputMethodManager inputMethodManager = (InputMethodManager) searchView.activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(2, 0);
            }
        }
        searchView.clearIcon.setOnClickListener(new ClearClickListener(searchView));
        container.addView(swipeRefreshLayout);
        int padding = instance.unitMargin;
        searchView.recentLayout = new RelativeLayout(searchView.context);
        PathPoints.setSize(-1, -2, searchView.recentLayout);
        searchView.recentLayout.setPadding(0, padding * 2, 0, 0);
        searchView.recentTitle = new TextView(searchView.context);
        RelativeLayout.LayoutParams threadedSearchParams = new RelativeLayout.LayoutParams(-2, -2);
        searchView.recentTitle.setLayoutParams(threadedSearchParams);
        searchView.recentTitle.setGravity(Gravity.CENTER);
        searchView.recentTitle.setX((float) (padding * 5));
        searchView.recentTitle.setText(searchView.context.getResources().getText(R.string.recent_apps));
        HexFormat.styleText(searchView.recentTitle, 12, 0, "ffffff", instance.getTypeface(), Typeface.NORMAL);
        searchView.recentLayout.addView(searchView.recentTitle);
        searchView.recycleView = new RecyclerView(searchView.context, null);
        RelativeLayout.LayoutParams recylerViewParams = new RelativeLayout.LayoutParams(-1, -2);
        searchView.recycleView.setLayoutParams(recylerViewParams);
        recylerViewParams.setMargins(0, padding * 5, 0, 0);
        // The recent-apps grid starts with its layout suppressed.
        searchView.recycleView.suppressLayout(true);
        searchView.recentLayout.addView(searchView.recycleView);
        searchView.recycleView.setPadding(padding * 3, 0, padding * 2, 0);
        int iconCountPerLine = 4;
        int recentRowWidth = instance.screenWidth * 8 / 100;
        int[] recentTextSize = new int[]{12};
        // Four columns with five gaps of 8% of the width each. At 1080 pixels a gap is 86, so a
        // cell is (1080 − 430) / 4 = 162 wide and 162·160/100 = 259 tall.
        int hW = (instance.screenWidth - recentRowWidth * (iconCountPerLine + 1)) / iconCountPerLine;
        int hH = hW * 160 / 100;
        GridConfig gridConfig = new GridConfig();
        gridConfig.width = hW;
        gridConfig.height = hH;
        gridConfig.padding = instance.unitMargin;
        gridConfig.widthPercent = 80;
        gridConfig.heightPercent = 80;
        gridConfig.iconWidthPercent = AppSetup.getSettings().getIconImageWidthPer();
        gridConfig.iconHeightPercent = AppSetup.getSettings().getIconImageHeightPer();
        gridConfig.fontSize = instance.getFontSize();
        gridConfig.textColor = instance.fontColor;
        gridConfig.typeface = instance.getTypeface();
        int iconShape = instance.iconSize;
        gridConfig.showLabel = true;
        gridConfig.x = 0;
        gridConfig.y = 0;
        gridConfig.iconPercent = 0;
        gridConfig.layoutRules = recentTextSize;
        gridConfig.clickable = true;
        gridConfig.longClickable = false;
        searchView.resultAdapter = new SearchAdapter(gridConfig, searchView.root, searchView);
        searchView.recycleView.setAdapter(searchView.resultAdapter);
        // The grid is filled with the recent apps as AppSync reads them from the settings.
        searchView.resultAdapter.setItems(AppSync.getRecentApps(searchView.context, AppSetup.getSettings()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(searchView.context, iconCountPerLine);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchView.recycleView.setLayoutManager(gridLayoutManager);
        searchView.recycleView.addOnScrollListener(new SearchScrollListener(searchView));
        container.addView(searchView.recentLayout);
        HexFormat.pushScreen(searchView.root, "SEARCH");
    }

    /**
     * Stores the font name first, then reloads the typeface at once instead of waiting for the
     * lazy getter. A failure falls back to the bundled font, rewriting the stored name, and after
     * that to Typeface.DEFAULT. applyTypefaceToViews spreads the result to the views.
     */
    public final void setTypefaceFromFile(String fontFile) {
        prefs.setFontName(fontFile);
        try {
            typeface = prefs.getTypeface();
        } catch (Exception e) {
            try {
                prefs.setFontName("fonts/AccordAlternate.ttf");
                typeface = prefs.getTypeface();
            } catch (Exception e2) {
                typeface = Typeface.DEFAULT;
            }
        }
    }

    /**
     * The counter, whose default is -12, grows by one on each call that is not due. A call is due
     * only when the counter is at least 15 and the show permission is set. From the first-run
     * value of -12 it takes 27 such calls to reach 15; after a shown ad resets it to 1, it takes
     * fourteen more. A call that is not due also clears the permission and calls
     * HexFormat.scheduleAdCount.
     */
    public final void showAdsIfDue() {
        if (prefs.isShowAdsKey()) {
            int adsCountValue = prefs.getIntPref(R.string.pref_key__ads_count_value_key, -12);
            boolean mCanShowAds = prefs.getBooleanPref(R.string.pref_key__can_show_ads, false);
            Log.d("Checkads", "Ads, CountVal=" + adsCountValue + ", canShowAds=" + mCanShowAds);
            if (adsCountValue >= 15 && mCanShowAds) {
                if (interstitialAd == null) {
                    Log.d("Checkads", "Ads object become null");
                    loadInterstitialAd();
                }
                showInterstitialAd();
            } else {
                prefs.setAdsCountValue(adsCountValue + 1);
                prefs.setCanShowAds(false);
                HexFormat.scheduleAdCount();
            }
        }
    }

    /**
     * If the slot already holds an AdView, it is only made visible again. An empty slot gets a new
     * banner only while a screen is open. loadBannerAd calls back here only when the slot is not
     * empty, so the two methods never call each other in a loop.
     */
    public final void refreshBannerAd() {
        if (adLayout != null && adLayout.getChildCount() > 0) {
            if (adLayout.getChildAt(0) instanceof AdView) {
                AdView childView = (AdView) adLayout.getChildAt(0);
                if (childView.getVisibility() != View.VISIBLE) {
                    childView.setVisibility(View.VISIBLE);
                }
            }
        } else if (backStack != null) {
            if (backStack.size() > 0) {
                loadBannerAd();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed 1005 result clears the caches and runs the full resetApp.
        if (requestCode == 1005 && resultCode == -1) {
            HexFormat.clearCaches();
            instance.resetApp();
        }
        if (resultCode == -1 && requestCode == 241) {
            // The password toast appears only the first time; after that the flag stays set.
            if (!prefs.isHiddenAppLockDone()) {
                Toast.makeText(instance, instance.getResources().getString(R.string.password_enabled), Toast.LENGTH_SHORT).show();
                prefs.setHiddenAppLockDone(true);
            }
        } else {
            handleBackStack();
        }
        // For 1003 the picked app is launched by package and activity. For 1002 the pick is
        // recorded as an unlocked IntentInfo. Both show the pager again and need a non-null data
        // intent.
        if (requestCode == 1003 && resultCode == 1001) {
            if (data != null) {
                if (AppState.config != null) {
                    if (instance.mainPager != null) {
                        instance.mainPager.setVisibility(View.VISIBLE);
                    }
                }
                HexFormat.launchApp(data.getStringExtra("pkgName"), data.getStringExtra("activityName"));
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            if (data != null) {
                if (AppState.config != null) {
                    if (instance.mainPager != null) {
                        instance.mainPager.setVisibility(View.VISIBLE);
                    }
                }
                String pkgName = data.getStringExtra("pkgName");
                String activityName = data.getStringExtra("activityName");
                String label = data.getStringExtra("appName");
                IntentInfo intentInfo = new IntentInfo();
                intentInfo.appName = label;
                intentInfo.packageName = pkgName;
                intentInfo.activityName = activityName;
                intentInfo.locked = false;
                HexFormat.addIntentInfo(intentInfo);
            }
        } else if (requestCode == 1004 && resultCode == -1 && data != null) {
            prefs.putBooleanPref(R.string.pref_key__is_package_removed, true);
            prefs.getStringPref(R.string.pref_key__pack_activity_name, "");
            String packageNameFromIntent = data.getStringExtra("pkgName");
            String activityNameFromIntent = data.getStringExtra("activityName");
            HashSet<String> lockedApps = AppState.keySet;
            // Request 1004 removes an app from the locked table only when its activity##package
            // key is in the locked set. The set is then reloaded from the database.
            if (lockedApps != null && lockedApps.size() > 0
                    && AppState.keySet.contains(activityNameFromIntent + "##" + packageNameFromIntent)) {
                LauncherDatabase sql = databaseHelper;
                String[] columns = {"COL_ALL_APPS_PACKG", "COL_ALL_APPS_ACTIVITY"};
                String packageArg = String.valueOf(packageNameFromIntent);
                Cursor localCursor = sql.db.query(true, "TAB_LOCKED_APPS", columns, "COL_ALL_APPS_PACKG=?",
                        new String[]{packageArg}, null, null, null, null);
                // On an empty result moveToFirst leaves isAfterLast true, so the loop does not
                // run, ps stays null and no delete is issued. Otherwise ps holds the last row's
                // package.
                localCursor.moveToFirst();
                String ps = null;
                while (!localCursor.isAfterLast()) {
                    ps = localCursor.getString(0);
                    localCursor.moveToNext();
                }
                if (ps != null) {
                    sql.db.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG =?", new Object[]{packageArg});
                }
                localCursor.close();
                AppState.keySet = databaseHelper.getLockedApps();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Any pending tick is removed before one runs now, because each run posts the next one;
        // without the removal, two chains would tick side by side. onResume restarts the ticker
        // with the same two steps.
        super.onAttachedToWindow();
        isAttached = true;
        try {
            mainHandler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        try {
            clockTicker.run();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // While the terms dialog is open, back presses do nothing.
        if (!prefs.isTermConditionDialogOpen()) {
            boolean isNotUseBackStack;
            if (!backStack.isEmpty()) {
                // With screens open, the active screen may consume the press first; otherwise
                // handleBackStack pops one screen. Only when neither happens, or nothing was open,
                // does the press close the drawer or return home.
                isNotUseBackStack = activeScreen != null && activeScreen.handleBack() ? true : handleBackStack();
            } else {
                isNotUseBackStack = false;
            }
            if (!isNotUseBackStack) {
                SlidingPanel slidingPanel;
                if (appDrawer != null && (slidingPanel = appDrawer.slidingPanel) != null && slidingPanel.isOpen) {
                    slidingPanel.close();
                } else {
                    // Going home undoes the edit-mode scaling, restores the status colors, shows
                    // the pager and moves it to page 0.
                    restoreAnimation();
                    HexFormat.setStatusColors("00000000", "02000000");
                    if (AppState.config != null) {
                        if (instance.mainPager != null) {
                            instance.mainPager.setVisibility(View.VISIBLE);
                        }
                    }
                    if (instance.mainPager != null) {
                        int i = instance.mainPager.getCurrentItem();
                        if (i != 0) {
                            instance.mainPager.setCurrentItem(0);
                        }
                    }
                }
            }
            // Once the stack is empty, leftover views in fragmentHolder are removed and the banner
            // slot is emptied.
            if (backStack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                updateBackStackViews();
            }
            if (backStack.isEmpty()) {
                updateBackStackViews();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long startTime = System.currentTimeMillis();
        packageName = "com.lw.anglelauncher2";
        // Dots become underscores: "com.lw.anglelauncher2" gives "com_lw_anglelauncher2.db".
        databaseName = packageName.replace(".", "_") + ".db";
        appTitle = "";
        encryptedValueZ = "t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ=";
        encryptedValueA = "YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo=";
        encryptedValueB = "ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA=";
        encryptedValueY = "bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=";
        appVersion = "13.0";
        // Feature 1 is Window.FEATURE_NO_TITLE. Android accepts window features only before
        // setContentView.
        requestWindowFeature(1);
        instance = this;
        // The layout file depends on HexFormat.isApiSupported, which also decides the keyboard and
        // soft-input behavior of the search screen.
        if (HexFormat.isApiSupported()) {
            setContentView(R.layout.activity_launcher);
        } else {
            setContentView(R.layout.activity_launcher_below_api);
        }
        getWindow().getDecorView().performHapticFeedback(1, 2);
        fragmentHolder = findViewById(R.id.fragment_holder);
        adLayout = findViewById(R.id.advLayout);
        adLayout.setClickable(true);
        // A new AppSetupHelper is created whenever AppSetup.instance is null. It is installed only
        // when the package name equals the decrypted string; otherwise it is dropped.
        if (AppSetup.instance == null) {
            AppSetupHelper helper = new AppSetupHelper(this);
            if (instance.packageName.equals(StringCrypto.decrypt("meSbn+Ijcrtc6lX4g1fcU/xQ8Y5hPshmKej04wwiWKyQPpJipDJpZLIkQgV7B4GQh235HGKhFOthGcOabNr0aw/otvE8Bx2ZfgzqWvqwPaQj7zr5NwORhm+m8WTMr86OH5fg6Cii6KT5H+P4W9R7mWLNozkTt919r45FtU9wZu0="))) {
                AppSetup.instance = helper;
            }
        }
        databaseHelper = LauncherDatabase.INSTANCE;
        // AppCoordinator.instance is static and outlives a recreate. Its icon and listener lists
        // are cleared so that entries left by the previous Launcher's views are gone before the
        // new pages register theirs.
        AppCoordinator appCoordinator = AppCoordinator.instance;
        ArrayList<LauncherIcon> dlcList = appCoordinator.icons;
        if (dlcList != null) {
            dlcList.clear();
        }
        ArrayList<FontCallback> listenerList = appCoordinator.fontCallbacks;
        if (listenerList != null) {
            listenerList.clear();
        }
        ArrayList<TypefaceListener> fListenerList = appCoordinator.typefaceListeners;
        if (fListenerList != null) {
            fListenerList.clear();
        }
        launcherState = appCoordinator;
        prefs = AppSetup.getSettings();
        // Both ad preferences are rewritten on every create, replacing whatever was stored before.
        prefs.putBooleanPref(R.string.pref_key__show_ads_key, true);
        prefs.putBooleanPref(R.string.pref_key__show_test_ads, false);
        if (prefs.isShowAdsKey()) {
            RequestConfig debugSettings;
            // With test ads, the consent request carries a debug geography and a test device id;
            // otherwise a plain request is built.
            if (prefs.isShowTestAds()) {
                AdConfig.Builder adConfigBuilder = new AdConfig.Builder(this);
                adConfigBuilder.debugGeography = 1;
                adConfigBuilder.testDeviceIds.add("7242BC0C97F5FBF096B2E8406B4818D7");
                AdConfig testDeviceIdList = adConfigBuilder.build();
                RequestConfig.Builder requestBuilder = new RequestConfig.Builder();
                requestBuilder.adConfig = testDeviceIdList;
                debugSettings = new RequestConfig(requestBuilder);
            } else {
                RequestConfig.Builder requestBuilder = new RequestConfig.Builder();
                debugSettings = new RequestConfig(requestBuilder);
            }
            // Consent information is refreshed asynchronously with ConsentInfoListener as the
            // callback. Ads start here at once only if canRequestAds already returns true.
            consentInformation = zza.zza(this).zzb();
            consentInformation.requestConsentInfoUpdate(
                    this,
                    debugSettings,
                    new ConsentInfoListener(this),
                    com.google.android.gms.internal.ads.a.a_4);
            if (consentInformation.canRequestAds()) {
                initAds();
            }
        }

        // A hidden wrap-content layout; it is not added to any parent here.
        overlayLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams vL = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        overlayLayout.setLayoutParams(vL);
        overlayLayout.setVisibility(View.GONE);
        // The stored notification type is written back through the setter, so the field and the
        // preference match.
        instance.setNotificationEnabled(prefs.getNotificationType());
        pagerHelper = new SettingsPanel(instance, instance, prefs);
        List<AppEntry> loadedApps = databaseHelper.getAppInfos();
        appList = loadedApps;
        if (loadedApps == null || loadedApps.size() <= 0) {
            appList = new AppEntryFactory().loadApps(instance);
        }
        Log.d("Robin", StringBuilders.of("On create, reload list:")
                .append(prefs.getBooleanPref(R.string.pref_key__reload_list, true)).append(", size:")
                .append(AppSetup.getAppListLoader().apps.size()).toString());
        // The list is reloaded when the reload flag is set, or when the loader holds no apps, and
        // the flag is then cleared. The flag defaults to true and onDestroy sets it, so a create
        // that follows onDestroy reloads.
        if (prefs.getBooleanPref(R.string.pref_key__reload_list, true) || AppSetup.getAppListLoader().apps.size() == 0) {
            Log.d("Robin", "On create: Reloading list");
            AppListLoader.getInstance(this).reloadAppList();
            prefs.setReloadList(false);
        }
        ViewStateHolder resultHandler = new ViewStateHolder(this);
        // The crop-image launcher is registered with a ResultContract and a ResultCallback that
        // wraps a ViewStateHolder for this activity.
        activityResultLauncher = registerForResult(new ResultContract(1), new ResultCallback(resultHandler, 2));
        screenWidth = instance.getResources().getDisplayMetrics().widthPixels;
        screenHeight = instance.getResources().getDisplayMetrics().heightPixels;
        unitMargin = screenWidth / 60;
        DisplayMetrics metrics = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mainBackLayout = findViewById(R.id.mainBackLauncher);
        // The loading overlay is built once, dimmed black at alpha 0x80 (about 50%) with white
        // text, and hidden until needed. onResume darkens the status bars while it is visible.
        loadingLayout = HexFormat.createLoadingLayout(
                screenWidth,
                unitMargin,
                instance.getResources().getString(R.string.please_wait),
                "#80000000",
                "#FFFFFF");
        mainBackLayout.addView(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        AppState.isReady = false;
        if (instance.packageName.equals(StringCrypto.decrypt("meSbn+Ijcrtc6lX4g1fcU/xQ8Y5hPshmKej04wwiWKyQPpJipDJpZLIkQgV7B4GQh235HGKhFOthGcOabNr0aw/otvE8Bx2ZfgzqWvqwPaQj7zr5NwORhm+m8WTMr86OH5fg6Cii6KT5H+P4W9R7mWLNozkTt919r45FtU9wZu0="))) {
            HexFormat.setStatusColors("00000000", "02000000");
        } else {
            HexFormat.setStatusColors("000000000", "020000000");
        }
        // Initialise defaults on first run or after an app update
        boolean isFirstTime = prefs.getBooleanPref(R.string.pref_key__is_first_time_initialization, true);
        // needsInit stays true on the first run, or when the installed versionCode is above the
        // stored one, whose default is 1. Stored 12 and installed 13 runs the setup again, while a
        // failed package lookup gives 0 and skips it.
        boolean needsInit = true;
        if (!isFirstTime) {
            int v = 0;
            try {
                v = instance.getPackageManager().getPackageInfo(instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (v <= prefs.getIntPref(R.string.pref_key__app_store_version_code, 1)) {
                needsInit = false;
            }
        }
        if (needsInit) {
            // The setup clears the recent apps, records the device language, resets defaults and
            // fonts, restarts the ad counter at -12 and sets the rating indices to 1 of 8.
            prefs.setRecentAppsValue(null);
            try {
                String langCode = Locale.getDefault().getLanguage();
                if (langCode != null && !langCode.equals("")) {
                    prefs.putStringPref(R.string.pref_key__language_code, langCode);
                }
            } catch (Exception e) {
            }
            HexFormat.resetDefaults();
            HexFormat.applyFontSettings(pagerHelper);
            prefs.putBooleanPref(R.string.pref_key__is_first_time_initialization, false);
            prefs.setAdsCountValue(-12);
            prefs.putBooleanPref(R.string.pref_key__is_rating_done, false);
            prefs.setAppRaterRunningIndex(1);
            prefs.setAppRaterTargetIndex(8);
            // The install time is stored as a string of milliseconds.
            long time = System.currentTimeMillis();
            String finalVersion = String.valueOf(time);
            prefs.putStringPref(R.string.pref_key__app_install_time, finalVersion);
            int v1 = 0;
            try {
                v1 = instance.getPackageManager().getPackageInfo(instance.packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Storing the current versionCode keeps the setup from repeating until the next
            // update.
            prefs.putIntPref(R.string.pref_key__app_store_version_code, v1);
            prefs.setLanguageChanged(false);
            prefs.putStringPref(R.string.pref_key__background, "defaultWall");
            prefs.setDay1Min(HexFormat.getDayMin(7));
            prefs.setDay2Min(HexFormat.getDayMin(7));
            prefs.setDay3Min(HexFormat.getDayMin(7));
            prefs.setDay4Min(HexFormat.getDayMin(7));
            prefs.setDay5Min(HexFormat.getDayMin(7));
            prefs.setDay6Min(HexFormat.getDayMin(7));
            prefs.setDay1Max(HexFormat.getDayMax(7));
            prefs.setDay2Max(HexFormat.getDayMax(7));
            prefs.setDay3Max(HexFormat.getDayMax(7));
            prefs.setDay4Max(HexFormat.getDayMax(7));
            prefs.setDay5Max(HexFormat.getDayMax(7));
            prefs.setDay6Max(HexFormat.getDayMax(7));
            // These gesture defaults replace the "OPEN_SETTING" fallback used by
            // handleSwipeGesture: swipe down opens search and swipe up opens the system settings.
            prefs.putStringPref(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
            prefs.putStringPref(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
            prefs.putStringPref(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
            // The date is stored in dd/MM/yyyy form, the format the daily wallpaper check compares
            // against, so no new wallpaper is drawn on the day of setup.
            String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            prefs.putStringPref(R.string.pref_key__wallpaper_change_date, currentDate);
        }
        // Defaults are reset on every create, after any first-run setup.
        HexFormat.resetDefaults();
        themeColor = instance.getThemeColor();
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(), instance.getThemeColor());
        {
            String storedFontName = prefs.getFontName();
            try {
                // Unlike getTypeface, a bad stored font here falls back to sans-serif without
                // rewriting the stored name.
                typeface = Typeface.createFromAsset(instance.getAssets(), storedFontName);
            } catch (Exception e) {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL);
            }
        }
        cachedThemeKey = prefs.getIconShapeColor();
        fontColor = prefs.getStringPref(R.string.pref_key__font_color, "ffffff");
        fontSize = instance.getFontSize();
        // Icon sizes are chained integer percentages. At 1080 wide with a base width of 18% the
        // base is 194, and a shape width of 90% makes iconShapeWidth 194·90/100 = 174. Of these
        // sizes, only iconShapeWidth is kept on the object.
        int iconBaseWidth = ((screenWidth * prefs.getIconBaseWidthPer()) / 100);
        int iconBaseHeight = ((screenWidth * prefs.getIconBaseHeightPer()) / 100);
        prefs.getStringPref(R.string.pref_key__icon_shape_color, "ICON_DESIGN_NORMAL_STYLE");
        iconShapeWidth = (iconBaseWidth * prefs.getIntPref(R.string.pref_key__icon_shape_width_per, 100)) / 100;
        int iconShapeHeight = (iconBaseWidth * prefs.getIntPref(R.string.pref_key__icon_shape_height_per, 100)) / 100;
        int iconImageWidth = (iconShapeWidth * prefs.getIconImageWidthPer()) / 100;
        int iconImageHeight = (iconShapeWidth * prefs.getIconImageHeightPer()) / 100;
        int iconFolderSize = (iconShapeWidth * prefs.getIntPref(R.string.pref_key__icon_folder_size_per, 100)) / 100;
        iconSize = prefs.getIconShapeNumber();
        int wallpaperNumber = prefs.getWallpaperNumber();
        int wallpaperColor = prefs.getWallpaperColorIndex();
        topBarHeight = ((screenHeight * 18) / 100);
        // The edit row starts hidden. animatePageScale shows it after a scale-in, and tapping its
        // background runs MenuClickListener.
        backgroundSettingView = findViewById(R.id.backgroundSetting);
        backgroundSettingView.setVisibility(View.GONE);
        backgroundSettingView.setOnClickListener(new MenuClickListener(this));
        LinearLayout themeSetting = findViewById(R.id.themeSetting);
        themeSetting.setOnClickListener(new SettingsClickListener(this));
        LinearLayout wallpaperSetting = findViewById(R.id.wallpaperSetting);
        wallpaperSetting.setOnClickListener(new WallpaperClickListener(this));
        LinearLayout settingSetting = findViewById(R.id.backSetting);
        settingSetting.setOnClickListener(new PrivacyOptionsClickListener());
        themeColorTextView = findViewById(R.id.themeColorSettingTV);
        DrawHelper.setTextFromRes(instance, R.string.themeColor, themeColorTextView);
        HexFormat.styleText(themeColorTextView, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
        wallpaperTextView = findViewById(R.id.wallpaperSettingTV);
        DrawHelper.setTextFromRes(instance, R.string.wallpaper, wallpaperTextView);
        HexFormat.styleText(wallpaperTextView, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
        settingsTextView = findViewById(R.id.enableEditModeSettingTV);
        DrawHelper.setTextFromRes(instance, R.string.settings, settingsTextView);
        HexFormat.styleText(settingsTextView, 12, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
        mainPager = findViewById(R.id.pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainPager.setLayoutParams(pagerParams);
        // AppState.config is created here; the other methods show or hide the pager only once it
        // exists.
        AppState.config = new AppConfig();
        // Locked-app keys in activity##package form, checked again by the 1004 result handler.
        AppState.keySet = databaseHelper.getLockedApps();
        mainBackLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        // The terms dialog is requested before the pager adapter is set. Its guard keeps the
        // request from onResume from adding a second copy.
        showTermsDialog();
        // The adapter builds both pages in its constructor. An offscreen limit of 2 keeps both
        // alive, and page 0 is shown first with the stored transition.
        HomePagerAdapter adapter = new HomePagerAdapter();
        instance.mainPager.setAdapter(adapter);
        instance.mainPager.setOffscreenPageLimit(2);
        instance.mainPager.setCurrentItem(0);
        instance.mainPager.setPageTransformer(false, HexFormat.getPagerAnimation(prefs.getPagerAnimationNumber()));
        instance.mainPager.addOnPageChangeListener(new PageChangeListener(this));

        try {
            // A registration failure is only logged. onDestroy unregisters the receiver and also
            // ignores a failure there.
            instance.registerReceiver(packageReceiver, packageFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        Log.d("Quinn", "" + (endTime - startTime));
    }

    @Override
    public final void onDestroy() {
        // The reload flag makes the next onCreate rebuild the app list. The static stack is
        // cleared so the next Launcher starts with no screens open.
        prefs.setReloadList(true);
        if (!backStack.isEmpty()) {
            backStack.clear();
        }
        try {
            instance.unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing isAttached makes the next tick return without posting another.
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles only MAIN intents that did not just bring the task to the front. Unless the
        // active screen consumes one, all screens are closed, the home is refreshed and the pager
        // returns to page 0.
        if ("android.intent.action.MAIN".equals(intent.getAction())) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
                BackHandler screen = activeScreen;
                if (!(screen != null && screen.handleNewIntent())) {
                    HexFormat.setStatusColors("00000000", "02000000");
                    if (!backStack.isEmpty()) {
                        fragmentHolder.removeAllViews();
                        backStack.clear();
                        updateBackStackViews();
                    }
                    HexFormat.refreshHome();
                    if (instance.mainPager != null && instance.mainPager.getVisibility() != View.VISIBLE) {
                        instance.mainPager.setVisibility(View.VISIBLE);
                    }
                    if (instance.mainPager != null) {
                        int i = instance.mainPager.getCurrentItem();
                        if (i != 0) {
                            instance.mainPager.setCurrentItem(0);
                        }
                    }
                }
            }
            // The cleanup below runs for every MAIN intent, including ones the active screen
            // consumed.
            if (backStack.isEmpty() && fragmentHolder.getChildCount() != 0) {
                fragmentHolder.removeAllViews();
                updateBackStackViews();
            }
            updateBackStackViews();
        }
    }

    @Override
    public final void onPause() {
        // Stops the clock ticks while paused and turns off the transition animation; onResume
        // starts the ticks again.
        isResumed = false;
        try {
            mainHandler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Forces the first page after creation, including after a recreate.
        if (instance.mainPager != null) {
            instance.mainPager.setCurrentItem(0);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if ((permission.equals("android.permission.READ_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_MEDIA_AUDIO"))
                        && grantResults.length > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        updateBackStackViews();
        // While the terms flag is set, resume only asks for the dialog again; everything else
        // waits until the terms are accepted. The ticker restarts in both cases.
        if (!prefs.isTermConditionDialogOpen()) {
            // The drawer panel is closed when the user returns to the drawer page.
            if (1 == activePage) {
                AppOverlay drawer = appDrawer;
                if (drawer != null) {
                    SlidingPanel slidingPanel = drawer.slidingPanel;
                    if (slidingPanel != null && slidingPanel.isOpen) {
                        slidingPanel.close();
                    }
                }
            }
            restoreAnimation();
            HexFormat.refreshHome();
            if (loadingLayout.getVisibility() == View.VISIBLE) {
                HexFormat.setStatusColors("80000000", "80000000");
            }
            // Interstitials are considered only when no screen is in fragmentHolder.
            if (instance.fragmentHolder != null) {
                if (instance.fragmentHolder.getChildCount() == 0) {
                    showAdsIfDue();
                }
            }
        } else {
            showTermsDialog();
        }

        try {
            mainHandler.removeCallbacks(clockTicker);
        } catch (Exception e) {
        }
        try {
            clockTicker.run();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onStart() {
        overridePendingTransition(0, 0);
        // Widgets are refreshed at once, because the ticker redraws them only when the minute,
        // hour or day changes. The layout flags are read fresh and pushed to the coordinator, and
        // the network state is recorded for the ticker's comparison.
        AppCoordinator appCoordinator = launcherState;
        ClockHost clockView = appCoordinator.clockHost;
        if (clockView != null) {
            ClockView clockView2 = (ClockView) clockView;
            clockView2.updateTime();
            if (clockView2.attached) {
                clockView2.invalidate();
            }
        }
        WeekWidgetHost weekV = appCoordinator.weekHost;
        if (weekV != null) {
            WeekView weekV2 = (WeekView) weekV;
            weekV2.refreshDays();
            if (weekV2.attached) {
                weekV2.invalidate();
            }
        }
        BatteryWidgetHost batteryV = appCoordinator.batteryHost;
        if (batteryV != null) {
            BatteryView batteryV2 = (BatteryView) batteryV;
            batteryV2.refresh();
            if (batteryV2.attached) {
                batteryV2.invalidate();
            }
        }
        appCoordinator.notifyItemListeners();
        MemoryWidgetHost memoryV = appCoordinator.memoryHost;
        if (memoryV != null) {
            MemoryView memoryV2 = (MemoryView) memoryV;
            memoryV2.refresh();
            if (memoryV2.attached) {
                memoryV2.invalidate();
            }
        }
        compactLayoutFlag = HexFormat.checkCompactLayout();
        appCoordinator.setCompactLayout(compactLayoutFlag);
        horizontalLayoutFlag = HexFormat.checkHorizontalLayout();
        appCoordinator.setHorizontalLayout(horizontalLayoutFlag);
        verticalLayoutFlag = HexFormat.checkVerticalLayout();
        appCoordinator.setVerticalLayout(verticalLayoutFlag);
        networkFlag = HexFormat.checkNetworkState();
        NetworkWidgetHost netV = appCoordinator.networkHost;
        super.onStart();
    }

    /**
     * A banner is created only when ads are enabled and the slot is empty; a filled slot just has
     * its banner shown again. The adaptive size uses the width in dp: 1080 pixels at density 2.75
     * gives 392.
     */
    public final void loadBannerAd() {
        if (prefs.isShowAdsKey()) {
            if (adLayout != null && adLayout.getChildCount() == 0) {
                bannerAdView = new AdView(instance);
                if (prefs.isShowTestAds()) {
                    bannerAdView.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads_test));
                } else {
                    bannerAdView.setAdUnitId(instance.getResources().getString(R.string.all_apps_banner_ads));
                }
                adLayout.addView(bannerAdView);
                AdRequest adRequest = new AdRequest.Builder().build();

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                int adWidth = (int) (widthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(instance, adWidth);
                bannerAdView.setAdSize(adSize);
                bannerAdView.loadAd(adRequest);

            } else {
                refreshBannerAd();
            }
        }
    }

    /**
     * Reads the font through the lazy getter, so a new font must already be in typeface, as
     * setTypefaceFromFile leaves it. The face then goes to every widget, listener and home icon,
     * the drawer title and the three edit-row labels. Widgets redraw only while attached.
     */
    public final void applyTypefaceToViews() {
        typeface = instance.getTypeface();
        fontSize = instance.getFontSize();
        AppCoordinator appCoordinator = launcherState;
        String finalFontColor = instance.fontColor;
        Typeface t = typeface;
        ClockHost clockView = appCoordinator.clockHost;
        if (clockView != null) {
            ClockView clockV = (ClockView) clockView;
            clockV.typeface = t;
            if (clockV.attached) {
                clockV.invalidate();
            }
        }
        WeekWidgetHost weekV = appCoordinator.weekHost;
        if (weekV != null) {
            WeekView weekV2 = (WeekView) weekV;
            weekV2.typeface = t;
            if (weekV2.attached) {
                weekV2.invalidate();
            }
        }
        BatteryWidgetHost batteryV = appCoordinator.batteryHost;
        if (batteryV != null) {
            BatteryView batteryV2 = (BatteryView) batteryV;
            batteryV2.typeface = t;
            if (batteryV2.attached) {
                batteryV2.invalidate();
            }
        }
        ArrayList<TypefaceListener> listenerList = appCoordinator.typefaceListeners;
        if (listenerList != null) {
            for (TypefaceListener fl : listenerList) {
                fl.setTypeface(t);
            }
        }
        MemoryWidgetHost memoryV = appCoordinator.memoryHost;
        if (memoryV != null) {
            MemoryView memoryV2 = (MemoryView) memoryV;
            memoryV2.typeface = t;
            if (memoryV2.attached) {
                memoryV2.invalidate();
            }
        }
        NetworkWidgetHost netV = appCoordinator.networkHost;
        if (netV != null) {
            NetworkView netV2 = (NetworkView) netV;
            netV2.typeface = t;
            if (netV2.attached) {
                netV2.invalidate();
            }
        }
        ArrayList<FontCallback> fontListeners = appCoordinator.fontCallbacks;
        if (fontListeners != null) {
            for (FontCallback ft : fontListeners) {
                ft.onFontLoaded(t);
            }
        }
        ArrayList<LauncherIcon> items = appCoordinator.icons;
        if (items != null) {
            for (LauncherIcon dlc : items) {
                dlc.setTypeface(t);
            }
        }
        AppOverlay panel = appCoordinator.panel;
        if (panel != null) {
            AppOverlay appDrawer = (AppOverlay) panel;
            appDrawer.refresh();
            View drawerViewV = appDrawer.slidingPanel;
            if (drawerViewV != null) {
                drawerViewV.invalidate();
            }
            RecyclerView.Adapter adapter = appDrawer.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            TextView titleV = appDrawer.titleView;
            if (titleV != null) {
                titleV.setTypeface(instance.getTypeface());
                appDrawer.titleView.invalidate();
            }
            View moreV = appDrawer.moreView;
            if (moreV != null) {
                moreV.invalidate();
            }
        }
        if (themeColorTextView != null) {
            themeColorTextView.setTypeface(typeface);
            themeColorTextView.invalidate();
        }
        if (wallpaperTextView != null) {
            wallpaperTextView.setTypeface(typeface);
            wallpaperTextView.invalidate();
        }
        if (settingsTextView != null) {
            settingsTextView.setTypeface(typeface);
            settingsTextView.invalidate();
        }
    }

    public final String getEncryptedValueY() {
        return encryptedValueY;
    }

    public final String getAppTitle() {
        return appTitle;
    }

    public final String getEncryptedValueB() {
        return encryptedValueB;
    }

    public final String getEncryptedValueA() {
        return encryptedValueA;
    }

    /** Package name of the ad-free version the REMOVE_ADS entry opens in the store. */
    public final String getProPackageName() {
        return packageName + "pro";
    }

    public final void refreshAppCache() {
        // Delegates to the shared app list loader.
        AppSetup.getAppListLoader().refreshAppList();
    }

    public final void refreshState() {
        // Tells the coordinator's item listeners to refresh.
        launcherState.notifyItemListeners();
    }

    // Ticks once per second and refreshes the widgets whose minute, hour or day changed
    public final Runnable clockTicker = new Runnable() {
        // Set on each run and read by the UI runnable that the run posts.
        boolean minuteChanged, hourChanged, dayChanged;

        @Override
        public final void run() {
            // A detached window stops the chain: nothing is posted, and only onAttachedToWindow or
            // onResume starts it again.
            if (!isAttached) {
                return;
            }
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            int m = cal.get(Calendar.MINUTE);
            // d is today's date; it is compared with lastDay on every minute change, so dayChanged
            // is set only when the date itself has changed.
            int d = cal.get(Calendar.DATE);
            minuteChanged = false;
            dayChanged = false;
            hourChanged = false;
            if (m != lastMinute) {
                lastMinute = m;
                minuteChanged = true;
                int h = cal.get(Calendar.HOUR_OF_DAY);
                if (lastHour != h) {
                    lastHour = h;
                    hourChanged = true;
                }
                if (lastDay != d) {
                    lastDay = d;
                    dayChanged = true;
                }
            }
            // The counter grows on every run. The checks repeat on each run until the UI runnable
            // resets the counter.
            if (++tickCounter >= 5) {
                newCompactLayoutFlag = HexFormat.checkCompactLayout();
                newHorizontalLayoutFlag = HexFormat.checkHorizontalLayout();
                newVerticalLayoutFlag = HexFormat.checkVerticalLayout();
                newNetworkFlag = HexFormat.checkNetworkState();
            }
            // UI work is posted only when something changed or the fifth tick has come, and only
            // while an instance exists.
            if (minuteChanged || hourChanged || dayChanged || tickCounter >= 5) {
                if (instance != null)
                    instance.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (minuteChanged) {
                                ClockHost clockV = launcherState.clockHost;
                                if (clockV != null) {
                                    ClockView clockView = (ClockView) clockV;
                                    clockView.updateTime();
                                    if (clockView.attached) {
                                        clockView.invalidate();
                                    }
                                }
                            }
                            // Memory figures refresh when the hour changes.
                            if (hourChanged) {
                                MemoryWidgetHost memoryHost = launcherState.memoryHost;
                                if (memoryHost != null) {
                                    MemoryView memoryView = (MemoryView) memoryHost;
                                    memoryView.refresh();
                                    if (memoryView.attached) {
                                        memoryView.invalidate();
                                    }
                                }
                            }
                            if (dayChanged) {
                                WeekWidgetHost weekHost = launcherState.weekHost;
                                if (weekHost != null) {
                                    WeekView weekView = (WeekView) weekHost;
                                    weekView.refreshDays();
                                    if (weekView.attached) {
                                        weekView.invalidate();
                                    }
                                }
                                // On a new day the item listeners are also told, and a daily
                                // wallpaper may be drawn.
                                launcherState.notifyItemListeners();
                                Launcher launcher = Launcher.this;
                                // With the daily wallpaper option on and a stored date other than
                                // today, a random pattern is drawn at screen size plus the
                                // navigation bar height and set as the wallpaper. Today's date is
                                // then saved, so this happens at most once per day. If drawing
                                // throws, pattern 1 is used instead.
                                if (launcher.prefs.getBooleanPref(R.string.pref_key__wallpaper_change, false)) {
                                    String todayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                                    if (!todayDate.equals(launcher.prefs.getStringPref(R.string.pref_key__wallpaper_change_date, "03/05/2023"))) {
                                        AppSettings settings = launcher.prefs;
                                        // A pattern number in 1..PatternFactory.PATTERN_COUNT inclusive.
                                        int index = 1 + new Random().nextInt(PatternFactory.PATTERN_COUNT);
                                        String color = Launcher.instance.getThemeColor();
                                        settings.setWallpaperNumber(index);
                                        DisplayMetrics outMetricsW = new DisplayMetrics();
                                        launcher.getWindowManager().getDefaultDisplay().getRealMetrics(outMetricsW);
                                        int screenWidthW = outMetricsW.widthPixels;
                                        int screenHeightW = outMetricsW.heightPixels;
                                        int ratio = screenWidthW / screenHeightW;
                                        int wallpaperHeight = HexFormat.getNavigationBarHeight() + screenHeightW;
                                        int wallpaperWidth = HexFormat.getNavigationBarHeight() * ratio + screenWidthW;
                                        try {
                                            View wallbackV = PatternFactory.create(index, launcher,
                                                    wallpaperWidth, wallpaperHeight, color, -1, false);
                                            wallbackV.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            wallbackV.setBackgroundColor(0);
                                            HexFormat.setWallpaperFromView(wallbackV, launcher, wallpaperWidth, wallpaperHeight);
                                        } catch (Exception e) {
                                            View wallbackV = PatternFactory.create(1, launcher,
                                                    wallpaperWidth, wallpaperHeight, color, 0, false);
                                            wallbackV.setLayoutParams(new RelativeLayout.LayoutParams(wallpaperWidth, wallpaperHeight));
                                            wallbackV.setBackgroundColor(0);
                                            HexFormat.setWallpaperFromView(wallbackV, launcher, wallpaperWidth, wallpaperHeight);
                                        }
                                        launcher.prefs.putStringPref(R.string.pref_key__wallpaper_change_date, todayDate);
                                    }
                                }
                            }
                            // On the fifth tick the counter resets. Each flag that differs from
                            // its new value is flipped, so it now equals that value, and is pushed
                            // to the coordinator; the battery widget refreshes too.
                            if (tickCounter >= 5) {
                                tickCounter = 0;
                                if (compactLayoutFlag != newCompactLayoutFlag) {
                                    compactLayoutFlag ^= true;
                                    launcherState.setCompactLayout(compactLayoutFlag);
                                }
                                if (horizontalLayoutFlag != newHorizontalLayoutFlag) {
                                    horizontalLayoutFlag ^= true;
                                    launcherState.setHorizontalLayout(horizontalLayoutFlag);
                                }
                                if (verticalLayoutFlag != newVerticalLayoutFlag) {
                                    verticalLayoutFlag ^= true;
                                    launcherState.setVerticalLayout(verticalLayoutFlag);
                                }
                                if (networkFlag != newNetworkFlag) {
                                    networkFlag ^= true;
                                    NetworkWidgetHost networkHost = launcherState.networkHost;
                                }
                                BatteryWidgetHost batteryHost = launcherState.batteryHost;
                                if (batteryHost != null) {
                                    BatteryView batteryView = (BatteryView) batteryHost;
                                    batteryView.refresh();
                                    if (batteryView.attached) {
                                        batteryView.invalidate();
                                    }
                                }
                            }
                        }
                    });
            }
            // The next run is set for the next whole second of uptime: at 12345 ms it is 13000,
            // and at exactly 13000 it is 14000, a full second later.
            long now = SystemClock.uptimeMillis();
            long next = 1000L - now % 1000L + now;
            mainHandler.postAtTime(Launcher.this.clockTicker, next);
        }
    };

    /**
     * Static holder that other code can keep; getLauncher reads the static instance at call time.
     */
    public static final class LauncherHolder {

        public final Launcher getLauncher() {
            return instance;
        }
    }

    /**
     * Captures a context and the AppSettings singleton as they are at construction. onCreate
     * passes one of these to the crop result callback.
     */
    public static final class ViewStateHolder implements AppMarker {
        public final Context context;

        public final AppSettings prefs;

        public ViewStateHolder(Context context) {
            this.context = context;
            this.prefs = AppSettings.instance;
        }
    }

    /**
     * Pager adapter over the prebuilt pageViews list. The pages are created once in the
     * constructor and afterwards only attached to or detached from the pager.
     */
    public final class HomePagerAdapter extends ObservableAdapter {

        public HomePagerAdapter() {
            // The list is emptied first, so a second adapter on the same activity does not add two
            // more pages.
            pageViews.clear();
            for (int i = 0; i < 2; i++) {
                ArrayList<RelativeLayout> list = pageViews;
                LayoutInflater systemService = (LayoutInflater) Launcher.this.getApplicationContext().getSystemService("layout_inflater");
                RelativeLayout layout;
                // Page 1 is a full-size layout owned by a new AppOverlay, which becomes appDrawer;
                // page 0 comes from pagerHelper.
                if (1 == i) {
                    layout = new RelativeLayout(instance);
                    PathPoints.setSize(-1, -1, layout);
                    appDrawer = new AppOverlay(layout);
                } else if (i == 0) {
                    layout = pagerHelper.createLayout();
                } else {
                    layout = new RelativeLayout(instance);
                    layout.setBackgroundColor(-1);
                }
                list.add(layout);
                activePage = i;
            }
        }

        @Override
        public final Object createPage(ViewGroup container, int position) {
            View page = pageViews.get(position);
            container.addView(page);
            page.setOnTouchListener(new BaseTouchView(instance) {
                @Override
                public final void onDoubleTap() {
                    handleSwipeGesture(5);
                }

                @Override
                public final void onSwipeDown() {
                    handleSwipeGesture(1);
                }

                @Override
                public final void onSwipeLeft() {
                    handleSwipeGesture(4);
                }

                @Override
                public final void onSwipeUp() {
                    handleSwipeGesture(2);
                }

                @Override
                public final void onSwipeRight() {
                    handleSwipeGesture(3);
                }

                // A long press on a page opens the home edit row (theme, wallpaper, privacy).
                @Override
                public final void onLongPress() {
                    animatePageIn();
                }
            });
            return page;
        }

        @Override
        public final void destroyPage(ViewGroup container, Object page) {
            // The view leaves the container but stays in pageViews, so createPage can add it back
            // later.
            container.removeView((View) page);
        }

        @Override
        public final void prepareUpdate() {
        }

        @Override
        public final void finishUpdate() {
        }

        @Override
        public final boolean isPageView(View view, Object page) {
            // Pages are their own keys, so a view matches only its own page object.
            return view == page;
        }
    }
}
