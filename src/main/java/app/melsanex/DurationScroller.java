/*
 * Scroller that scales each requested scroll duration by a mutable factor.
 */
package app.melsanex;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {

    public double durationFactor;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.durationFactor = 1.0;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated toward zero; for example 250 ms with factor 2.5 gives 625, and
        // factor 0 gives 0.
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.durationFactor));
    }
}
