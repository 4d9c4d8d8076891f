package model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.db.LauncherDatabase;
import app.format.AppSetup;
import app.model.AppEntry;

/**
 * Builds the default home grid (the dock's four apps) when none is saved: the phone, messages,
 * camera and browser apps, topped up with other launchable apps, and saves it. Entries follow the
 * saved grid's convention: the package in activityName, the activity class in packageName.
 */
public final class AppEntryFactory {
    public static final int DOCK_SIZE = 4;

    public final List<AppEntry> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppEntry> apps = new ArrayList<>();
        HashSet<String> used = new HashSet<>();
        // Dock order: phone, messages, camera, browser. An intent that finds no app is skipped,
        // and the later ones move up.
        Intent[] defaults = {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        };
        for (Intent intent : defaults) {
            ResolveInfo info = pm.resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                continue;
            }
            // The app's own launcher activity is what the dock starts.
            Intent launch = pm.getLaunchIntentForPackage(info.activityInfo.packageName);
            if (launch == null || launch.getComponent() == null) {
                continue;
            }
            addApp(pm, apps, used, launch.getComponent().getPackageName(), launch.getComponent().getClassName(), context);
        }
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // The grid is topped up in the order the package manager lists launchable apps, until four
        // are in.
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            if (apps.size() >= DOCK_SIZE) {
                break;
            }
            addApp(pm, apps, used, info.activityInfo.packageName, info.activityInfo.name, context);
        }
        // An empty grid is not saved, so with nothing saved the default is built again.
        if (apps.size() > 0) {
            LauncherDatabase.INSTANCE.saveAppInfos(apps, context, AppSetup.getSettings());
        }
        return apps;
    }

    /** Adds the app unless it is this launcher, already in the grid, or the grid is full. */
    private static void addApp(PackageManager pm, ArrayList<AppEntry> apps, HashSet<String> used,
            String packageName, String className, Context context) {
        // The key is "class##package", so an app found by both a default intent and the top-up is
        // added once; this launcher is never added.
        if (apps.size() >= DOCK_SIZE || packageName.equals(context.getPackageName())
                || !used.add(className + "##" + packageName)) {
            return;
        }
        // If the app cannot be found, its package name stands in as the label.
        String label = packageName;
        try {
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Ids run 0 to 3 in the order added; they become the grid places (getIconNum).
        apps.add(new AppEntry(apps.size(), label, packageName, className, "ICON", null, null));
    }
}
