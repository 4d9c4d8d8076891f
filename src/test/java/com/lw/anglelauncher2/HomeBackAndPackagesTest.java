/*
 * Drives a started Launcher through back presses, a home intent and package add and remove
 * broadcasts. It checks the static Launcher.backStack, the views in fragmentHolder, the pager's
 * visibility and page, and the saved and shown app lists. Every test begins from what startHome
 * leaves: an empty back stack, a live controller and the terms accepted. The package tests change
 * the shadow package manager first and only then broadcast, and broadcast waits for the app list
 * before any assertion runs.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import app.db.LauncherDatabase;
import app.format.HexFormat;
import app.model.AppEntry;
import app.ui.listeners.AcceptTermsClickListener;
import icons.LauncherIcon;
import launcher.gestures.GesturesSettingsPage;

/** H6 back and home press, H8 package added / removed. */
@RunWith(RobolectricTestRunner.class)
public class HomeBackAndPackagesTest {

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void startHome() {
        // backStack is static and outlives each activity, so it is cleared first to keep an
        // earlier test's screens out of this one.
        Launcher.backStack.clear();
        controller = LauncherTestSupport.start();
        launcher = controller.get();
        // Accepts the terms up front so the tests start on home rather than on the terms dialog.
        new AcceptTermsClickListener().onClick(null);
        // Runs the main-looper work the click posted before the test body reads any state.
        idle();
    }

    @Test
    public void backRebuildsTheScreenBelowThenGoesToPageZero() {
        launcher.mainPager.setCurrentItem(1);
        // The gesture page is pushed directly, then swipe gesture 1 stacks the search screen over
        // it. The list equality shows index 0 as the bottom entry and SEARCH on top.
        HexFormat.pushScreen(new GesturesSettingsPage().buildView(), "GESTURE");
        launcher.handleSwipeGesture(1);
        // The search view is kept to prove that back rebuilds the screen below instead of
        // uncovering an older view.
        View search = launcher.fragmentHolder.getChildAt(0);
        assertEquals(List.of("GESTURE", "SEARCH"), Launcher.backStack);
        assertEquals(View.INVISIBLE, launcher.mainPager.getVisibility());

        // The first back pops SEARCH, yet the holder still has one child: a newly built gesture
        // page, which activeScreen now points to.
        launcher.onBackPressed();
        assertEquals(List.of("GESTURE"), Launcher.backStack);
        assertEquals(1, launcher.fragmentHolder.getChildCount());
        assertNotEquals(search, launcher.fragmentHolder.getChildAt(0));
        assertTrue(launcher.activeScreen instanceof GesturesSettingsPage);

        // The second back empties the stack, and the pager is shown again on page 0 even though it
        // was left on page 1.
        launcher.onBackPressed();
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
        assertEquals(0, launcher.mainPager.getCurrentItem());
    }

    @Test
    public void backClosesTheOpenDrawerSearchBeforeLeavingTheDrawer() {
        launcher.mainPager.setCurrentItem(1);
        launcher.appDrawer.openSearch();
        assertTrue(launcher.appDrawer.slidingPanel.isOpen);

        // Back first closes the open search panel and stays on the drawer page; only the next back
        // returns to page 0.
        launcher.onBackPressed();
        assertFalse(launcher.appDrawer.slidingPanel.isOpen);
        assertEquals(1, launcher.mainPager.getCurrentItem());
        launcher.onBackPressed();
        assertEquals(0, launcher.mainPager.getCurrentItem());
    }

    @Test
    public void homePressClearsAllScreensAndShowsPageZero() {
        launcher.mainPager.setCurrentItem(1);
        HexFormat.pushScreen(new GesturesSettingsPage().buildView(), "GESTURE");
        launcher.handleSwipeGesture(1);

        // A MAIN/HOME intent is what a home press delivers to a running launcher, and this one
        // intent clears both stacked screens.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
        assertEquals(0, launcher.mainPager.getCurrentItem());
    }

    @Test
    public void addedPackageJoinsTheDrawer() {
        // The app is installed in the package manager before the broadcast so the drawer reload
        // can find its label.
        LauncherTestSupport.installApp("com.example.chat", "com.example.chat.ChatActivity", "Chat");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat");
        assertTrue(labels(launcher.appDrawer.apps).contains("Chat"));
    }

