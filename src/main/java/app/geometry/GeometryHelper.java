/*
 * Static helpers for drawing code: trig offsets, scaled offsets in float and int, paint styling, a
 * color filter from hex text, and Path line steps.
 */
package app.geometry;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

public final class GeometryHelper {
    /**
     * Returns num1 * cos(num2 in degrees); 60 and 10 give about 5.0.
     */
    public static double cosOffset(double num2, double num1) {
        num1 *= Math.cos(Math.toRadians(num2));
        return num1;
    }

    /**
     * Only the style is set on paint. The new CornerPathEffect is returned without being attached
     * to the paint.
     */
    public static CornerPathEffect applyStyle(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    /**
     * The hex is added to whatever the builder already holds, and the full contents are parsed;
     * Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    public static void appendColorFilter(StringBuilder str2, String hex, ImageView icon) {
        str2.append(hex);
        icon.setColorFilter(Color.parseColor(str2.toString()));
    }

    /**
     * Returns add - val1 * cut / len; 10, 2, 4 and 20 give 15.
     */
    public static float scaleDown(float val1, float cut, float len, float add) {
        val1 *= cut;
        return add - val1 / len;
    }

    /**
     * Integer division truncates, so 7, 3, 4 and 20 give 20 - 5 = 15. A zero len throws
     * ArithmeticException.
     */
    public static int scaleDownInt(int val1, int cut, int len, int add) {
        val1 *= cut;
        return add - val1 / len;
    }

    /**
     * Computes add + val1 * cut / len; for example, 10, 2, 4, 20 give 25.
     */
    public static float scaledOffset(float val1, float cut, float len, float add) {
        val1 *= cut;
        return add + val1 / len;
    }

    /**
     * Integer form of scaledOffset: the division truncates.
     */
    public static int scaleUpInt(int val1, int cut, int len, int add) {
        val1 *= cut;
        return add + val1 / len;
    }

    public static void lineToLinear(float height, float width, float x, Path path, float y) {
        path.lineTo(y, height * width + x);
    }

    public static void lineToInverse(float height, float width, float x, Path path, float y) {
        path.lineTo(y, height / width + x);
    }
}
