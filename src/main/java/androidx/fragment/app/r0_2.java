package androidx.fragment.app;

import android.widget.TextView;

/**
 * Small static helpers that the launcher code calls under this short name.
 */
public final class r0_2 {

    private r0_2() {
    }

    /**
     * Returns true when the view's current text equals the given string, e.g. "_" for an empty
     * PIN slot.
     */
    public static boolean g(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** Parses the builder's text followed by hex as a colour, e.g. "#" and "FF0000". */
    public static int a(StringBuilder sb, String hex) {
        sb.append(hex);
        return android.graphics.Color.parseColor(sb.toString());
    }

    /**
     * Appends the alpha percentage as two hex digits (app.format.HexFormat.toHex) and the suffix,
     * and returns the text: b(20, "#", "FF0000") gives "#33FF0000".
     */
    public static String b(int alpha, StringBuilder sb, String suffix) {
        sb.append(app.format.HexFormat.toHex(alpha));
        sb.append(suffix);
        return sb.toString();
    }

    /** path.moveTo(x, base - value / divisor). */
    public static void e(float value, float divisor, float base, android.graphics.Path path, float x) {
        path.moveTo(x, base - value / divisor);
    }
}
