package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

/**
 * Key 1 handler for PinPadFragment. It passes "1" to PinPadFragment.onDigitEntered first, then
 * vibrates through the owner and plays the image_click animation on the tapped view. The 2, 3 and
 * 4 keys use the same order.
 */
public final class PinPadOneListener implements View.OnClickListener {

    public final PinPadFragment owner;

    public PinPadOneListener(PinPadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(this.owner, "1");
        PinPadFragment pinPadFragment = this.owner;
        Launcher launcher = Launcher.instance;
        PinPadFragment.vibrateOnPress(pinPadFragment);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
