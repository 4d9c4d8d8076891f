package launcher.gestures;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

/**
 * A click listener that sends every click to the launcher singleton's handleBackStack.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Launcher.instance.handleBackStack();
    }
}
