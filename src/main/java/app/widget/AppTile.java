package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.settings2.CardPaint;

/**
 * Custom-drawn tile (a RelativeLayout): a black body tinted with the theme colour and outlined in
 * it, with the top-right and bottom-left corners bevelled. Holds an app's icon and label, or a
 * menu's rows.
 */
public final class AppTile extends RelativeLayout {
    public final int width;
    public final int height;
    public String color;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public AppTile(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // Insets scale with the smaller side.
        this.unit = Math.max(1, Math.min(width, height) / 20);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = unit / 4.0f;
        path.reset();
        path.moveTo(inset, inset);
        // The outline uses the size given at construction, not the laid-out size; the top-right
        // and bottom-left corners are cut by two units.
        path.lineTo(width - inset - unit * 2, inset);
        path.lineTo(width - inset, inset + unit * 2);
        path.lineTo(width - inset, height - inset);
        path.lineTo(inset + unit * 2, height - inset);
        path.lineTo(inset, height - inset - unit * 2);
        path.close();
        CardPaint.draw(canvas, path, paint, color, "4D", true, unit / 3.0f + 1);
    }
}
