package androidx.recyclerview.widget;

import android.graphics.Path;

/**
 * Small static helpers that the launcher code calls under this short name.
 */
public final class b_2 {

    private b_2() {
    }

    /** path.moveTo(x, base + value * factor). */
    public static void d(float value, float factor, float base, Path path, float x) {
        path.moveTo(x, base + value * factor);
    }

    /** Gives the view new layout params of the given width and height (-1 match, -2 wrap). */
    public static void f(int width, int height, android.view.View view) {
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }

    /** value * percent / whole + offset, e.g. a tick's x: 10% of the width plus k steps. */
    public static float a(float value, float percent, float whole, float offset) {
        return value * percent / whole + offset;
    }
}
