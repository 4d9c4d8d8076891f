/*
 * Callback of type FloatingActionButton.a. When it is invoked with a button, it moves the button
 * horizontally to the value the bar's g returns for the stored offset. It then calls the button's
 * m with true and a second callback whose b only null-checks the bar.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslateListener extends FloatingActionButton.a {

    public final BottomAppBar bar;
    public final int translationOffset;

    public FabTranslateListener(BottomAppBar bar, int translationOffset) {
        this.bar = bar;
        this.translationOffset = translationOffset;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.g(translationOffset));
        fab.m(new FloatingActionButton.a() {
            @Override
            public final void b() {
                BottomAppBar bar = FabTranslateListener.this.bar;
                Objects.requireNonNull(bar);
            }
        }, true);
    }
}
