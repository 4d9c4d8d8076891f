/*
 * Click handler for the 0 key of a PinChangeScreen. It passes "0" to PinChangeScreen.enterDigit,
 * plays the image_click animation with the screen's context and then calls vibrateOnKeyPress. This
 * key animates before vibrating, unlike the 1 and 9 keys.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;

public final class PinDigit0Listener implements View.OnClickListener {
    public final PinChangeScreen pinChangeScreen;

    public PinDigit0Listener(PinChangeScreen pinChangeScreen) {
        this.pinChangeScreen = pinChangeScreen;
    }

    @Override
    public void onClick(View view) {
        PinChangeScreen.enterDigit(this.pinChangeScreen, "0");
        view.startAnimation(AnimationUtils.loadAnimation(this.pinChangeScreen.context, R.anim.image_click));
        PinChangeScreen.vibrateOnKeyPress(this.pinChangeScreen);
    }
}
