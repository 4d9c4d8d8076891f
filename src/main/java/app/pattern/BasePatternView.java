package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Base of every wallpaper pattern view that the factory PatternFactory.create builds. A
 * pattern draws itself in onDraw from its colour strings; a palette index picks one entry of
 * getPossibleColorList(), and setBrightness rebuilds the colours with a new alpha.
 */
public abstract class BasePatternView extends View {

    public BasePatternView(Context context) {
        super(context);
    }

    /** The brightness (alpha percentage) the pattern starts with and returns to on reset. */
    public abstract int getDefaultBrightness();

    /** The preset colour strings, one array per palette entry. */
    public abstract List<String[]> getPossibleColorList();

    /** Rebuilds the colours with the given brightness and redraws. */
    public abstract void setBrightness(int brightness);

    /** Called once the view is built, before it is measured and drawn. */
    public abstract void prepare();

    /** The RGB part of a colour string: its last six hex digits. */
    protected static String rgbOf(String color) {
        // Takes the last six characters, so "RRGGBB" and "AARRGGBB" both work: "4DFF8800" gives
        // "FF8800". A string shorter than six characters throws StringIndexOutOfBoundsException.
        return color.substring(color.length() - 6);
    }
}
