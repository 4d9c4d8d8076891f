/*
 * Keypad handler for digit 9 on a PinPadFragment: sends "9" to onDigitEntered, calls the
 * fragment's press vibration, then plays image_click, loading the animation with the Launcher
 * singleton as context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class DigitKeyListener9 implements View.OnClickListener {
    public final PinPadFragment screen;

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(this.screen, "9");
        PinPadFragment.vibrateOnPress(this.screen);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public DigitKeyListener9(PinPadFragment pinPadFragment) {
        this.screen = pinPadFragment;
    }
}
