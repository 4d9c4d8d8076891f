/*
 * Keypad handler for digit 5 on a PinChangeScreen: passes "5" to enterDigit, calls the screen's
 * key-press vibration, then plays the image_click animation using the screen's context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;

public final class DigitKeyListener5 implements View.OnClickListener {
    public final PinChangeScreen screen;

    @Override
    public final void onClick(View view) {
        PinChangeScreen.enterDigit(this.screen, "5");
        PinChangeScreen.vibrateOnKeyPress(this.screen);
        view.startAnimation(AnimationUtils.loadAnimation(this.screen.context, R.anim.image_click));
    }

    public DigitKeyListener5(PinChangeScreen pinChangeScreen) {
        this.screen = pinChangeScreen;
    }
}
