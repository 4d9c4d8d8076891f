package app.format;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.lw.anglelauncher2.Launcher;


/**
 * Static helpers for launching apps and building launcher views.
 */
public final class LauncherUtils {

    private LauncherUtils() {
    }

    /** dp to px on this screen, rounded down. */
    public static int dpToPx(float dp) {
        // The cast truncates, e.g. 10 dp at density 2.625 is 26.25, giving 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** A touch is a tap when it neither moved nor became a long press and ended within 10 dp of where it began. */
    public static boolean isClick(float downX, float upX, float downY, float upY, boolean moved, boolean longPressed) {
        float slop = dpToPx(10.0F);
        // The test is strict: a move of exactly the slop is not a tap.
        return !moved && !longPressed && Math.abs(upX - downX) < slop && Math.abs(upY - downY) < slop;
    }

    /** A dialog screen comes up: the keyboard of the screen under it is hidden. */
    public static void prepareDialog() {
        HexFormat.beginPanel();
    }

    /** Shows the dialog as the screen on top, its tag on the back stack. */
    public static void showDialog(View view, String tag) {
        HexFormat.showView(view, tag);
    }

    // ---- Launching apps ----

    /**
     * Starts the app at once, with no PIN check (HexFormat.launchIntent does that first), and puts
     * it first in the recent list. Without an activity the package's own launch intent is used.
     */
    public static void launchApp(IntentInfo info) {
        Launcher launcher = Launcher.instance;
        Intent intent;
        if (info.activityName == null || info.activityName.isEmpty()) {
            // Null when the package has no launcher activity. Nothing is started then, and nothing
            // enters the recent list.
            intent = launcher.getPackageManager().getLaunchIntentForPackage(info.packageName);
            if (intent == null) {
                return;
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(info.packageName, info.activityName));
        }
        // Starts the app in its own task rather than on top of the launcher's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            launcher.startActivity(intent);
        } catch (Exception e) {
            return;
        }
        addRecentApp(info);
    }

    /**
     * Recent apps are "label##package##activity//" records, newest first, at most 7; the app's
     * older record is dropped.
     */
    public static void addRecentApp(IntentInfo info) {
        // Only records with an activity are kept, so apps started through their package's launch
        // intent never appear here.
        if (info.appName == null || info.activityName == null || info.activityName.isEmpty()) {
            return;
        }
        AppSettings settings = AppSetup.getSettings();
        String record = info.appName + "##" + info.packageName + "##" + info.activityName;
        StringBuilder rebuilt = new StringBuilder(record).append("//");
        String recentList = settings.getRecentApps();
        // The new record counts as 1, so at most 6 older entries follow it.
        int count = 1;
        if (recentList != null) {
            for (String entry : recentList.split("//")) {
                // An entry that does not split into three parts is skipped, and so drops out of
                // the rebuilt list. A label holding "##" or "//" causes this.
                String[] parts = entry.split("##");
                if (count >= 7 || parts.length != 3) {
                    continue;
                }
                // Records match on package and activity only, so a changed label still replaces
                // the old record.
                if (!(parts[1] + "##" + parts[2]).equals(info.packageName + "##" + info.activityName)) {
                    rebuilt.append(entry).append("//");
                    count++;
                }
            }
        }
        settings.setRecentAppsValue(rebuilt.toString());
    }

    /** Status bar height in px (same as HexFormat.getBarHeight). */
    public static int getStatusBarHeight() {
        return HexFormat.getBarHeight();
    }

    /** Back-key clean-up of a dialog screen (same as HexFormat.handleBack). */
    public static void closeDialog() {
        HexFormat.handleBack();
    }
}
