package launcher.events;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.lw.anglelauncher2.Launcher;

import app.format.AppState;

/**
 * Infers whether the on-screen keyboard is showing after each layout pass and records the result
 * in the global AppState.isEnabled flag.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Launcher launcher;

    public KeyboardVisibilityListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        launcher.mainBackLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = launcher.mainBackLayout.getRootView().getHeight();
        // This is the height hidden below the visible window frame. On a 2000 px screen whose
        // visible frame ends at 1400, the hidden height is 600.
        int keypadHeight = screenHeight - r.bottom;
        // The keyboard counts as shown when it covers more than 15% of the screen height. In the
        // example, 600 is greater than 300, so the flag becomes true.
        if ((double) keypadHeight > screenHeight * 0.15) {
            // The flag is written only when its value changes.
            if (!AppState.isEnabled)
                AppState.isEnabled = true;
        } else if (AppState.isEnabled)
            AppState.isEnabled = false;
    }
}
