/*
 * Click handler for a PinChangeScreen. On tap it calls Launcher.instance.handleBackStack instead
 * of removing a digit, then calls the screen's vibrateOnKeyPress and plays the click animation
 * using the screen's context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class PinBackspaceListener implements View.OnClickListener {
    public final PinChangeScreen pinChangeScreen;

    public PinBackspaceListener(PinChangeScreen pinChangeScreen) {
        this.pinChangeScreen = pinChangeScreen;
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.handleBackStack();
        PinChangeScreen.vibrateOnKeyPress(this.pinChangeScreen);
        view.startAnimation(AnimationUtils.loadAnimation(this.pinChangeScreen.context, R.anim.image_click));
    }
}
