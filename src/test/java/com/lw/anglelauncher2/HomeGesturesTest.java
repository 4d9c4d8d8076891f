/*
 * Checks home touch handling: pager swipes between page 0 and the drawer with a saved page
 * animation, flings and double taps on the page views, and the long-press menu that opens settings
 * screens. Touches arrive in two ways. Some go through the pager's dispatchTouchEvent, so the real
 * scroll and page transform run. Others go straight into a view's OnTouchListener, read from its
 * shadow. Time passes only when the main looper is idled, so long presses and page settling depend
 * on the milliseconds given to idle.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.AppState;
import search.SearchPanel;

/** H3 swipe between the pages, H4 home gestures, H7 the long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeGesturesTest {

    private Launcher launcher;

    @Before
    public void startHome() {
        // AppState.isReady is static, and the long-press test expects it to turn true, so it is
        // reset before each start.
        AppState.isReady = false;
        launcher = LauncherTestSupport.startHome();
    }

    @Test
    public void swipesToTheDrawerAndBackWithTheSavedPagerAnimation() {
        // The pager animation page saves the choice and recreates the launcher (scrollToPage).
        launcher.prefs.putIntPref(R.string.pref_key__pager_animation_number, 2);
        // scrollToPage recreates the launcher; Launcher.instance is the new activity that the rest
        // of the test uses.
        launcher.scrollToPage(2);
        idle(100);
        Launcher home = Launcher.instance;
        assertNotEquals(launcher, home);
        View page0 = home.pageViews.get(0);
        int width = home.mainPager.getWidth();

        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px from the right edge and moves left in eight steps of width/16,
        // half a page in all, so it is still mid-swipe when the rotation is read.
        home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 10, 200, 0));
        for (int i = 1; i <= 8; i++) {
            home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, width - 10 - i * width / 16f, 200, 0));
        }
        // Mid-swipe: the gate effect swings page 0 on its edge by 90 degrees times its position.
        float position = -home.mainPager.getScrollX() / (float) width;
        assertTrue(position < -0.2f);
        assertEquals(90f * position, page0.getRotationY(), 0.5f);
        // The finger lifts after the half-page drag, and one second of idling lets the pager
        // settle on page 1.
        home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, width / 2f - 20, 200, 0));
        idle(1000);
        assertEquals(1, home.mainPager.getCurrentItem());

        t = SystemClock.uptimeMillis();
        // The reverse drag from the left edge covers eight steps of width/10, 0.8 of a page. It
        // ends on page 0 with the rotation back at 0.
        home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        for (int i = 1; i <= 8; i++) {
            home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * width / 10f, 200, 0));
        }
        home.mainPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 10 + width * 0.8f, 200, 0));
        idle(1000);
        assertEquals(0, home.mainPager.getCurrentItem());
        assertEquals(0f, page0.getRotationY(), 0.01f);
    }

    @Test
    public void swipeDownOpensQuickSearchSwipeUpSystemSettingsSidewaysNothing() {
        View page0 = launcher.pageViews.get(0);
        // A 250 px downward drag on page 0 pushes quick search as SEARCH, shown as the only holder
        // child.
        fling(page0, 150, 100, 150, 350);
        assertEquals("SEARCH", Launcher.backStack.peek());
        assertTrue(launcher.activeScreen instanceof SearchPanel);
        assertEquals(1, launcher.fragmentHolder.getChildCount());
        launcher.onBackPressed();
        assertTrue(Launcher.backStack.isEmpty());
        // A widget passes its swipes on the same way.
        fling((View) launcher.launcherState.clockHost, 50, 10, 50, 260);
        assertEquals("SEARCH", Launcher.backStack.peek());
        launcher.onBackPressed();

        // An upward drag starts the system settings activity, which the shadow records instead of
        // launching.
        fling(page0, 150, 350, 150, 100);
        assertEquals("android.settings.SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());

        // Sideways drags in either direction must push no screen and start no activity.
        fling(page0, 20, 200, 300, 200);
        fling(page0, 300, 200, 20, 200);
        assertTrue(Launcher.backStack.isEmpty());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void doubleTapRunsTheSavedShortcut() {
        View page1 = launcher.pageViews.get(1);
        // OPEN_SETTING (first-run choice): the settings hub stays behind the package check.
        assertThrows(NullPointerException.class, () -> doubleTap(page1));
        assertFalse(Launcher.backStack.contains("SETTING"));

        // With DIALER chosen, the double tap opens the dialer with an empty tel: number.
        launcher.prefs.putStringPref(R.string.pref_key__double_tap_shortcut, "DIALER");
        doubleTap(page1);
        Intent dial = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:", dial.getDataString());
    }

    @Test
    public void longPressShowsTheMenuWhoseButtonsOpenTheirScreensAndTheRowCloses() {
        View page0 = launcher.pageViews.get(0);
        View.OnTouchListener touch = shadowOf(page0).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Press and release are 700 ms apart at the same spot, and the extra 500 ms lets the menu
        // finish appearing.
        touch.onTouch(page0, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 200, 0));
        idle(700);
        touch.onTouch(page0, MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 150, 200, 0));
        idle(500);
        assertTrue(AppState.isReady);
        assertEquals(View.VISIBLE, launcher.backgroundSettingView.getVisibility());

        // Each menu button pushes its screen: theme pushes SETTING and wallpaper pushes WALLPAPER.
        // Stack and holder are cleared by hand before the next button.
        launcher.findViewById(R.id.themeSetting).performClick();
        assertEquals("SETTING", Launcher.backStack.peek());
        assertEquals(1, launcher.fragmentHolder.getChildCount());
        launcher.findViewById(R.id.wallpaperSetting).performClick();
        assertEquals("WALLPAPER", Launcher.backStack.peek());
        Launcher.backStack.clear();
        launcher.fragmentHolder.removeAllViews();
        // The privacy options form of the consent stand-in: shown and dismissed, nothing breaks.
        launcher.findViewById(R.id.backSetting).performClick();
        idle(0);

        // Clicking the menu background closes it: isReady turns false again and the view becomes
        // GONE.
        launcher.backgroundSettingView.performClick();
        idle(500);
        assertFalse(AppState.isReady);
        assertEquals(View.GONE, launcher.backgroundSettingView.getVisibility());
    }

    /**
     * Sends DOWN, five evenly spaced MOVEs and UP, spread over 50 ms of event time without
     * advancing the clock. For example, (150,100) to (150,350) moves y by 50 per step.
     */
    private static void fling(View view, float x1, float y1, float x2, float y2) {
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            touch.onTouch(view, MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        touch.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        idle(0);
    }

    /**
     * Two DOWN/UP pairs start 120 ms apart at one point, each held 50 ms; only the event times set
     * the rhythm.
     */
    private static void doubleTap(View view) {
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 150, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t + 120, t + 120, MotionEvent.ACTION_DOWN, 150, 200, 0));
        touch.onTouch(view, MotionEvent.obtain(t + 120, t + 170, MotionEvent.ACTION_UP, 150, 200, 0));
        idle(0);
    }

    /**
     * Advances the looper clock by ms and runs whatever falls due in that span, such as long-press
     * timeouts.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
