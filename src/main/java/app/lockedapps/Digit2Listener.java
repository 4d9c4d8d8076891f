/*
 * Click handler for the "2" key of the PasswordSetup keypad. It passes the digit to enterDigit to
 * fill the next empty slot, then calls vibrateOnPress and animates the tapped key with
 * image_click.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class Digit2Listener implements View.OnClickListener {
    public Digit2Listener(PasswordSetup screen) {
        this.screen = screen;
    }

    public final PasswordSetup screen;

    @Override
    public final void onClick(View view) {
        PasswordSetup.enterDigit(screen, "2");
        PasswordSetup.vibrateOnPress(screen);

        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
