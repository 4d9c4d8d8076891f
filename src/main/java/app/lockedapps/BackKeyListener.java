/*
 * Click handler for a PinPadFragment key: asks the Launcher singleton to handle its back stack,
 * then calls the fragment's press vibration and plays image_click on the tapped view.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class BackKeyListener implements View.OnClickListener {
    public final PinPadFragment screen;

    @Override
    public final void onClick(View view) {
        Launcher.instance.handleBackStack();
        PinPadFragment.vibrateOnPress(this.screen);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }

    public BackKeyListener(PinPadFragment pinPadFragment) {
        this.screen = pinPadFragment;
    }
}
