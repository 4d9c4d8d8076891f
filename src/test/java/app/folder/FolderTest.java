/*
 * Robolectric tests that drive the launcher's folder popup through its real views. Before each
 * test a grid is saved whose first entry is folder "Work" with three apps, the launcher is
 * restarted to load it, and the on-screen folder tile is kept. Tests then click, long-click,
 * rename or pick apps and check the outcome on the views, on Launcher's back stack and active
 * screen, and in the database. Some checks read the raw folder table rows for id F1. The helpers
 * find views by walking the hierarchy, and idle() runs posted main-looper work so popups and
 * fragments exist before the next lookup.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.LauncherDatabase;
import app.format.AppSetup;
import app.model.AppEntry;
import app.ui.listeners.AcceptTermsClickListener;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import views.FolderItemView;

/** A folder tile in dock slot 0 (saved grid: folder "Work" with Mail, Maps, Notes; then Camera, Music). */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    private Launcher launcher;
    /**
     * The folder tile of the restarted launcher, found in setUp and reused by every test to open
     * the popup.
     */
    private FolderItemView tile;

    @Before
    public void startWithAFolderInTheGrid() {
        // The first launcher is needed only as a context for the save; it is destroyed and a
        // second one is started so the grid is loaded from the database.
        ActivityController<Launcher> first = LauncherTestSupport.start();
        // Accepts the terms without a clicked view, so the launcher can go past its first-run
        // screen.
        new AcceptTermsClickListener().onClick(null);
        List<AppEntry> children = new ArrayList<>();
        children.add(app(0, "Mail", "com.example.mail", "com.example.mail.MainActivity"));
        children.add(app(1, "Maps", "com.example.maps", "com.example.maps.MapsActivity"));
        children.add(app(2, "Notes", "com.example.notes", "com.example.notes.NotesActivity"));
        List<AppEntry> grid = new ArrayList<>();
        // The summary "F1" is the folder's id, the same key savedChildren queries in the folder
        // table.
        grid.add(new AppEntry(0, "Work", "", "", "FOLDER", "F1", children));
        grid.add(app(1, "Camera", "com.example.camera", "com.example.camera.CameraActivity"));
        grid.add(app(2, "Music", "com.example.music", "com.example.music.PlayerActivity"));
        LauncherDatabase.INSTANCE.saveAppInfos(grid, first.get(), AppSetup.getSettings());
        first.pause().stop().destroy();
        launcher = LauncherTestSupport.start().get();
        // The icons list can also hold views that are not on screen, so only attached folder tiles
        // count; if several match, the last one wins.
        for (Object icon : Launcher.launcherState.icons) {
            if (((View) icon).isAttachedToWindow() && "FOLDER".equals(((FolderItemView) icon).getIconType())) {
                tile = (FolderItemView) icon;
            }
        }
        // If no folder tile was found, tile is still null and this line throws.
        assertEquals("Work", tile.getAppName());
    }

    @Test
    public void folderTileOpensItsPopupAndATapLaunches() {
        FolderPopup popup = open();
        // While the popup is open, its name is on top of the back stack.
        assertEquals("DIALOG_FOLDER_LIST", Launcher.backStack.peek());
        assertEquals("Work", popup.nameEditText.getText().toString());
        RecyclerView grid = grid(popup);
        assertEquals(3, grid.getChildCount());
        View screen = launcher.getWindow().getDecorView();
        // Draws the whole window once into an off-screen bitmap so the popup's drawing code runs
        // while it is open.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        // Child 1 is Maps, the second child in saved order. Launching it also closes the popup,
        // which empties the back stack.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The started component's class comes from the entry's class field, as set up by app().
        assertEquals("com.example.maps.MapsActivity", started.getComponent().getClassName());
        assertTrue(Launcher.backStack.isEmpty());
    }

    @Test
    public void renameIsSavedForTheFolderAndTheNameStaysEditable() {
        FolderPopup popup = open();
        // The touch starts editing. touchName also asserts that the field can take focus.
        touchName(popup);
        popup.nameEditText.setText("Games");
        // The edit icon confirms the new name, which is written both to the tile and to the saved
        // grid entry 0.
        popup.editIcon.performClick();
        assertEquals("Games", tile.getAppName());
        assertEquals("Games", ((AppEntry) LauncherDatabase.INSTANCE.getAppInfos().get(0)).label);
        // After the confirm icon, and after back hides the keyboard, a touch edits the name again.
        touchName(popup);
        // Back before the input method, which hides the keyboard; the touch after it must still be
        // able to focus the name.
        popup.nameEditText.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        touchName(popup);
    }

    @Test
    public void gridSaveKeepsFoldersByQuotedOrChildlessIdAndAFailedSaveKeepsTheOldGrid() {
        List<AppEntry> grid = new ArrayList<>();
        // A folder with no children must still keep its id in summary after it is saved and read
        // back.
        grid.add(new AppEntry(0, "Empty", "", "", "FOLDER", "E1", new ArrayList<>()));
        grid.add(app(1, "Camera", "com.example.camera", "com.example.camera.CameraActivity"));
        LauncherDatabase.INSTANCE.saveAppInfos(grid, launcher, AppSetup.getSettings());
        assertEquals("E1", ((AppEntry) LauncherDatabase.INSTANCE.getAppInfos().get(0)).summary);

        List<AppEntry> children = new ArrayList<>();
        children.add(app(0, "Mail", "com.example.mail", "com.example.mail.MainActivity"));
        // The folder id contains an apostrophe, so the save has to cope with a quote inside the id
        // and still link the child row.
        grid.set(0, new AppEntry(0, "Bob's", "", "", "FOLDER", "Bob's", children));
        LauncherDatabase.INSTANCE.saveAppInfos(grid, launcher, AppSetup.getSettings());
        assertEquals("Mail", ((AppEntry) LauncherDatabase.INSTANCE.getAppInfos().get(0)).children.get(0).label);

        // Saving an empty grid throws, and the two-entry grid saved before stays readable.
        assertThrows(SQLiteException.class,
                () -> LauncherDatabase.INSTANCE.saveAppInfos(new ArrayList<>(), launcher, AppSetup.getSettings()));
        assertEquals(2, LauncherDatabase.INSTANCE.getAppInfos().size());
    }

    @Test
    public void pickerChangesTheFolderAppsAndReopensIt() {
        FolderPopup popup = open();
        // "Add apps" replaces the popup with the picker fragment.
        clickText(popup.folderRoot, launcher.getString(R.string.add_apps));
        idle();
        assertEquals("ADD_APPS_IN_FOLDER", Launcher.backStack.peek());
        // The picker list is the first child of the fragment's root view.
        RecyclerView picker = (RecyclerView) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        // Rows are in label order: Camera, Mail, Maps, Music, Notes.
        pickerRow(picker, "Camera").performClick();
        // Camera was not in the folder, so its click ticks it; Mail was in it, so its click
        // unticks it. The result is Camera, Maps, Notes.
        pickerRow(picker, "Mail").performClick();
        clickText(launcher.fragmentHolder, launcher.getString(R.string.update));
        idle();

        // Updating closes the picker and opens a fresh popup as the active screen.
        assertEquals("DIALOG_FOLDER_LIST", Launcher.backStack.peek());
        FolderPopup reopened = (FolderPopup) launcher.activeScreen;
        // Sorted, because only the set of apps is checked here, not their order.
        assertEquals(List.of("Camera", "Maps", "Notes"), sorted(labels(reopened.appEntries)));
        assertEquals(List.of("Camera", "Maps", "Notes"), sorted(savedChildren()));
        assertEquals(3, grid(reopened).getChildCount());
        // After the update, none of the entries in the loader's app list has a summary set.
        for (AppEntry entry : AppSetup.getAppListLoader().apps) {
            assertEquals(null, entry.summary);
        }
        // Each saved app knows its own row.
        removeFromFolder(reopened, "Maps");
        assertEquals(List.of("Camera", "Notes"), sorted(savedChildren()));
    }

    @Test
    public void backClosesTheAppMenuOnlyAndSavesThePicker() {
        FolderPopup popup = open();
        // The long click opens the per-app menu over the popup.
        assertTrue(grid(popup).getChildAt(0).performLongClick());
        launcher.onBackPressed();
        // Back detaches only the menu; the folder popup stays on top and stays in the holder.
        assertEquals(null, popup.popupView.getParent());
        assertEquals("DIALOG_FOLDER_LIST", Launcher.backStack.peek());
        assertSame(popup.folderRoot, launcher.fragmentHolder.getChildAt(0));

        clickText(popup.folderRoot, launcher.getString(R.string.add_apps));
        idle();
        RecyclerView picker = (RecyclerView) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        pickerRow(picker, "Music").performClick();
        // Back from the picker saves the ticked Music just as Update would.
        launcher.onBackPressed();
        idle();
        assertEquals("DIALOG_FOLDER_LIST", Launcher.backStack.peek());
        assertEquals(List.of("Mail", "Maps", "Music", "Notes"), sorted(savedChildren()));

        // Unticking every app saves nothing and closes the picker.
        clickText(((FolderPopup) launcher.activeScreen).folderRoot, launcher.getString(R.string.add_apps));
        idle();
        picker = (RecyclerView) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        for (String label : List.of("Mail", "Maps", "Music", "Notes")) {
            pickerRow(picker, label).performClick();
        }
        // With every app unticked, Update leaves the saved children as they were and closes both
        // picker and folder.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.update));
        idle();
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
        assertEquals(List.of("Mail", "Maps", "Music", "Notes"), sorted(savedChildren()));
    }

    @Test
    public void removeOneAppThenTheLastTurnsTheTileIntoAnApp() {
        FolderPopup popup = open();
        removeFromFolder(popup, "Maps");
        // Not sorted: removal keeps the remaining apps in their saved order.
        assertEquals(List.of("Mail", "Notes"), labels(popup.appEntries));
        assertEquals(List.of("Mail", "Notes"), savedChildren());
        assertEquals(2, grid(popup).getChildCount());
        removeFromFolder(popup, "Mail");
        assertEquals(List.of("Notes"), savedChildren());

        removeFromFolder(popup, "Notes");
        // Removing the last app starts the closing animation; two seconds of looper time let it
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(FolderPopup.isAnimating);
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
        AppEntry saved = (AppEntry) LauncherDatabase.INSTANCE.getAppInfos().get(0);
        // The folder entry was replaced by a plain icon for its last app, and the same tile view
        // now acts as that app.
        assertEquals("ICON", saved.category);
        assertEquals("com.example.notes", saved.activityName);
        assertEquals("ICON", tile.getIconType());
        tile.performClick();
        assertEquals("com.example.notes.NotesActivity", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAndOutsideTapCloseTheFolder() {
        open();
        launcher.onBackPressed();
        // Back closes the popup; the close is animated, so the looper is run on past it before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());

        FolderPopup popup = open();
        // A click on the popup's root, outside the app grid, closes the folder the same way back
        // does.
        popup.folderRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
    }

    private FolderPopup open() {
        // Opens the popup and checks it is both the active screen and the only view shown in the
        // holder; idle() lets the posted open run first.
        tile.performClick();
        idle();
        assertTrue(launcher.activeScreen instanceof FolderPopup);
        FolderPopup popup = (FolderPopup) launcher.activeScreen;
        assertSame(popup.folderRoot, launcher.fragmentHolder.getChildAt(0));
        return popup;
    }

    private void removeFromFolder(FolderPopup popup, String label) {
        // Only the cells the grid has laid out are searched, so the label must be on screen.
        RecyclerView grid = grid(popup);
        for (int i = 0; i < grid.getChildCount(); i++) {
            FolderItemView cell = (FolderItemView) grid.getChildAt(i);
            if (label.equals(cell.getConfiguredApp().label)) {
                // The long click must be handled and must attach the menu before "Remove" can be
                // found in it.
                assertTrue(cell.performLongClick());
                assertNotNull(popup.popupView.getParent());
                clickText(popup.popupView, launcher.getString(R.string.remove));
                idle();
                return;
            }
        }
        throw new AssertionError(label + " not in the folder");
    }

    private static void touchName(FolderPopup popup) {
        // A touch down at (1, 1) with event time 0, enough to give the field the touch it needs to
        // start editing.
        popup.nameEditText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(popup.nameEditText.requestFocus());
    }

    private static AppEntry app(int id, String label, String pkg, String cls) {
        // Entries hold the package in activityName and the class in packageName.
        return new AppEntry(id, label, pkg, cls, "ICON", null, null);
    }

    private static RecyclerView grid(FolderPopup popup) {
        // Null until the popup has an adapter; otherwise the first RecyclerView found depth-first
        // under the folder root.
        return popup.adapter == null ? null : findRecycler(popup.folderRoot);
    }

    /**
     * Depth-first search that returns the first RecyclerView met, the view itself included.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View pickerRow(RecyclerView picker, String label) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) picker.getChildAt(i);
            // Each picker row is a ViewGroup whose first child is a FolderItemView holding the
            // app. The whole row is returned so the click reaches the row's listener.
            if (label.equals(((FolderItemView) row.getChildAt(0)).getConfiguredApp().label)) {
                return row;
            }
        }
        throw new AssertionError(label + " not in the picker");
    }

    /** Clicks the nearest clickable parent of the text. */
    private static void clickText(View view, String text) {
        View target = findText(view, text);
        // Climbs from the matching text view to its parents until one has a click listener.
        while (target != null && !target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        // Fails with the text as message when the text is missing or no parent has a click
        // listener.
        assertNotNull(text, target);
        target.performClick();
    }

    private static View findText(View view, String text) {
        // Matches the whole text exactly, depth-first, returning the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> savedChildren() {
        List<String> labels = new ArrayList<>();
        // Reads the stored child names of folder F1 straight from the table in SEQ_NO order, so
        // tests see both the saved rows and their saved order. The cursor is closed by the try
        // block.
        try (Cursor c = LauncherDatabase.INSTANCE.db.rawQuery("select APP_NAME from TAB_APP_FOLDER where FOLDER_ID = ? order by SEQ_NO", new String[] {"F1"})) {
            while (c.moveToNext()) {
                labels.add(c.getString(0));
            }
        }
        return labels;
    }

    private static List<String> labels(List<AppEntry> apps) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : apps) {
            labels.add(entry.label);
        }
        return labels;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy, so the list passed in is left in its order.
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock forward; animations
        // need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
