/*
 * Covers lifecycle work: the terms dialog on resume, the clock ticker that refreshes widgets and
 * the daily wallpaper, the ad flow driven by a resume counter, and a full reset. The ticker checks
 * set the static Launcher.lastMinute, lastHour and lastDay, then idle a second so the next tick
 * sees a change. Terms and ad behaviour is reached with controller.pause().resume(). Saved prefs
 * are then read back to see what the launcher decided.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.LauncherDatabase;
import app.format.HexFormat;
import app.model.AppEntry;
import app.ui.listeners.AcceptTermsClickListener;
import app.widget.ClockView;
import app.widget.MemoryView;
import app.widget.WeekView;

/** H9 terms dialog, H10 clock ticker, H11 ads and consent stand-ins, H12 reset. */
@RunWith(RobolectricTestRunner.class)
public class HomeLifecycleTest {

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void startHome() {
        // The static back stack is cleared so screens from an earlier test do not carry over.
        Launcher.backStack.clear();
        controller = LauncherTestSupport.start();
        launcher = controller.get();
        new AcceptTermsClickListener().onClick(null);
        idle(0);
    }

    @Test
    public void termsDialogStaysUntilAcceptedThenNeverReturns() {
        // With the flag set, a pause and resume shows the dialog as the only stacked screen.
        launcher.prefs.putBooleanPref(R.string.pref_key__is_term_condition_dialog_open, true);
        controller.pause().resume();
        assertEquals(List.of("TERM_COND_DIALOG"), Launcher.backStack);
        View dialog = launcher.fragmentHolder.getChildAt(0);
        // Matches the text with its leading space as the dialog shows it; both the terms and the
        // policy text must be clickable.
        assertTrue(LauncherTestSupport.findText(dialog, " " + launcher.getString(R.string.terms_and_conditions)).hasOnClickListeners());
        assertTrue(LauncherTestSupport.findText(dialog, launcher.getString(R.string.privacy_policy)).hasOnClickListeners());
        // Back is ignored while the dialog is up.
        launcher.onBackPressed();
        assertEquals(List.of("TERM_COND_DIALOG"), Launcher.backStack);

        // Continue dismisses it, and neither later resumes nor a recreate may bring it back.
        LauncherTestSupport.clickText(dialog, launcher.getString(R.string.continu));
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        controller.pause().resume();
        controller.recreate();
        idle(0);
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, Launcher.instance.fragmentHolder.getChildCount());
    }

    @Test
    public void clockTickerRefreshesTheWidgetsWhoseMinuteHourOrDayChanged() {
        // Casts the three widget hosts to their view types; half a second lets their first values
        // be set.
        ClockView clock = (ClockView) launcher.launcherState.clockHost;
        MemoryView memory = (MemoryView) launcher.launcherState.memoryHost;
        WeekView week = (WeekView) launcher.launcherState.weekHost;
        idle(500);
        Calendar now = Calendar.getInstance();
        // A new minute of the same hour and day: the clock alone.
        Launcher.lastMinute = -1;
        Launcher.lastHour = now.get(Calendar.HOUR_OF_DAY);
        Launcher.lastDay = now.get(Calendar.DATE);
        clock.minuteText = "";
        memory.ramText = "";
        week.dayName = "";
        idle(1000);
        assertTrue(clock.minuteText.matches("[0-5][0-9]"));
        assertEquals("", memory.ramText);
        assertEquals("", week.dayName);

        // Resetting all three forces the hour and day refreshes too, filling the memory and week
        // texts.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        idle(1000);
        assertNotEquals("", memory.ramText);
        assertNotEquals("", week.dayName);
    }

    @Test
    public void chosenDailyWallpaperIsAppliedOnceADay() {
        // With daily change on, a past change date and a forced day tick, the ticker applies a
        // wallpaper and stores today's date as dd/MM/yyyy.
        launcher.prefs.setWallpaperChange(true);
        launcher.prefs.putStringPref(R.string.pref_key__wallpaper_change_date, "01/01/2000");
        Launcher.lastMinute = -1;
        Launcher.lastDay = -1;
        idle(1000);
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, launcher.prefs.getStringPref(R.string.pref_key__wallpaper_change_date, null));
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Another day tick on the same date picks no new pattern.
        launcher.prefs.setWallpaperNumber(0);
        Launcher.lastMinute = -1;
        Launcher.lastDay = -1;
        idle(1000);
        assertEquals(0, launcher.prefs.getWallpaperNumber());
    }

    @Test
    public void consentAndAdsThroughTheStandInsEndInNoAd() {
        // After setup the consent info exists, ads are initialised and no interstitial is loaded.
        assertNotNull(launcher.consentInformation);
        assertTrue(launcher.adsInitialized.get());
        assertNull(launcher.interstitialAd);

        // The ad is due: the load ends in no fill, the launcher carries on without one.
        launcher.prefs.setAdsCountValue(15);
        launcher.prefs.setCanShowAds(true);
        controller.pause().resume();
        idle(0);
        assertNull(launcher.interstitialAd);
        assertFalse(launcher.prefs.getBooleanPref(R.string.pref_key__can_show_ads, true));

        // A screen over home carries the (empty) banner; it goes with the screen.
        launcher.findViewById(R.id.themeSetting).performClick();
        assertTrue(launcher.adLayout.getChildAt(0) instanceof AdView);
        launcher.onBackPressed();
        assertEquals(0, launcher.adLayout.getChildCount());
    }

    @Test
    public void eachResumeCountsAndAnAdMayShowOnlyAfterStayingInFront() {
        // Each resume adds one to the count, so 3 becomes 4. Pausing one second before AD_DELAY_MS
        // elapses keeps can_show_ads false even 2 s later.
        launcher.prefs.setAdsCountValue(3);
        controller.pause().resume();
        assertEquals(4, launcher.prefs.getIntPref(R.string.pref_key__ads_count_value_key, 0));
        idle(HexFormat.AD_DELAY_MS - 1000);
        controller.pause();
        idle(2000);
        assertFalse(launcher.prefs.getBooleanPref(R.string.pref_key__can_show_ads, true));

        // The next resume makes it 5, and staying in front for the whole AD_DELAY_MS turns
        // can_show_ads on.
        controller.resume();
        assertEquals(5, launcher.prefs.getIntPref(R.string.pref_key__ads_count_value_key, 0));
        idle(HexFormat.AD_DELAY_MS);
        assertTrue(launcher.prefs.getBooleanPref(R.string.pref_key__can_show_ads, false));
    }

    @Test
    public void resetClearsGridHiddenLockedAppsAndPrefsThenReloads() {
        List<String> defaultGrid = labels(launcher.appList);
        List<AppEntry> grid = new ArrayList<>(launcher.appList);
        // Changes the grid, hidden apps, the locked-apps table, the pager animation and the
        // password, so the reset has each kind of state to clear.
        grid.set(0, new AppEntry(0, "Music", "com.example.music", "com.example.music.PlayerActivity", "ICON", null, null));
        LauncherDatabase.INSTANCE.saveAppInfos(grid, launcher, launcher.prefs);
        HexFormat.addHiddenApp("com.example.maps");
        LauncherDatabase.INSTANCE.db.execSQL("insert into TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) values(?,?,?)",
                new Object[] {"Notes", "com.example.notes", "com.example.notes.NotesActivity"});
        launcher.prefs.putIntPref(R.string.pref_key__pager_animation_number, 3);
        launcher.prefs.setSavedPassword("1234");

        // resetApp recreates the launcher; 100 ms plus the app-list wait let the new instance
        // load.
        launcher.resetApp();
        idle(100);
        LauncherTestSupport.awaitAppList();

        // After the reset, hidden apps read null, locked apps are empty, the grid is back to
        // default, the animation is 9 and the password is "aaaaa". Maps, no longer hidden, is in
        // the new instance's drawer.
        assertNull(LauncherDatabase.INSTANCE.getHiddenApps());
        assertTrue(LauncherDatabase.INSTANCE.getLockedApps().isEmpty());
        assertEquals(defaultGrid, labels(LauncherDatabase.INSTANCE.getAppInfos()));
        assertEquals(9, launcher.prefs.getPagerAnimationNumber());
        assertEquals("aaaaa", launcher.prefs.getStringPref(R.string.pref_key__saved_password, null));
        Launcher home = Launcher.instance;
        assertNotSame(launcher, home);
        assertEquals(defaultGrid, labels(home.appList));
        assertTrue(labels(home.appDrawer.apps).contains("Maps"));
    }

    private static List<String> labels(List<AppEntry> entries) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : entries) {
            labels.add(entry.label);
        }
        return labels;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
