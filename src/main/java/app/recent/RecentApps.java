package app.recent;

import app.format.AppSetup;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stored recent list ("label##package##activity//" records, newest first) into the
 * drawer's entries. Records of apps that are no longer in the loaded list (removed or hidden) are
 * left out.
 */
public final class RecentApps {

    private RecentApps() {
    }

    public static List<AppEntry> resolve(Launcher launcher, String recentList) {
        ArrayList<AppEntry> recents = new ArrayList<>();
        List<AppEntry> apps = AppSetup.getAppListLoader().apps;
        // With a null list or no loaded apps the result is an empty list, never null.
        if (recentList == null || apps == null) {
            return recents;
        }
        // Records that do not split into exactly three '##' parts are skipped.
        for (String record : recentList.split("//")) {
            String[] parts = record.split("##");
            if (parts.length != 3) {
                continue;
            }
            // Loaded entries are keyed "activity##package" (see AppListLoader).
            String key = parts[2] + "##" + parts[1];
            // The first entry with the key wins. Recents keep the stored order, newest first.
            for (AppEntry entry : apps) {
                if (key.equals(entry.getKey())) {
                    recents.add(entry);
                    break;
                }
            }
        }
        return recents;
    }
}
