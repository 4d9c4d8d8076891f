/*
 * On click, calls HexFormat.prepareExit, then marks the launcher's list for reload and schedules a
 * delayed recreate of the launcher.
 */
package app.settings;

import android.view.View;

import app.format.HexFormat;

import com.lw.anglelauncher2.Launcher;

public final class ApplyAndRestartListener implements View.OnClickListener
{
    @Override
    public void onClick(View v)
    {
        HexFormat.prepareExit();
        Launcher launcher = Launcher.instance;
        launcher.prefs.setReloadList(true);
        launcher.recreateDelayed();
    }
}
