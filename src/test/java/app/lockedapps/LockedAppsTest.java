/*
 * Robolectric tests of the locked-apps feature. They cover first-time PIN and security-answer
 * setup, the PIN pad in front of the list and in front of a locked app's launch or uninstall, the
 * forgot-PIN reset, the Home key, and changing the PIN from the list's menu. Before each test the
 * launcher is started, the app scan runs inline, and the locked table, the in-memory key set, the
 * done flag and the saved PIN are cleared. Tests press keypad digits by their text on the fragment
 * holder's first child. They check the back stack's top tag, toasts and the stored preferences.
 */
package app.lockedapps;

import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.db.LauncherDatabase;
import app.format.AppSettings;
import app.format.AppState;
import app.settings2.SettingsAdapter;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import views.FolderItemView;

/** Locked apps (settings key LOCKED_APPS): the PIN, the list, the PIN before a locked app, reset and change. */
@RunWith(RobolectricTestRunner.class)
public class LockedAppsTest {

    /**
     * Keys as getLockedApps returns them: activity, then package.
     */
    private static final String MAPS = "com.example.maps.MapsActivity##com.example.maps";
    private static final String CAMERA = "com.example.camera.CameraActivity##com.example.camera";

    private Launcher launcher;
    private AppSettings prefs;

    @Before
    public void startLauncher() {
        launcher = LauncherTestSupport.startHome();
        // The list's app scan runs at once; its result is delivered on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        idle();
        prefs = AppSettings.instance;
        // The database and settings singletons outlive each test method.
        LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_LOCKED_APPS");
        AppState.keySet = LauncherDatabase.INSTANCE.getLockedApps();
        prefs.putBooleanPref(R.string.pref_key__is_app_lock_done, false);
        // With the done flag false, opening the page starts the setup flow rather than the PIN
        // pad.
        prefs.putStringPref(R.string.pref_key__saved_password, "");
    }

