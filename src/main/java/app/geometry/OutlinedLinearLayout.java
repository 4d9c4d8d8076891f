/*
 * A LinearLayout that, in draw mode 1, paints a rectangle behind its children with corners
 * softened by a 5-pixel CornerPathEffect. It draws a one-pixel outline in the hex color given at
 * construction, then a fill from the same hex with a 4d prefix. The path and both paints are
 * created once and reused on every draw.
 */
package app.geometry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.color.ColorUtils;

public final class OutlinedLinearLayout extends LinearLayout {
    /**
     * Only mode 1 draws the outline; any other value leaves just the default LinearLayout drawing.
     */
    public int drawMode = 1;
    public final String colorHex;
    public int height;
    public int inset;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path outlinePath;
    public final CornerPathEffect cornerEffect;
    public int width;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Size and inset are re-read on each draw, so the outline follows layout changes. A
        // 720-wide view gets an inset of 12, which puts the sides at x 6 and 714 and the top and
        // bottom at 12 and height - 12.
        inset = width / 60;
        if (drawMode == 1) {
            strokePaint.setStrokeWidth(1f);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setPathEffect(cornerEffect);
            // Rebuild the outline from scratch for the current size
            outlinePath.reset();
            outlinePath.moveTo((float) inset / 2, (float) inset);
            outlinePath.lineTo((float) inset / 2, (float) (height - inset));
            outlinePath.lineTo((float) width - (float) inset / 2, (float) (height - inset));
            outlinePath.lineTo((float) width - (float) inset / 2, (float) inset);
            outlinePath.close();
            ColorUtils.setColor(text.StringBuilders.of("#"), colorHex, strokePaint);
            // The outline is stroked first, then the fill is drawn over it along the same path.
            canvas.drawPath(outlinePath, strokePaint);
            fillPaint.setStrokeWidth(1f);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(cornerEffect);
            ColorUtils.setColor(text.StringBuilders.of("#4d"), colorHex, fillPaint);
            canvas.drawPath(outlinePath, fillPaint);
        }
    }

    public OutlinedLinearLayout(Context context, String str) {
        super(context);
        this.colorHex = str;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePath = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerEffect = new CornerPathEffect(5f);
    }
}
