/*
 * Handles taps on the PIN pad's 4 key: enters that digit on the held PinChangeScreen, vibrates
 * through it, then runs the image_click animation on the tapped view.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;

public final class TabClick4Listener implements View.OnClickListener {

    public final PinChangeScreen action;

    @Override
    public final void onClick(View view) {
        PinChangeScreen.enterDigit(this.action, "4");
        PinChangeScreen.vibrateOnKeyPress(this.action);
        view.startAnimation(AnimationUtils.loadAnimation(this.action.context, R.anim.image_click));
    }

    public TabClick4Listener(PinChangeScreen screen) {
        this.action = screen;
    }
}
