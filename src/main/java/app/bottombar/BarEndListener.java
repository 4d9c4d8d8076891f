/*
 * Animator listener that sets the BottomAppBar's field e to null once the animation ends; its
 * start callback only checks that the bar is not null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BarEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar b;

    public BarEndListener(BottomAppBar bottomAppBar) { this.b = bottomAppBar;  }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.b);
        Objects.requireNonNull(this.b);
        // This also runs after a cancel, because Animator calls onAnimationEnd after
        // onAnimationCancel, so e never outlives the animation.
        this.b.e = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.b);
    }
}
