/*
 * A click listener that calls the launcher's restoreAnimation on every click of its view.
 */
package launcher.events;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class MenuClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public MenuClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        launcher.restoreAnimation();
    }
}
