/*
 * Draws an open-bottomed bracket outline: two strokes start at the top centre, run out to the
 * inset top corners and drop to the bottom edge, with corners rounded by a CornerPathEffect sized
 * from the constructor's size.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class MarkView extends RelativeLayout {

    public String strokeColor;
    public Paint paint;
    public Path path;
    public CornerPathEffect corner;

    public MarkView(Context context, int size) {
        super(context);
        this.strokeColor = "737373";
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.corner = new CornerPathEffect(size / 10.0f);
        this.paint.setPathEffect(this.corner);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // All sizes derive from width: with width 600, dp is 10, stroke width 30 and margin 20, so
        // the top edge runs along y = 20 from x = 20 to 580.
        int dp = width / 60;
        // Skips drawing until layout has given the view a non-zero size.
        if (!(width == 0 || height == 0)) {
            this.paint.setStyle(Paint.Style.STROKE);
            app.color.ColorUtils.setColor(text.StringBuilders.of("#"), this.strokeColor, this.paint);
            this.path.reset();
            this.paint.setPathEffect(this.corner);
            this.paint.setStrokeWidth(dp * 3);
            int margin = dp * 2;
            this.path.moveTo(width / 2.0f, (float) margin);
            this.path.lineTo((float) (width - margin), (float) margin);
            this.path.lineTo((float) (width - margin), (float) height);
            this.path.moveTo(width / 2.0f, (float) margin);
            this.path.lineTo((float) margin, (float) margin);
            this.path.lineTo((float) margin, (float) height);
            canvas.drawPath(this.path, this.paint);
            // Set after drawPath, so the round cap applies from the next draw on.
            this.paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }
}
