package voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Rings around the mic circle whose size follows the voice level (the recognizer's rms dB).
 */
public final class VoiceWaveView extends View {
    public final String color;
    public final Paint paint;
    public float level;

    public VoiceWaveView(Context context, String color) {
        super(context);
        this.color = color;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /** Level in dB, about -2 (silence) to 10 (loud). */
    public final void setLevel(float level) {
        // Clamped to 0..10, so silence (negative dB) draws every ring at the base radius.
        this.level = Math.max(0, Math.min(10, level));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        // Example: a 300 x 300 view gives base 100, room 50 and a stroke of 2.5 px.
        float base = Math.min(cx, cy) * 2 / 3;
        float room = Math.min(cx, cy) - base;
        paint.setStrokeWidth(Math.max(1, room / 20));
        // Three rings, further out and fainter the louder the voice.
        for (int i = 1; i <= 3; i++) {
            // With level 5 and room 50, ring 1 is at 108.3 and ring 3 at 125. At level 10, ring 3
            // reaches min(cx, cy).
            float radius = base + room * level / 10 * i / 3;
            // The B3, 80 and 4D alphas are about 70%, 50% and 30%. color must be six hex digits.
            paint.setColor(Color.parseColor("#" + (i == 1 ? "B3" : i == 2 ? "80" : "4D") + color));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
