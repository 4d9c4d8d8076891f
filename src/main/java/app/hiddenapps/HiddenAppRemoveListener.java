/*
 * Removes one package from the hidden-apps table and then refreshes the host page. The click looks
 * up rows that match the package and deletes them only if at least one was found. It then marks
 * the app state as loaded, records an activity##package key on the host, reloads the hidden list
 * and closes the options overlay.
 */
package app.hiddenapps;

import android.database.Cursor;
import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.db.LauncherDatabase;
import app.format.AppState;

public final class HiddenAppRemoveListener implements View.OnClickListener {
    public final HiddenAppsPage host;
    public final String packageName;
    public final String activityName;

    public HiddenAppRemoveListener(HiddenAppsPage host, String packageName, String activityName) {
        this.host = host;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    @Override
    public final void onClick(View v) {
        String str = null;
        String[] selectionArgs = {String.valueOf(this.packageName)};
        // Deletes the package from the hidden apps table if it is stored there
        Cursor data = LauncherDatabase.INSTANCE.db.query(true, "TAB_HIDDEN_APPS", new String[]{"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"}, "COL_HIDDEN_APPS_PACKG=?", selectionArgs, null, null, null, null);
        // The loop keeps the package column of the last row. str stays null when no row matches,
        // and that skips the delete.
        data.moveToFirst();
        while (!data.isAfterLast()) {
            str = data.getString(0);
            data.moveToNext();
        }
        if (str != null) {
            LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =?", selectionArgs);
        }
        data.close();
        AppState.isLoaded = true;
        // The key is the activity name, then "##", then the package. For example, activity Main
        // and package a.b give "Main##a.b".
        this.host.pendingPackageKey = this.activityName + "##" + this.packageName;
        this.host.reloadHiddenApps();
        HiddenAppsPage.removeOverlay(this.host, this.host.optionsOverlay);
        Launcher.instance.refreshBannerAd();
    }
}
