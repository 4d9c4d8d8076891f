package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.settings2.CardPaint;

/**
 * Rounded card (a RelativeLayout) drawn at its laid-out size: a faint tint of the given colour
 * under a thin outline in it.
 */
public final class RoundedCardLayout extends RelativeLayout {
    public String color;
    public final Paint paint;
    public final RectF rect;
    public final Path path = new Path();

    public RoundedCardLayout(Context context, String color) {
        super(context);
        this.color = color;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        // A ViewGroup skips onDraw by default; without this the card would not be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is a quarter of the height, e.g. 80 px tall gives 20, so the ends are rounded
        // but not half circles.
        float radius = getHeight() / 4.0f;
        // The 2 px inset keeps the outline inside the view's bounds.
        rect.set(2, 2, getWidth() - 2, getHeight() - 2);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        CardPaint.draw(canvas, path, paint, color, "33", false, 2);
    }
}
