/*
 * Tests the search overlay that handleSwipeGesture(1) opens, which must put SEARCH on top of the
 * back stack and leave a SearchPanel as activeScreen. One test seeds the recents and checks four
 * things: the list for empty input, case-insensitive filtering, the clear icon, and that tapping a
 * result starts its activity. That tap must also empty the back stack and move the app to the
 * front of the recents. The other checks that a KeyboardView is added to the content view unless
 * the default-keyboard preference is set.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.AppEntry;
import search.SearchPanel;

/** H5 the quick search overlay (swipe down on first run). */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {

    private Launcher launcher;

    @Before
    public void startHome() {
        launcher = LauncherTestSupport.startHome();
    }

    @Test
    public void showsRecentsFiltersAndLaunchesAResultWhichBecomesRecent() {
        // Recents are records of label##package##activity, each closed by //; here a single record
        // for Maps.
        launcher.prefs.setRecentAppsValue("Maps##com.example.maps##com.example.maps.MapsActivity//");
        SearchPanel search = openSearch();
        assertEquals(List.of("Maps"), labels(search.resultAdapter.items));
        assertEquals(View.GONE, search.clearIcon.getVisibility());

        // NOT here and not below both yield Notes, so the filter ignores case; the clear icon is
        // visible only while there is text.
        search.searchInput.setText("NOT");
        assertEquals(List.of("Notes"), labels(search.resultAdapter.items));
        assertEquals(View.VISIBLE, search.clearIcon.getVisibility());
        // Clearing the text brings back the recents list.
        search.clearIcon.performClick();
        assertEquals(List.of("Maps"), labels(search.resultAdapter.items));

        search.searchInput.setText("not");
        // Runs posted main-looper work so the filtered row at position 0 has a view holder to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        search.recycleView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.NotesActivity"), started.getComponent());
        assertTrue(Launcher.backStack.isEmpty());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
        // The launched app is put in front of the earlier Maps record.
        assertTrue(launcher.prefs.getRecentApps().startsWith(
                "Notes##com.example.notes##com.example.notes.NotesActivity//Maps##com.example.maps##"));
    }

    @Test
    public void customKeyboardUnlessTheDefaultKeyboardIsChosen() {
        SearchPanel search = openSearch();
        // With the custom keyboard, focusing the field must not raise the system soft keyboard.
        assertFalse(search.searchInput.getShowSoftInputOnFocus());
        KeyboardView keyboard = keyboardOnScreen();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Back closes the panel and removes the keyboard view with it.
        launcher.onBackPressed();
        assertNull(keyboardOnScreen());

        // The preference is set before the panel is reopened, and the new panel must then show no
        // custom keyboard.
        launcher.prefs.putBooleanPref(R.string.pref_key__use_default_keyboard, true);
        search = openSearch();
        assertTrue(search.searchInput.getShowSoftInputOnFocus());
        assertNull(keyboardOnScreen());
    }

    private SearchPanel openSearch() {
        launcher.handleSwipeGesture(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SEARCH", Launcher.backStack.peek());
        return (SearchPanel) launcher.activeScreen;
    }

    /**
     * Looks only at direct children of android.R.id.content, not deeper views.
     */
    private KeyboardView keyboardOnScreen() {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof KeyboardView) {
                return (KeyboardView) content.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> labels(List<AppEntry> entries) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : entries) {
            labels.add(entry.label);
        }
        return labels;
    }
}
