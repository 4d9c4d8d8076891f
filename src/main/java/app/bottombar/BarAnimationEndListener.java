/*
 * Animator listener for a BottomAppBar animation that sets the bar's field d to null when the
 * animation ends; its start callback only null-checks the bar.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BarAnimationEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BarAnimationEndListener(BottomAppBar bar) { this.bar = bar; }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(bar);
        // Android calls onAnimationEnd after a cancel as well, so d is cleared whether the
        // animation finishes or is cancelled.
        bar.d = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) { Objects.requireNonNull(bar);
    }
}
