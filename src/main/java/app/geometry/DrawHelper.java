/*
 * Static arithmetic helpers for drawing code. Most fold a small formula into one call, some end in
 * a Path move or line, and one does a ServiceLoader lookup by class name.
 */
package app.geometry;

import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class DrawHelper {
    /**
     * Returns num1 * sin(num2 in degrees); 30 and 10 give about 5.0.
     */
    public static double sinOffset(double num2, double num1) {
        num1 *= Math.sin(Math.toRadians(num2));
        return num1;
    }

    /**
     * Sets the style on paint2 but returns a separate new Paint built from the flags in num3.
     */
    public static Paint createPaint(Paint paint2, Paint.Style fill, int num3) {
        paint2.setStyle(fill);
        return new Paint(num3);
    }

    /**
     * Appends both strings to the caller's builder, which keeps them, and returns the builder's
     * whole contents.
     */
    public static String concatStrings(StringBuilder str2, String str1, String str3) {
        str2.append(str1);
        str2.append(str3);
        return str2.toString();
    }

    public static void setTextFromRes(Launcher inst, int resId, TextView view) {
        view.setText(inst.getResources().getString(resId));
    }

    /**
     * Returns base + factor * (val1 - val2); 10, 4, 0.5 and 1 give 4.
     */
    public static float lerpDelta(float val1, float val2, float factor, float base) {
        val1 = (float) val1 - (float) val2;
        factor *= val1;
        return base + factor;
    }

    /**
     * Returns num4 * num1 + num2 + num3; 2, 3, 4 and 5 give 15. Int overflow wraps.
     */
    public static int sumInts(int num4, int num1, int num2, int num3) {
        num4 *= num1;
        return num4 + num2 + num3;
    }

    @SuppressWarnings("rawtypes")
    public static Iterator loadProviders() {
        try {
            // The service loader form that R8 had inlined: the main-dispatcher factories of
            // kotlinx-coroutines (kotlinx-coroutines-android provides AndroidDispatcherFactory).
            return ServiceLoader.load(Class.forName("kotlinx.coroutines.internal.MainDispatcherFactory")).iterator();

        } catch (Throwable t) {
            // Any failure, including a missing class from Class.forName, is rethrown as
            // ServiceConfigurationError with the cause kept.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Draws to (y, x - factor * width); the point's first coordinate is the parameter named y.
     */
    public static void lineToFrom(float factor, float width, float x, Path path, float y) {
        factor *= width;
        x -= factor;
        path.lineTo(y, x);
    }

    public static float affine(float val1, float factor, float base, float bias) {
        val1 *= factor;
        base += val1;
        return base - bias;
    }

    /**
     * Draws to (y, x - height / width); a zero width gives an infinite or NaN coordinate.
     */
    public static void lineToDivided(float height, float width, float x, Path path, float y) {
        height /= width;
        width = x - height;
        path.lineTo(y, width);
    }

    public static void moveToScaled(float height, float width, float x, Path path, float y) {
        height /= width;
        width = x + height;
        path.moveTo(y, width);
    }
}
