package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.format.AppListLoader;
import app.format.AppState;
import app.format.GridConfig;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;

import java.util.ArrayList;

/**
 * List of all apps on the locked apps screen, with a checkbox per row. A tap toggles the entry's
 * visible flag (locked) and sets AppState.isActive, so the screen saves the set when it closes.
 * <p>
 * The entries carry the real package in packageName and the activity class in activityName.
 */
public final class LockedAppsAdapter extends AppListAdapter {
    public final Launcher activity;

    public LockedAppsAdapter(Launcher activity, Context context, ArrayList<AppEntry> apps, int screenWidth, GridConfig gridConfig, String colorHex) {
        super(context, apps, screenWidth, gridConfig, colorHex);
        this.activity = activity;
    }

    @Override
    protected boolean isChecked(AppEntry app) {
        return app.visible;
    }

    @Override
    protected void toggle(AppEntry app) {
        app.visible = !app.visible;
        // Marks the list as changed; the screen saves it on leaving only when this is set.
        AppState.isActive = true;
    }

    @Override
    protected Drawable loadIcon(AppEntry app) {
        return AppListLoader.getInstance(context).loadAppIcon(context, app.activityName, app.packageName);
    }
}
