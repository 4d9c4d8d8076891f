package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.HexFormat;

import java.util.LinkedList;
import java.util.List;

/**
 * Tiles a pattern of trace outlines and vias over a black background. Each shape is drawn twice: a
 * black stroke first, then a blurred copy in colors[0] on top of it.
 */
public final class CircuitBoardView extends BasePatternView {

    // blur filter for glow effect
    public final BlurMaskFilter blurFilter;
    // paint objects for rendering fill and glow effects
    public final Paint fillPaint;
    public final Paint maskPaint;
    // path object for drawing vector shapes
    public final Path path;
    // measure system for layout scaling
    public final float unit;
    public final float width;
    public final float height;
    public final String text;
    // glow color entries
    public String[] colors;
    // layout constants based on unit measure
    public final float strokeWidth;
    public final float offset;
    public final float tileSpan;
    public final float columnSpan;
    public final float rowGap;
    public final float circleInset;

    public CircuitBoardView(Context context, int width, int height, int viewCountInCategory, String text, boolean hasAlpha) {
        super(context);

        // color suffix appended after the alpha part
        this.text = text;

        // index -1 with a given color builds the color from the suffix
        if (viewCountInCategory == -1 && text != null) {
            if (hasAlpha) {
                // The alpha byte BF is put in front of the suffix. This makes a #AARRGGBB string
                // only if text holds the six RGB hex digits.
                colors = new String[]{"#BF" + text};
            } else {
                // The 30 is joined as text, not added, so the result is "#30" followed by the
                // suffix.
                colors = new String[]{"#" + 30 + text};
            }
        } else {
            List<String[]> colorPalette = getPossibleColorList();
            // Any index outside the palette, including -1 with a null text, falls back to the
            // first entry.
            if (colorPalette != null && viewCountInCategory >= 0 && viewCountInCategory < colorPalette.size()) {
                colors = colorPalette.get(viewCountInCategory);
            } else {
                colors = colorPalette.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // unit defines the fundamental distance for calculation
        unit = this.width / 100f;
        // setup blur filter for neon glow
        blurFilter = new BlurMaskFilter(7f, BlurMaskFilter.Blur.NORMAL);
        // instantiate reusables outside of draw loop
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // stroke width
        strokeWidth = unit / 2f;
        // horizontal displacement of the outline edges
        offset = (3f * unit) / 2f;
        // vertical extent of the outlines
        tileSpan = unit * 4f;
        // horizontal extent of the outlines
        columnSpan = 10 * unit;
        // vertical distance between vias
        rowGap = (5f * unit) / 2f;
        // small horizontal shift of the via column
        circleInset = unit / 4f;
    }

    // rebuilds the color from the given alpha part and the current color's RGB
    @Override
    public final void setBrightness(int alphaPart) {
        // The alpha part comes first and the current color's six RGB digits follow it. The whole
        // string is parsed again on the next draw.
        String suffix = rgbOf(colors[0]);
        colors = new String[]{"#" + HexFormat.toHex(alphaPart) + suffix};
        invalidate();
    }

    // returns predefined color palette entries, one color each
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#4D6e52ec"}); // blue
        colorList.add(new String[]{"#4DFF0000"});  // red
        colorList.add(new String[]{"#4DFFCD02"});  // yellow
        colorList.add(new String[]{"#4D0BD318"});  // green
        colorList.add(new String[]{"#4D87CEFA"});  // light blue
        colorList.add(new String[]{"#4Db3ffb3"});  // lightest green
        colorList.add(new String[]{"#4DC86EDF"});  // purple
        colorList.add(new String[]{"#4D808000"});  // Olive
        colorList.add(new String[]{"#4DF0A30A"});  // Gold
        colorList.add(new String[]{"#4DA04000"});  // Brown
        colorList.add(new String[]{"#4DCCCCCC"});  // Gray
        colorList.add(new String[]{"#4D76608A"});
        colorList.add(new String[]{"#4D87794E"});
        colorList.add(new String[]{"#4DD80073"});  // Magenta
        colorList.add(new String[]{"#4D6D8764"});
        colorList.add(new String[]{"#4D825A2C"});
        colorList.add(new String[]{"#4D4d79ff"});  // Bright Blue
        colorList.add(new String[]{"#4Dff6600"});  // Orange
        colorList.add(new String[]{"#4D6A00FF"});  // Purple
        colorList.add(new String[]{"#4D1BA1E2"});  // Cyan

        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // set black background
        canvas.drawColor(Color.BLACK);

        // nested loop structure to generate grid sectors
        for (float yStart = 0; yStart <= height; yStart += 22f * unit) {
            // Columns repeat every 17 units starting 6 units in. The loop runs while xStart is
            // within the width, so shapes near the right edge are partly clipped.
            for (float xStart = 6f * unit; xStart <= width; xStart += 17f * unit) {

                // setup solid base board style
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStrokeWidth(strokeWidth);

                // setup colored trace style
                maskPaint.setMaskFilter(blurFilter);
                maskPaint.setStyle(Paint.Style.STROKE);
                // colors is parsed on every pass, so a change made by setBrightness shows up on
                // the next invalidate.
                maskPaint.setColor(Color.parseColor(colors[0]));
                maskPaint.setStrokeWidth(strokeWidth);

                // first outline
                path.reset();
                path.moveTo(xStart - offset, yStart + unit);
                path.lineTo(xStart - offset, yStart - tileSpan);
                path.lineTo(xStart + columnSpan, yStart - tileSpan);
                path.lineTo(xStart + columnSpan, yStart + unit);

                // The black stroke goes down first and the blurred glow is drawn over it.
                // Reversing the order would hide the glow under black.
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, maskPaint);

                // second, mirrored outline
                path.reset();
                // The mirror of the first outline: the signs of offset, unit and columnSpan are
                // flipped around xStart.
                path.moveTo(xStart + offset, yStart - unit);
                path.lineTo(xStart + offset, yStart + tileSpan);
                path.lineTo(xStart - columnSpan, yStart + tileSpan);
                path.lineTo(xStart - columnSpan, yStart - unit);

                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, maskPaint);

                // draw vias
                fillPaint.setStyle(Paint.Style.FILL);
                maskPaint.setStyle(Paint.Style.FILL);

                float viaX = xStart + tileSpan + circleInset;
                // viaY runs from -1 unit to 11.5 units below yStart in steps of 2.5 units, which
                // gives at most six vias. Float rounding can drop the last one.
                for (float viaY = yStart - unit; viaY <= yStart + unit * 11f + strokeWidth; viaY += rowGap) {
                    canvas.drawCircle(viaX, viaY, strokeWidth, fillPaint);
                    canvas.drawCircle(viaX, viaY, strokeWidth, maskPaint);
                }
            }
        }

