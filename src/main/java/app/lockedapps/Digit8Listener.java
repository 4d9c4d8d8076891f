/*
 * Click handler for the "8" key of a PinPadFragment keypad. It sends "8" to
 * PinPadFragment.onDigitEntered, calls the fragment's vibrateOnPress, then plays the image_click
 * animation on the tapped view using Launcher.instance.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class Digit8Listener implements View.OnClickListener {
    public Digit8Listener(PinPadFragment pinPadFragment) {
        this.screen = pinPadFragment;
    }

    public final PinPadFragment screen;

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(screen, "8");
        PinPadFragment.vibrateOnPress(screen);

        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
