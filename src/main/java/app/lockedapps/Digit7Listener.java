/*
 * Click handler for the "7" key of a PinPadFragment keypad. It forwards "7" to
 * PinPadFragment.onDigitEntered, calls vibrateOnPress on the same fragment, then starts the
 * image_click animation on the pressed view.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class Digit7Listener implements View.OnClickListener {
    public final PinPadFragment screen;

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(screen, "7");
        PinPadFragment.vibrateOnPress(screen);

        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public Digit7Listener(PinPadFragment pinPadFragment) {
        this.screen = pinPadFragment;
    }
}
