/*
 * Lists the icon packs afresh on each call: the two built-in packs, served from the launcher's own
 * package and told apart by their appfilter xml name, then every installed app that answers any of
 * the three theme actions. It reads Launcher.instance directly, so the launcher must be created
 * first.
 */
package data;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The icon packs there are: the launcher's own packs ("white_appfilter", "line_appfilter"), then
 * the installed apps that declare themselves icon packs for launchers.
 */
public final class AppStore {
    public static final AppStore INSTANCE = new AppStore();

    /** Intent actions under which icon-pack apps list themselves. */
    public static final String[] PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme", "com.novalauncher.THEME"};

    public final List<IconPack> getAll() {
        Launcher launcher = Launcher.instance;
        List<IconPack> packs = new ArrayList<>();
        packs.add(new IconPack(launcher.getString(R.string.white_icons), launcher.getPackageName(), "white_appfilter"));
        packs.add(new IconPack(launcher.getString(R.string.line_icons), launcher.getPackageName(), "line_appfilter"));
        PackageManager packageManager = launcher.getPackageManager();
        HashSet<String> seen = new HashSet<>();
        for (String action : PACK_ACTIONS) {
            for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                String packageName = info.activityInfo.packageName;
                // HashSet.add returns false for a package already listed, so an app that answers
                // several actions appears once, under the first action that found it.
                if (seen.add(packageName)) {
                    packs.add(new IconPack(info.loadLabel(packageManager).toString(), packageName, null));
                }
            }
        }
        return packs;
    }
}
