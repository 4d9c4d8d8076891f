/*
 * Fills the view with a tiled pattern of stroked stripe groups on black, using only colorPair[0].
 * The constructor picks that color from the suffix or the single preset, and setBrightness
 * rebuilds it from a new index with the same RGB and asks for a redraw. onDraw walks rows and
 * tiles in nested loops, and each row is shifted further left so the tiles stagger.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class StripeView extends BasePatternView {
    public final int unit;
    public final float segment;
    public final float inset;
    public final int width;
    public final int height;
    public final Paint paint;
    public final Path path;
    public String[] colorPair;
    public final String colorSuffix;

    public StripeView(Context context, int screenW, int screenH, int colorIndex, String suffix) {
        super(context);
        colorSuffix = suffix;
        if (colorIndex == -1 && suffix != null) {
            // Index -1 with a suffix gives a one-element array with alpha value 10; the drawing
            // code reads only index 0.
            colorPair = new String[]{ColorText.withAlpha(10, StringBuilders.of("#"), suffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colorPair = possibleColorList.get(colorIndex);
            } else {
                colorPair = possibleColorList.get(0);
            }
        }
        width = screenW;
        height = screenH;
        // With screenW 700, unit is 20, segment is 15 and inset is 4. It is kept at least 1 so
        // the row and column loops in onDraw advance.
        unit = Math.max(1, screenW / 35);
        segment = unit * 3 / 4f;
        inset = 20 * unit / 100f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setBrightness(int colorIndex) {
        // The new array has one entry: the index as hex followed by the RGB of the current first
        // color.
        colorPair = new String[]{StringBuilders.of("#").append(HexFormat.toHex(colorIndex)).append(rgbOf(colorPair[0])).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#1Affffff"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Rows of striped shapes; each following row starts further to the left.
        float baseY = -6 * unit;
        float offsetX = 0;
        // With unit 20, rows start at y -120 and step 124 down while each row's start moves 82
        // pixels further left; tiles step 163 across until baseX passes width + 163, so the
        // staggered rows still reach the right edge.
        while (baseY <= height) {
            float baseX = 0 - offsetX;
            while (baseX <= unit * 8.15 + width) {
                // a is the tile's vertical center, 6.36 units below the row start; b is one unit
                // as a float.
                float a = baseY + 6.36F * (float) unit;
                float b = (float) unit;
                int color = Color.parseColor(colorPair[0]);
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(b / 3f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                float shift = segment;
                // Five stripes stepping up by segment: with unit 20 their y values are a + 29, a +
                // 14, a - 1, a - 16 and a - 31, each running from baseX + 76 toward baseX - 76.
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    float y1 = 2.2F * b + a - shift;
                    path.moveTo(baseX + 4 * b - inset, y1);
                    GeometryHelper.lineToLinear(segment, 3.0F, y1, path, baseX);
                    path.lineTo(baseX - 4 * b + inset, y1);
                    canvas.drawPath(path, paint);
                    shift += segment;
                }

                float shift2 = segment * 6f;
                float bOffset = unit * 40 / 100f;
                // i takes 1, 3, 5, 7 and 9, giving five more stripes; bOffset starts at 0.4 unit
                // and grows 0.62 unit per stripe, 8 then 20.4 pixels at unit 20, pulling both ends
                // inward.
                for (int i = 1; i <= 10; i += 2) {
                    path.reset();
                    float y2 = DrawHelper.affine(b, 2.2F, a, shift2);
                    PathPoints.moveToBelow(inset, i, y2, path, baseX + 4 * b - inset - bOffset);
                    GeometryHelper.lineToLinear(segment, 3.0F, y2, path, baseX);
                    GeometryHelper.lineToLinear(inset, i, y2, path, inset / 2f + (baseX - 4 * b) + bOffset);
                    canvas.drawPath(path, paint);
                    bOffset += unit * 62 / 100f;
                    shift2 += segment;
                }

                // The center line is drawn black first, then in the color, so the translucent
                // color sits on opaque black and cuts through the stripes under it.
                paint.setColor(Color.BLACK);
                canvas.drawLine(baseX, a - 4.1F * b, baseX, a + 4.1F * b, paint);
                paint.setColor(color);
                canvas.drawLine(baseX, a - 4.1F * b, baseX, a + 4.1F * b, paint);

                baseX = (float) (unit * 8.15 + baseX);
            }
            baseY = (float) (unit * 6.2 + baseY);
            offsetX = (float) (unit * 4.1 + offsetX);
        }
    }

}
