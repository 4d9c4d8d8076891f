package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.fonts.FontCallback;

/**
 * The map wheel on the home page: a half wheel with spokes in the theme colour. A tap on it opens
 * the maps app, swipes go to the launcher and a long press rebinds it (MapShortcutView). The
 * theme colour arrives through onFontNameChanged, as for the other registered views.
 */
public final class WheelView extends RelativeLayout implements FontCallback {

    public final Context context;
    public String themeColor;
    public Paint paint;
    public RectF outerRect;
    public RectF innerRect;
    public int width;
    public int height;
    public float touchX;
    public float touchY;
    public boolean attached = false;

    public WheelView(Context context, int width, int height, String themeColor) {
        super(context);
        this.context = context;
        this.themeColor = themeColor;
        this.width = width;
        this.height = height;
        setWillNotDraw(false);
        // With a zero size, paint and the rects stay null and onDraw draws nothing, but the touch
        // listener is still set.
        if (width != 0 && height != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            // The wheel is a half circle standing on the bottom edge; its radius is the smaller of
            // half the width and the height, less a margin for the stroke.
            float stroke = width / 40f;
            paint.setStrokeWidth(stroke);
            // Example: 1080 x 400 gives stroke 27 and radius min(540, 400) - 27 = 373.
            float radius = Math.min(width / 2f, (float) height) - stroke;
            float cx = width / 2f;
            // The centre is on the bottom edge, so only the upper half of each circle lies inside
            // the view.
            float cy = (float) height;
            outerRect = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            // The inner ring is a third of the radius; the spokes run between the two rings.
            float inner = radius / 3f;
            innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        }
        setOnTouchListener(new MapShortcutView(this, context, width, height));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        paint.setColor(Color.parseColor("#" + themeColor));
        // Start 180, sweep 180: from the left over the top to the right, with y pointing down.
        canvas.drawArc(outerRect, 180, 180, false, paint);
        // The inner arc and the spokes are white, not the theme colour.
        paint.setColor(Color.WHITE);
        canvas.drawArc(innerRect, 180, 180, false, paint);
        // Seven spokes split the half wheel into six equal parts.
        float cx = outerRect.centerX();
        float cy = outerRect.centerY();
        float outer = outerRect.width() / 2f;
        float inner = innerRect.width() / 2f;
        for (int i = 0; i <= 6; i++) {
            // Angles run from pi to 2 pi: i = 0 points left, 3 straight up, 6 right; sin is
            // negative, so the spokes go upward.
            double angle = Math.PI + Math.PI * i / 6;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + cos * inner, cy + sin * inner, cx + cos * outer, cy + sin * outer, paint);
        }
    }

    /**
     * Only the colour part of FontCallback is used here.
     */
    @Override
    public final void onFontLoaded(Typeface typeface) {
    }

    @Override
    public final void onFontFailed() {
    }

    /**
     * The launcher passes the new theme colour here when the theme changes.
     */
    @Override
    public final void onFontNameChanged(String name) {
        themeColor = name;
        // A detached view is not invalidated; it picks up the colour at its next draw.
        if (attached) {
            invalidate();
        }
    }
}
