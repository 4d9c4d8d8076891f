/*
 * Click listener that passes every click to the launcher's back-stack handling, whichever view was
 * clicked.
 */
package app.gridsize;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class LauncherActionListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Launcher.instance.handleBackStack();
    }
}
