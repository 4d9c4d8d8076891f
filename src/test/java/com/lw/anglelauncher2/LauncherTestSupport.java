package com.lw.anglelauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.format.AppListLoader;
import app.format.AppSettings;
import app.format.AppSetup;
import app.format.HexFormat;
import app.settings2.SettingsAdapter;
import app.ui.listeners.AcceptTermsClickListener;
import core.AppSetupHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Starts the Launcher as its host would, behind the package check, with a few apps installed. */
public final class LauncherTestSupport {

    /**
     * Each row is package, launcher activity class, label; start() installs all five before the
     * Launcher is built.
     */
    public static final String[][] APPS = {
            {"com.example.mail", "com.example.mail.MainActivity", "Mail"},
            {"com.example.maps", "com.example.maps.MapsActivity", "Maps"},
            {"com.example.notes", "com.example.notes.NotesActivity", "Notes"},
            {"com.example.camera", "com.example.camera.CameraActivity", "Camera"},
            {"com.example.music", "com.example.music.PlayerActivity", "Music"},
    };

    private LauncherTestSupport() {
    }

    public static void installApp(String pkg, String cls, String label) {
        ShadowPackageManager spm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        spm.installPackage(info);
        spm.addActivityIfNotPresent(new ComponentName(pkg, cls));
        // Only activities with a MAIN/LAUNCHER filter come back from launcher queries, so without
        // it the app would not be listed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(new ComponentName(pkg, cls), filter);
    }

    /** Creates, starts and resumes the Launcher; the setup object is installed as the package check would. */
    public static ActivityController<Launcher> start() {
        for (String[] app : APPS) {
            installApp(app[0], app[1], app[2]);
        }
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        // get() returns the activity before onCreate, so the fields below can be set first.
        Launcher launcher = controller.get();
        // What onCreate sets before its package check: the settings singleton reads them.
        Launcher.instance = launcher;
        launcher.packageName = "com.lw.anglelauncher2";
        // Must be set before create(): onCreate refuses to run without it.
        AppSetup.instance = new AppSetupHelper(launcher);
        controller.create();
        HexFormat.setStatusColors("00000000", "02000000");
        // The status colours are set after create() and before start and resume, so those steps
        // see them.
        controller.start().resume().visible();
        // Runs what create and resume posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** start(), then the first-run terms dialog accepted: the plain home screen. */
    public static Launcher startHome() {
        // The back stack is static: screens a previous test left open are gone with its activity.
        Launcher.backStack.clear();
        Launcher launcher = start().get();
        // Accepts the terms directly instead of tapping the dialog; idle() then runs what
        // acceptance posted.
        new AcceptTermsClickListener().onClick(null);
        idle();
        return launcher;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a settings entry as a hub row click does. */
    public static void openSetting(String key) {
        Launcher l = Launcher.instance;
        // The last size argument is a fifteenth of the screen width, e.g. 1080 px gives 72.
        new SettingsAdapter(new ArrayList<>(), l, l.screenWidth, l.getTypeface(), l.getFontSize(), l.screenWidth / 15,
                "000000", "E8E8E8", "000000", AppSettings.instance, l.getThemeColor()).openSetting(key);
        idle();
    }

    /** The first view of the type under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, so a root of the requested type is returned.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles, in real time up to 20 s, until done holds: background tasks post their results. */
    public static void await(BooleanSupplier done) {
        // 800 rounds of 25 ms sleep give the 20 s limit, plus idling time; done is checked before
        // each round, so a condition already true returns without sleeping.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
        // Runs whatever the finished work posted.
        idle();
    }

    /** Idles until the app list load now running (AppListLoader's background task) has delivered. */
    public static void awaitAppList() {
        // The task is read once: it must be non-null, and a load started after this line is not
        // waited for.
        AsyncTask<?, ?, ?> task = AppListLoader.instance.loadTask;
        // Real time: the load runs on a background thread (Robolectric's SystemClock does not wait).
        for (int i = 0; i < 3000 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Unlike await(), running out of rounds (3000 × 10 ms, about 30 s) does not fail; this
        // idles once more and returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters only, so styled text matches; the match is exact and
        // case sensitive.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest clickable view holding it, then idles. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no text \"" + text + "\" on screen");
        }
        // Precondition: some view on the path up from the text is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
