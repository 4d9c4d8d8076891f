/*
 * Back button handler for PasswordSetup. It hides the launcher's banner ad, calls the launcher's
 * handleBackStack twice, then runs the owner's vibration feedback and plays the image_click
 * animation on the tapped view.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class PinEntryBackListener implements View.OnClickListener {

    public final PasswordSetup owner;

    public PinEntryBackListener(PasswordSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Launcher.instance.hideBannerAd();
        Launcher.instance.handleBackStack();
        Launcher.instance.handleBackStack();
        PasswordSetup.vibrateOnPress(this.owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
