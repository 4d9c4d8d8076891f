/*
 * Clear key of a PinChangeScreen. Each tap plays the click animation, calls vibrateOnKeyPress and
 * sets one digit slot back to "_": the rightmost slot that is not already empty.
 */
package app.lockedapps;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.anglelauncher2.R;
import app.format.ColorText;

public final class PinClearListener implements View.OnClickListener {
    public final PinChangeScreen pinChangeScreen;

    public PinClearListener(PinChangeScreen pinChangeScreen) {
        this.pinChangeScreen = pinChangeScreen;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.pinChangeScreen.context, R.anim.image_click));
        PinChangeScreen.vibrateOnKeyPress(this.pinChangeScreen);
        // Clears the last filled slot
        if (!ColorText.textEquals(this.pinChangeScreen.fourthDigitView, "_")) {
            // Because the checks run from slot four down, slots holding filled, filled, "_", "_"
            // lose the second digit. When all four slots are "_", no branch runs.
            this.pinChangeScreen.fourthDigitView.setText("_");
        } else if (!ColorText.textEquals(this.pinChangeScreen.thirdDigitView, "_")) {
            this.pinChangeScreen.thirdDigitView.setText("_");
        } else if (!ColorText.textEquals(this.pinChangeScreen.secondDigitView, "_")) {
            this.pinChangeScreen.secondDigitView.setText("_");
        } else if (!ColorText.textEquals(this.pinChangeScreen.firstDigitView, "_")) {
            this.pinChangeScreen.firstDigitView.setText("_");
        }
    }
}
