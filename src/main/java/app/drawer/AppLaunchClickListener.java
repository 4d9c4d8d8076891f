package app.drawer;

import android.view.View;

import app.format.AppState;
import app.format.HexFormat;
import app.lockedapps.PinPadFragment;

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
        // The menu's "Uninstall" button: a locked app ("activity##package" in AppState.keySet)
        // asks for the PIN first, as AppMenuDialog.UninstallClickListener does. Then mainPager is
        // shown again, but only when AppState.config is set and the pager exists.
        if (AppState.keySet != null && AppState.keySet.contains(activityName + "##" + packageName)) {
            HexFormat.navigateTo(new PinPadFragment().showPinPad(packageName, activityName, "", "uninstall"), "LOCKED_SCREEN_VIEW");
            return;
        }
        HexFormat.uninstallApp(packageName, activityName);
        if (AppState.config != null) {
            Launcher l = Launcher.instance;
            if (l.mainPager != null) {
                l.mainPager.setVisibility(View.VISIBLE);
            }
        }
    }

}
