package app.settings2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * Wrap-content card (a LinearLayout) drawn at whatever size it is laid out: a black body tinted
 * with the theme colour under a rounded outline in that colour.
 */
public final class PasswordEntry extends LinearLayout {
    public String color;
    public final Paint paint;
    public final RectF rect;
    public final Path path = new Path();

    public PasswordEntry(Context context, String color) {
        super(context);
        this.color = color;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked out on every draw from the laid-out width, since this card wraps its content.
        // Integer division, so 300 px gives unit 5.
        float unit = Math.max(1, getWidth() / 60);
        float inset = unit / 4.0f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        path.reset();
        // The corner radius equals unit.
        path.addRoundRect(rect, unit, unit, Path.Direction.CW);
        // Stroke unit/6+1, about 1.83 px for unit 5.
        CardPaint.draw(canvas, path, paint, color, "4D", true, unit / 6.0f + 1);
    }
}
