/*
 * Runnable that sets an ActionMenuView's horizontal translation to the value the bar's f returns
 * for that view, the offset and the flag. MenuInflateListener either runs it at once or posts it
 * so it runs after a newly inflated menu has been laid out. It keeps no state beyond its four
 * final constructor arguments.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslateRunnable implements Runnable {

    public final BottomAppBar bar;
    public final boolean isExtended;
    public final ActionMenuView menuView;
    public final int offset;

    public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean isExtended) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = offset;
        this.isExtended = isExtended;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.menuView.setTranslationX(this.bar.f(this.menuView, this.offset, this.isExtended));
    }
}
