package app.settings2;

import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static com.lw.anglelauncher2.LauncherTestSupport.clickText;
import static com.lw.anglelauncher2.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import app.format.AppSettings;
import app.gridsize.GridSizeView;
import app.settings4.IconSizeView;
import crypto.StringCrypto;

/** Settings entries that open a page or another app (S2-S4, S9, S10, S12; S3's reset leads to H12). */
@RunWith(RobolectricTestRunner.class)
public class SettingsEntriesTest {

    /**
     * A fresh home launcher for each test, assigned in setUp.
     */
    private Launcher launcher;

    @Before
    public void setUp() {
        launcher = LauncherTestSupport.startHome();
    }

    /** Installs a system screen that answers the action (and data scheme). */
    private void handler(String action, String scheme) {
        // Appending action.hashCode() gives each action its own component name, so handlers for
        // different actions do not share an activity; addActivityIfNotPresent leaves an existing
        // one in place.
        ShadowPackageManager spm = shadowOf(launcher.getPackageManager());
        ComponentName screen = new ComponentName("com.example.system", "com.example.system.S" + action.hashCode());
        spm.addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so the
        // filter must declare it to resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With a scheme, only intents whose data uses that scheme match, as the mailto SENDTO
        // handler in linkEntriesStartTheirIntents needs.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        spm.addIntentFilterForActivity(screen, filter);
    }

    /**
     * Consumes and returns the next started intent in launch order, or null if none is left, so
     * each call checks one launch.
     */
    private Intent started() {
        return shadowOf(launcher).getNextStartedActivity();
    }

    private String text(int res) {
        return launcher.getString(res);
    }

    @Test
    public void defaultLauncherOpensTheHomeSettings() {
        // Registered before the entry is opened so the home-settings action resolves to an
        // activity.
        handler("android.settings.HOME_SETTINGS", null);
        openSetting("DEFAULT_LAUNCHER");
        assertEquals("android.settings.HOME_SETTINGS", started().getAction());
    }

    @Test
    public void miscellaneousPageTimeFormatDailyWallpaperAndRestart() {
        handler("android.settings.DATE_SETTINGS", null);
        openSetting("MISCELLANEOUS");
        assertEquals("MISCELLANEOUS", Launcher.backStack.peek());
        View page = launcher.fragmentHolder;

        // The time-format row starts the date-settings action registered above.
        clickText(page, text(R.string.time_format));
        assertEquals("android.settings.DATE_SETTINGS", started().getAction());

        clickText(page, text(R.string.change_wallpaper_daily));
        // Clicking the daily-wallpaper row shows a switch; turning it on sets
        // pref_key__wallpaper_change and shows the "enabled" text.
        find(page, SwitchCompat.class).performClick();
        assertTrue(AppSettings.instance.getBooleanPref(R.string.pref_key__wallpaper_change, false));
        assertNotNull(findText(page, text(R.string.enabled)));

        clickText(page, text(R.string.restart));
        // Answering No closes the restart question and leaves the same Launcher.instance.
        clickText(page, text(R.string.no));
        assertNull(findText(page, text(R.string.do_you_want_restart_launcher)));
        assertSame(launcher, Launcher.instance);

        // Cleared first, so the true value checked after Yes can only come from that click.
        AppSettings.instance.setReloadList(false);
        clickText(page, text(R.string.restart));
        clickText(page, text(R.string.yes));
        assertTrue(AppSettings.instance.getBooleanPref(R.string.pref_key__reload_list, false));
        // Recreation is checked only after the main looper runs 50 ms forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void resetAsksFirstThenResetsTheLauncher() {
        // The app-lock-done flag is used as a marker: reset clears it, so its value shows whether
        // a reset ran.
        AppSettings.instance.putBooleanPref(R.string.pref_key__is_app_lock_done, true);
        openSetting("MISCELLANEOUS");
        View page = launcher.fragmentHolder;

        clickText(page, text(R.string.reset));
        assertNotNull(findText(page, text(R.string.do_you_want_reset_launcher)));
        clickText(page, text(R.string.no));
        assertNull(findText(page, text(R.string.do_you_want_reset_launcher)));
        assertTrue(AppSettings.instance.getBooleanPref(R.string.pref_key__is_app_lock_done, false));

        // Without a secure keyguard, Yes resets at once.
        clickText(page, text(R.string.reset));
        clickText(page, text(R.string.yes));
        assertFalse(AppSettings.instance.getBooleanPref(R.string.pref_key__is_app_lock_done, true));

        // With a secure lock screen the device credential is asked for before the reset.
        KeyguardManager keyguard = launcher.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        AppSettings.instance.putBooleanPref(R.string.pref_key__is_app_lock_done, true);
        clickText(page, text(R.string.reset));
        clickText(page, text(R.string.yes));
        // With a secure keyguard, Yes instead starts an activity for result with request code 1005
        // and leaves the flag set, so the reset waits for that result.
        ShadowActivity.IntentForResult ask = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1005, ask.requestCode);
        assertTrue(AppSettings.instance.getBooleanPref(R.string.pref_key__is_app_lock_done, false));

