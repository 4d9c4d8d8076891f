/*
 * Draws a rectangle as a filled shape, then outlines the same shape in white with a stroke width
 * that scales with the rectangle, reusing one Path for every draw.
 */
package app.launcher.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class BorderedRectView extends View {

    public final Path path;
    public float strokeWidth;
    public float ratio = 0.2f;

    public BorderedRectView(Context context) {
        super(context);
        this.path = new Path();
    }

    /**
     * Changes the caller's Paint and leaves it white, in STROKE style, with the new stroke width,
     * so callers must reset it before other drawing.
     */
    public final void drawBorderedRect(Canvas canvas, Paint paint, RectF rectF) {
        // The stroke is 1/40 of the width, so a 400 px wide rect gives a 10 px outline.
        strokeWidth = rectF.width() / 40f;
        paint.setColor(Color.parseColor("#66000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(rectF.left, rectF.top);
        path.lineTo(rectF.right, rectF.top);
        path.lineTo(rectF.right, rectF.bottom);
        path.lineTo(rectF.left, rectF.bottom);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }
}
