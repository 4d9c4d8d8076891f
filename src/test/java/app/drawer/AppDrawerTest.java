/*
 * Robolectric tests of the home launcher's app drawer: its grid, search panel, recents, tap to
 * launch, the PIN gate on locked apps, the long-press menu and the A–Z list layout. Before each
 * test the home activity is started and the drawer is taken from it. The locked-apps table and the
 * in-memory lock set are then emptied. The tests find drawer cells by label among the grid's
 * attached children, click or touch them, and read the started intents from the activity shadow.
 * Tests that change shared database rows or settings undo them in finally blocks, because those
 * singletons persist into later tests.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.applist.AppSectionAdapter;
import app.applist.AppSectionView;
import app.db.LauncherDatabase;
import app.format.AppSetup;
import app.format.AppState;
import app.format.HexFormat;
import app.lockedapps.PinPadFragment;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import drawer.AppOverlay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import views.FolderItemView;

/** The app drawer (page 1 of the home pager): list, search, launch and the long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {

    private Launcher launcher;
    private AppOverlay drawer;

    @Before
    public void startLauncher() {
        launcher = LauncherTestSupport.startHome();
        drawer = launcher.appDrawer;
        // The database outlives each test: no app starts locked.
        LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_LOCKED_APPS");
        // lock() below refreshes the same field after each insert. Reloading it here from the
        // emptied table keeps the in-memory set in step with the database.
        AppState.keySet = LauncherDatabase.INSTANCE.getLockedApps();
    }

    @Test
    public void drawerListsInstalledAppsButNotHiddenOnes() throws InterruptedException {
        // containsAll checks only these five labels, so any other entries in the list do not fail
        // the test.
        assertTrue(labels(drawer.listAdapter.apps).containsAll(List.of("Camera", "Mail", "Maps", "Music", "Notes")));
        // cell returns null when no attached child has the label, so a non-null result means Maps
        // was laid out in the grid.
        assertNotNull(cell(drawer.moreView, "Maps"));
        // Drawing the container once runs its draw code. Any exception thrown while drawing fails
        // the test.
        draw(drawer.container);

        LauncherDatabase.INSTANCE.db.execSQL("insert into TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) values(?,?,?)",
                new Object[] {"Maps", "com.example.maps", "com.example.maps.MapsActivity"});
        try {
            // The rows are only in the database until the loader runs again. reloadApps waits for
            // it, so the lists below reflect the hidden Maps.
            reloadApps();
            List<String> shown = labels(drawer.listAdapter.apps);
            assertFalse(shown.contains("Maps"));
            assertTrue(shown.containsAll(List.of("Camera", "Mail", "Music", "Notes")));
            assertNull(cell(drawer.moreView, "Maps"));
        } finally {
            // The database and the loader outlive this test.
            LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_HIDDEN_APPS");
            // Reloads after the delete so that Maps is back in the drawer for the tests that
            // follow.
            reloadApps();
        }
    }

    @Test
    public void searchFiltersAndClearShowsRecents() {
        // Recents are stored as "label##package##activity" entries, each ended by "//". This seeds
        // a single entry, Notes.
        AppSetup.getSettings().setRecentAppsValue("Notes##com.example.notes##com.example.notes.NotesActivity//");
        drawer.searchField.setText("ma");
        // Idling the main looper runs the work the search posts, so the panel and its list are
        // updated before the checks.
        idle();
        assertTrue(drawer.slidingPanel.isOpen);
        // "Mail" matches "ma" despite the capital M, so matching ignores case. Camera holds an m
        // and an a but not the run "ma", so it is left out.
        assertEquals(List.of("Mail", "Maps"), labels(drawer.adapter.apps));
        assertEquals(launcher.getString(R.string.apps), drawer.titleView.getText().toString());
        assertEquals(View.VISIBLE, drawer.clearButton.getVisibility());
        // The drawer's own list is left whole.
        assertTrue(labels(drawer.apps).containsAll(List.of("Camera", "Music", "Notes")));

        drawer.clearButton.performClick();
        idle();
        assertEquals("", drawer.searchField.getText().toString());
        // With the query cleared, the panel falls back to the seeded recents (only Notes) and
        // changes its title.
        assertEquals(List.of("Notes"), labels(drawer.adapter.apps));
        assertEquals(launcher.getString(R.string.recent_apps), drawer.titleView.getText().toString());
        assertEquals(View.GONE, drawer.clearButton.getVisibility());

        // Back closes the open panel before anything else.
        launcher.onBackPressed();
        assertFalse(drawer.slidingPanel.isOpen);
    }

    @Test
    public void tapLaunchesTheAppAndRecordsItAsRecent() {
        cell(drawer.moreView, "Notes").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.notes", started.getComponent().getPackageName());
        assertEquals("com.example.notes.NotesActivity", started.getComponent().getClassName());
        // startsWith is enough: the launched app is put at the front of the stored recents.
        assertTrue(AppSetup.getRecentList().startsWith("Notes##com.example.notes##com.example.notes.NotesActivity//"));

        // Opening search with an empty query shows the recents, so the launched Notes comes first.
        drawer.openSearch();
        idle();
        assertEquals("Notes", labels(drawer.adapter.apps).get(0));
    }

    @Test
    public void recentListKeepsTheSevenNewestOnceEachAndShowsOnlyLoadedApps() {
        StringBuilder stale = new StringBuilder();
        // Six stale entries, Gone0 to Gone5, for apps that are not installed.
        for (int i = 0; i < 6; i++) {
            stale.append("Gone").append(i).append("##com.example.gone").append(i).append("##com.example.gone").append(i).append(".Main//");
        }
        AppSetup.getSettings().setRecentAppsValue(stale.toString());
        cell(drawer.moreView, "Mail").performClick();
        cell(drawer.moreView, "Maps").performClick();
        cell(drawer.moreView, "Mail").performClick();
        String recents = AppSetup.getRecentList();
        // Trace: after Mail the list is Mail, Gone0..Gone5 (7 entries). After Maps it is Maps,
        // Mail, Gone0..Gone4, and Gone5 is dropped. After Mail again it is Mail, Maps,
        // Gone0..Gone4: the repeat moves Mail to the front instead of adding it twice. split drops
        // the trailing empty piece, so the count is 7.
        assertEquals(7, recents.split("//").length);
        assertTrue(recents.startsWith("Mail##com.example.mail##com.example.mail.MainActivity//Maps##com.example.maps##com.example.maps.MapsActivity//Gone0##"));
        assertFalse(recents.contains("Gone5"));

        drawer.openSearch();
        idle();
        // The Gone entries stay in the stored string but are not shown, because no loaded app
        // matches them.
        assertEquals(List.of("Mail", "Maps"), labels(drawer.adapter.apps));
    }

    @Test
    public void lockedAppAsksForThePinInsteadOfStarting() {
        lock("com.example.mail", "com.example.mail.MainActivity");
        cell(drawer.moreView, "Mail").performClick();
        // A locked app starts nothing. The PIN pad is pushed instead and remembers that a launch
        // is pending.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.backStack.peek());
        assertTrue(launcher.activeScreen instanceof PinPadFragment);
        assertEquals("launch", ((PinPadFragment) launcher.activeScreen).action);
    }

    @Test
    public void longPressMenuUninstallsShowsInfoAndDismisses() {
        View camera = cell(drawer.moreView, "Camera");
        assertTrue(camera.performLongClick());
        assertNotNull(drawer.backgroundLayer);
        // The long-press menu is a layer added to the drawer's container, not a separate window.
        assertEquals(drawer.container, drawer.backgroundLayer.getParent());
        button(drawer.backgroundLayer, launcher.getString(R.string.uninstallApp)).performClick();
        Intent delete = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.camera", delete.getDataString());

        // Uninstall left the menu open, since App info is clicked on the same layer. App info
        // starts the system details page and clears the layer.
        button(drawer.backgroundLayer, launcher.getString(R.string.appInfo)).performClick();
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.camera", info.getDataString());
        assertNull(drawer.backgroundLayer);

        // A tap on the backdrop dismisses the menu.
        camera.performLongClick();
        // Keeps the layer, because the drawer field is nulled on dismissal and the detached view
        // is checked afterwards.
        View layer = drawer.backgroundLayer;
        layer.performClick();
        assertNull(layer.getParent());
        assertNull(drawer.backgroundLayer);

        // Uninstalling a locked app asks for the PIN first.
        lock("com.example.camera", "com.example.camera.CameraActivity");
        camera.performLongClick();
        button(drawer.backgroundLayer, launcher.getString(R.string.uninstallApp)).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The PIN pad keeps both the pending action and the package, so a correct PIN can finish
        // the uninstall.
        assertEquals("uninstall", ((PinPadFragment) launcher.activeScreen).action);
        assertEquals("com.example.camera", ((PinPadFragment) launcher.activeScreen).pkgName);
    }

    @Test
    public void listTypeShowsAtoZSectionsThatLaunchAndOpenTheMenu() {
        // The list type is a persisted setting, so the finally block puts back the grid type the
        // other tests expect.
        AppSetup.getSettings().putStringPref(R.string.pref_key__selected_app_list_type, "LIST_TYPE");
        try {
            listType();
        } finally {
            // The settings singleton outlives this test.
            AppSetup.getSettings().putStringPref(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
    }

    private void listType() {
        HexFormat.resetDefaults();
        // Refreshing and idling rebuilds the drawer, so moreView gets the sectioned adapter for
        // the list type.
        drawer.refresh();
        idle();
        assertTrue(drawer.moreView.getAdapter() instanceof AppSectionAdapter);
        AppSectionView m = null;
        // Scans the attached sections for the "M" header. If none were found, m would stay null
        // and the next line would fail.
        for (int i = 0; i < drawer.moreView.getChildCount(); i++) {
            AppSectionView section = (AppSectionView) drawer.moreView.getChildAt(i);
            if ("M".equals(section.alphabet)) {
                m = section;
            }
        }
        assertEquals(List.of("Mail", "Maps", "Music"), labels(m.sections));
        draw(drawer.container);

        // A tap on the second row starts Maps.
        float x = m.sideInset + m.contentWidth / 2f;
        // Row 0 spans 0 to rowHeight, so 1.5 rows is the middle of row 1. For example, with
        // rowHeight 100 the tap is at y 150, inside the 100 to 200 band that holds Maps.
        float y = m.rowHeight * 1.5f;
        // A down and an up at the same spot, with no time between them, are read as a tap.
        touch(m, MotionEvent.ACTION_DOWN, x, y);
        touch(m, MotionEvent.ACTION_UP, x, y);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.maps.MapsActivity", started.getComponent().getClassName());

        // A long press on it opens the app menu.
        touch(m, MotionEvent.ACTION_DOWN, x, y);
        // With the finger still down, moving the looper clock two seconds ahead lets the
        // long-press fire. The menu then opens as a dialog in the fragment holder rather than as
        // the drawer's layer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("APP_LIST_DIALOG", Launcher.backStack.peek());
        button(launcher.fragmentHolder, launcher.getString(R.string.uninstallApp)).performClick();
        assertEquals("package:com.example.maps", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    private static void draw(View view) {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap throws for a
        // zero dimension. So each side is at least 1.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    private static void idle() {
        // Runs the tasks now due on the main looper, leaving delayed ones queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reloadApps() throws InterruptedException {
        AppSetup.getAppListLoader().reloadAppList();
        // Blocks until the support class reports the list loaded, which is why callers declare
        // InterruptedException.
        LauncherTestSupport.awaitAppList();
    }

    private static void lock(String pkg, String cls) {
        LauncherDatabase.INSTANCE.db.execSQL("insert into TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) values(?,?,?)",
                new Object[] {"", pkg, cls});
        // Refreshes the in-memory set from the table, so the drawer treats the app as locked at
        // once.
        AppState.keySet = LauncherDatabase.INSTANCE.getLockedApps();
    }

    private static List<String> labels(List<AppEntry> apps) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : apps) {
            labels.add(entry.label);
        }
        return labels;
    }

    private static FolderItemView cell(RecyclerView list, String label) {
        // Only attached children are searched, so a cell that was never laid out yields null. Each
        // child is assumed to be a FolderItemView.
        for (int i = 0; i < list.getChildCount(); i++) {
            FolderItemView cell = (FolderItemView) list.getChildAt(i);
            if (label.equals(cell.getConfiguredApp().label)) {
                return cell;
            }
        }
        return null;
    }

    /** The clickable row holding the text. */
    private static View button(View view, String text) {
        // Depth-first search. When a TextView with exactly the text is found, its parent is
        // returned, but only if the parent has a click listener. Otherwise the search goes on into
        // that child and the children after it.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.equals(((TextView) child).getText().toString()) && group.hasOnClickListeners()) {
                    return group;
                }
                View found = button(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys. The event is recycled after
        // dispatch, as obtain requires.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
