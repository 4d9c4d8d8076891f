package app.format;

import android.widget.TextView;

/**
 * Small static helpers for colour strings, view text and path points.
 */
public final class ColorText {

    private ColorText() {
    }

    /**
     * Returns true when the view's current text equals the given string, e.g. "_" for an empty
     * PIN slot.
     */
    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** Parses the builder's text followed by hex as a colour, e.g. "#" and "FF0000". */
    public static int parseColor(StringBuilder sb, String hex) {
        // The builder is changed: hex stays appended to it after the call.
        sb.append(hex);
        return android.graphics.Color.parseColor(sb.toString());
    }

    /**
     * Appends the alpha percentage as two hex digits (HexFormat.toHex) and the suffix,
     * and returns the text: withAlpha(20, "#", "FF0000") gives "#33FF0000".
     */
    public static String withAlpha(int alpha, StringBuilder sb, String suffix) {
        // toHex clamps to 0..100; the builder keeps the whole result.
        sb.append(HexFormat.toHex(alpha));
        sb.append(suffix);
        return sb.toString();
    }

    /** path.moveTo(x, base - value / divisor). */
    public static void moveToAbove(float value, float divisor, float base, android.graphics.Path path, float x) {
        // Screen y grows downward, so the value is drawn up from base: value 50, divisor 2, base
        // 100 gives y 75.
        path.moveTo(x, base - value / divisor);
    }
}
