/*
 * ViewPager that can switch off touch paging and scale its page-change animation time. The
 * constructor uses reflection to swap the pager's private scroller for a DurationScroller built
 * with the pager's own interpolator. setScrollDurationFactor then changes that scroller's factor,
 * and setPagingEnabled gates both touch hooks.
 */
package app.melsanex;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public final class PagingViewPager extends ViewPager {

    public DurationScroller scroller;
    public boolean swipeEnabled;

    public PagingViewPager(Context context) {
        super(context);
        this.scroller = null;
        this.swipeEnabled = true;
        // Replace the pager's internal scroller with one whose duration can be scaled
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            DurationScroller durationScroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            this.scroller = durationScroller;
            scrollerField.set(this, durationScroller);
        } catch (Exception ignored) {}
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When paging is disabled, returning false keeps the pager from claiming the gesture, so
        // its children still receive touches.
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.swipeEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setScrollDurationFactor(double factor) {
        // Needs the constructor's reflection to have succeeded, because scroller stays null
        // otherwise.
        this.scroller.durationFactor = factor;
    }

    public void setPagingEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
