/*
 * Draws a fixed pattern on a black background: nested rectangle outlines, a filled black center, a
 * dashed ring and scattered small squares, all sized from a grid of one fortieth of the view's
 * width and height. The constructor picks a three-string colour set, either built from a custom
 * hex value or taken from the built-in list by index, and works out the grid units and center from
 * the given size. onDraw gives colors[0], colors[1] and colors[2] to the three layers.
 * setBrightness replaces the set and invalidates, so the next draw uses the new colours.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;


import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.GeometryHelper;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class PaletteView extends BasePatternView {
    public int centerX;
    public int centerY;
    public Paint strokePaint;
    public Paint accentPaint;
    public DashPathEffect dashEffect;
    public RectF bounds;
    public int width;
    public int height;
    /**
     * One fortieth of the view size, using integer division; for example, a width of 1080 gives
     * unitX 27. Views narrower than 40 pixels get 0, which collapses every inset to the view edge.
     */
    public int unitX;
    public int unitY;
    public int brightness = 0;
    public int defaultBrightness = 30;
    /**
     * Holds three colour strings: [0] for the rectangle outlines, [1] for the dashed ring and [2]
     * for the small accent squares. Each string must be accepted by Color.parseColor, which throws
     * IllegalArgumentException otherwise.
     */
    public String[] colors;
    public String hexColor;

    public PaletteView(Context context, int viewWidth, int viewHeight, int colorIndex, String customHexColor, boolean useAlpha) {
        super(context);
        System.currentTimeMillis();
        hexColor = customHexColor;
        // The custom branch runs only for index -1 together with a non-null hex value. With
        // defaultBrightness 30, the prefixes come from toHex(20), withAlpha(30) and toHex(15), in
        // the same shift pattern that setBrightness uses.
        if (colorIndex == -1 && customHexColor != null) {
            colors = new String[]{
                    StringBuilders.of("#").append(HexFormat.toHex(defaultBrightness - 10)).append(hexColor).toString(),
                    ColorText.withAlpha(defaultBrightness, StringBuilders.of("#"), hexColor),
                    StringBuilders.of("#").append(HexFormat.toHex(defaultBrightness - 15)).append(hexColor).toString()
            };
            // ARGB
            if (useAlpha) {
                // When useAlpha is set, the array built just above is thrown away and replaced
                // with fixed prefixes.
                colors = new String[]{
                        ColorUtils.concat("#73", hexColor),
                        ColorUtils.concat("#80", hexColor),
                        ColorUtils.concat("#66", hexColor)
                };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            // A null hexColor with index -1 reaches this branch, and since -1 is below zero it
            // falls back to entry 0, as does any index at or past the list size.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(colorIndex);
            }
        }
        width = viewWidth;
        height = viewHeight;
        // Worked example for a 1080 x 1920 view: unitX 27, unitY 48, centerX 540, centerY 960.
        unitX = width / 40;
        unitY = height / 40;
        centerX = width / 2;
        centerY = height / 2;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        new RectF();
        // Draws 3-pixel dashes separated by 65-pixel gaps, starting at phase 1. This is used only
        // for the ring in onDraw.
        dashEffect = new DashPathEffect(new float[]{3, 65}, 1f);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public int getDefaultBrightness() {
        return defaultBrightness;
    }

    @Override
    public final void setBrightness(int b) {
        brightness = b;
        // The RGB part comes from whatever colors[0] holds at the time of the call, so the hue of
        // the current set is kept.
        String rgb = rgbOf(colors[0]);
        String[] shades = new String[3];
        StringBuilder builder = StringBuilders.of("#");
        // appendShift writes the alpha part into the builder before the RGB is appended, so these
        // two steps cannot swap places. Offsets -10 and -15 match the constructor's custom branch.
        ColorUtils.appendShift(brightness, -10, builder);
        shades[0] = builder.append(rgb).toString();
        shades[1] = StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgb).toString();
        StringBuilder builder1 = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -15, builder1);
        shades[2] = builder1.append(rgb).toString();
        // The shades keep the RGB of the current colours; only the alpha changes.
        colors = shades;
	    // Schedules a redraw so onDraw picks up the replaced array.
	    invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh list of 20 triples on every call, and the constructor's colorIndex
        // selects one of them by position. Within each triple the RGB is the same, and only the
        // leading alpha byte differs between the three entries.
        final List<String[]> list = new LinkedList<>();
        // ARGB
        list.add(new String[]{ "#26FFCD02","#33FFCD02","#1AFFCD02" });//yellow
        list.add(new String[]{ "#26FF0000","#33FF0000","#1AFF0000" });//red
        list.add(new String[]{ "#260BD318","#330BD318","#1A0BD318" });//lime green
        list.add(new String[]{ "#2687CEFA","#3387CEFA","#1A87CEFA" });//blue
        list.add(new String[]{ "#2601FDD7","#3301FDD7","#1A01FDD7" });//aqua
        list.add(new String[]{ "#26FF2D55","#33FF2D55","#1AFF2D55" });//pink red
        list.add(new String[]{ "#26C86EDF","#33C86EDF","#1AC86EDF" });//mauve
        list.add(new String[]{ "#26808000","#33808000","#1A808000" });//olive
        list.add(new String[]{ "#26F0A30A","#33F0A30A","#1AF0A30A" });//dark yellow
        list.add(new String[]{ "#26A04000","#33A04000","#1AA04000" });//brown
        list.add(new String[]{ "#26CCCCCC","#33CCCCCC","#1ACCCCCC" });//gray
        list.add(new String[]{ "#2676608A","#3376608A","#1A76608A" });//dusty purple
        list.add(new String[]{ "#2687794E","#3387794E","#1A87794E" });//taupe
        list.add(new String[]{ "#26D80073","#33D80073","#1AD80073" });//magenta
        list.add(new String[]{ "#266D8764","#336D8764","#1A6D8764" });//sage
        list.add(new String[]{ "#26825A2C","#33825A2C","#1A825A2C" });//hazelnut
        list.add(new String[]{ "#264d79ff","#334d79ff","#1A4d79ff" });//cobalt
        list.add(new String[]{ "#26ff6600","#33ff6600","#1Aff6600" });//orange
        list.add(new String[]{ "#266A00FF","#336A00FF","#1A6A00FF" });//purple
        list.add(new String[]{ "#261BA1E2","#331BA1E2","#1A1BA1E2" });//cyan
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // outer rectangle
        strokePaint.setColor(Color.parseColor(colors[0]));
        // The dashed ring at the end of the previous draw leaves dashEffect on this paint, so it
        // must be cleared here or every rectangle would come out dashed.
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The integer division truncates the width; for example, unitX 27 gives a width of 6.
        strokePaint.setStrokeWidth(unitX / 4);
        // bounds is a single RectF that is reset before every draw call, so each drawRect uses
        // only the values set just above it.
        bounds.set(unitX * 2f, unitY * 2f, width - unitX * 2f, height - unitY * 2f);
        canvas.drawRect(bounds, strokePaint);
        // inner rectangles
        bounds.set(unitX * 6f, unitY * 6f, width - unitX * 6f, height - unitY * 6f);
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unitX * 9f, unitY * 9f, width - unitX * 9f, height - unitY * 9f);
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unitX * 11f, unitY * 11f, width - unitX * 11f, height - unitY * 11f);
        canvas.drawRect(bounds, strokePaint);
        // From here the left and top edges use integer fractions such as 51/4 units (27 * 51 / 4 =
        // 344). The matching right and bottom edges come from GeometryHelper.scaleDownInt, given
        // the same unit, fraction and full size.
        bounds.set(unitX * 51 / 4, unitY * 51 / 4, GeometryHelper.scaleDownInt(unitX, 51, 4, width), GeometryHelper.scaleDownInt(unitY, 51, 4, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unitX * 57 / 4, unitY * 57 / 4, GeometryHelper.scaleDownInt(unitX, 57, 4, width), GeometryHelper.scaleDownInt(unitY, 57, 4, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unitX * 31 / 2, unitY * 31 / 2, GeometryHelper.scaleDownInt(unitX, 31, 2, width), GeometryHelper.scaleDownInt(unitY, 31, 2, height));
        canvas.drawRect(bounds, strokePaint);
        bounds.set(unitX * 33 / 2, unitY * 33 / 2, GeometryHelper.scaleDownInt(unitX, 33, 2, width), GeometryHelper.scaleDownInt(unitY, 33, 2, height));
        canvas.drawRect(bounds, strokePaint);

        // filled black center
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(unitX / 5);
        bounds.set(unitX * 16f, unitY * 16f, width - unitX * 16f, height - unitY * 16f);
        canvas.drawRect(bounds, strokePaint);

        // dashed ring
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setPathEffect(dashEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Worked example for height 1920: the stroke width is 960 + 274 = 1234, drawn around a
        // square whose half-side is 640, centered on the view.
        strokePaint.setStrokeWidth(height / 2 + height / 7);
        bounds.set(centerX - height / 3, centerY - height / 3, centerX + height / 3, centerY + height / 3);
        canvas.drawArc(bounds, 0f, 360f, false, strokePaint);

        // A separate paint is used so that strokePaint's dash effect and fill style do not carry
        // over to the accent squares.
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(unitX / 5);
        accentPaint.setColor(Color.parseColor(colors[2]));
        // The accent squares use unitX for both horizontal and vertical offsets, so they stay
        // square even when unitX and unitY differ.
        bounds.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX, centerY, centerX + unitX / 2, centerY + unitX / 2);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 2f, centerY - unitX * 2f, centerX - unitX * 1f, centerY - unitX * 1f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX + unitX * 1f, centerY - unitX * 2f, GeometryHelper.scaleUpInt(unitX, 3, 2, centerX), GeometryHelper.scaleDownInt(unitX, 3, 2, centerY));
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX + unitX * 1f, centerY + unitX * 2f, centerX + unitX * 2f, centerY + unitX * 3f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 8f, centerY + unitX * 8f, centerX - unitX * 2f, centerY + unitX * 2f);
        canvas.drawRect(bounds, accentPaint);
        // From here the rectangles come in pairs: the second copies the first, shifted right by
        // unitX / 3 and a little upward, which gives a doubled outline.
        bounds.set(centerX - unitX * 8f + unitX / 3, centerY + unitX * 7f, centerX - unitX * 2f + unitX / 3, centerY + unitX * 1f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 1f, centerY + unitX * 11f, centerX + unitX * 3f, centerY + unitX * 15f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 1f + unitX / 3, centerY + unitX * 11f - unitX / 2, centerX + unitX * 3f + unitX / 3, centerY + unitX * 15f - unitX / 2);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX + unitX * 3f, centerY - unitX * 1f, centerX + unitX * 8f, centerY + unitX * 4f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX + unitX * 3f + unitX / 3, centerY - unitX * 1f - unitX / 2, centerX + unitX * 8f + unitX / 3, centerY + unitX * 4f - unitX / 2);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 2f, centerY - unitX * 15f, centerX + unitX * 8f, centerY - unitX * 5f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 2f + unitX / 3, centerY - unitX * 15f - unitX / 2, centerX + unitX * 8f + unitX / 3, centerY - unitX * 5f - unitX / 2);
        canvas.drawRect(bounds, accentPaint);
        // This is the last pair, placed left of and above the center, 6 units wide, with the same
        // shifted copy drawn after it.
        bounds.set(centerX - unitX * 15f, centerY - unitX * 11f, centerX - unitX * 9f, centerY - unitX * 5f);
        canvas.drawRect(bounds, accentPaint);
        bounds.set(centerX - unitX * 15f + unitX / 3, centerY - unitX * 11f - unitX / 2, centerX - unitX * 9f + unitX / 3, centerY - unitX * 5f - unitX / 2);
        canvas.drawRect(bounds, accentPaint);
    }
}
