/*
 * Checks under Robolectric that a Launcher started through LauncherTestSupport opens on the first
 * of two pages. The clock, battery, memory, network and week hosts must sit inside that page,
 * appList must hold four entries, and the drawer must be the coordinator's panel and list at least
 * the installed apps. A second test clears the static setup object and expects onCreate to fail
 * with the setup message, even if it arrives wrapped in other exceptions.
 */
package com.lw.anglelauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewParent;

import app.format.AppCoordinator;
import app.format.AppSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void startsBehindTheCheckToPageZeroWithWidgetsDockAndDrawer() {
        Launcher launcher = LauncherTestSupport.start().get();
        assertEquals(0, launcher.mainPager.getCurrentItem());
        assertEquals(2, launcher.pageViews.size());
        View page0 = launcher.pageViews.get(0);
        AppCoordinator widgets = launcher.launcherState;
        for (Object widget : new Object[] {widgets.clockHost, widgets.batteryHost, widgets.memoryHost,
                widgets.networkHost, widgets.weekHost}) {
            // Each host is cast to View; isInside checks ancestors only, so a host that is page 0
            // itself would not count.
            assertTrue(widget + " is on page 0", isInside((View) widget, page0));
        }
        assertEquals(4, launcher.appList.size());
        assertNotNull(launcher.appDrawer);
        assertSame(launcher.appDrawer, widgets.panel);
        // The assertion uses >= rather than ==, so the drawer may list more entries than the five
        // installed apps.
        assertTrue(launcher.appDrawer.apps.size() >= LauncherTestSupport.APPS.length);
    }

    @Test
    public void refusesWithoutTheSetupObject() {
        // AppSetup.instance is static, so this undoes what LauncherTestSupport.start sets before
        // create.
        AppSetup.instance = null;
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            controller.create();
            fail("onCreate ran without the setup object");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // The exception from onCreate may be wrapped; the loop walks the cause chain until the
            // message matches or the chain ends, and the assertion then reads the last link
            // reached.
            while (cause.getCause() != null && !"Setup has not been initialised!".equals(cause.getMessage())) {
                cause = cause.getCause();
            }
            assertEquals("Setup has not been initialised!", cause.getMessage());
        }
    }

    /**
     * True only for a strict ancestor: the walk starts at the parent, so view == root gives false,
     * and a detached view gives false at once.
     */
    private static boolean isInside(View view, View root) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }
}
