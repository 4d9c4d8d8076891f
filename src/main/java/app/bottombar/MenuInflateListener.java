/*
 * Animator listener that finishes a change to a bottom bar menu. Unless the animation was
 * cancelled, it swaps in the menu held in the bar's field l, then positions the action menu view
 * through MenuTranslateRunnable. Cancel only sets a flag, because Android still calls
 * onAnimationEnd after onAnimationCancel.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class MenuInflateListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public final boolean alignToEnd;

    public final int menuWidth;
    public final ActionMenuView menuView;
    /**
     * Set by onAnimationCancel; once true, the end callback does nothing, so a cancelled animation
     * neither inflates nor moves the menu.
     */
    public boolean cancelled;

    public MenuInflateListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuWidth, boolean alignToEnd) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuWidth = menuWidth;
        this.alignToEnd = alignToEnd;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            int i = this.bar.l;
            boolean isNotZero = i != 0;
            // A nonzero l is passed to inflateMenu as a menu resource. It is reset to 0 first so
            // the swap happens only once, and the old items are cleared so the new menu does not
            // append to them.
            if (i != 0) {
                this.bar.l = 0;
                this.bar.getMenu().clear();
                this.bar.inflateMenu(i);
            }
            BottomAppBar bar = this.bar;
            Objects.requireNonNull(bar);
            MenuTranslateRunnable runnable =
                    new MenuTranslateRunnable(bar,this.menuView,this.menuWidth,this.alignToEnd);
            // after a new menu was inflated, wait for its layout before translating
            if (isNotZero) {
                this.menuView.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
