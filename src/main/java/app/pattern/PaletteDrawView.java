/*
 * Draws a fixed line-art figure on a black background, sized from a width and height given at
 * construction and painted in two colors that can change at run time. The constructor takes the
 * two color strings either from the palette list by index or from a supplied suffix, derives a
 * size unit of width/35 and sets up six paints. onDraw copies the current colors array into those
 * paints on every frame, then traces each shape through one shared Path that is reset between
 * shapes. setBrightness replaces the colors array and calls invalidate, so new colors show up only
 * through the next onDraw. Every coordinate is worked out with integer arithmetic from width,
 * height and unit.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.path.PolygonPathBuilder;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
public final class PaletteDrawView extends BasePatternView
{
    /**
     * The six paints share two colors: base, line, mid and fill take colors[0], while accent and
     * light take colors[1]. They differ only in stroke width and style, and onDraw recolors them
     * each frame.
     */
    public Paint basePaint;
    public Paint fillPaint;
    public Paint linePaint;
    public Paint midPaint;
    public Paint accentPaint;
    public Paint lightPaint;
    /**
     * One path is reused for every shape in onDraw, so each shape must reset it first; otherwise
     * the previous contour would be drawn again together with the new one.
     */
    public Path path;

    /**
     * Drawing size in pixels comes from the constructor, not from the view's measured bounds;
     * every onDraw coordinate is derived from these two and unit.
     */
    public int width;
    public int height;
    /**
     * Set to width / 35 with integer division, so width 1050 gives 30. Any width below 35 gives 0,
     * which turns every unit-based stroke, offset and radius into zero.
     */
    public int unit;

    /**
     * Holds two entries: index 0 is the figure color and index 1 the accent color. Each must be a
     * string Color.parseColor accepts (#RRGGBB or #AARRGGBB), or parsing throws
     * IllegalArgumentException in the constructor or in onDraw.
     */
    public String[] colors;
    public final String colorSuffix;

    public PaletteDrawView(Context context, int width, int height, int level, String colorSuffix, boolean isDark)
    {
        super(context);
        @SuppressWarnings("unused") long startTime = System.currentTimeMillis();

        this.colorSuffix = colorSuffix;
        // The palette branch runs whenever the level is anything other than -1 or the suffix is
        // null; only level -1 together with a non-null suffix builds the color from the suffix.
        if (level != -1 || colorSuffix == null)
        {
            List<String[]> colorList = getPossibleColorList();

            // A level outside 0..size-1 falls back to the first palette entry, so level 25 with
            // the 20-entry list uses index 0. The accent is the same gray string in both cases.
            if (colorList != null && level >= 0 && level < colorList.size())
                colors = new String[] {colorList.get(level)[0], "#26696969"};
            else colors = new String[] {colorList.get(0)[0], "#26696969"};
        }
        else
        {
            // The dark branch prepends "#66" to the suffix through ColorUtils.concat, so the
            // suffix has to supply the remaining hex digits of a string parseColor accepts.
            if (isDark)
            {
                colors = new String[] {
                        ColorUtils.concat("#66", colorSuffix),
                        "#26696969"
                };
            }
            else
            {
                // The light branch builds both colors through ColorText.withAlpha, with 20 over
                // the suffix and 15 over the gray 696969, instead of using the fixed accent
                // string.
                colors = new String[] {
                        ColorText.withAlpha(20, StringBuilders.of("#"), colorSuffix),
                        ColorText.withAlpha(15, StringBuilders.of("#"), "696969")
                };
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setDither(true);
        basePaint.setColor(Color.parseColor(colors[0]));
        // Stroke widths are integer fractions of unit: at unit 30, base gets 10, accent and line
        // get 15, and light and mid get 6.
        basePaint.setStrokeWidth(unit / 3);

        accentPaint = DrawHelper.createPaint(basePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setStrokeWidth(unit / 2);

        linePaint = DrawHelper.createPaint(accentPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(unit / 2);

        lightPaint = DrawHelper.createPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        lightPaint.setDither(true);
        lightPaint.setColor(Color.parseColor(colors[1]));
        lightPaint.setStrokeWidth(unit / 5);

        midPaint = DrawHelper.createPaint(lightPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        midPaint.setDither(true);
        midPaint.setColor(Color.parseColor(colors[0]));
        midPaint.setStrokeWidth(unit / 5);

        fillPaint = DrawHelper.createPaint(midPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // set copies every attribute of basePaint, overwriting whatever createPaint gave
        // fillPaint, so color, width and style are set again afterwards. The fixed 10 px stroke
        // with FILL_AND_STROKE widens each filled shape by 5 px on every side, whatever the unit.
        fillPaint.set(basePaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        Path leftEye = new Path();
        Path rightEye = new Path();
        path = new Path();
    }

    @Override
    public final void setBrightness(int level)
    {
        // The level value goes in front of the current base RGB after '#', and the accent uses
        // level - 5 in front of the gray. The accent is therefore always built from a value 5
        // lower than the base.
        colors = new String[] {
                StringBuilders.of("#").append(HexFormat.toHex(level)).append(rgbOf(colors[0])).toString(),
                StringBuilders.of("#").append(HexFormat.toHex(level - 5)).append("696969").toString()
        };
        // The redraw is what applies the new array, because the paints take their colors from it
        // only in onDraw.
        invalidate();
    }

    public final void drawHexagon(float x, float y, int radius, Canvas canvas, Paint paint)
    {
        // A new builder is made per call, so each hexagon gets its own path and the shared path
        // field is left alone.
        PolygonPathBuilder hexagon = new PolygonPathBuilder();
        // The builder is asked for 6 sides around (x, y) at the given radius; its path is then
        // drawn in whatever style the passed paint has.
        hexagon.buildPolygon(x, y, radius, 6);
        canvas.drawPath(hexagon.path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        // A fresh list is built on every call, and the constructor uses the level as an index into
        // it, so inserting or reordering entries changes which color an existing level selects.
        // Only element [0] of each entry is read; some entries carry an alpha byte and others are
        // six-digit colors.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{ "#260BD318" });  //Green
        list.add(new String[]{ "#26FFCD02" });  //Yellow
        list.add(new String[]{ "#26FF0000" });  //Red
        list.add(new String[]{ "#2687CEFA" });  //LightSkyBlue
        list.add(new String[]{ "#2601FDD7" });  //Aquamarine
        list.add(new String[]{ "#26FF2D55" });  //Pink
        list.add(new String[]{ "#26C86EDF" });  //Plum
        list.add(new String[]{ "#808000" });    //Olive
        list.add(new String[]{ "#F0A30A" });    //Mango Yellow
        list.add(new String[]{ "#A04000" });    //Dark Orange
        list.add(new String[]{ "#CCCCCC" });    //Light Gray
        list.add(new String[]{ "#76608A" });    //Purple
        list.add(new String[]{ "#2687794E" });
        list.add(new String[]{ "#26D80073" });  //Neon Red
        list.add(new String[]{ "#266D8764" });  //Teal (Green)
        list.add(new String[]{ "#26825A2C" });  //Siena (Brown)
        list.add(new String[]{ "#264d79ff" });  //(Blue)
        list.add(new String[]{ "#26ff6600" });  //(Orange)
        list.add(new String[]{ "#266A00FF" });  //(Violet)
        list.add(new String[]{ "#261BA1E2" });  //(Blue)

        return list;
    }

    @Override
    public int getDefaultBrightness()
    {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Filling with black clears the whole canvas, so nothing from the previous frame remains.
        // Shapes below then paint over earlier ones in the order written.
        canvas.drawColor(Color.BLACK);

        // Paint colors are refreshed from the current array every frame, because setBrightness swaps
        // the array after the paints were created. Base, line, mid and fill share index 0.
        basePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setColor(Color.parseColor(colors[0]));
        midPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setColor(Color.parseColor(colors[0]));

        accentPaint.setColor(Color.parseColor(colors[1]));
        lightPaint.setColor(Color.parseColor(colors[1]));

        // the last shape of the previous frame is still in the path
        path.reset();
        // Outer triangle: at width 1050 and height 1400 its corners are (131, 466), (919, 466) and
        // (525, 1050). The int divisions happen before conversion to float, so every point lands
        // on a whole pixel.
        path.moveTo(width / 8, height / 3);
        path.lineTo(width - width / 8, height / 3);
        path.lineTo(width / 2, height - height / 4);
        path.lineTo(width / 8, height / 3);
        path.close();
        canvas.drawPath(path, accentPaint);
        path.reset();

        // This contour is never closed, so a stroke draws only its three segments and leaves the
        // top edge open.
        path.moveTo(width / 4, height / 3);
        path.lineTo(width / 8, height / 2);
        path.lineTo(width - width / 8, height / 2);
        path.lineTo(width - width / 4, height / 3);
        canvas.drawPath(path, accentPaint);
        path.reset();

        path.moveTo(GeometryHelper.scaleUpInt(unit, 5, 2, width / 8), height / 3 + unit * 2);
        path.lineTo(GeometryHelper.scaleDownInt(unit, 5, 2, width - width / 8), height / 3 + unit * 2);
        path.lineTo(width / 2, height - height / 4 - unit * 3);
        path.lineTo(GeometryHelper.scaleUpInt(unit, 5, 2, width / 8), height / 3 + unit * 2);
        path.close();
        // basePaint's style is never set, so it keeps the Paint default FILL and this triangle is
        // filled rather than outlined.
        canvas.drawPath(path, basePaint);
        path.reset();

        path.moveTo(width / 5, height * 55 / 100);
        path.lineTo(width - width / 5, height * 55 / 100);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 5, height * 55 / 100);
        // Android closes an open contour when it fills it, so the missing close() does not change
        // this filled triangle.
        canvas.drawPath(path, basePaint);
        path.reset();

        path.moveTo(width / 3 + unit, height * 57 / 100);
        path.lineTo(width - width / 3 - unit, height * 57 / 100);
        path.lineTo(width / 2, GeometryHelper.scaleDownInt(unit, 3, 2, height - height / 4));
        path.lineTo(width / 3 + unit, height * 57 / 100);
        canvas.drawPath(path, lightPaint);
        path.reset();

        path.moveTo(width * 32 / 100, height * 60 / 100);
        path.lineTo(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 60 / 100);
        path.lineTo(width / 2, height - height / 4 + unit * 2);
        path.lineTo(width * 32 / 100, height * 60 / 100);
        canvas.drawPath(path, lightPaint);
        // Two vertical strokes drop from 60% to 75% of the height; at the sizes above, the left
        // one runs at x 336 from y 840 to 1050.
        canvas.drawLine(width * 32 / 100, height * 60 / 100, width * 32 / 100,
                height * 75 / 100, lightPaint);
        canvas.drawLine(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 60 / 100,
                GeometryHelper.scaleDownInt(width, 32, 100, width), height * 75 / 100, lightPaint);
        path.reset();

        // A small filled triangle hangs below the left vertical, one unit wide and one unit tall:
        // at unit 30 it spans x 321 to 351 and y 1050 to 1080. The next block repeats it at the
        // scaleDownInt x position.
        path.moveTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100 + unit / 2, height * 75 / 100);
        path.lineTo(width * 32 / 100, height * 75 / 100 + unit);
        path.lineTo(width * 32 / 100 - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(GeometryHelper.scaleDownInt(width, 32, 100, width) - unit / 2, height * 75 / 100);
        path.lineTo(GeometryHelper.scaleDownInt(width, 32, 100, width) + unit / 2,
                height * 75 / 100);
        path.lineTo(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 75 / 100 + unit);
        path.lineTo(GeometryHelper.scaleDownInt(width, 32, 100, width) - unit / 2, height * 75 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        // These dots use fillPaint, whose 10 px stroke adds to the radius. At unit 30, unit/6 is
        // 5, but the dot covers about a radius of 10; below unit 6 the radius is 0 and only the
        // stroke shows.
        canvas.drawCircle(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 63 / 100, unit / 6, fillPaint);
        canvas.drawCircle(width * 32 / 100, height * 63 / 100, unit / 6, fillPaint);
        // Rings of radius unit*3/2 (45 at unit 30) sit at 70% of the height, centered between the
        // small dots drawn one unit above and one unit below.
        canvas.drawCircle(width * 32 / 100, height * 70 / 100, unit * 3 / 2, lightPaint);
        canvas.drawCircle(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 70 / 100, unit * 3 / 2,
                lightPaint);

        canvas.drawCircle(width * 32 / 100, height * 70 / 100 - unit, unit / 6, fillPaint);
        canvas.drawCircle(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 70 / 100 - unit,
                unit / 6, fillPaint);

        canvas.drawCircle(GeometryHelper.scaleDownInt(width, 32, 100, width), height * 70 / 100 + unit,
                unit / 8, fillPaint);

        canvas.drawCircle(width * 32 / 100, height * 70 / 100 + unit,
                unit / 8, fillPaint);

        path.reset();
        // Two small filled triangles sit at 79 to 80% of the height, one spanning 51 to 53% of the
        // width and the other 47 to 49%, each pointing away from the 50% center line.
        path.moveTo(width * 51 / 100, height * 79 / 100);
        path.lineTo(width * 53 / 100, height * 79 / 100);
        path.lineTo(width * 51 / 100, height * 80 / 100);
        path.lineTo(width * 51 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width * 49 / 100, height * 79 / 100);
        path.lineTo(width * 47 / 100, height * 79 / 100);
        path.lineTo(width * 49 / 100, height * 80 / 100);
        path.lineTo(width * 49 / 100, height * 79 / 100);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        // Open four-point line drawn with linePaint; its two ends at height/3 are left
        // unconnected.
        path.moveTo(width * 28 / 100, height / 3);
        path.lineTo(width * 29 / 100, height / 3 - height / 40);
        path.lineTo(GeometryHelper.scaleDownInt(width, 29, 100, width), height / 3 - height / 40);
        path.lineTo(GeometryHelper.scaleDownInt(width, 28, 100, width), height / 3);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(width * 24 / 100, height / 3 + height / 8);
        path.lineTo(width * 20 / 100, height / 3 + height / 7);
        path.lineTo(width * 35 / 100, height / 2 + height / 7);
        path.lineTo(width * 40 / 100, height / 2 + height / 7);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(GeometryHelper.scaleDownInt(width, 24, 100, width), height / 3 + height / 8);
        path.lineTo(GeometryHelper.scaleDownInt(width, 20, 100, width), height / 3 + height / 7);
        path.lineTo(GeometryHelper.scaleDownInt(width, 35, 100, width), height / 2 + height / 7);
        path.lineTo(GeometryHelper.scaleDownInt(width, 40, 100, width), height / 2 + height / 7);
        canvas.drawPath(path, linePaint);

        path.reset();
        // The outline returns to its start point with lineTo rather than close(), and the next two
        // blocks trace the same four points shifted by unit-based offsets.
        path.moveTo(width / 2, GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));
        path.lineTo(width / 2 + width / 4 - unit, height / 4);
        path.lineTo(width / 2, height / 7);
        path.lineTo(width / 2 - width / 4 + unit, height / 4);
        path.lineTo(width / 2, GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));
        canvas.drawPath(path, lightPaint);

        path.reset();
        path.moveTo(width / 2, height / 3);
        path.lineTo(width / 2 + width / 4 - unit,
                GeometryHelper.scaleDownInt(unit, 3, 2, height / 4));
        path.lineTo(width / 2, GeometryHelper.scaleDownInt(unit, 3, 2, height / 7));
        path.lineTo(width / 2 - width / 4 + unit,
                GeometryHelper.scaleDownInt(unit, 3, 2, height / 4));
        path.lineTo(width / 2, height / 3);
        canvas.drawPath(path, midPaint);

        // Innermost of the three nested outlines, pulled in by multiples of unit. At 1050x1400 and
        // unit 30 its points are (525, 316), (637, 260), (525, 230) and (413, 260).
        path.reset();
        path.moveTo(width / 2,
                height / 3 - unit * 5);
        path.lineTo(width / 2 + width / 4 - unit * 5,
                height / 4 - unit * 3);
        path.lineTo(width / 2,
                height / 7 + unit);

        path.lineTo(width / 2 - width / 4 + unit * 5,
                height / 4 - unit * 3);
        path.lineTo(width / 2,
                height / 3 - unit * 5);

        canvas.drawPath(path, lightPaint);

        // Both hexagon pairs share the center (width/5, height/3 - width/5 + unit*3), which is
        // (210, 346) at the sizes above, and its mirror at width - width/5. The radii width/15 =
        // 70 and width/17 = 61 give a double outline.
        drawHexagon(width / 5, height / 3 - width / 5 + unit * 3,
                width / 15, canvas, lightPaint);                                                          //Левый большой хекс
        drawHexagon(width - width / 5, height / 3 - width / 5 + unit * 3,
                width / 15, canvas, lightPaint);                                                          //Правый большой хекс
        drawHexagon(width / 5, height / 3 - width / 5 + unit * 3,
                width / 17, canvas, lightPaint);                                                          //Малый левый хекс
        drawHexagon(width - width / 5, height / 3 - width / 5 + unit * 3,
                width / 17, canvas, lightPaint);                                                          //Малый правый хекс
        // A filled dot of radius unit/2 goes in each hexagon center, and rings of unit*3/5 and
        // unit are drawn after it, so the rings lie on top of the dot's 5 px stroke spread.
        canvas.drawCircle(width / 5,
                height / 3 - width / 5 + unit * 3, unit / 2, fillPaint);
        canvas.drawCircle(width - width / 5,
                height / 3 - width / 5 + unit * 3, unit / 2, fillPaint);
        canvas.drawCircle(width / 5,
                height / 3 - width / 5 + unit * 3, unit * 3 / 5, lightPaint);
        canvas.drawCircle(width - width / 5,
                height / 3 - width / 5 + unit * 3, unit * 3 / 5, lightPaint);

        canvas.drawCircle(width - width / 5,
                height / 3 - width / 5 + unit * 3, unit, lightPaint);
        canvas.drawCircle(width / 5,
                height / 3 - width / 5 + unit * 3, unit, lightPaint);

        path.reset();
        // Filled quadrilateral on the left side, starting at x width/10 + unit/2 (120 at width
        // 1050) and reaching down to height/3 + unit*6.
        path.moveTo(width / 10 + unit / 2,
                GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));                                                              //Левый бок крыла

        path.lineTo(width / 10 + unit / 2 - unit, height / 3 + unit * 2);

        path.lineTo(width / 10 + unit, height / 3 + unit * 6);

        path.lineTo(width / 10 + unit * 2,
                GeometryHelper.scaleUpInt(unit, 11, 2, height / 3));

        path.lineTo(width / 10 + unit / 2,
                GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));                                                              //Левый бок крыла
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();

        // Every x offset added to width/10 on the left is subtracted from width - width/10 here,
        // so the two shapes mirror each other about x = width/2.
        path.moveTo(width - width / 10 - unit / 2,
                GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));                                                              //Правый бок крыла

        path.lineTo(width - width / 10 + unit - unit / 2, height / 3 + unit * 2);

        path.lineTo(width - width / 10 - unit, height / 3 + unit * 6);

        path.lineTo(width - width / 10 - unit * 2,
                GeometryHelper.scaleUpInt(unit, 11, 2, height / 3));

        path.lineTo(width - width / 10 - unit / 2,
                GeometryHelper.scaleUpInt(unit, 3, 2, height / 3));                                                              //Правый бок крыла
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public final void prepare(){}
}
