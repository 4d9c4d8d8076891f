/*
 * Click handler that only asks the Launcher singleton to handle its back stack.
 */
package app.lockedapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class CloseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Launcher.instance.handleBackStack();
    }

}
