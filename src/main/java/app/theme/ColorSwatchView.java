/*
 * Draws one theme-color swatch as an eight-sided shape with cut corners. It does this only while
 * the shape settings report dark mode. Sizes are fixed at construction and the path is rebuilt on
 * every draw. The label is the color text passed to ColorUtils.setColor for both the fill and the
 * outline. The font callbacks let a font name replace that label and trigger a redraw.
 */
package app.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.color.ColorUtils;
import app.fonts.FontCallback;
import app.format.AppSettings;

import text.StringBuilders;

final public class ColorSwatchView extends RelativeLayout implements FontCallback {

    final public int width;

    final public int height;

    public String label;

    final public AppSettings shapeSettings;

    final public int strokeWidth;

    final public int cornerRadius;

    final public Path outlinePath;

    final public Paint paint;

    public ColorSwatchView(final Context context, final int width, final int height, final String defaultLabel, final AppSettings shapeSettings) {
        super(context);
        this.width = width;
        this.height = height;
        this.label = defaultLabel;
        this.shapeSettings = shapeSettings;
        // Both values scale with width; for width 80, strokeWidth is 2 and cornerRadius is 10.
        this.strokeWidth = width / 40;
        this.cornerRadius = (int)((float)width / 8.0f);
        this.outlinePath = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onFontNameChanged(final String fontName) {
        // The new name becomes the label that onDraw passes to ColorUtils.setColor, and invalidate
        // schedules that redraw.
        this.label = fontName;
        this.invalidate();
    }

    @Override
    public final void onFontLoaded(final Typeface typeface) {
        // No-op
    }

    @Override
    public final void onFontFailed() {
        // No-op
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Outside dark mode nothing beyond the superclass drawing appears, so any look then comes
        // from the view's background.
        if (this.shapeSettings.isDarkMode()) {
            // Octagon with cut corners: translucent fill, then a solid outline
            this.outlinePath.reset();
            // Each corner is cut by cornerRadius on both edges. For an 80×80 swatch the eight
            // points run from (10,0) to (70,0), (80,10), (80,70), (70,80), (10,80), (0,70) and
            // (0,10).
            this.outlinePath.moveTo((float)this.cornerRadius, 0.0f);
            this.outlinePath.lineTo((float)(this.width - this.cornerRadius), 0.0f);
            this.outlinePath.lineTo((float)this.width, (float)this.cornerRadius);
            this.outlinePath.lineTo((float)this.width, (float)(this.height - this.cornerRadius));
            this.outlinePath.lineTo((float)(this.width - this.cornerRadius), (float)this.height);
            this.outlinePath.lineTo((float)this.cornerRadius, (float)this.height);
            this.outlinePath.lineTo(0.0f, (float)(this.height - this.cornerRadius));
            this.outlinePath.lineTo(0.0f, (float)this.cornerRadius);
            this.outlinePath.close();
            this.paint.setStyle(Paint.Style.FILL);
            Paint targetPaint = this.paint;
            String currentLabel = this.label;
            // The fill uses the "#0D" prefix with the label, while the outline below uses only
            // "#". The same paint object is reused, so its style and color must be reset before
            // each draw.
            ColorUtils.setColor(StringBuilders.of("#0D"), currentLabel, targetPaint);
            canvas.drawPath(this.outlinePath, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            // The path runs along the view's edges, so a stroke of twice strokeWidth (4 px for
            // width 80) is centered on the border.
            this.paint.setStrokeWidth((float)(this.strokeWidth * 2));
            targetPaint = this.paint;

            currentLabel = this.label;
            ColorUtils.setColor(StringBuilders.of("#"), currentLabel, targetPaint);
            canvas.drawPath(this.outlinePath, this.paint);
        }
    }
}
