/*
 * Draws one round badge centred in a view whose size is passed in rather than measured. The badge
 * is a disc in the background colour, a translucent wash of the theme colour over it, and a ring
 * in the full theme colour. Both colours are hex strings without the leading hash.
 */
package voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The filled circle in the middle of the voice page: the page background with a ring in the
 * theme colour.
 */
public final class VoiceCircleView extends View {
    public final String color;
    public final String backgroundColor;
    public final int width;
    public final int height;
    public final Paint paint;

    public VoiceCircleView(Context context, String color, String backgroundColor, int width, int height) {
        super(context);
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.height = height;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        // The ring width scales with the width. For width 400 and height 300 the centre is (200,
        // 150), the stroke is 10 and the radius 140. The stroke is centred on the radius, so the
        // ring reaches 145 and stays inside the 150 half-height.
        float stroke = width / 40.0f;
        float radius = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + backgroundColor));
        canvas.drawCircle(cx, cy, radius, paint);
        // Prefixing an alpha byte makes this a translucent tint. It is painted over the opaque
        // disc, so what shows is the background shaded by the theme colour.
        paint.setColor(Color.parseColor("#33" + color));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
