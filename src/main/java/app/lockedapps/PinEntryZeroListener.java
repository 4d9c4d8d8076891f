/*
 * Key 0 handler for PasswordSetup. It enters "0" through PasswordSetup.enterDigit, then vibrates
 * and plays the image_click animation, so the digit is recorded before the feedback runs.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class PinEntryZeroListener implements View.OnClickListener {

    public final PasswordSetup owner;

    public PinEntryZeroListener(PasswordSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PasswordSetup.enterDigit(this.owner, "0");
        PasswordSetup.vibrateOnPress(this.owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
