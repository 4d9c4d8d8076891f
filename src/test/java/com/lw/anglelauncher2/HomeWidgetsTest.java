/*
 * Tests each page-0 widget by the text fields it fills and by the activity or screen a touch on it
 * opens. Touches go through dispatchTouchEvent at points derived from the widget's own size, with
 * the looper clock advanced between events, so the widget's tap, long-press and swipe detection
 * runs. Before each tap that should start a system screen, handles registers an activity for that
 * action so the intent resolves. nextStarted then reads the intent the shadow recorded. The
 * helpers are package-private statics and walk the view tree depth-first.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.AppCoordinator;
import app.format.AppSettings;
import app.launcher.overlay.SettingsPanel;
import app.touch.WheelView;
import app.weather.WeatherFragment;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.CurrentWeatherView;
import app.widget.DateView;
import app.widget.ForecastView;
import app.widget.MemoryView;
import app.widget.NetworkView;
import app.widget.WeekView;
import views.FolderItemView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** W1-W10: the widgets of home page 0, driven by touches on the views as the launcher shows them. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    private Launcher launcher;
    private AppCoordinator widgets;

    @Before
    public void startOnHome() {
        launcher = LauncherTestSupport.startHome();
        widgets = launcher.launcherState;
        // 400 ms let the widgets set their first values before they are read.
        idle(400);
    }

    @Test
    public void clockShowsTheTimeAndTapOpensAlarms() {
        ClockView clock = (ClockView) widgets.clockHost;
        // The pattern follows the 12/24-hour setting, as the clock does.
        SimpleDateFormat format = new SimpleDateFormat(
                android.text.format.DateFormat.is24HourFormat(launcher) ? "HH:mm" : "hh:mm", Locale.getDefault());
        // The clock was set when the launcher started, which may have been in the previous minute.
        Calendar now = Calendar.getInstance();
        String shown = clock.hourText + ":" + clock.minuteText;
        String current = format.format(now.getTime());
        // One minute earlier also passes; for example, the clock set at 10:59:59 and read at
        // 11:00:00 shows 10:59.
        now.add(Calendar.MINUTE, -1);
        assertTrue(shown, shown.equals(current) || shown.equals(format.format(now.getTime())));
        handles("android.intent.action.SHOW_ALARMS");
        tap(clock, clock.width / 2, clock.height / 2);
        assertEquals("android.intent.action.SHOW_ALARMS", nextStarted().getAction());
    }

    @Test
    public void dateShowsDayAndMonthAndTapOpensCalendar() {
        DateView date = findView(launcher.pageViews.get(0), DateView.class);
        Calendar now = Calendar.getInstance();
        // The date shows a two-digit day and the full month name in the default locale.
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(now.getTime()), date.dayText);
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(now.getTime()), date.monthText);
        tap(date, date.viewWidth / 2, date.viewHeight / 2);
        Intent started = nextStarted();
        // The calendar category sits on the intent's selector, not on the intent itself.
        assertTrue(started.getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void batteryShowsTheBroadcastAndTapOpensUsage() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast is sticky so the battery view can read it on its next refresh.
        launcher.sendStickyBroadcast(battery);
        idle(6000); // the clock ticker refreshes the battery every 5 ticks
        BatteryView view = (BatteryView) widgets.batteryHost;
        assertEquals("BATTERY 42%", view.levelText);
        // Temperature 315 tenths shows as 31 °C, voltage as given, GOOD health as "Good", and
        // level 42 of scale 100 as 42%.
        assertEquals("31°C / 4100mV / Good", view.detailText);
        assertEquals(launcher.getString(R.string.charging), view.chargingStatus);
        handles(Intent.ACTION_POWER_USAGE_SUMMARY);
        // A sixth of the height taps the widget's upper area.
        tap(view, view.viewWidth / 2, view.viewHeight / 6);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextStarted().getAction());
    }

    @Test
    public void memoryShowsRamAndStorageInTheSameUnitsAndTapOpensStorage() {
        MemoryView memory = (MemoryView) widgets.memoryHost;
        android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
        // Total storage in MB is block size × block count / 2^20, the same value formatCapacity
        // renders after the slash.
        long totalMb = stat.getBlockSizeLong() * stat.getBlockCountLong() / 1048576L;
        assertEquals(totalMb, memory.totalStorage);
        assertTrue(memory.ramText, memory.ramText.startsWith("RAM : "));
        assertTrue(memory.memoryText, memory.memoryText.endsWith(" / " + app.format.HexFormat.formatCapacity(totalMb)));
        handles("android.settings.INTERNAL_STORAGE_SETTINGS");
        tap(memory, memory.width / 2, memory.height / 4);
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void networkShowsStatesThroughTheTickerAndBandsOpenSettings() {
        NetworkView network = (NetworkView) widgets.networkHost;
        String on = launcher.getString(R.string.on);
        String off = launcher.getString(R.string.off);
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        idle(6000);
        assertEquals(off, network.wifiState);
        ((WifiManager) launcher.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Both are switched on, and another 6 s pass before reading.
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        idle(6000);
        assertEquals(on, network.wifiState);
        assertEquals(on, network.airplaneState);
        String[] actions = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS};
        for (int band = 0; band < 3; band++) {
            handles(actions[band]);
            // Taps the left half at heights 1/8, 3/8 and 5/8, giving (2b+1)/8 for bands 0 to 2:
            // Wi-Fi, Bluetooth, airplane. A long press at 7/8 then opens the home menu.
            tap(network, network.width / 4, network.height * (band * 2 + 1) / 8f);
            assertEquals(actions[band], nextStarted().getAction());
        }
        longPress(network, network.width / 4, network.height * 7 / 8f);
        assertTrue(app.format.AppState.isReady);
    }

    @Test
    public void weekShowsSevenDaysFromSundayWithToday() {
        WeekView week = (WeekView) widgets.weekHost;
        String[] labels = {week.firstDayLabel, week.secondDayLabel, week.thirdDayLabel, week.fourthDayLabel,
                week.fifthDayLabel, week.sixthDayLabel, week.seventhDayLabel};
        Calendar day = Calendar.getInstance();
        // Starts from the Sunday of this week; each label must equal the next day's short name.
        day.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (String label : labels) {
            assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()), label);
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Today's full day name is checked in English whatever the default locale.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime()), week.todayDayName);
        tap(week, week.width / 2, week.height / 2);
        assertTrue(nextStarted().getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void weatherWidgetsShowStoredWeatherInCOrFAndTapOpensTheWeatherPage() {
        // The weather values go to the shared AppSettings instance, and refreshState redraws the
        // widgets from them.
        AppSettings prefs = AppSettings.instance;
        prefs.putStringPref(R.string.pref_key__temp_city, "Oslo");
        prefs.putStringPref(R.string.pref_key__temp_condition, "Snow");
        prefs.putIntPref(R.string.pref_key__temp_current, -5);
        prefs.setDay1Min(-7);
        prefs.setDay1Max(-2);
        // Unit F converts the stored Celsius: -5 gives 23, and the range -7..-2 gives 19.4..28.4,
        // shown as 19-28.
        prefs.putStringPref(R.string.pref_key__temp_unit, "F");
        launcher.refreshState();
        CurrentWeatherView current = findView(launcher.pageViews.get(0), CurrentWeatherView.class);
        ForecastView forecast = findView(launcher.pageViews.get(0), ForecastView.class);
        assertEquals("Oslo", current.line1);
        assertEquals("Snow", current.line2);
        assertEquals("23°F", current.temperatureText);
        assertEquals("19-28°F", forecast.temperatureRange0);
        tap(current, current.width / 2, current.height / 2);
        assertEquals("WEATHER", Launcher.backStack.peek());
        assertTrue(launcher.activeScreen instanceof WeatherFragment);
    }

    @Test
    public void mapWheelTapOpensMapsSwipeIsAGestureLongPressRebinds() {
        // Installing an app under the maps package gives the wheel an app to start on tap.
        LauncherTestSupport.installApp("com.google.android.apps.maps", "com.google.android.apps.maps.Main", "Maps");
        WheelView wheel = findView(launcher.pageViews.get(0), WheelView.class);
        tap(wheel, wheel.width / 2, wheel.height / 2);
        assertEquals("com.google.android.apps.maps", nextStarted().getComponent().getPackageName());
        launcher.prefs.putStringPref(R.string.pref_key__swipe_down_shortcut, "DIALER");
        // A 390 px downward swipe runs the swipe-down shortcut, the dialer, and must not also
        // count as a tap, so the next recorded intent is null.
        swipe(wheel, wheel.width / 2, 10, 400);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertNull("the swipe also opened maps", nextStarted());
        longPress(wheel, wheel.width / 2, wheel.height / 2);
        assertEquals("BIND_VIEW", Launcher.backStack.peek());
    }

    @Test
    public void longPressRebindsTheWidgetAppAndSetDefaultRestoresIt() {
        ClockView clock = (ClockView) widgets.clockHost;
        longPress(clock, clock.width / 2, clock.height / 2);
        assertEquals("BIND_VIEW", Launcher.backStack.peek());
        // Change app opens the app list; picking Notes closes both screens and the clock's tap
        // then starts that package.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.changeApp));
        assertEquals("BIND_APP", Launcher.backStack.peek());
        clickText(launcher.fragmentHolder, "Notes");
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        tap(clock, clock.width / 2, clock.height / 2);
        assertEquals("com.example.notes", nextStarted().getComponent().getPackageName());

        longPress(clock, clock.width / 2, clock.height / 2);
        // Set default restores the clock's alarm action.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.set_default_app));
        handles("android.intent.action.SHOW_ALARMS");
        tap(clock, clock.width / 2, clock.height / 2);
        assertEquals("android.intent.action.SHOW_ALARMS", nextStarted().getAction());
    }

    @Test
    public void dockLaunchesItsAppsMoreAppsOpensTheDrawerArrowScrollsTheBand() {
        List<FolderItemView> dock = new ArrayList<>();
        collect(launcher.pageViews.get(0), FolderItemView.class, dock);
        // Page 0 holds four dock items. The started component's package must equal appList entry
        // 1's activityName.
        assertEquals(4, dock.size());
        dock.get(1).performClick();
        assertEquals(launcher.appList.get(1).activityName, nextStarted().getComponent().getPackageName());

        SettingsPanel panel = launcher.pagerHelper;
        HorizontalScrollView band = panel.scrollView;
        // The arrow is the second child of the band's grandparent, and clicking it scrolls the
        // band right.
        View arrow = ((ViewGroup) band.getParent().getParent()).getChildAt(1);
        arrow.performClick();
        idle(100);
        assertTrue(band.getScrollX() > 0);

        List<ImageView> images = new ArrayList<>();
        collect(launcher.pageViews.get(0), ImageView.class, images);
        // The last ImageView in depth-first order is the more-apps button, which moves the pager
        // to the drawer on page 1.
        images.get(images.size() - 1).performClick();
        idle(1000);
        assertEquals(1, launcher.mainPager.getCurrentItem());
    }

    // ---- helpers ----

    private Intent nextStarted() {
        // Takes the oldest started intent not yet read, or null when none is left.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Registers an activity under com.example.system named after the action with dots turned to
     * underscores, plus a filter for that action. addActivityIfNotPresent lets the same action be
     * registered twice.
     */
    private static void handles(String action) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName("com.example.system", "com.example.system." + action.replace('.', '_'));
        spm.addActivityIfNotPresent(component);
        spm.addIntentFilterForActivity(component, new IntentFilter(action));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Event time is now, and the shared downTime ties the events into one gesture. Each event is
     * recycled after dispatch.
     */
    static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Held 50 ms, then 400 ms afterwards let delayed tap handling and the start complete.
     */
    static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, down);
        idle(50);
        touch(view, MotionEvent.ACTION_UP, x, y, down);
        idle(400);
    }

    /**
     * Held a full second so the long press fires before UP.
     */
    static void longPress(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, down);
        idle(1000);
        touch(view, MotionEvent.ACTION_UP, x, y, down);
        idle(400);
    }

    /**
     * Four MOVEs 10 ms apart; for example, 10 to 400 passes 107.5, 205, 302.5 and 400.
     */
    static void swipe(View view, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, fromY, down);
        for (int step = 1; step <= 4; step++) {
            idle(10);
            touch(view, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 4, down);
        }
        touch(view, MotionEvent.ACTION_UP, x, toY, down);
        idle(400);
    }

    /**
     * Clicks the first TextView whose text equals the given one, climbing to the nearest ancestor
     * with a click listener. Throws AssertionError when no view shows it.
     */
    static void clickText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.hasOnClickListeners()) {
                    target = (View) target.getParent();
                }
                target.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Returns the first match in depth-first pre-order and fails the test when there is none.
     */
    static <T extends View> T findView(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        assertFalse(type.getSimpleName() + " not found", found.isEmpty());
        return found.get(0);
    }

    /**
     * Pre-order: a matching group is added before any of its children.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
