/*
 * Static helpers with no state: string and StringBuilder joins, a colour setter, small scaling
 * calculations that feed PatternView2, Path and TextPaint, and lookups that turn small ints into
 * fixed names.
 */
package app.lockedapps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextPaint;
import android.widget.TextView;

import app.pattern.PatternView2;

public final class TextHelper {
    public static final TextHelper INSTANCE = new TextHelper();

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Scales dx by lineWidth / contentWidth in integer maths, multiplying first: 100, 3 and 4 give
     * 75. A contentWidth of 0 throws ArithmeticException.
     */
    public static void drawScaled(int lineWidth, int dx, int contentWidth, PatternView2 view, int bitmap, Canvas canvas) {
        view.drawSmallDot(bitmap, (lineWidth * dx) / contentWidth, canvas);
    }

    /**
     * text must already hold "#" so that the appended hex forms a parseable colour; the builder is
     * changed in place.
     */
    public static void setColoredText(StringBuilder text, String result, TextView view) {
        text.append(result);
        view.setTextColor(Color.parseColor(text.toString()));
    }

    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Returns centerX plus v6 times cos(coef), with coef in radians.
     */
    public static double cosScaled(double coef, double v6, double centerX) {
        double cos = Math.cos(coef);
        return cos * v6 + centerX;
    }

    public static void moveToScaled(float controlX, float x2, float centerX, Path path, float aX) {
        // Moves the path to x = aX, y = centerX − controlX × x2.
        path.moveTo(aX, centerX - controlX * x2);
    }

    public static void setTextSizeScaled(float textSize, float width, float density, TextPaint textPaint) {
        textPaint.setTextSize((textSize * width) / density);
    }

    /**
     * 1 gives EXPONENTIAL, 2 gives LINEAR, and any other value gives the text "null", not a null
     * reference.
     */
    public static String animationName(int i) {
        return i != 1 ? i != 2 ? "null" : "LINEAR" : "EXPONENTIAL";
    }

    /**
     * Maps 1 to 8 onto fixed names; any other value returns the text "null".
     */
    public static String dimensionName(int i) {
        switch (i) {
            case 1: {
                return "UNKNOWN";
            }
            case 2: {
                return "HORIZONTAL_DIMENSION";
            }
            case 3: {
                return "VERTICAL_DIMENSION";
            }
            case 4: {
                return "LEFT";
            }
            case 5: {
                return "RIGHT";
            }
            case 6: {
                return "TOP";
            }
            case 7: {
                return "BOTTOM";
            }
            case 8: {
                return "BASELINE";
            }
            default: {
                return "null";
            }
        }
    }
}
