package app.color;

import android.graphics.Color;
import android.graphics.Paint;

import app.format.HexFormat;

/**
 * Colour-string helpers of the drawing code. Colours are "#AARRGGBB" strings built from an alpha
 * percentage (HexFormat.toHex) and a six-digit colour suffix.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** Appends the alpha percentage value + offset as two hex digits (HexFormat.toHex). */
    public static void appendShift(int value, int offset, StringBuilder sb) {
        sb.append(HexFormat.toHex(value + offset));
    }

    /** Joins a prefix and a suffix, e.g. "#4D" and "FF0000". */
    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    /** Sets the paint's colour to the builder's text followed by hex, e.g. "#" and "80FF0000". */
    public static void setColor(StringBuilder sb, String hex, Paint paint) {
        sb.append(hex);
        paint.setColor(Color.parseColor(sb.toString()));
    }

    /** center + radius * sin(angle), the angle in radians (the y of a point on a circle). */
    public static double sinScaled(double angle, double radius, double center) {
        return Math.sin(angle) * radius + center;
    }

    /** Adds a language (display name and locale code) to the language page's list. */
    public static void addLanguage(String name, String code, java.util.ArrayList<LanguageSettingsFragment.Language> languages) {
        languages.add(new LanguageSettingsFragment.Language(name, code));
    }
}
