/*
 * Clear key for PinPadFragment. It plays the image_click animation and vibrates through the owner,
 * then resets the last filled slot to "_", checking from pinView4 down to pinView1. The feedback
 * runs even when every slot is already blank. Only the view text changes; no other field of the
 * owner is written here.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import app.format.ColorText;

public final class PinPadClearListener implements View.OnClickListener {

    public final PinPadFragment owner;

    public PinPadClearListener(PinPadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        PinPadFragment pinPadFragment = this.owner;
        Launcher launcher = Launcher.instance;
        PinPadFragment.vibrateOnPress(pinPadFragment);
        // clear the last filled position
        if (!ColorText.textEquals(this.owner.pinView4, "_")) {
            this.owner.pinView4.setText("_");
        } else if (!ColorText.textEquals(this.owner.pinView3, "_")) {
            this.owner.pinView3.setText("_");
        } else if (!ColorText.textEquals(this.owner.pinView2, "_")) {
            this.owner.pinView2.setText("_");
        } else if (!ColorText.textEquals(this.owner.pinView1, "_")) {
            this.owner.pinView1.setText("_");
        }
    }
}
