/*
 * Draws an outlined shape in a hex color scaled to the view's size. A closed five-point outline is
 * stroked, then filled along the same path with the color given a "#80" prefix instead of "#". Two
 * L-shaped lines then run from the outline's sides out to the view's edges and up to its top, the
 * right one mirroring the left.
 */
package app.fontsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.color.ColorUtils;
import text.StringBuilders;

public final class ShapeView extends RelativeLayout {
    public Paint paint;
    public Path path;
    public String color;

    public ShapeView(Context context, String color) {
        super(context);
        this.color = color;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // step starts at width / 60 to set the stroke width, then is divided by 6, ending at width
        // / 360. For width 360 the stroke is 2 px and step is 1 px, giving an inset of 12 and, for
        // height 200, a top edge at 144.
        float step = width / 60.0f;
        ColorUtils.setColor(StringBuilders.of("#"), this.color, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(step / 3.0f);
        step /= 6.0f;
        this.path.reset();
        Path outline = this.path;
        float inset = step * 12.0f;
        float baseY = (3.0f * height) / 4.0f;
        outline.moveTo(inset, baseY - (6.0f * step));
        this.path.lineTo(width - inset, baseY - (step * 6.0f));
        this.path.lineTo(width - inset, height - step);
        this.path.lineTo(inset, height - step);
        this.path.lineTo(inset, (height / 2.0f) - (6.0f * step));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        ColorUtils.setColor(StringBuilders.of("#80"), this.color, this.paint);
        canvas.drawPath(this.path, this.paint);
        // The paint is shared, so its plain color and STROKE style are set back here because the
        // fill changed both.
        ColorUtils.setColor(StringBuilders.of("#"), this.color, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        Path sidePath = this.path;
        float sideX = step * 12.0f;
        float sideY = baseY - ((step * 6.0f) / 2.0f);
        sidePath.moveTo(sideX, sideY);
        this.path.lineTo(step, sideY);
        this.path.lineTo(step, 0.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(width - sideX, sideY);
        this.path.lineTo(width - step, sideY);
        this.path.lineTo(width - step, 0.0f);
        canvas.drawPath(this.path, this.paint);
    }
}
