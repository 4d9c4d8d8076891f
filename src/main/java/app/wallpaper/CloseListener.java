/*
 * Closes the panel on click by handing control to the launcher's back-stack handling.
 */
package app.wallpaper;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class CloseListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Launcher.instance.handleBackStack();
    }
}
