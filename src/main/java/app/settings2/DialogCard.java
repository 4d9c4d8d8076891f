package app.settings2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * Custom-drawn dialog card: a light tint of the theme colour under a solid outline in that colour,
 * with rounded corners, drawn over the card's background. Children are laid out on top of it.
 */
public final class DialogCard extends RelativeLayout {
    public final int width;
    public final int height;
    public String color;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public DialogCard(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // Every inset is a multiple of unit, so the card scales with its width.
        this.unit = width / 60;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Every corner of the path is rounded with radius unit, e.g. 15 px on a 900 px wide card.
        this.paint.setPathEffect(new CornerPathEffect(unit));
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = unit / 4.0f;
        path.reset();
        path.moveTo(inset, inset);
        // Uses the width and height given at build time, not the laid-out size.
        path.lineTo(width - inset, inset);
        path.lineTo(width - inset, height - inset);
        path.lineTo(inset, height - inset);
        path.close();
        // The theme colour at alpha 0x4D over the card's own background, then the opaque outline.
        CardPaint.draw(canvas, path, paint, color, "4D", false, unit / 6.0f + 1);
    }
}