        // Delivering RESULT_OK for that request completes the reset and clears the flag.
        shadowOf(launcher).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertFalse(AppSettings.instance.getBooleanPref(R.string.pref_key__is_app_lock_done, true));
    }

    @Test
    public void aboutPageLinksAndVersionDialog() {
        openSetting("ABOUT");
        assertEquals("ABOUT", Launcher.backStack.peek());
        View page = launcher.fragmentHolder;
        assertNotNull(findText(page, launcher.appVersion));

        clickText(page, text(R.string.terms_and_conditions));
        // Each expected URI is parsed from the same encrypted launcher field, encryptedValueA or
        // encryptedValueB, that backs the link.
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueA)), started().getData());
        clickText(page, text(R.string.privacy_policy));
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueB)), started().getData());

        // The version row shows the decrypted terms text; clicking that text starts ACTION_VIEW
        // with it as data.
        clickText(page, text(R.string.version));
        clickText(page, StringCrypto.decrypt(launcher.encryptedValueA));
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueA)), link.getData());
    }

    @Test
    public void iconSizeAndGridPagesShowTheirPreviewsAndBackClosesThem() {
        openSetting("ICONSIZE");
        assertNotNull(find(launcher.fragmentHolder, IconSizeView.class));
        // Back closes the icon-size page. After idle() the back stack is empty and fragmentHolder
        // has no children; unlike GRID, no stack key is asserted for ICONSIZE.
        launcher.onBackPressed();
        idle();
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());

        openSetting("GRID");
        assertEquals("GRID", Launcher.backStack.peek());
        assertNotNull(find(launcher.fragmentHolder, GridSizeView.class));
        launcher.onBackPressed();
        idle();
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void linkEntriesStartTheirIntents() {
        // Each link entry starts its intent directly and is checked by data URI in order.
        // started() consumes one intent per entry, so an entry that launched two would shift every
        // later check.
        openSetting("RATE_US");
        assertEquals(Uri.parse("market://details?id=com.lw.anglelauncher2"), started().getData());
        openSetting("MORE_APPS");
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueY)), started().getData());
        openSetting("REMOVE_ADS");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lw.anglelauncher2pro"), started().getData());
        openSetting("PRIVACY");
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueB)), started().getData());
        openSetting("TERMS");
        assertEquals(Uri.parse(StringCrypto.decrypt(launcher.encryptedValueA)), started().getData());

        // The mail intent resolves only through the mailto handler registered here. The launcher
        // wraps it in a chooser, and the inner SENDTO intent is read from EXTRA_INTENT.
        handler(Intent.ACTION_SENDTO, "mailto");
        openSetting("FEEDBACK");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        openSetting("SUPPORT");
        assertEquals("SUPPORT", Launcher.backStack.peek());
        // The support page's rate row starts the same store URI as the RATE_US entry.
        clickText(launcher.fragmentHolder, text(R.string.rateUs));
        assertEquals(Uri.parse("market://details?id=com.lw.anglelauncher2"), started().getData());
    }

    @Test
    public void memoryBoostShowsUsageAndEndsBackgroundProcesses() {
        ActivityManager activityManager = launcher.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Memory is in bytes: 4096L << 20 is 4096 MB total and 1024L << 20 is 1024 MB free, so the
        // page shows 4096 - 1024 = 3072 MB used. The long literal matters because 4096 << 20 is
        // 2^32, which overflows an int.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf(activityManager).setMemoryInfo(memory);

        openSetting("MEMORY_BOOST");
        assertEquals("MEMORY_BOOST", Launcher.backStack.peek());
        View page = launcher.fragmentHolder;
        assertNotNull(findText(page, text(R.string.used) + ": 3072 MB / " + text(R.string.total) + ": 4096 MB"));

        clickText(page, text(R.string.boost));
        // Boost must end some background package other than the launcher's own. With the stubbed
        // memory info left as set, the page reports 0 MB freed.
        assertNotNull(shadowOf(activityManager).getBackgroundPackage());
        assertFalse(launcher.getPackageName().equals(shadowOf(activityManager).getBackgroundPackage()));
        assertNotNull(findText(page, text(R.string.memory_freed) + ": 0 MB"));
    }
}
