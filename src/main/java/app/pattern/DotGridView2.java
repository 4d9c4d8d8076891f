/*
 * Paints a black background covered by a grid of small dots, with a zig-zag stroke through some
 * grid points. The constructor derives all spacing from the width and height. It also picks three
 * colour strings, either one preset palette entry repeated three times or shades built from
 * hexSuffix. onDraw reads colors[1] for dots and colors[2] for zig-zags on every frame, and
 * setBrightness swaps the whole array. One linePaint is reconfigured inside the draw loop, so the
 * order of its setColor, setStrokeWidth and setStyle calls decides what each shape looks like.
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
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView2 extends BasePatternView {
    public final Path path;
    public final Paint fillPaint;
    public final Paint linePaint;

    public final float strokeUnit;
    public final float columnSpacing;
    public final float rowSpacing;
    public final float height;
    public String[] colors;
    public final Paint.Style[] styles;
    public final String hexSuffix;

    public DotGridView2(Context context, float width, float height, int brightness, String hexSuffix, boolean variableAlpha) {
        super(context);
        this.hexSuffix = hexSuffix;
        this.height = height;
        // With width 1050, strokeUnit is 30 and columnSpacing is 52.5, so every dot radius
        // (strokeUnit / 3) is 10.
        strokeUnit = width / 35;
        columnSpacing = width / 20;
        rowSpacing = height / 16;
        // The palette is used whenever a brightness index is given or there is no suffix. An
        // out-of-range index falls back to entry 0. All three slots get the same string, so lines
        // and dots share one colour.
        if (brightness != -1 || hexSuffix == null) {
            final List<String[]> list = getPossibleColorList();
            if (list == null || brightness < 0 || brightness >= list.size()) {
                colors = new String[]{list.get(0)[0], list.get(0)[0], list.get(0)[0]};
            } else {
                colors = new String[]{list.get(brightness)[0], list.get(brightness)[0], list.get(brightness)[0]};
            }
        } else {
            // The variableAlpha branch glues the fixed prefixes "#80", "#59" and "#4D" to the
            // suffix. The other branch passes 35, 25 and 20 to ColorText.withAlpha instead.
            if (variableAlpha) {
                colors = new String[]{
                        ColorUtils.concat("#80", hexSuffix),
                        ColorUtils.concat("#59", hexSuffix),
                        ColorUtils.concat("#4D", hexSuffix)
                };
            } else {
                colors = new String[]{
                        ColorText.withAlpha(35, StringBuilders.of("#"), hexSuffix),
                        ColorText.withAlpha(25, StringBuilders.of("#"), hexSuffix),
                        ColorText.withAlpha(20, StringBuilders.of("#"), hexSuffix)
                };
            }
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // fillPaint keeps Paint's default FILL style. Each dot is first painted solid black with
        // it, which hides any zig-zag beneath before the translucent ring or disc goes on top.
        fillPaint.setColor(Color.BLACK);

        // The width, colour and style set here are only starting values; onDraw resets them before
        // drawing anything.
        linePaint = DrawHelper.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // The two entries are chosen at random for each dot, so the ring/disc mix changes on every
        // redraw.
        this.styles = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL
        };
    }

    @Override
    public final void setBrightness(final int prefix) {
        // The shades are rebuilt from the prefix with offsets 0, -10 and -15, and the current
        // RGB is appended to each. Because the whole array is replaced, onDraw sees either the old
        // set or the new set, never a mix.
        final String[] shades = new String[3];
        final String rgb = rgbOf(colors[0]);
        shades[0] = StringBuilders.of("#").append(HexFormat.toHex(prefix)).append(rgb).toString();
        final StringBuilder shade1 = StringBuilders.of("#");
        ColorUtils.appendShift(prefix, -10, shade1);
        shades[1] = shade1.append(rgb).toString();
        final StringBuilder shade2 = StringBuilders.of("#");
        ColorUtils.appendShift(prefix, -15, shade2);
        shades[2] = shade2.append(rgb).toString();
        this.colors = shades;
        invalidate();
    }

    /**
     * Scratch coordinates for one zig-zag, refilled for each segment rather than allocated during
     * onDraw.
     */
    public final float[] xs = new float[4];
    public final float[] ys = new float[4];

    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry holds one "#AARRGGBB" string for Color.parseColor; the constructor only reads
        // index 0 of the chosen entry.
        final LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The width and style are reset because the loop leaves linePaint in whatever state its
        // last dot chose.
        linePaint.setStrokeWidth(strokeUnit / 8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        for (int r = 0; r <= 16; r++) {
            for (int c = 0; c <= 18; c++) {
                // The same for every dot. With height 1600 it is 123.08 + 8.64 = 131.72, so with
                // rowSpacing 100, row 2 gives dotY 331.72.
                float feed = (height / 13 + height * 0.54f / 100);
                final float dotY = rowSpacing * r + feed;
                // Zig-zags start only at even rows and even columns, and only for rows 0 to 14.
                // Each one runs from column c-1 to column c+2, alternating between the upper
                // offset height / 20 and the lower feed offset.
                if (r % 2 == 0 && c % 2 == 0 && r < 15) {
                    linePaint.setColor(Color.parseColor(colors[2]));
                    linePaint.setStrokeWidth(strokeUnit / 7);
                    linePaint.setStyle(Paint.Style.STROKE);
                    xs[0] = columnSpacing + c * columnSpacing;
                    xs[1] = columnSpacing + (c - 1) * columnSpacing;
                    xs[2] = columnSpacing + (c + 1) * columnSpacing;
                    xs[3] = columnSpacing + (c + 2) * columnSpacing;
                    ys[0] = rowSpacing * r + (height / 20);
                    // The int casts drop fractions. With height 1600 and r = 2: ys[2] = 180, ys[1]
                    // = 331, ys[0] = 280 and ys[3] = (int) 431.72 = 431.
                    ys[1] = (int) dotY;
                    ys[2] = (rowSpacing * (r - 1) + (height / 20));
                    ys[3] = (int) (rowSpacing * (r + 1) + (feed));
                    {
                        path.reset();
                        path.moveTo(xs[1], ys[2]);
                        path.lineTo(xs[0], ys[1]);
                        path.lineTo(xs[2], ys[0]);
                        path.lineTo(xs[3], ys[3]);
                        canvas.drawPath(path, linePaint);
                    }


                    // This restores the dot settings. Without it, every dot after a zig-zag would
                    // be drawn in colors[2] with the thicker stroke.
                    linePaint.setStrokeWidth(strokeUnit / 8);
                    linePaint.setColor(Color.parseColor(colors[1]));
                }
                // each dot is randomly drawn as a ring or a filled circle
                linePaint.setStyle(styles[HexFormat.randomIndex(2)]);
                // Odd columns sit at the upper offset and even columns at dotY, which staggers
                // neighbouring dots. With height 1600 the stagger is 131.72 - 80 = 51.72.
                if (c % 2 != 0) {
                    canvas.drawCircle((columnSpacing + c * columnSpacing), rowSpacing * r + height / 20, strokeUnit / 3, fillPaint);
                    canvas.drawCircle((columnSpacing + c * columnSpacing), rowSpacing * r + height / 20, strokeUnit / 3, linePaint);
                } else {
                    canvas.drawCircle((columnSpacing + c * columnSpacing), dotY, strokeUnit / 3, fillPaint);
                    canvas.drawCircle((columnSpacing + c * columnSpacing), dotY, strokeUnit / 3, linePaint);
                }
                // Even columns of the top row get one more dot at 1.7 % of the height. It is drawn
                // without the black underlay, so lines behind it stay visible.
                if (r == 0 && c % 2 == 0) {
                    canvas.drawCircle((columnSpacing + c * columnSpacing), 1.7f * height / 100, strokeUnit / 3, linePaint);
                }
            }
        }
    }

    @Override
    public final void prepare() {

    }

}
