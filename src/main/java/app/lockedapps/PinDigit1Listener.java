/*
 * Click handler for the 1 key of a PinChangeScreen. A tap passes "1" to
 * PinChangeScreen.enterDigit, calls vibrateOnKeyPress, then plays the image_click animation on the
 * tapped view using the screen's context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;

public final class PinDigit1Listener implements View.OnClickListener {
    public final PinChangeScreen pinChangeScreen;

    public PinDigit1Listener(PinChangeScreen pinChangeScreen) {
        this.pinChangeScreen = pinChangeScreen;
    }

    @Override
    public void onClick(View view) {
        PinChangeScreen.enterDigit(this.pinChangeScreen, "1");
        PinChangeScreen.vibrateOnKeyPress(this.pinChangeScreen);
        view.startAnimation(AnimationUtils.loadAnimation(this.pinChangeScreen.context, R.anim.image_click));
    }
}
