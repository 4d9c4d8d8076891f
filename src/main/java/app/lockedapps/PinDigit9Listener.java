/*
 * Click handler for the 9 key of a PinChangeScreen. A tap passes "9" to
 * PinChangeScreen.enterDigit, calls vibrateOnKeyPress, then plays the image_click animation on the
 * tapped view using the screen's context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;

public final class PinDigit9Listener implements View.OnClickListener {
    public final PinChangeScreen pinChangeScreen;

    public PinDigit9Listener(PinChangeScreen pinChangeScreen) {
        this.pinChangeScreen = pinChangeScreen;
    }

    @Override
    public void onClick(View view) {
        PinChangeScreen.enterDigit(this.pinChangeScreen, "9");
        PinChangeScreen.vibrateOnKeyPress(this.pinChangeScreen);
        view.startAnimation(AnimationUtils.loadAnimation(this.pinChangeScreen.context, R.anim.image_click));
    }
}
