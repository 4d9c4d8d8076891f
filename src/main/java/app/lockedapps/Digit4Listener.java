/*
 * Click handler for the "4" key of the PasswordSetup keypad. It sends the digit to enterDigit,
 * which fills the first empty slot, then calls vibrateOnPress and plays image_click on the tapped
 * view.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class Digit4Listener implements View.OnClickListener {
    public Digit4Listener(PasswordSetup screen) {
        this.screen = screen;
    }

    public final PasswordSetup screen;

    @Override
    public final void onClick(View view) {
        PasswordSetup.enterDigit(screen, "4");
        PasswordSetup.vibrateOnPress(screen);

        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
