package app.settings2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * Custom-drawn button frame: a bevelled outline in the theme colour over a light tint of it.
 * Children (the button's text or icon) are laid out on top of it.
 */
public final class AppRowView extends RelativeLayout {
    public final int width;
    public final int height;
    public String color;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public AppRowView(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // The corner cut and stroke scale with the smaller side.
        this.unit = Math.max(1, Math.min(width, height) / 10);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroups skip onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing uses the build-time width and height, not the laid-out size. The inset keeps the
        // stroke inside the view.
        float inset = unit / 4.0f;
        path.reset();
        // Top-left and bottom-right corners are cut at 45 degrees.
        path.moveTo(inset + unit * 2, inset);
        path.lineTo(width - inset, inset);
        path.lineTo(width - inset, height - inset - unit * 2);
        path.lineTo(width - inset - unit * 2, height - inset);
        path.lineTo(inset, height - inset);
        path.lineTo(inset, inset + unit * 2);
        path.close();
        // The tint is alpha 0x33 with no black body, so whatever is behind the button shows
        // through. The stroke is unit/3+1, about 3.67 px for unit 8.
        CardPaint.draw(canvas, path, paint, color, "33", false, unit / 3.0f + 1);
    }
}
