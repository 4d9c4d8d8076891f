/*
 * Draws a settings row's decoration behind its children. A 2-pixel divider in lineColor runs along
 * the bottom in both modes. In dark mode only, a closed outline with two bevelled corners is added
 * and handed to CardPaint.draw. Each draw takes the measured size once the row is laid out, and
 * the constructor size before that. The one path and paint are reset and reused on every draw.
 */
package app.settings2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.format.AppSettings;

/**
 * One settings row (a horizontal LinearLayout): a divider line in the list colour along the
 * bottom and, in dark mode, a bevelled outline in the theme colour over a faint tint of it.
 */
public final class SettingsRowView extends LinearLayout {
    public final int width;
    public final int height;
    public String color;
    public final String lineColor;
    public final AppSettings settings;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public SettingsRowView(Context context, int width, int height, String color, String lineColor, AppSettings settings) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        this.lineColor = lineColor;
        this.settings = settings;
        // The bevel and inset scale with the width: a 60th of it, so 18 at 1080 px. The floor of 1
        // keeps widths under 60 from giving 0.
        this.unit = Math.max(1, width / 60);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // LinearLayout skips onDraw by default, so without this neither the divider nor the
        // outline would appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout getWidth is 0, so the size passed to the constructor is used
        // instead.
        float w = getWidth() > 0 ? getWidth() : width;
        float h = getHeight() > 0 ? getHeight() : height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + lineColor));
        canvas.drawRect(0, h - 2, w, h, paint);
        if (!settings.isDarkMode()) {
            return;
        }
        float inset = unit / 4.0f;
        path.reset();
        // The path cuts the top-left and bottom-right corners by one unit. With unit 18 it starts
        // at (22.5, 4.5) and ends at (4.5, 22.5) before close joins them.
        path.moveTo(inset + unit, inset);
        path.lineTo(w - inset, inset);
        path.lineTo(w - inset, h - inset - unit);
        path.lineTo(w - inset - unit, h - inset);
        path.lineTo(inset, h - inset);
        path.lineTo(inset, inset + unit);
        path.close();
        // The stroke width is unit / 6 + 1, which is 4 when unit is 18.
        CardPaint.draw(canvas, path, paint, color, "1A", false, unit / 6.0f + 1);
    }
}
