/*
 * Clear key for PasswordSetup. After the vibration and click animation, it blanks the
 * highest-numbered slot view that does not show "_", checking from the fourth slot back to the
 * first.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import app.format.ColorText;

public final class PinEntryClearListener implements View.OnClickListener {

    public final PasswordSetup owner;

    public PinEntryClearListener(PasswordSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PasswordSetup.vibrateOnPress(this.owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        // clear the last filled position
        if (!ColorText.textEquals(this.owner.fourthDigitView, "_")) {
            this.owner.fourthDigitView.setText("_");
        } else if (!ColorText.textEquals(this.owner.thirdDigitView, "_")) {
            this.owner.thirdDigitView.setText("_");
        } else if (!ColorText.textEquals(this.owner.secondDigitView, "_")) {
            this.owner.secondDigitView.setText("_");
        } else if (!ColorText.textEquals(this.owner.firstDigitView, "_")) {
            this.owner.firstDigitView.setText("_");
        }
    }
}
