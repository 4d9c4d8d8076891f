package app.settings2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The fill and outline the custom-drawn cards share: an optional black body, the colour at the
 * given alpha over it, then the outline in the opaque colour.
 */
public final class CardPaint {

    private CardPaint() {
    }

    public static void draw(Canvas canvas, Path outline, Paint paint, String color, String tintAlpha,
            boolean blackBody, float strokeWidth) {
        // The order matters: body first, then the tint over it, then the outline on top.
        paint.setStyle(Paint.Style.FILL);
        if (blackBody) {
            paint.setColor(Color.BLACK);
            canvas.drawPath(outline, paint);
        }
        // color must be six hex digits and tintAlpha two, giving "#AARRGGBB". Any other length
        // makes parseColor throw.
        paint.setColor(Color.parseColor("#" + tintAlpha + color));
        canvas.drawPath(outline, paint);
        // The paint is left in STROKE style with the opaque colour; each card resets it on the
        // next draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(outline, paint);
    }
}
