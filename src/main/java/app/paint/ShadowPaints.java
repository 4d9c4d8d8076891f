/*
 * Keeps one color in three alpha strengths, plus a ring path and four paints for drawing a soft
 * shadow. The constructor calls applyColor with black before blurPaint and glowPaint exist, which
 * works because applyColor touches only colorPaint. The static gradient and shadow arrays are
 * shared by every instance.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

final public class ShadowPaints {

    final public static int[] gradientColors = new int[3];

    final public static float[] gradientStops = new float[]{ 0f, 0.5f, 1f };

    final public static int[] shadowColors = new int[4];

    final public static float[] shadowStops = new float[]{ 0f, 0f, 0.5f, 1f };

    public final Path ringPath;

    public final Paint clearPaint;

    public final Paint colorPaint;

    public final Paint blurPaint;

    public final Paint glowPaint;

    public int primaryColor;

    public int secondaryColor;

    public int tertiaryColor;

    public ShadowPaints() {
        ringPath = new Path();
        clearPaint = new Paint();
        colorPaint = new Paint();
        applyColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // The copy takes blurPaint's dither flag and FILL style.
        glowPaint = new Paint(blurPaint);

    }

    public final void applyColor(final int color) {
        // Alpha 68 of 255 is about 27% opacity and 20 is about 8%. Alpha 0 keeps the RGB of color
        // but makes it fully transparent.
        primaryColor = ColorUtils.setAlphaComponent(color, 68);

        secondaryColor = ColorUtils.setAlphaComponent(color, 20);

        tertiaryColor = ColorUtils.setAlphaComponent(color, 0);

        // Only the strongest variant is pushed into colorPaint; the other two stay in fields for
        // callers.
        colorPaint.setColor(primaryColor);

    }
}