    @Test
    public void removedPackageLeavesRecentsDockAndDrawer() {
        // The first dock icon's app is the one removed, so the test can check that the dock gets a
        // replacement.
        LauncherIcon dockIcon = launcher.launcherState.icons.get(0);
        String removed = dockIcon.getConfiguredApp().activityName;
        // Recents entries end in "//" and their fields are joined by "##". The removed app's entry
        // comes first and Music second, so after removal the value must start with the Music
        // entry.
        launcher.prefs.setRecentAppsValue("Gone##" + removed + "##" + dockIcon.getConfiguredApp().packageName
                + "//Music##com.example.music##com.example.music.PlayerActivity//");

        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.removeActivity(new ComponentName(removed, dockIcon.getConfiguredApp().packageName));
        packages.removePackage(removed);
        // The literal string is the action of Intent.ACTION_PACKAGE_FULLY_REMOVED.
        broadcast("android.intent.action.PACKAGE_FULLY_REMOVED", removed);

        String recents = launcher.prefs.getRecentApps();
        assertTrue(recents, recents.startsWith("Music##com.example.music##com.example.music.PlayerActivity//"));
        assertFalse(recents, recents.contains(removed));
        // The same icon object is read again: its configured app must now name another activity,
        // show in the drawer and be the first saved grid entry.
        String replacement = dockIcon.getConfiguredApp().activityName;
        assertNotEquals(removed, replacement);
        assertTrue(labels(launcher.appDrawer.apps).contains(dockIcon.getConfiguredApp().label));
        List<AppEntry> saved = LauncherDatabase.INSTANCE.getAppInfos();
        assertEquals(replacement, saved.get(0).activityName);
        for (AppEntry entry : launcher.appDrawer.apps) {
            assertNotEquals(removed, entry.activityName);
        }
    }

    @Test
    public void removedFolderChildIsReplacedAndTheOtherChildrenKept() {
        // Copies appList so the saved grid can be edited without touching the launcher's own list.
        List<AppEntry> grid = new ArrayList<>(launcher.appList);
        List<AppEntry> children = new ArrayList<>(List.of(
                new AppEntry(0, "Maps", "com.example.maps", "com.example.maps.MapsActivity", "ICON", "F1", null),
                new AppEntry(1, "Notes", "com.example.notes", "com.example.notes.NotesActivity", "ICON", "F1", null)));
        // Slot 3 becomes folder F1 holding Maps and Notes; the folder entry itself has empty
        // package and activity strings.
        grid.set(3, new AppEntry(3, "Folder", "", "", "FOLDER", "F1", children));
        LauncherDatabase.INSTANCE.saveAppInfos(grid, launcher, launcher.prefs);
        // Recreating makes the launcher load the folder from the database, and idle runs the new
        // instance's startup.
        controller.recreate();
        idle();

        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.removeActivity(new ComponentName("com.example.notes", "com.example.notes.NotesActivity"));
        packages.removePackage("com.example.notes");
        broadcast("android.intent.action.PACKAGE_FULLY_REMOVED", "com.example.notes");

        // After the removal the folder still has two children: Maps unchanged at index 0 and a
        // replacement at index 1.
        AppEntry folder = (AppEntry) LauncherDatabase.INSTANCE.getAppInfos().get(3);
        assertEquals("FOLDER", folder.category);
        assertEquals(2, folder.children.size());
        assertEquals("com.example.maps", folder.children.get(0).activityName);
        assertEquals("com.example.maps.MapsActivity", folder.children.get(0).packageName);
        String replacement = folder.children.get(1).activityName;
        assertNotEquals("com.example.notes", replacement);
        // Uses Launcher.instance because recreate replaced the activity the field still holds.
        assertTrue(labels(Launcher.instance.appDrawer.apps).contains(folder.children.get(1).label));
    }

    /**
     * Sends the broadcast with a package: data URI, drains the main looper, then waits for the
     * app-list reload so the assertions see the updated lists.
     */
    private void broadcast(String action, String pkg) {
        Launcher.instance.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        idle();
        LauncherTestSupport.awaitAppList();
    }

    /**
     * Maps entries to labels, keeping their order and any duplicates, for contains and equality
     * checks.
     */
    private static List<String> labels(List<AppEntry> entries) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : entries) {
            labels.add(entry.label);
        }
        return labels;
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
