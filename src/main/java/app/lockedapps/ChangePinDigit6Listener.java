/*
 * Click handler for a 6 key tied to a PasswordSetup. A tap passes "6" to PasswordSetup.enterDigit,
 * calls PasswordSetup.vibrateOnPress and plays the image_click animation on the tapped view, using
 * Launcher.instance as the context.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class ChangePinDigit6Listener implements View.OnClickListener {
    public final PasswordSetup passwordSetup;

    public ChangePinDigit6Listener(PasswordSetup passwordSetup) {
        this.passwordSetup = passwordSetup;
    }

    @Override
    public void onClick(View view) {
        PasswordSetup.enterDigit(this.passwordSetup, "6");
        PasswordSetup.vibrateOnPress(this.passwordSetup);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
