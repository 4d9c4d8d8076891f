package app.geometry;

import android.graphics.Path;

/**
 * Small static helpers for path points, layout sizes and proportions.
 */
public final class PathPoints {

    private PathPoints() {
    }

    /** path.moveTo(x, base + value * factor). */
    public static void moveToBelow(float value, float factor, float base, Path path, float x) {
        // Canvas y grows downward, so a positive value * factor puts the point below base.
        path.moveTo(x, base + value * factor);
    }

    /** Gives the view new layout params of the given width and height (-1 match, -2 wrap). */
    public static void setSize(int width, int height, android.view.View view) {
        // Replaces any existing params, so margins or gravity from a parent's own params type are
        // lost.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
    }

    /** value * percent / whole + offset, e.g. a tick's x: 10% of the width plus k steps. */
    public static float proportion(float value, float percent, float whole, float offset) {
        // E.g. value 1000, percent 10, whole 100, offset 30 gives 130. A whole of 0 gives Infinity
        // or NaN, with no exception.
        return value * percent / whole + offset;
    }

    /** path.lineTo(x, unit * num / den + y): the pattern tiles' offset points (TiledPatternView). */
    public static void lineToFraction(float unit, float num, float den, float y, Path path, float x) {
        // Float division: a den of 0 gives an infinite or NaN y, with no exception.
        path.lineTo(x, unit * num / den + y);
    }

    /**
     * path.moveTo(x, height * num / den): starts the caption line at num/den of the height
     * (IconSizeView, GridSizeView; the line is then drawn on to the right edge).
     */
    public static void moveToFraction(float height, float num, float den, Path path, float x) {
        path.moveTo(x, height * num / den);
    }
}
