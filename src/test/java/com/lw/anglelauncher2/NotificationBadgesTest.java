/*
 * Exercises notification badges under Robolectric. NLService is fed shadow active notifications
 * and fills the static AppState.countMap. Dock and drawer icons are then drawn onto a recording
 * canvas to see whether a badge circle and count text appear. The second test walks the
 * notification settings page by clicking its rows: the access switch, the badge style radios and
 * the colour swatches. Each test starts from the home screen via startHome, and the back stack and
 * countMap are read directly since both are static.
 */
package com.lw.anglelauncher2;

import static com.lw.anglelauncher2.HomeWidgetsTest.clickText;
import static com.lw.anglelauncher2.HomeWidgetsTest.collect;
import static com.lw.anglelauncher2.HomeWidgetsTest.findView;
import static com.lw.anglelauncher2.HomeWidgetsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import app.format.AppSettings;
import app.format.AppState;
import app.settings2.SettingsAdapter;
import app.theme.ColorSwatchView;
import com.lw.anglelauncher2.utils.NLService;
import views.FolderItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** N1 (the notification settings page) and N2 (NLService counts, badges drawn on dock and drawer). */
@RunWith(RobolectricTestRunner.class)
public class NotificationBadgesTest {

    /**
     * The same action is installed as the intent filter of a handler activity and is expected on
     * the intent the switch starts.
     */
    private static final String LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    private Launcher launcher;

    @Before
    public void startOnHome() {
        launcher = LauncherTestSupport.startHome();
        idle(400);
    }

