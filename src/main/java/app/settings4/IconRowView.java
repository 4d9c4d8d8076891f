/*
 * Draws a preview panel: an open-bottomed frame stroked in colorHex around a dark grey fill, up to
 * four icons across a first row and further non-null icons in a second row. Positions come from
 * the measured width in onDraw, while the icon size comes from the width given at construction;
 * setIcons swaps the list and redraws.
 */
package app.settings4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.util.List;

import app.color.ColorUtils;
import text.StringBuilders;

public final class IconRowView extends RelativeLayout {

    public final Paint backgroundPaint;
    public float iconSize;
    public boolean showBackground;

    public Path path;
    public String colorHex;

    public Paint linePaint;
    public List<Drawable> icons;
    public RectF iconRect;

    public CornerPathEffect cornerEffect;

    public IconRowView(Context context, String colorHex, int width, List<Drawable> icons) {
        super(context);

        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.showBackground = true;

        this.colorHex = colorHex;
        this.icons = icons;

        // Icon edge is 13% of the construction width, e.g. 78 for 600.
        this.iconSize = 0.13f * width;

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerEffect = new CornerPathEffect(width / 10);
        this.iconRect = new RectF();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // All margins scale with unit, a sixtieth of the width; nothing is drawn until the view
        // has a size.
        int unit = w / 60;

        if (w != 0 && h != 0) {

            linePaint.setStyle(Paint.Style.STROKE);
            ColorUtils.setColor(StringBuilders.of("#"), colorHex, linePaint);
            path.reset();
            linePaint.setPathEffect(cornerEffect);
            linePaint.setStrokeWidth(3 * unit);

            // The outer stroke runs up the left, across the top and down the right at a 2-unit
            // inset, leaving the bottom open; the inner path at 3 units is then filled dark grey.
            path.moveTo(2 * unit, h);
            path.lineTo(2 * unit, 2 * unit);
            path.lineTo(w - 2 * unit, 2 * unit);
            path.lineTo(w - 2 * unit, h);
            canvas.drawPath(path, linePaint);

            path.reset();
            path.moveTo(3 * unit, h);
            path.lineTo(3 * unit, 3 * unit);
            path.lineTo(w - 3 * unit, 3 * unit);
            path.lineTo(w - 3 * unit, h);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.DKGRAY);
            canvas.drawPath(path, linePaint);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            backgroundPaint.setColor(Color.DKGRAY);
            // Background square inset 2px inside each icon cell, with corners rounded at 0.2237 ×
            // iconSize.
            iconRect.set(2, 2, iconSize - 2, iconSize - 2);

            // Width left after 6 units of margin and four icons splits into five gaps; with w 600,
            // unit 10 and iconSize 78 the gap is (600 − 60 − 312) / 5 = 45.6, the first icon
            // starts at 30 + 45.6 = 75.6 and the row top is 1.5 × 75.6 = 113.4.
            float iconDistanceX = (w - 6f * unit) - iconSize * 4;
            iconDistanceX = iconDistanceX / 5;

            float posX = 2 * unit * 1.5f;
            posX = posX + iconDistanceX;

            float posY = (3f * posX) / 2;

            // First row holds up to four icons
            for (int i = 0; i < 4; i++) {

                // A missing or null icon leaves its slot empty, since x is computed from i.
                if (icons != null && icons.size() > 0 && i < icons.size() && icons.get(i) != null) {

                    canvas.save();

                    float x = i * iconDistanceX + (iconSize * i + posX);
                    float y = posY;
                    canvas.translate(x, y);

                    if (showBackground) {
                        canvas.drawRoundRect(iconRect, iconSize * 0.2237f, iconSize * 0.2237f, backgroundPaint);
                    }

                    icons.get(i).setBounds(0, 0, (int) iconSize, (int) iconSize);
                    icons.get(i).draw(canvas);
                    canvas.restore();

                }

            }

            float itemDistanceX = (w - 6f * unit) - (iconSize * 4);
            itemDistanceX = itemDistanceX / 5;

            float itemStartX = 2 * unit * 1.5f;
            itemStartX = itemStartX + itemDistanceX;

            float itemStartY = (3f * itemStartX) / 2;
            // The second row starts one icon and one gap below the first: 113.4 + 78 + 45.6 = 237
            // in the example above.
            itemStartY = itemStartY + iconSize + itemDistanceX;

            // Remaining icons go into the second row, skipping empty slots
            if (icons != null) {

                // j counts only drawn icons, so nulls leave no gaps and columns keep advancing
                // right with no wrap to a third row.
                for (int i = 4, j = 0; i < icons.size(); i++) {

                    if (icons.get(i) != null) {

                        canvas.save();

                        float item3X = j * itemDistanceX + (iconSize * j + itemStartX);
                        float item3Y = itemStartY;
                        canvas.translate(item3X, item3Y);

                        if (showBackground) {
                            canvas.drawRoundRect(iconRect, iconSize * 0.2237f, iconSize * 0.2237f, backgroundPaint);
                        }

                        icons.get(i).setBounds(0, 0, (int) iconSize, (int) iconSize);
                        icons.get(i).draw(canvas);
                        canvas.restore();
                        j++;

                    }

                }

            }

        }

    }

    public void setIcons(List<Drawable> icons) {
        this.icons = icons;
        invalidate();
    }

}
