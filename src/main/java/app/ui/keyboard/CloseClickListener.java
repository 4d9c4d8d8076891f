/*
 * Back icon handler on the keyboard settings screen; it hands off to
 * Launcher.instance.handleBackStack.
 */
package app.ui.keyboard;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class CloseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Launcher.instance.handleBackStack();
    }

}
