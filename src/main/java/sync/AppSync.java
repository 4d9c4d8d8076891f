package sync;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lw.anglelauncher2.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.format.AppListLoader;
import app.format.AppSettings;
import app.model.AppEntry;

/**
 * Keeps the launcher's derived app lists in step: the recent apps record string
 * ("label##package##activity//", at most MAX_RECENT records, keys "activity##package") and the
 * home grid list after it is saved.
 */
public final class AppSync {
    public static final int MAX_RECENT = 7;

    private AppSync() {
    }

    /**
     * Tops the recent records up to MAX_RECENT with loaded apps (in the loader's label order) that
     * are still installed, not written yet and not blocked (hidden). written holds the keys already in records and
     * gets the added ones; blocked may be null.
     */
    public static void appendRecentApps(Set<String> written, StringBuilder records, Set<String> blocked) {
        AppListLoader loader = AppListLoader.instance;
        if (loader == null || loader.apps == null) {
            return;
        }
        // Keys already written count toward the limit, e.g. 5 written leaves room for 2 more.
        int count = written.size();
        for (AppEntry entry : loader.apps) {
            if (count >= MAX_RECENT) {
                break;
            }
            // Loader entries carry the package in activityName and the class in packageName, so
            // getKey() is the "activity##package" key.
            String key = entry.getKey();
            if (written.contains(key) || (blocked != null && blocked.contains(key))) {
                continue;
            }
            // The loaded list may still hold an app that was just removed.
            try {
                // activityName holds the package here, so this checks that the app is still
                // installed.
                loader.packageManager.getPackageInfo(entry.activityName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            // The field order is label, package, class, which is the order getRecentApps reads as
            // parts[0..2].
            records.append(entry.label).append("##").append(entry.activityName).append("##")
                    .append(entry.packageName).append("//");
            written.add(key);
            count++;
        }
    }

    /**
     * The stored recent apps that are still installed, in stored order, with their icons. The
     * entries follow the loader's convention (package in activityName, class in packageName).
     */
    public static List<AppEntry> getRecentApps(Context context, AppSettings settings) {
        ArrayList<AppEntry> result = new ArrayList<>();
        String records = settings.getRecentApps();
        if (records == null) {
            return result;
        }
        PackageManager pm = context.getPackageManager();
        AppListLoader loader = AppListLoader.getInstance(context);
        // Empty pieces, e.g. between doubled separators, fail the three-part check below and are
        // skipped.
        for (String record : records.split("//")) {
            String[] parts = record.split("##");
            if (parts.length != 3 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty() || parts[2].trim().isEmpty()) {
                continue;
            }
            try {
                pm.getPackageInfo(parts[1], 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            // The id is the position in the result, so ids run 0, 1, 2 without gaps even when
            // records are skipped.
            AppEntry entry = new AppEntry(result.size(), parts[0], parts[1], parts[2], "ICON", "", null);
            // The cache takes package then class, while loadAppIcon takes class then package.
            entry.icon = loader.getCachedIcon(parts[1], parts[2]);
            if (entry.icon == null) {
                entry.icon = loader.loadAppIcon(context, parts[2], parts[1]);
            }
            result.add(entry);
            // Even when more records are stored, at most MAX_RECENT are returned.
            if (result.size() >= MAX_RECENT) {
                break;
            }
        }
        return result;
    }

    /** After the home grid is saved, the launcher's in-memory list becomes the saved one. */
    public static void updateApps(List<AppEntry> apps, AppSettings settings) {
        Launcher launcher = Launcher.instance;
        if (launcher != null) {
            // A copy, so later changes to apps do not reach appList. Without a launcher nothing
            // happens.
            launcher.appList = new ArrayList<>(apps);
        }
    }
}
