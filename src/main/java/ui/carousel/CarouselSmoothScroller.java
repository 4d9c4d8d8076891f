package ui.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.b_2;

/**
 * A LinearSmoothScroller driven by a CarouselLayoutManager. The scroll vector is purely
 * horizontal: W0 of the manager's w.a_4 and the target position, minus the manager's r. f returns
 * the same difference with the sign reversed, measured for the view's position from Q.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        b_2 keylineState = layoutManager.w;
        // Returning null makes LinearSmoothScroller jump straight to the target and stop, instead
        // of scrolling smoothly.
        if (keylineState == null) {
            return null;
        }
        return new PointF(layoutManager.W0(keylineState.a_4, targetPosition) - this.layoutManager.r, 0.0F);
    }

    @Override
    public final int f(View view, int position) {
        CarouselLayoutManager layoutManager = this.layoutManager;
        // The position argument is ignored; the view's position comes from Q instead.
        return (int) (layoutManager.r - layoutManager.W0(layoutManager.w.a_4, layoutManager.Q(view)));
    }

    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.layoutManager = manager;
    }
}
