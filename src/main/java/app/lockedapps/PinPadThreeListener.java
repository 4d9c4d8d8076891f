package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

/**
 * Key 3 handler for PinPadFragment. It passes "3" to PinPadFragment.onDigitEntered first, then
 * vibrates through the owner and plays the image_click animation on the tapped view. The 1, 2 and
 * 4 keys use the same order.
 */
public final class PinPadThreeListener implements View.OnClickListener {

    public final PinPadFragment owner;

    public PinPadThreeListener(PinPadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(this.owner, "3");
        PinPadFragment pinPadFragment = this.owner;
        Launcher launcher = Launcher.instance;
        PinPadFragment.vibrateOnPress(pinPadFragment);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