        // repeat grid generation for offset row
        for (float yStart = 11f * unit; yStart <= height; yStart += 22f * unit) {
            // Starting at minus rowGap shifts this pass half a tile sideways. The shapes in the
            // first column therefore cross the left edge.
            for (float xStart = -rowGap; xStart <= width; xStart += 17f * unit) {

                // redeclare identical drawing properties
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStrokeWidth(strokeWidth);

                maskPaint.setMaskFilter(blurFilter);
                maskPaint.setStyle(Paint.Style.STROKE);
                maskPaint.setColor(Color.parseColor(colors[0]));
                maskPaint.setStrokeWidth(strokeWidth);

                // first outline
                path.reset();
                path.moveTo(xStart - offset, yStart + unit);
                path.lineTo(xStart - offset, yStart - tileSpan);
                path.lineTo(xStart + columnSpan, yStart - tileSpan);
                path.lineTo(xStart + columnSpan, yStart + unit);

                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, maskPaint);

                // second, mirrored outline
                path.reset();
                path.moveTo(xStart + offset, yStart - unit);
                path.lineTo(xStart + offset, yStart + tileSpan);
                path.lineTo(xStart - columnSpan, yStart + tileSpan);
                path.lineTo(xStart - columnSpan, yStart - unit);

                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, maskPaint);

                // place vias
                fillPaint.setStyle(Paint.Style.FILL);
                maskPaint.setStyle(Paint.Style.FILL);

                float viaX = xStart + tileSpan + circleInset;
                for (float viaY = yStart - unit; viaY <= yStart + unit * 11f + strokeWidth; viaY += rowGap) {
                    canvas.drawCircle(viaX, viaY, strokeWidth, fillPaint);
                    canvas.drawCircle(viaX, viaY, strokeWidth, maskPaint);
                }
            }
        }
    }

    // nothing to reset
    @Override
    public final void prepare() {
    }

    // default brightness for this pattern
    @Override
    public int getDefaultBrightness() {
        // The pattern's default brightness. It is fixed and does not depend on the chosen color.
        return 30;
    }
}
