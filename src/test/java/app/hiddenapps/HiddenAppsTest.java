/*
 * Robolectric tests of the hidden-apps settings page. They cover the device-credential prompt, the
 * picker that hides apps, unhiding from a row's options, and the lock switch in the header menu.
 * Before each test the launcher is started, the async app scan is made to run inline, and the
 * shared hidden table and lock flag are cleared. Each test opens the page through
 * SettingsAdapter.openSetting. It then checks the back stack, the page's adapters and overlays,
 * and the result-bearing intents through the activity shadow.
 */
package app.hiddenapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.db.LauncherDatabase;
import app.format.AppSettings;
import app.format.AppState;
import app.model.AppEntry;
import app.settings2.SettingsAdapter;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sync.AppSync;

/** The hidden-apps page (settings key HIDDEN_APPS): list, hide, unhide, the lock. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    /**
     * Keys as getHiddenApps returns them: activity first, then package. This is the reverse of the
     * recents string's order.
     */
    private static final String MAPS = "com.example.maps.MapsActivity##com.example.maps";
    private static final String NOTES = "com.example.notes.NotesActivity##com.example.notes";

    private Launcher launcher;

    @Before
    public void startLauncher() {
        launcher = LauncherTestSupport.startHome();
        // The page's app scan runs at once; its result is delivered on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        idle();
        // The database and settings singletons outlive each test method.
        LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_HIDDEN_APPS");
        // Starts every test with the lock off, so only tests that turn it on see the prompt.
        AppSettings.instance.setHiddenAppLockDone(false);
    }

    @Test
    public void opensBehindTheDeviceCredentialAndListsTheHiddenApps() {
        hide("Maps", "com.example.maps", "com.example.maps.MapsActivity");
        AppSettings.instance.setHiddenAppLockDone(true);
        // Marks both the keyguard and the device secure, so the page takes the credential path.
        screenLock(true);
        // A hide or unhide on an earlier visit must not spare this one the prompt.
        AppState.isLoaded = true;
        HiddenAppsPage page = open();
        assertEquals("HIDDEN_APP", Launcher.backStack.peek());
        // The list is filled before the credential is answered. The prompt result decides
        // afterwards whether the page stays.
        assertEquals(List.of("Maps"), labels(page.appsAdapter.apps));
        assertEquals(View.VISIBLE, page.hiddenAppsList.getVisibility());
        ShadowActivity.IntentForResult prompt = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, prompt.requestCode);

        // A refused credential closes the page.
        shadowOf(launcher).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        // The refused result removes the page from both the back stack and the fragment holder.
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void pickedAppsAreHiddenAndLeaveTheDrawerAndTheRecents() {
        AppSettings.instance.setRecentAppsValue("Maps##com.example.maps##com.example.maps.MapsActivity//"
                + "Notes##com.example.notes##com.example.notes.NotesActivity//");
        HiddenAppsPage page = open();
        // With no hidden apps, the empty message is what shows.
        assertEquals(View.VISIBLE, page.emptyText.getVisibility());
        page.addButton.performClick();
        assertEquals(View.VISIBLE, page.appsPickerList.getVisibility());
        // row measures and lays the picker out first, so its rows exist to be clicked.
        row(page.appsPickerList, "Maps").performClick();

        // Back leaves the picker and saves the choice.
        launcher.onBackPressed();
        idle();
        assertEquals(Set.of(MAPS), LauncherDatabase.INSTANCE.getHiddenApps());
        assertEquals(List.of("Maps"), labels(page.appsAdapter.apps));
        // Recents are read through AppSync, which leaves out hidden apps. Notes therefore moves up
        // to first.
        List<String> recents = labels(AppSync.getRecentApps(launcher, AppSettings.instance));
        assertFalse(recents.contains("Maps"));
        assertEquals("Notes", recents.get(0));

        // Back again leaves the page; the drawer reloads without the hidden app.
        launcher.onBackPressed();
        idle();
        assertTrue(Launcher.backStack.isEmpty());
        // The drawer's own list, which is reloaded after the page closes.
        List<String> drawer = labels(launcher.appDrawer.apps);
        assertFalse(drawer.contains("Maps"));
        assertTrue(drawer.contains("Notes"));
    }

    @Test
    public void unhideFromTheAppsOptionsKeepsTheOthersHidden() {
        hide("Maps", "com.example.maps", "com.example.maps.MapsActivity");
        hide("Notes", "com.example.notes", "com.example.notes.NotesActivity");
        HiddenAppsPage page = open();
        row(page.hiddenAppsList, "Maps").performClick();
        // Tapping a hidden row attaches the options overlay to the page's root container.
        assertSame(page.rootContainer, page.optionsOverlay.getParent());
        LauncherTestSupport.clickText(page.optionsOverlay, launcher.getString(R.string.unhideApp));
        assertNull(page.optionsOverlay.getParent());
        // Only the Maps row is deleted, and the Notes key is left in the table.
        assertEquals(Set.of(NOTES), LauncherDatabase.INSTANCE.getHiddenApps());
        assertEquals(List.of("Notes"), labels(page.appsAdapter.apps));
    }

    @Test
    public void lockSwitchAsksForTheCredentialOrOffersToSetAScreenLock() {
        HiddenAppsPage page = open();
        // No screen lock: a dialog whose Continue opens the system's screen-lock setup.
        screenLock(false);
        menuButton(page).performClick();
        // The header menu is searchOverlay. Its set-lock item branches on whether the device is
        // secure.
        LauncherTestSupport.clickText(page.searchOverlay, launcher.getString(R.string.setPass));
        assertSame(page.rootContainer, page.settingsOverlay.getParent());
        LauncherTestSupport.clickText(page.settingsOverlay, launcher.getString(R.string.continu));
        // Continue starts the system's new-password screen for a result and dismisses the dialog.
        // The lock flag is not set yet.
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(launcher).getNextStartedActivityForResult().intent.getAction());
        assertNull(page.settingsOverlay.getParent());
        assertFalse(AppSettings.instance.isHiddenAppLockDone());

        // With a screen lock: the confirmed device credential turns the lock on.
        screenLock(true);
        menuButton(page).performClick();
        LauncherTestSupport.clickText(page.searchOverlay, launcher.getString(R.string.setPass));
        ShadowActivity.IntentForResult prompt = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, prompt.requestCode);
        // Only an OK credential result turns the flag on, and the page stays on the back stack.
        shadowOf(launcher).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertTrue(AppSettings.instance.isHiddenAppLockDone());
        assertEquals("HIDDEN_APP", Launcher.backStack.peek());

        // Turning it off asks for nothing.
        menuButton(page).performClick();
        LauncherTestSupport.clickText(page.searchOverlay, launcher.getString(R.string.removePass));
        assertFalse(AppSettings.instance.isHiddenAppLockDone());
        // Turning the lock off sets the flag directly and starts no credential prompt.
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
    }

    private HiddenAppsPage open() {
        // The adapter is built only to call openSetting. Its list, sizes and colours do not matter
        // here. The opened page is then read from activeScreen.
        new SettingsAdapter(new ArrayList(), launcher, launcher.screenWidth, null, 14, 10, "000000", "ffffff",
                "808080", AppSettings.instance, "ffffff").openSetting("HIDDEN_APPS");
        idle();
        return (HiddenAppsPage) launcher.activeScreen;
    }

    private void screenLock(boolean secure) {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(secure);
        // Sets both the keyguard and the device secure flags, so the page sees the same answer
        // whichever one it checks.
        shadowOf(keyguard).setIsDeviceSecure(secure);
    }

    private static void hide(String label, String pkg, String cls) {
        LauncherDatabase.INSTANCE.db.execSQL("insert into TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) values(?,?,?)",
                new Object[] {label, pkg, cls});
    }

    /** The page header's last button, the lock menu. */
    private static View menuButton(HiddenAppsPage page) {
        // The header is the first child of the root container's first child. The menu button is
        // its last child.
        ViewGroup header = (ViewGroup) ((ViewGroup) page.rootContainer.getChildAt(0)).getChildAt(0);
        return header.getChildAt(header.getChildCount() - 1);
    }

    /** The list row showing the label, laid out as on screen. */
    private View row(RecyclerView list, String label) {
        // RecyclerView creates its rows during layout, so it is measured and laid out at screen
        // size before the children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LauncherTestSupport.findText(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        // Fails at once with the label, rather than returning null into a later click.
        throw new AssertionError("no row " + label);
    }

    private static List<String> labels(List<AppEntry> apps) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : apps) {
            labels.add(entry.label);
        }
        return labels;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
