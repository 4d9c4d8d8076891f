/*
 * Stateless click handler that passes every tap to Launcher.instance.handleBackStack and does
 * nothing else.
 */
package app.lockedapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class CloseLauncherListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Launcher.instance.handleBackStack();
    }
}
