/*
 * Click handler for the "1" key of the PasswordSetup keypad. It hands the digit to enterDigit,
 * which fills the next empty slot, then calls vibrateOnPress and plays the image_click animation
 * on the tapped key.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class Digit1Listener implements View.OnClickListener {
    public Digit1Listener(PasswordSetup screen) {
        this.screen = screen;
    }

    public final PasswordSetup screen;

    @Override
    public final void onClick(View view) {
        PasswordSetup.enterDigit(screen, "1");
        PasswordSetup.vibrateOnPress(screen);

        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
