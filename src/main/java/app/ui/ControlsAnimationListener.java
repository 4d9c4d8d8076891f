/*
 * Animator listener that disables the overlay and its field c while an animation runs, and enables
 * both again when the animation ends or is cancelled, so taps during the animation are ignored.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class ControlsAnimationListener extends AnimatorListenerAdapter {
    public final zzr overlay;

    public ControlsAnimationListener(zzr overlay) {
        this.overlay = overlay;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cancel re-enables as well, so a cancelled animation never leaves the controls disabled;
        // the onAnimationEnd that follows only repeats the same call.
        setControlsEnabled(true);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        setControlsEnabled(true);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        setControlsEnabled(false);
    }

    /**
     * Applies the same flag to both the overlay and c, keeping them in step.
     */
    public final void setControlsEnabled(boolean enabled) {
        this.overlay.setEnabled(enabled);
        this.overlay.c.setEnabled(enabled);
    }
}