    @Test
    public void firstTimeSetsThePinTwiceThenTheSecurityAnswer() {
        openLockedApps();
        assertEquals("SET_PASSWORD_VIEW", Launcher.backStack.peek());
        type("1234");
        type("1243");
        assertEquals(launcher.getString(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        // Trace: 1234 is the first entry and 1243 the mismatched confirmation. The toast appears
        // and nothing is saved. The next 1234 is taken as the confirmation, so the first entry
        // survived the mismatch.
        assertEquals("", pin());
        type("1234");
        assertEquals("1234", pin());
        assertEquals("SECURITY_QUE_ANS", Launcher.backStack.peek());

        // No answer is refused; an answer completes the setup and opens the list.
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.done));
        // An empty answer leaves the screen in place.
        assertEquals("SECURITY_QUE_ANS", Launcher.backStack.peek());
        answerField().setText("42");
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.done));
        assertEquals("42", prefs.getStringPref(R.string.pref_key__saved_security_answer, ""));
        assertTrue(prefs.getBooleanPref(R.string.pref_key__is_app_lock_done, false));
        // Setup leaves only the list on the back stack, not the setup screens.
        assertEquals(1, Launcher.backStack.size());
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.backStack.peek());
        assertTrue(launcher.activeScreen instanceof LockedAppsFragment);
    }

    @Test
    public void pinPadRefusesAWrongPinThenTheChosenAppsAreLocked() {
        // A saved PIN with the done flag set sends the page straight to the PIN pad.
        setUpLock("1234", "42");
        lock("Camera", "com.example.camera", "com.example.camera.CameraActivity");
        openLockedApps();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.backStack.peek());
        type("9999");
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.backStack.peek());
        type("1234");
        assertEquals("SETTING_LOCKED_APP_VIEW", Launcher.backStack.peek());
        LockedAppsFragment list = (LockedAppsFragment) launcher.activeScreen;
        // Camera was locked before opening, so its checkbox starts checked.
        assertTrue(find(row(list.recycler, "Camera"), CheckBox.class).isChecked());
        // Clicking the Maps row ticks it. The choice is saved when the page is left.
        row(list.recycler, "Maps").performClick();

        // Back saves the choice and leaves the list.
        launcher.onBackPressed();
        assertEquals(Set.of(CAMERA, MAPS), LauncherDatabase.INSTANCE.getLockedApps());
        // The in-memory key set is updated along with the table, so the drawer's checks see Maps
        // as locked.
        assertEquals(Set.of(CAMERA, MAPS), AppState.keySet);
        assertTrue(Launcher.backStack.isEmpty());
    }

    @Test
    public void homeLeavesTheLockedAppsList() {
        setUpLock("1234", "42");
        openLockedApps();
        type("1234");
        // An ACTION_MAIN intent reaching the running launcher acts as the Home key. It clears the
        // back stack and the fragment holder.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void lockedAppLaunchesOrUninstallsOnlyAfterThePin() {
        setUpLock("1234", "42");
        lock("Maps", "com.example.maps", "com.example.maps.MapsActivity");
        View maps = drawerCell("Maps");

        maps.performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.backStack.peek());
        type("1234");
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MapsActivity"),
                shadowOf(launcher).getNextStartedActivity().getComponent());
        // After the correct PIN, the pending launch goes ahead and the PIN pad leaves the back
        // stack.
        assertTrue(Launcher.backStack.isEmpty());

        maps.performLongClick();
        // Uninstall from the long-press menu goes through the same PIN pad. The delete intent is
        // only sent after the PIN.
        LauncherTestSupport.clickText(launcher.appDrawer.backgroundLayer, launcher.getString(R.string.uninstallApp));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        type("1234");
        Intent delete = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.maps", delete.getDataString());
    }

    @Test
    public void forgotPinChecksTheAnswerThenSetsANewPin() {
        setUpLock("1234", "42");
        openLockedApps();
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.forgotPass));
        assertEquals("FORGOT_PASSWORD", Launcher.backStack.peek());
        answerField().setText("7");
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.next));
        // A wrong answer shows a toast and stays on the question screen.
        assertEquals(launcher.getString(R.string.answerDoesnotMAtch), ShadowToast.getTextOfLatestToast());
        assertEquals("FORGOT_PASSWORD", Launcher.backStack.peek());

        answerField().setText("42");
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.next));
        assertEquals("RESET_PASSWORD", Launcher.backStack.peek());
        type("5678");
        type("5687");
        // The mismatched confirmation leaves the old PIN in place.
        assertEquals("1234", pin());
        type("5678");
        type("5678");
        // Two matching entries save the new PIN.
        assertEquals("5678", pin());
        // After the reset, the change screen's main layout is visible.
        assertEquals(View.VISIBLE, ((PinChangeScreen) launcher.activeScreen).mainLayout.getVisibility());
    }

    @Test
    public void forgotPinRefusesAnEmptyAnswerWhenNoneIsSaved() {
        setUpLock("1234", "");
        openLockedApps();
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.forgotPass));
        // The saved answer is empty, and so is the field. Matching empty to empty is still
        // refused.
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.next));
        assertEquals("FORGOT_PASSWORD", Launcher.backStack.peek());
    }

    @Test
    public void changePinFromTheListMenu() {
        setUpLock("1234", "42");
        openLockedApps();
        type("1234");
        LockedAppsFragment list = (LockedAppsFragment) launcher.activeScreen;
        ViewGroup header = (ViewGroup) ((ViewGroup) list.container.getChildAt(0)).getChildAt(0);
        // The header's last child opens the list's menu overlay.
        header.getChildAt(header.getChildCount() - 1).performClick();
        LauncherTestSupport.clickText(list.overlay, launcher.getString(R.string.change_password));
        // Changing the PIN first asks the security question on the same screen as the forgot-PIN
        // flow.
        assertEquals("FORGOT_PASSWORD", Launcher.backStack.peek());
        answerField().setText("42");
        LauncherTestSupport.clickText(screen(), launcher.getString(R.string.next));
        type("2468");
        type("2468");
        assertEquals("2468", pin());
    }

    private void openLockedApps() {
        // The adapter is built only to call openSetting. Its list, sizes and colours do not matter
        // here.
        new SettingsAdapter(new ArrayList(), launcher, launcher.screenWidth, null, 14, 10, "000000", "ffffff",
                "808080", prefs, "ffffff").openSetting("LOCKED_APPS");
        idle();
    }

    private void setUpLock(String pin, String answer) {
        prefs.setSavedPassword(pin);
        prefs.putStringPref(R.string.pref_key__saved_security_answer, answer);
        // Marks setup as done, so the PIN pad is shown instead of setup.
        prefs.putBooleanPref(R.string.pref_key__is_app_lock_done, true);
    }

    /** A locked app as the list stores it; the launcher keeps the keys in AppState.keySet. */
    private static void lock(String label, String pkg, String cls) {
        LauncherDatabase.INSTANCE.db.execSQL("insert into TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) values(?,?,?)",
                new Object[] {label, pkg, cls});
        // Refreshes the in-memory set from the table, so the lock takes effect without a restart.
        AppState.keySet = LauncherDatabase.INSTANCE.getLockedApps();
    }

    private String pin() {
        return prefs.getStringPref(R.string.pref_key__saved_password, "");
    }

    private View screen() {
        // Each screen of the flow is the fragment holder's first child when shown.
        return launcher.fragmentHolder.getChildAt(0);
    }

    /** Taps the digits on the keypad of the screen shown. */
    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each digit is clicked by its key's text, so the keypad's layout does not matter.
            LauncherTestSupport.clickText(screen(), String.valueOf(digit));
        }
    }

    private EditText answerField() {
        // The first EditText on the screen shown, which is the security-answer field.
        return find(screen(), EditText.class);
    }

    private View drawerCell(String label) {
        RecyclerView grid = launcher.appDrawer.moreView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only attached cells are searched. Each is assumed to be a FolderItemView.
            if (label.equals(((FolderItemView) grid.getChildAt(i)).getConfiguredApp().label)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer cell " + label);
    }

    /** The list row showing the label, laid out as on screen. */
    private View row(RecyclerView list, String label) {
        // RecyclerView creates its rows during layout, so it is measured and laid out at screen
        // size before searching.
        list.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LauncherTestSupport.findText(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        // Fails at once with the label, rather than returning null.
        throw new AssertionError("no row " + label);
    }
}
