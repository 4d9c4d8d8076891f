/*
 * Draws nested hexagon outlines with filled dots on their corners over a black background, in two
 * triangular halves of an 8 by 8 grid. The constructor derives every size from the view's width
 * and height and picks a two-entry color array, built either from a hex suffix or from the
 * built-in palette. setBrightness later replaces that array and asks for a redraw. onDraw walks
 * the grid and calls drawHexagon for each shape; drawHexagon reuses the shared path and paint and
 * reads colors on every call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView extends BasePatternView {
    public final Paint paint;
    public final Path path;
    /**
     * Side of one grid cell, one eighth of the width; hexagon radii are half and a third of it.
     */
    public final float cell;
    /**
     * One fortieth of the width; a quarter of it is both the stroke width and the radius of each
     * corner dot.
     */
    public final float unit;
    public final float halfHeight;
    public final String colorSuffix;

    /**
     * Two Color.parseColor strings: index 0 colors the hexagon outlines and index 1 the corner
     * dots.
     */
    public String[] colors;

    /**
     * DotGridView class constructor.
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param width The width of View.
     * @param height The height of View.
     * @param defaultColorId default inner pattern's color ID.
     * @param colorSuffix RGB hex of the pattern color, used when defaultColorId is -1.
     */
    public DotGridView(Context context, float width, float height,
                       int defaultColorId, String colorSuffix) {
        super(context);
        unit = width / 40;
        halfHeight = height / 2;
        cell = width / 8;
        this.colorSuffix = colorSuffix;
        // With no palette index (-1) and a suffix, the suffix follows a two-digit prefix in each
        // color; a null suffix falls through to the palette.
        if (defaultColorId == -1 && colorSuffix != null) {
            colors = new String[] {
                    "#" + "15" + colorSuffix,
                    "#" + "20" + colorSuffix
            };
        } else {
            final List<String[]> l = getPossibleColorList();
            // The palette is built fresh here, so it is not null. Any index outside 0..19, such as
            // 25, or -1 with a null suffix, falls back to entry 0. The chosen entry fills both
            // slots, so outlines and dots start in the same color.
            if (l != null && defaultColorId >= 0 && defaultColorId < l.size()) {
                colors = new String[] {l.get(defaultColorId)[0], l.get(defaultColorId)[0]};
            } else {
                colors = new String[] {l.get(0)[0], l.get(0)[0]};
            }
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This later call sets the width that is used: for a width of 800, unit is 20 and strokes
        // are 5 px wide.
        paint.setStrokeWidth(unit / 4);
    }

    /**
     * Both colors are rebuilt around the part rgbOf takes from colors[0]. The dot color puts
     * HexFormat.toHex(brightness) in front of it, and the outline color uses what
     * ColorUtils.appendShift writes for brightness and -5. invalidate() then schedules onDraw with
     * the new array.
     */
    @Override
    public final void setBrightness(int brightness) {
        final String rgb = rgbOf(colors[0]);
        final StringBuilder brightLessBuilder = new StringBuilder("#");
        ColorUtils.appendShift(brightness, -5, brightLessBuilder);
        final String brightLessB = brightLessBuilder.append(rgb).toString();
        final String colorW = '#' + HexFormat.toHex(brightness) + rgb;
        colors = new String[] { brightLessB, colorW };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> r = new LinkedList<>();
        r.add(new String[] {"#26FF0000"});
        r.add(new String[] {"#26FFCD02"});
        r.add(new String[] {"#260BD318"});
        r.add(new String[] {"#2687CEFA"});
        r.add(new String[] {"#2601FDD7"});
        r.add(new String[] {"#26FF2D55"});
        r.add(new String[] {"#26C86EDF"});
        r.add(new String[] {"#26808000"});
        r.add(new String[] {"#26F0A30A"});
        r.add(new String[] {"#26A04000"});
        r.add(new String[] {"#26CCCCCC"});
        r.add(new String[] {"#2676608A"});
        r.add(new String[] {"#2687794E"});
        r.add(new String[] {"#26D80073"});
        r.add(new String[] {"#266D8764"});
        r.add(new String[] {"#26825A2C"});
        r.add(new String[] {"#264d79ff"});
        r.add(new String[] {"#26ff6600"});
        r.add(new String[] {"#266A00FF"});
        r.add(new String[] {"#261BA1E2"});
        return r;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Cells with i >= j, the diagonal included, go to the upper half, and cells with i <= j go
        // to the lower half, so diagonal cells are drawn twice. Rows with odd j sit half a cell
        // left of even rows. Example with width 800: cell is 100, and i = 2, j = 1 puts an
        // upper-half center at (250, 150), with radii 50 and about 33.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (i >= j) {
                    if (j % 2 == 0) {
                        drawHexagon(path, canvas, cell * i + cell,
                                cell / 2 + cell * j, cell / 2);
                        drawHexagon(path, canvas, cell * i + cell,
                                cell / 2 + cell * j, cell / 3);
                    } else {
                        drawHexagon(path, canvas, cell * i + cell / 2,
                                cell / 2 + cell * j, cell / 2);
                        drawHexagon(path, canvas, cell * i + cell / 2,
                                cell / 2 + cell * j, cell / 3);
                    }
                }
                if (i <= j) {
                    if (j % 2 == 0) {
                        // Same staggering, but every center is half a cell further left and rows
                        // start at halfHeight - cell/2 instead of cell/2.
                        drawHexagon(path, canvas, cell / 2 + cell * i,
                                cell * j + (halfHeight - cell / 2), cell / 2);
                        drawHexagon(path, canvas, cell / 2 + cell * i,
                                cell * j + (halfHeight - cell / 2), cell / 3);
                    } else {
                        drawHexagon(path, canvas, cell * i,
                                cell * j + (halfHeight - cell / 2), cell / 2);
                        drawHexagon(path, canvas, cell * i,
                                cell * j + (halfHeight - cell / 2), cell / 3);
                    }
                }
            }
        }
    }

    /**
     * Draw hexagon method.
     * @param path Path which use to draw hexagon.
     * @param canvas The Canvas on which will be drawn.
     * @param centerX Horizontal coordinate of center of hexagon.
     * @param centerY Vertical coordinate of center of hexagon.
     * @param radius radius of hexagon.
     */
    public final void drawHexagon(final Path path, final Canvas canvas,
                                  final float centerX, final float centerY, final float radius) {
        // With radius 50, r is 45: the top and bottom points sit at ±45 vertically, and the four
        // side points at ±45 horizontally and ±22.5 vertically.
        final float r = radius * 90 / 100;
        path.reset();
        path.moveTo(centerX, centerY - r);
        path.lineTo(centerX + r, centerY - r / 2);
        path.lineTo(centerX + r, centerY + r / 2);
        path.lineTo(centerX, centerY + r);
        path.lineTo(centerX - r, centerY + r / 2);
        path.lineTo(centerX - r, centerY - r / 2);
        path.close();
        // Style and color are set again on each call because the same paint is switched to FILL
        // for the dots below; without this the next outline would be drawn filled.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(centerX, centerY - r, unit / 4, paint);
        canvas.drawCircle(centerX + r, centerY - r / 2, unit / 4, paint);
        canvas.drawCircle(centerX + r, centerY + r / 2, unit / 4, paint);
        canvas.drawCircle(centerX, centerY + r, unit / 4, paint);
        canvas.drawCircle(centerX - r, centerY + r / 2, unit / 4, paint);
        canvas.drawCircle(centerX - r, centerY - r / 2, unit / 4, paint);
    }
}
