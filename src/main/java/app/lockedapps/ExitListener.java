/*
 * Back-arrow click handler that passes navigation to the launcher's back-stack handling.
 */
package app.lockedapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class ExitListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher.instance.handleBackStack();
    }
}
