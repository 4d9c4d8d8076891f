/*
 * Draws a grid of lines over a black background: horizontal lines with staggered vertical segments
 * between them. Three groups of blurred strokes are then drawn near the center: a closed rounded
 * outline, a set of short segments and a single curve. Sizes are fixed from the width and height
 * at construction. The four-entry colors array comes from a hex suffix or the palette, and
 * setBrightness later rebuilds it. onDraw shares two Paint objects and one Path across all groups,
 * so each group sets the filter, width and color it needs before drawing, and settings left at the
 * end of one frame are still in place at the start of the next.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.lockedapps.TextHelper;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends BasePatternView {
    public final float width;
    public final float height;

    public final Paint fillPaint;
    public final Paint strokePaint;

    public final Path path;
    public final float unit;
    public final float halfWidth;
    public final float halfHeight;
    /**
     * One tenth of the width; positions of the central shapes are measured in it from (halfWidth,
     * halfHeight).
     */
    public final float step;

    /**
     * An OUTER blur draws the blurred halo only outside the drawn shape; with width 400, unit is
     * 10, so the outline's blur radius is 10 and the softer filter's is 2.5.
     */
    public final BlurMaskFilter blurFilter;
    public final BlurMaskFilter softBlurFilter;
    /**
     * Rounds path corners with radius unit*2 once onDraw sets it on both paints.
     */
    public final CornerPathEffect cornerEffect;
    public final String colorSuffix;

    /**
     * Index 0 colors the grid lines, 1 the sharp strokes of the shapes, 2 the first blurred pass
     * and 3 the second blurred pass drawn over it.
     */
    public String[] colors;

    /**
     * GridPatternView class constructor.
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param width The width of View.
     * @param height The height of View.
     * @param defaultColorId default inner pattern's color ID.
     * @param colorSuffix RGB hex of the pattern color, used when defaultColorId is -1.
     */
    public GridPatternView(Context context, float width, float height,
                           int defaultColorId, String colorSuffix) {
        super(context);
        this.width = width;
        this.height = height;
        unit = width / 40;
        halfWidth = width / 2;
        halfHeight = height / 2;
        step = width / 10;
        this.colorSuffix = colorSuffix;
        // With index -1 and a suffix, three rising prefixes give three tints of one suffix.
        // Otherwise the palette entry, or entry 0 when the index is outside 0..19, fills the first
        // three slots unchanged. Slot 3 is the same string in both branches.
        if (defaultColorId == -1 && colorSuffix != null) {
            colors = new String[] {
                    "#" + "20" + colorSuffix,
                    "#" + "30" + colorSuffix,
                    "#" + "40" + colorSuffix,
                    "#" + "40" + "FFFFFF"
            };
        } else {
            final List<String[]> l = getPossibleColorList();
            if (l != null && defaultColorId >= 0 && defaultColorId < l.size()) {
                colors = new String[] {l.get(defaultColorId)[0], l.get(defaultColorId)[0], l.get(defaultColorId)[0], "#40FFFFFF"};
            } else {
                colors = new String[] {l.get(0)[0], l.get(0)[0], l.get(0)[0], "#40FFFFFF"};
            }
        }

        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        strokePaint = DrawHelper.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.OUTER);
        softBlurFilter = new BlurMaskFilter(unit / 4, BlurMaskFilter.Blur.OUTER);
        cornerEffect = new CornerPathEffect(unit * 2);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Alpha values are derived from brightness: colors[0] is brightness-20, colors[1] is
        // brightness-10 and colors[2] is brightness, each followed by the current RGB. invalidate()
        // redraws with the new array.
        final String suffix = rgbOf(colors[0]);
        final StringBuilder brightLessBuilder = new StringBuilder("#");
        ColorUtils.appendShift(brightness, -20, brightLessBuilder);
        final String brightLessB = brightLessBuilder.append(suffix).toString();
        final StringBuilder lightBuilder = new StringBuilder("#");
        ColorUtils.appendShift(brightness, -10, lightBuilder);
        final String lightB = lightBuilder.append(suffix).toString();
        final String c = '#' + HexFormat.toHex(brightness) + suffix;
        // colors[3] keeps its fixed RGB part but takes the brightness hex in front of it, the same
        // as colors[2].
        final String colorW = "#" + HexFormat.toHex(brightness) + "FFFFFF";
        colors = new String[] { brightLessB, lightB, c, colorW };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 40;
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
        strokePaint.setColor(Color.parseColor(colors[1]));
        // The wide blur is set again every frame because the previous frame ended with
        // softBlurFilter on fillPaint.
        fillPaint.setMaskFilter(blurFilter);
        final float pw = unit / 4;
        final float lw = unit / 3;
        strokePaint.setStyle(Paint.Style.STROKE);
        // fillPaint strokes the paths from here on, so its OUTER blur forms a halo along each
        // line.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStrokeWidth(pw);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(lw);
        float xs;
        float xe;
        float ys;
        float ye;
        // There are fifteen rows of height height/15. Each row gets a horizontal line at its top
        // and six vertical segments spanning the row, all drawn with strokePaint in colors[0]. Odd
        // rows move the segments right by width/10, half their spacing. Example with width 500 and
        // height 1500: even rows put segments at x = 0, 100, ..., 500, and odd rows at 50, 150,
        // ..., 550.
        for (int i = 0; i < 15; i++) {
            ys = height / 15 * i;
            ye = height / 15 * i;
            canvas.drawLine(0, ys, width, ye, strokePaint);
            for (int j = 0; j <= 5; j++) {
                if (i % 2 == 0) {
                    xs = width / 5 * j;
                    xe = width / 5 * j;
                    ys = height / 15 * i;
                    ye = height / 15 * i + height / 15;
                    canvas.drawLine(xs, ys, xe, ye, strokePaint);
                } else {
                    xs = width / 5 * j + width / 10;
                    xe = width / 5 * j + width / 10;
                    ys = height / 15 * i;
                    ye = height / 15 * i + height / 15;
                    canvas.drawLine(xs, ys, xe, ye, strokePaint);
                }
            }
        }

        strokePaint.setPathEffect(cornerEffect);
        fillPaint.setPathEffect(cornerEffect);
        strokePaint.setColor(Color.parseColor(colors[1]));
        path.reset();
        TextHelper.moveToScaled(unit, 2, halfHeight + step * 3, path, halfWidth - step * 2);
        path.quadTo(halfWidth - step * 2, halfHeight - step,
                halfWidth - step * 2, halfHeight - step * 3 / 2);
        // Example with width 400, so step is 40 and halfWidth is 200: the arch rises from x = 120
        // through control point (200, halfHeight - 160) to x = 280, ending at halfHeight - 60 on
        // both sides.
        path.quadTo(halfWidth, halfHeight - step * 4,
                halfWidth + step * 2, halfHeight - step * 3 / 2);
        GeometryHelper.lineToLinear(step, 3, halfHeight, path, halfWidth + step * 2);
        path.quadTo(halfWidth + step * 2 - unit * 2, halfHeight + step * 3 + unit * 3,
                halfWidth + step * 2 - unit * 4, halfHeight + step * 3 - unit * 2);
        path.quadTo(halfWidth + step * 2 - unit * 5, halfHeight + step * 3 - unit * 4,
                halfWidth + step * 2 - unit * 6, halfHeight + step * 3 - unit * 2);
        GeometryHelper.lineToLinear(step, 4, halfHeight, path, halfWidth + step * 2 - unit * 6);
        path.quadTo(halfWidth, halfHeight + step * 4 + unit * 3,
                halfWidth - step * 2 + unit * 6, halfHeight + step * 3 + unit * 2);
        path.lineTo(halfWidth - step * 2 + unit * 6, halfHeight + step * 3 - unit * 4);
        path.quadTo(halfWidth - step * 2 + unit * 5, halfHeight + step * 3 - unit * 4,
                halfWidth - step * 2 + unit * 4, halfHeight + step * 3 - unit * 2);
        path.quadTo(halfWidth - step * 2 + unit * 2, halfHeight + step * 3 + unit * 2,
                halfWidth - step * 2, halfHeight + step * 3 - unit * 2);
        path.close();
        // The outline is drawn three times: blurred in colors[2], blurred again in colors[3] on
        // top, then as a sharp line in colors[1] at the width unit/3 left from the grid.
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);


        // Four segment pairs sit on the line halfHeight - step, at halfWidth ± step/2 and
        // halfWidth ± (step/2 + unit*2), plus one vertical stroke at halfWidth + step. Each moveTo
        // starts a new open subpath.
        path.reset();
        path.moveTo(halfWidth + step / 2,
                halfHeight - step);
        GeometryHelper.lineToLinear(unit, 2, halfHeight - step, path,
                halfWidth + step / 2 + unit * 2);
        path.moveTo(halfWidth + step / 2 + unit * 2,
                halfHeight - step);
        GeometryHelper.lineToLinear(unit, 2, halfHeight - step, path,
                halfWidth + step / 2);
        path.moveTo(halfWidth - step / 2,
                halfHeight - step);
        GeometryHelper.lineToLinear(unit, 2, halfHeight - step, path,
                halfWidth - step / 2 - unit * 2);
        path.moveTo(halfWidth - step / 2 - unit * 2,
                halfHeight - step);
        GeometryHelper.lineToLinear(unit, 2, halfHeight - step, path,
                halfWidth - step / 2);
        path.moveTo(halfWidth + step,
                halfHeight + step / 2 + unit * 3 / 2);
        path.lineTo(halfWidth + step,
                halfHeight + step + unit);
        // The soft blur and width unit/4 replace the outline's settings; strokePaint keeps
        // colors[1].
        fillPaint.setMaskFilter(softBlurFilter);
        fillPaint.setStrokeWidth(unit / 4);
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, fillPaint);
        strokePaint.setStrokeWidth(unit / 4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // The curve's control point is (halfWidth, halfHeight + 1.5*step), so it bends below the
        // center; fillPaint still holds softBlurFilter from the group above.
        DrawHelper.moveToScaled(step, 2, halfHeight, path, halfWidth - step);
        path.quadTo(halfWidth, halfHeight + step * 3 / 2,
                halfWidth + step, halfHeight + step / 2);
        fillPaint.setStrokeWidth(unit / 4);
        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(colors[3]));
        canvas.drawPath(path, fillPaint);
        strokePaint.setStrokeWidth(unit / 4);
        canvas.drawPath(path, strokePaint);
    }
}
