/*
 * Draws a fixed pattern of stacked ellipses and curved strokes on a black background. The
 * constructor chooses a six-color set, either from a caller's hex color or from the palette, and
 * precomputes a unit of one thirtieth of the width plus its multiples, so onDraw only combines
 * cached values. onDraw first strokes a stack of narrowing ellipses whose color depends on the
 * pass, then ten polylines in mirrored pairs that all end on one baseline near the bottom center.
 * setBrightness rebuilds the color set and requests a redraw; the two paints, the path and the
 * bounds rectangle are reused on every frame.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.format.ColorText;
import app.format.HexFormat;
import app.color.ColorUtils;
import text.StringBuilders;

public final class LeafSpinnerView
        extends BasePatternView {
    public final String hexColor;
    public String[] colors;
    public Paint strokePaint;
    public Paint leafPaint;
    /**
     * This path is shared by all ten leaves; onDraw resets it before each shape, so no path is
     * allocated per frame.
     */
    public Path leafPath;
    /**
     * These bounds are rewritten for every ellipse pass in onDraw.
     */
    public RectF arcBounds;
    public float size;
    /**
     * centerX and halfWidth both come from the width, while centerY comes from the height, so the
     * pattern is sized by width and only its vertical center follows height.
     */
    public float centerX, centerY, halfWidth, arcHeight;
    /**
     * unit is size / 30, and the others are fixed multiples or fractions of it; size 300 gives
     * unit 10, sextUnit 60, duodecaUnit 120 and quarterUnit 2.5.
     */
    public float unit, doubleUnit, tripleUnit, quadUnit, quintUnit, sextUnit;
    public float nonaUnit, decaUnit, undecaUnit, duodecaUnit, halfUnit, quarterUnit;

    public LeafSpinnerView(Context context, int size, int height, int colorIndex, String hexColor) {
        super(context);

        this.hexColor = hexColor;
        // Index -1 with a hex color builds six alphas over that color. Otherwise the index selects
        // a palette entry, and an out-of-range index, or -1 without a color, takes entry 0.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[] {
                    ColorText.withAlpha(20, StringBuilders.of("#"), hexColor),
                    ColorText.withAlpha(30, StringBuilders.of("#"), hexColor),
                    ColorText.withAlpha(35, StringBuilders.of("#"), hexColor),
                    ColorText.withAlpha(45, StringBuilders.of("#"), hexColor),
                    ColorText.withAlpha(30, StringBuilders.of("#"), hexColor),
                    ColorText.withAlpha(55, StringBuilders.of("#"), hexColor)
            };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0); // Fallback to first color
            }
        }

        this.size = size;
        this.centerX = size / 2f;
        this.centerY = height / 2f;
        this.halfWidth = size / 2f;
        // arcHeight is a third of the width, so with size 300 the outermost ellipse is 300 wide
        // and 200 tall.
        this.arcHeight = size / 3f;

        unit = size / 30f;
        doubleUnit = unit * 2;
        tripleUnit = unit * 3;
        quadUnit = unit * 4;
        quintUnit = unit * 5;
        sextUnit = unit * 6;
        nonaUnit = unit * 9;
        decaUnit = unit * 10;
        undecaUnit = unit * 11;
        duodecaUnit = unit * 12;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        // A stroke width of 2 is in pixels and is not scaled by unit, so lines keep the same
        // weight at any size.
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leafPaint.setDither(true);
        // The leaf color is read from colors[0] once, here; onDraw and setBrightness never set it
        // again, so only the ellipse colors follow later changes to colors.
        leafPaint.setColor(Color.parseColor(colors[0]));
        leafPaint.setStrokeWidth(2);
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeJoin(Paint.Join.ROUND);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        // A corner radius of 100 px rounds the joints between leaf segments, so each short
        // polyline is drawn as a curve.
        leafPaint.setPathEffect(new CornerPathEffect(100));

        leafPath = new Path();
        arcBounds = new RectF();
    }

    @Override
    public int getDefaultBrightness() {
        return 55;
    }


    @Override
    public final void setBrightness(int brightness) {
        // The RGB part is taken from the current #AARRGGBB entry, so only the alphas change.
        final String rgb = rgbOf(colors[0]);
        StringBuilder builder = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -35, builder);
        StringBuilder builder2 = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -20, builder2);
        StringBuilder builder3 = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -10, builder3);
        // Entries 1 and 4 both get alpha brightness - 25, so after this call the ellipse bands
        // that read them match. Entry 5 uses brightness unshifted, and entries 0, 2 and 3 use the
        // shifted prefixes built above.
        colors = new String[] {
                builder.append(rgb).toString(),
                StringBuilders.of("#").append(HexFormat.toHex(brightness - 25)).append(rgb).toString(),
                builder2.append(rgb).toString(),
                builder3.append(rgb).toString(),
                StringBuilders.of("#").append(HexFormat.toHex(brightness - 25)).append(rgb).toString(),
                StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgb).toString()
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#2601FDD7", // 15
                "#3301FDD7", // 20
                "#4D01FDD7", // 30
                "#6601FDD7", // 40
                "#4001FDD7", // 25
                "#8001FDD7"  // 50
        });
        list.add(new String[]{
                "#26FFCD02", // 15
                "#33FFCD02", // 20
                "#4DFFCD02", // 30
                "#66FFCD02", // 40
                "#40FFCD02", // 25
                "#80FFCD02"  // 50
        });
        list.add(new String[]{
                "#260BD318", // 15
                "#330BD318", // 20
                "#4D0BD318", // 30
                "#660BD318", // 40
                "#400BD318", // 25
                "#800BD318"  // 50
        });
        list.add(new String[]{
                "#2687CEFA", // 15
                "#3387CEFA", // 20
                "#4D87CEFA", // 30
                "#6687CEFA", // 40
                "#4087CEFA", // 25
                "#8087CEFA"  // 50
        });
        list.add(new String[]{
                "#26FF0000", // 15
                "#33FF0000", // 20
                "#4DFF0000", // 30
                "#66FF0000", // 40
                "#40FF0000", // 25
                "#80FF0000"  // 50
        });
        list.add(new String[]{
                "#26FF2D55", // 15
                "#33FF2D55", // 20
                "#4DFF2D55", // 30
                "#66FF2D55", // 40
                "#40FF2D55", // 25
                "#80FF2D55"  // 50
        });
        list.add(new String[]{
                "#26C86EDF", // 15
                "#33C86EDF", // 20
                "#4DC86EDF", // 30
                "#66C86EDF", // 40
                "#40C86EDF", // 25
                "#80C86EDF"  // 50
        });
        list.add(new String[]{
                "#26808000", // 15
                "#33808000", // 20
                "#4D808000", // 30
                "#66808000", // 40
                "#40808000", // 25
                "#80808000"  // 50
        });
        list.add(new String[]{
                "#26F0A30A", // 15
                "#33F0A30A", // 20
                "#4DF0A30A", // 30
                "#66F0A30A", // 40
                "#40F0A30A", // 25
                "#80F0A30A"  // 50
        });
        list.add(new String[]{
                "#26A04000", // 15
                "#33A04000", // 20
                "#4DA04000", // 30
                "#66A04000", // 40
                "#40A04000", // 25
                "#80A04000"  // 50
        });
        list.add(new String[]{
                "#26CCCCCC", // 15
                "#33CCCCCC", // 20
                "#4DCCCCCC", // 30
                "#66CCCCCC", // 40
                "#40CCCCCC", // 25
                "#80CCCCCC"  // 50
        });
        list.add(new String[]{
                "#2676608A", // 15
                "#3376608A", // 20
                "#4D76608A", // 30
                "#6676608A", // 40
                "#4076608A", // 25
                "#8076608A"  // 50
        });
        list.add(new String[]{
                "#2687794E", // 15
                "#3387794E", // 20
                "#4D87794E", // 30
                "#6687794E", // 40
                "#4087794E", // 25
                "#8087794E"  // 50
        });
        list.add(new String[]{
                "#26D80073", // 15
                "#33D80073", // 20
                "#4DD80073", // 30
                "#66D80073", // 40
                "#40D80073", // 25
                "#80D80073"  // 50
        });
        list.add(new String[]{
                "#266D8764", // 15
                "#336D8764", // 20
                "#4D6D8764", // 30
                "#666D8764", // 40
                "#406D8764", // 25
                "#806D8764"  // 50
        });
        list.add(new String[]{
                "#26825A2C", // 15
                "#33825A2C", // 20
                "#4D825A2C", // 30
                "#66825A2C", // 40
                "#40825A2C", // 25
                "#80825A2C"  // 50
        });
        list.add(new String[]{
                "#264d79ff", // 15
                "#334d79ff", // 20
                "#4D4d79ff", // 30
                "#664d79ff", // 40
                "#404d79ff", // 25
                "#804d79ff"  // 50
        });
        list.add(new String[]{
                "#26ff6600", // 15
                "#33ff6600", // 20
                "#4Dff6600", // 30
                "#66ff6600", // 40
                "#40ff6600", // 25
                "#80ff6600"  // 50
        });
        list.add(new String[]{
                "#266A00FF", // 15
                "#336A00FF", // 20
                "#4D6A00FF", // 30
                "#666A00FF", // 40
                "#406A00FF", // 25
                "#806A00FF"  // 50
        });
        list.add(new String[]{
                "#261BA1E2", // 15
                "#331BA1E2", // 20
                "#4D1BA1E2", // 30
                "#661BA1E2", // 40
                "#401BA1E2", // 25
                "#801BA1E2"  // 50
        });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // Filling with black first gives the translucent strokes the same background on every
        // frame.
        canvas.drawColor(Color.BLACK);
        // Stacked ellipses
        float y = 0, value = 0;
        // Each pass adds one unit to y and 0.05 to value, so the y test ends the loop after about
        // twelve passes, while value is still near 0.6; the value < 100 test is never what stops
        // it.
        while (y < duodecaUnit && value < 100) {
            // Each pass narrows the ellipse by y on both sides, moves its top down by (0.4 +
            // value) * y and moves its bottom up by (1 - value) * y. With size and height 300,
            // pass two (y 10, value 0.05) spans x 10 to 290 and y 54.5 to 240.5.
            arcBounds.set(
                    centerX - (halfWidth - y),
                    centerY - (arcHeight - (0.4f + value) * y),
                    centerX + (halfWidth - y),
                    centerY + (arcHeight - (1 - value) * y)
            );

            // Bands by pass, counting y in units: 0–1 use colors[0], 2–3 colors[1], 4–5 colors[2],
            // 6–8 colors[3], 9 colors[5], 10 colors[4], and 11 colors[0] again.
            if (y < doubleUnit) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < quadUnit) {
                strokePaint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < sextUnit) {
                strokePaint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < nonaUnit) {
                strokePaint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < decaUnit) {
                strokePaint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < undecaUnit) {
                strokePaint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            } else if (y < duodecaUnit) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            }
            y += unit;
            value += 0.05f;
        }

        // Left leaf
        leafPath.reset();
        // Starts one unit from the left edge, slightly above center, and bends inward until it
        // ends just left of centerX, two units above the outer ellipse's bottom. With size and
        // height 300 that end is (135, 230).
        leafPath.moveTo(unit, centerY - unit);
        leafPath.lineTo(centerX - nonaUnit, centerY);
        leafPath.lineTo(centerX - sextUnit, centerY + unit);
        leafPath.lineTo(centerX - tripleUnit, centerY + tripleUnit );
        leafPath.lineTo(centerX - unit - halfUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Right leaf
        leafPath.reset();
        // This mirrors the left leaf: each x is size minus, or centerX plus, the left leaf's
        // offset, with the same y values, so the pair stays symmetric about centerX.
        leafPath.moveTo(size - unit, centerY - unit);
        leafPath.lineTo(centerX + nonaUnit, centerY);
        leafPath.lineTo(centerX + sextUnit, centerY + unit);
        leafPath.lineTo(centerX + tripleUnit, centerY + tripleUnit);
        leafPath.lineTo(centerX + unit + halfUnit, centerY + arcHeight - doubleUnit );
        canvas.drawPath(leafPath, leafPaint);

        // Inner left leaf
        leafPath.reset();
        // Starts four units in and six units above center, so it runs inside the outer leaf. It
        // ends one unit left of centerX on centerY + arcHeight - doubleUnit, the end height that
        // every leaf shares.
        leafPath.moveTo(quadUnit, centerY - sextUnit);
        leafPath.lineTo(centerX - sextUnit, centerY - doubleUnit);
        leafPath.lineTo(centerX - doubleUnit - halfUnit, centerY + doubleUnit );
        leafPath.lineTo(centerX - unit, centerY + arcHeight - doubleUnit );
        canvas.drawPath(leafPath, leafPaint);

        // Inner right leaf
        leafPath.reset();
        // This mirrors the inner left leaf about centerX, using the same y values.
        leafPath.moveTo(size - quadUnit, centerY - sextUnit);
        leafPath.lineTo(centerX + sextUnit, centerY - doubleUnit);
        leafPath.lineTo(centerX + doubleUnit + halfUnit, centerY + doubleUnit );
        leafPath.lineTo(centerX + unit, centerY + arcHeight- doubleUnit );
        canvas.drawPath(leafPath, leafPaint);

        // Top left leaf
        leafPath.reset();
        // Starts five units left of centerX and one unit below the outer ellipse's top, passes
        // through centerY - arcHeight / 2 + tripleUnit (130 with size and height 300), and ends
        // half a unit from centerX. With only three points, the corner effect rounds a single
        // joint.
        leafPath.moveTo(centerX - quintUnit, centerY - arcHeight + unit);
        leafPath.lineTo(centerX - doubleUnit, centerY - arcHeight / 2 + tripleUnit);
        leafPath.lineTo(centerX - halfUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Top right leaf
        leafPath.reset();
        // This mirrors the top left leaf about centerX.
        leafPath.moveTo(centerX + quintUnit, centerY - arcHeight + unit);
        leafPath.lineTo(centerX + doubleUnit, centerY - arcHeight / 2+ tripleUnit);
        leafPath.lineTo(centerX + halfUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Lower left leaf
        leafPath.reset();
        // Starts three units from the left edge and five units below center, and ends 1.25 units
        // left of centerX, between the inner and top leaves' end points.
        leafPath.moveTo(tripleUnit, centerY + quintUnit);
        leafPath.lineTo(centerX - tripleUnit, centerY + tripleUnit);
        leafPath.lineTo(centerX - unit - quarterUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Lower right leaf
        leafPath.reset();
        // This mirrors the lower left leaf, measuring its start from the right edge.
        leafPath.moveTo(size - tripleUnit, centerY + quintUnit);
        leafPath.lineTo(centerX + tripleUnit, centerY + tripleUnit);
        leafPath.lineTo(centerX + unit + quarterUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Bottom left leaf
        leafPath.reset();
        // Starts one unit above the outer ellipse's bottom, rises to centerY + 3.5 units, then
        // drops back to the shared end 0.75 units left of centerX. With size and height 300 it
        // runs from y 240 up to 185 and back down to 230.
        leafPath.moveTo(centerX - quintUnit, centerY + arcHeight - unit);
        leafPath.lineTo(centerX - doubleUnit, centerY + tripleUnit + halfUnit);
        leafPath.lineTo(centerX - halfUnit - quarterUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);

        // Bottom right leaf
        leafPath.reset();
        // This mirrors the bottom left leaf about centerX, with the same y values.
        leafPath.moveTo(centerX + quintUnit, centerY + arcHeight - unit);
        leafPath.lineTo(centerX + doubleUnit, centerY + tripleUnit + halfUnit);
        leafPath.lineTo(centerX + halfUnit + quarterUnit, centerY + arcHeight - doubleUnit);
        canvas.drawPath(leafPath, leafPaint);
    }

    @Override
    public final void prepare() {}
}
