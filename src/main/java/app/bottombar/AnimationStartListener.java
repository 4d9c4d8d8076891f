/*
 * Animator listener tied to one BottomAppBar; its only override, the start callback, checks that
 * the bar reference is not null and does nothing else.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class AnimationStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public AnimationStartListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bar);
    }
}
