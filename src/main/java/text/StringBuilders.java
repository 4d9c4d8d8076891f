package text;

import android.graphics.Path;

/**
 * Small string and path helpers of the drawing code.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new builder that starts with the given text, usually "#" ahead of a colour. */
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /** Appends count random binary digits (0 or 1) and returns the builder's text. */
    public static String appendRandom(java.util.Random random, int count, StringBuilder sb) {
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(2));
        }
        // The returned text includes whatever the builder held before, e.g. the starting "#".
        return sb.toString();
    }

    /** The two strings joined, e.g. a statement and its closing ";". */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The four strings joined in order, e.g. four PIN digits into "1234". */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** path.lineTo(x, value * percent / whole), e.g. height * 30 / 100. */
    public static void lineToScaled(float value, float percent, float whole, Path path, float x) {
        // Division comes last, e.g. 800 * 30 / 100 = 240. A whole of 0 gives an infinite or NaN
        // float.
        path.lineTo(x, value * percent / whole);
    }
}
