/*
 * On click, hands control to the Launcher instance's back-stack handling.
 */
package app.wallpaper;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class GridCloseListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
        Launcher.instance.handleBackStack();
    }
}
