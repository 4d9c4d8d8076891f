package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

/**
 * Key 0 handler for PinPadFragment. It passes "0" to PinPadFragment.onDigitEntered first. Unlike
 * the 1 to 4 keys, it then starts the image_click animation before vibrating through the owner.
 */
public final class PinPadZeroListener implements View.OnClickListener {

    public final PinPadFragment owner;

    public PinPadZeroListener(PinPadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PinPadFragment.onDigitEntered(this.owner, "0");
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        PinPadFragment pinPadFragment = this.owner;
        Launcher launcher = Launcher.instance;
        PinPadFragment.vibrateOnPress(pinPadFragment);
    }
}