    /** Records the badges an icon draws: circle colours and texts. */
    private static final class BadgeCanvas extends Canvas {
        /**
         * Colour of each drawCircle call, in order; tests count one circle per badge.
         */
        final List<Integer> circles = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        BadgeCanvas() {
            // A real 400x400 bitmap backs the canvas, so draw calls not overridden below still
            // have a target and are simply not recorded.
            super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Only the colour is kept; position and radius are not checked.
            circles.add(paint.getColor());
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    /**
     * A fresh canvas on each call, so circles and texts from earlier draws never mix in.
     */
    private static BadgeCanvas draw(View icon) {
        BadgeCanvas canvas = new BadgeCanvas();
        icon.draw(canvas);
        return canvas;
    }

    /**
     * Icons are matched by configuredApp.activityName against a package name; throwing instead of
     * returning null makes a missing icon fail with its package in the message.
     */
    private FolderItemView iconOf(View root, String pkg) {
        List<FolderItemView> icons = new ArrayList<>();
        collect(root, FolderItemView.class, icons);
        for (FolderItemView icon : icons) {
            if (pkg.equals(icon.configuredApp.activityName)) {
                return icon;
            }
        }
        throw new AssertionError("no icon for " + pkg);
    }

    @Test
    public void listenerCountsActiveNotificationsAndDockAndDrawerDrawBadges() {
        // The first app's activityName is the package for two notifications; its icon is looked up
        // on page 0 below.
        String pkg = launcher.appList.get(0).activityName;
        NLService service = Robolectric.setupService(NLService.class);
        ShadowNotificationListenerService shadow = shadowOf(service);
        service.onListenerConnected();
        Notification notification = new Notification.Builder(launcher, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        shadow.addActiveNotification(pkg, 1, notification);
        shadow.addActiveNotification(pkg, 2, notification);
        shadow.addActiveNotification("com.example.music", 3, notification);
        StatusBarNotification[] active = service.getActiveNotifications();
        // Ids 1 and 2 go under pkg and id 3 under music. Only the third is posted, yet pkg is
        // expected to count 2, so the counts follow the whole active list. active[2] relies on the
        // shadow returning notifications in the order they were added.
        service.onNotificationPosted(active[2]);
        idle(100);
        assertEquals(Integer.valueOf(2), AppState.countMap.get(pkg));
        assertEquals(Integer.valueOf(1), AppState.countMap.get("com.example.music"));

        launcher.setNotificationEnabled(true);
        launcher.refreshAllItems();
        BadgeCanvas dock = draw(iconOf(launcher.pageViews.get(0), pkg));
        assertEquals(1, dock.circles.size());
        // The stored colour is six hex digits with no alpha; OR-ing 0xFF000000 gives the opaque
        // int the paint holds, e.g. 0BD318 becomes 0xFF0BD318.
        assertEquals(0xFF000000 | Integer.parseInt(launcher.getNotificationColor(), 16), (int) dock.circles.get(0));
        assertTrue(dock.texts.contains("2"));
        // The music icon is looked up on page 1; only its circle count is checked.
        assertEquals(1, draw(iconOf(launcher.pageViews.get(1), "com.example.music")).circles.size());

        // Both pkg notifications are cancelled but only one removal callback is delivered. The
        // entry must then be absent (null), not 0, and the dock icon must draw no circle.
        service.cancelNotification(active[0].getKey());
        service.cancelNotification(active[1].getKey());
        service.onNotificationRemoved(active[0]);
        idle(100);
        assertNull(AppState.countMap.get(pkg));
        assertTrue(draw(iconOf(launcher.pageViews.get(0), pkg)).circles.isEmpty());
    }

    @Test
    public void settingsPageSwitchesAccessBadgeStyleAndColour() throws Exception {
        // Opens the page as a hub row would; the back stack top then names it.
        new SettingsAdapter(new ArrayList<>(), launcher, launcher.screenWidth, Typeface.DEFAULT, 0, 0,
                "000000", "FFFFFF", "FFFFFF", AppSettings.instance, "FFFFFF").openSetting("NOTIFICATION");
        idle(100);
        assertEquals("NOTIFICATION", Launcher.backStack.peek());
        // Registers, in the shadow package manager, an activity with a LISTENER_SETTINGS filter
        // before the switch is used.
        ComponentName handler = new ComponentName("com.example.system", "com.example.system.ListenerSettings");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, new IntentFilter(LISTENER_SETTINGS));

        // Access row: off -> the switch opens the listener settings.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.notification));
        SwitchCompat access = findView(launcher.fragmentHolder, SwitchCompat.class);
        assertFalse(access.isChecked());
        access.performClick();
        assertEquals(LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        // Granted: the row shows it; switching off opens the settings again and drops the counts.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, NLService.class).flattenToString());
        // Wrapped in HashMap so the map is mutable: the switch-off must clear it, and the test
        // later puts into it.
        AppState.countMap = new java.util.HashMap<>(java.util.Collections.singletonMap("com.example.mail", 3));
        // The switch is looked up again after reopening the row rather than reusing the earlier
        // reference.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.notification));
        access = findView(launcher.fragmentHolder, SwitchCompat.class);
        assertTrue(access.isChecked());
        access.performClick();
        assertEquals(LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertTrue(AppState.countMap.isEmpty());

        // Badge style: count, then dot, each drawn at once by the dock and the drawer's cells.
        AppState.countMap.put("com.example.music", 2);
        clickText(launcher.fragmentHolder, launcher.getString(R.string.notification_type));
        List<AppCompatRadioButton> radios = new ArrayList<>();
        collect(launcher.fragmentHolder, AppCompatRadioButton.class, radios);
        // Radio 1 is the count style. Afterwards notificationEnabled and getNotificationType are
        // both true, and the text 2 is drawn.
        radios.get(1).performClick();
        idle(100);
        assertTrue(launcher.notificationEnabled);
        assertTrue(AppSettings.instance.getNotificationType());
        assertTrue(draw(iconOf(launcher.pageViews.get(1), "com.example.music")).texts.contains("2"));
        clickText(launcher.fragmentHolder, launcher.getString(R.string.notification_type));
        // Radios are collected again after reopening the choice, since the old list held the
        // previous buttons.
        radios.clear();
        collect(launcher.fragmentHolder, AppCompatRadioButton.class, radios);
        // Radio 0 is the dot style: both flags turn false and the icon draws one circle without
        // the count text.
        radios.get(0).performClick();
        idle(100);
        assertFalse(launcher.notificationEnabled);
        assertFalse(AppSettings.instance.getNotificationType());
        BadgeCanvas dot = draw(iconOf(launcher.pageViews.get(1), "com.example.music"));
        assertEquals(1, dot.circles.size());
        assertFalse(dot.texts.contains("2"));

        // Colour: the third swatch is saved, cached and the page returns to the notification page.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.notification_color));
        assertEquals("NOTIFICATION_COLOR", Launcher.backStack.peek());
        List<ColorSwatchView> swatches = new ArrayList<>();
        collect(launcher.fragmentHolder, ColorSwatchView.class, swatches);
        // The palette shows 35 swatches; index 2 is expected to store 0BD318.
        assertEquals(35, swatches.size());
        swatches.get(2).performClick();
        // Polls in real time with await, failing after about 20 s, until the back stack top is
        // NOTIFICATION again.
        LauncherTestSupport.await(() -> "NOTIFICATION".equals(Launcher.backStack.peek()));
        // The colour is both saved in preferences and returned by the launcher, in each case
        // without a leading #.
        assertEquals("0BD318", AppSettings.instance.getStringPref(R.string.pref_key__notification_color, ""));
        assertEquals("0BD318", launcher.getNotificationColor());
        assertEquals("NOTIFICATION", Launcher.backStack.peek());
    }
}
