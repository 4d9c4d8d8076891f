package app.drawer;

import android.view.View;

import app.format.AppState;
import app.format.HexFormat;

import com.lw.anglelauncher2.Launcher;

public final class AppLaunchClickListener implements
        View.OnClickListener {
    public final String packageName, activityName;

    public AppLaunchClickListener(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }


    @Override
    public final void onClick(View v) {
        // Launches first, then shows mainPager again, but only when AppState.config is set and the
        // pager exists.
        HexFormat.launchActivity(packageName, activityName);
        if (AppState.config != null) {
            Launcher l = Launcher.instance;
            if (l.mainPager != null) {
                l.mainPager.setVisibility(View.VISIBLE);
            }
        }
    }

}
