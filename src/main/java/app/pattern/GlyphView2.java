/*
 * Draws a fixed pattern of stroked line paths and small square markers on a black background,
 * sized from the width and height passed to the constructor rather than from layout. The
 * constructor picks a two-colour pair, either from a custom hex string or from an entry of the
 * palette list, and derives the stroke, marker and grid sizes. It also creates one Paint and one
 * Path that every drawing step reuses. onDraw fills the canvas black and then runs drawGlyph and
 * drawBottomGlyph. Each of those repeatedly resets the shared path, builds one segment through the
 * geometry helpers, strokes it and stamps markers. The marker helpers switch the shared paint to
 * another colour or style and then put it back to colors[0] in STROKE style, so the next path is
 * stroked in the line colour.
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
import app.geometry.PathPoints;
import app.lockedapps.TextHelper;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

/**
 * The class is final, so the getPossibleColorList call made from the constructor always runs the
 * version defined here, and no subclass can change how the drawing helpers leave the shared paint.
 */
public final class GlyphView2 extends BasePatternView
{
    /**
     * Starts at 0 in the constructor and changes only through setBrightness, which also uses it to
     * build the alpha prefix of both entries in colors.
     */
    public int brightness;
    /**
     * After construction this always holds exactly two entries. Index 0 colours every line path,
     * drawDot and drawOutlineSquare; index 1 colours drawAltDot, drawRingDot and drawSmallDot.
     * Both strings go through Color.parseColor on every use, so a malformed string throws
     * IllegalArgumentException while drawing, not when it is stored.
     */
    public String[] colors;// hex string color. ex: "#30cc8e43"
    /**
     * Holds the custom RGB hex exactly as passed to the constructor. It can be null when a palette
     * index is used instead.
     */
    public String colorHex;

    /**
     * Shared by every draw step in this class. drawDot, drawSmallDot and drawOutlineSquare call
     * reset(), which also clears the ANTI_ALIAS_FLAG set here, so each of them sets anti-aliasing
     * and the stroke width again.
     */
    public final Paint paint;
    /**
     * Reused for every line segment. Each segment starts with path.reset(), so one drawPath call
     * strokes only the contour that was just built.
     */
    public final Path path;
    /**
     * Integer division, so for example width 1080 gives 30. Any width below 35 gives 0, and the
     * stroke width becomes 0, which Android draws as a one-pixel hairline.
     */
    public final int cellSize;
    /**
     * Half the side length of the full-size square markers. The small markers and the centre of
     * the ring marker use dotSize / 4 instead.
     */
    public float dotSize;
    /**
     * The unit for every x and y offset measured from the view centre (width / 2, height / 2) in
     * both glyph methods.
     */
    public float gridStep;
    /**
     * Field initialisers run after super(context) returns and before the rest of the constructor
     * body, so the custom-colour branch of the constructor already sees 20 here.
     */
    public int defaultBrightness = 20;

    /**
     * Fixed at construction. Every y coordinate is derived from it, including the edges 0 and
     * height, which some paths run to.
     */
    public final int height;
    /**
     * Fixed at construction. Every x coordinate is width / 2 shifted by a multiple of gridStep,
     * and cellSize is derived from it.
     */
    public final int width;

    /**
     * colorIndex == -1 together with a non-null colorHex selects the custom colour, and
     * useAlphaColor then chooses between its two prefix styles. Any other combination uses the
     * palette. For example, colorIndex 2 with a colorHex given takes palette entry 2, and the hex
     * is only stored.
     */
    public GlyphView2(Context context, int width, int height, int colorIndex, String colorHex, boolean useAlphaColor)
    {
        super(context);

        // Until setBrightness runs, neither colour string built below is derived from this field.
        brightness = 0;
        System.currentTimeMillis();
        this.colorHex = colorHex;
        // Taking colorIndex -1 with a null colorHex drops to the palette branch. There, -1 fails
        // the range check, so palette entry 0 is used.
        if (colorIndex == -1 && colorHex != null)
        {
            if (useAlphaColor)
            {
                // The line colour is built from the fixed "#4D" prefix and colorHex. The marker
                // colour is white with that same prefix, so in this mode both entries share one
                // alpha.
                colors = new String[]{ColorUtils.concat("#4D", colorHex), "#4DFFFFFF"};
            }
            else
            {
                // The line colour takes its alpha from defaultBrightness through
                // ColorText.withAlpha. The marker colour is white with a prefix built from
                // defaultBrightness - 5, which is 15 with the default of 20. This makes the
                // markers five steps below the lines until setBrightness makes the two equal.
                colors = new String[]{ColorText.withAlpha(defaultBrightness, StringBuilders.of("#"), colorHex), StringBuilders.of("#").append(HexFormat.toHex(defaultBrightness-5)).append("FFFFFF").toString()};
            }
        }
        else
        {
            // Builds a new 20-entry list on each call. Only element [0] of the chosen array is
            // read.
            List<String[]> possibleColorList = getPossibleColorList();
            // Only indices 0 to 19 select their own entry. For example, colorIndex 3 picks the
            // fourth colour.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size())
            {
                // The marker colour is always the fixed translucent white here, whatever palette
                // entry is chosen.
                colors = new String[]{possibleColorList.get(colorIndex)[0], "#4DFFFFFF"};
            }
            else
            {
                // Every out-of-range index, such as 20 or -5, falls back to the first palette
                // colour.
                colors = new String[]{possibleColorList.get(0)[0], "#4DFFFFFF"};
            }
        }
        this.width = width;
        // With width 1080 this gives 30, so the stroke width set two lines below is 6.0 px.
        cellSize =  width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Every line path uses this width. The helpers that reset the paint repeat the same
        // cellSize / 5.0f expression, so the width stays the same across the whole drawing.
        paint.setStrokeWidth(cellSize / 5.0f);

        this.height = height;
        int outerRadius = width/2;
        int innerRadius = height/2;

        // With height 1920 this gives about 13.71, so a full-size marker square is about 27.4 px
        // across before the stroke is added.
        dotSize = height/140.0f;
        // height * 3 is an int product that is then divided as a float. Height 1920 gives 57.6
        // with the centre at y 960. Sixteen steps above the centre is y 38.4 and sixteen below is
        // 1881.6, both inside the view. Seventeen steps below is 1939.2, which lies past y =
        // height.
        gridStep = height * 3/100.0f;
    }

    /**
     * This replaces the whole colours array with the new brightness as the prefix. The first
     * entry keeps its current RGB, so a palette choice survives; the second entry is white.
     * invalidate() schedules a redraw, so the change shows on the next frame.
     */
    @Override
    public final void setBrightness(int val)
    {
        this.brightness = val;
        // This reads colors[0] before the array is replaced, so the line colour's RGB carries over
        // into the new array.
        String hex = rgbOf(colors[0]);
        // Both new entries take their alpha from the same brightness. After this call lines and
        // markers share one opacity, unlike the default-brightness constructor path, where the
        // markers sat five below. The array is replaced rather than changed in place; every
        // drawing method reads colors afresh, so the next frame uses the new pair.
        colors = new String[]{StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(hex).toString(), ColorText.withAlpha(brightness, StringBuilders.of("#"), "FFFFFF")};
        invalidate();
    }

    // Draws the lines and dots of the lower half.
    public final void drawGlyph(Canvas canvas)
    {
        // The colour is parsed again from the current array at the start of each frame, because
        // setBrightness may have replaced colors since the last draw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        {
            // Without this reset, the contours from the previous frame would still be in the
            // shared path and would be stroked again.
            path.reset();
            // height * 40 is computed as an int before the float division. Height 1920 gives y
            // 768, which is 192 px or about 3.33 gridSteps above the centre, so this start point
            // does not fall on a whole step.
            path.moveTo(width / 2.0f, height * 40 / 100.0f);
            path.lineTo(width / 2.0f, height / 2.0f);
            GeometryHelper.lineToInverse(height, 2, gridStep, path, width / 2.0f - gridStep);
            GeometryHelper.lineToLinear(gridStep, 4, height / 2.0f, path, width / 2.0f - gridStep);
            canvas.drawPath(path, paint);

            // The ring marker sits on the starting point of the segment just stroked, at the 40%
            // height.
            drawRingDot(canvas, width / 2.0f, height * 40 / 100.0f);

            // This is 2.5 steps above the centre: 960 - 144 = 816 for height 1920.
            drawSmallDot(canvas, width / 2.0f, height / 2.0f - gridStep * 2 - gridStep / 2.0f);
            drawSmallDot(canvas, width / 2.0f, height / 2.0f);
        }

        // The next segment starts again from the exact centre of the view.
        path.reset();
        path.moveTo(width / 2.0f, height / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 2, height / 2.0f, path, width / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 3, height / 2.0f, path, width / 2.0f + gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f + gridStep);

        canvas.drawPath(path, paint);
        // This lands one step right and 6.5 steps below the centre, at (597.6, 1334.4) for a 1080
        // x 1920 view. drawDot leaves the paint stroking in colors[0], so the next path needs no
        // restore.
        drawDot(canvas, width / 2.0f + gridStep, height / 2.0f + gridStep * 6 + gridStep / 2.0f);

        {
            path.reset();
            path.moveTo(width / 2.0f, height / 2.0f);
            GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 2, path, width / 2.0f);
            GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 3, path, width / 2.0f + gridStep);

            canvas.drawPath(path, paint);

            drawSmallDot(canvas, width / 2.0f + gridStep, height / 2.0f + gridStep * 3 + gridStep / 2.0f);
        }

        path.reset();
        // This segment begins through ColorText.moveToAbove instead of a plain moveTo. The
        // arguments follow the same order as the other helpers: step size, a count, a base y, the
        // path, then an x.
        ColorText.moveToAbove(gridStep,2,height / 2.0f + gridStep * 2, path,width / 2.0f - gridStep / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 3, height / 2.0f, path, width / 2.0f - gridStep / 2.0f);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f + gridStep * 4, path, width / 2.0f);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 5, path, width / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 6, height / 2.0f, path, width / 2.0f + gridStep / 2.0f);
        canvas.drawPath(path, paint);

        // The translucent marker square lies half a step right of the centre and six steps down,
        // at y 1305.6 for height 1920.
        drawAltDot(canvas, width / 2.0f + gridStep / 2.0f, height / 2.0f + gridStep * 6);

        path.reset();
        // gridStep / 2 is float division because gridStep is a float, so it equals gridStep / 2.0f
        // (28.8 for a step of 57.6).
        PathPoints.moveToBelow(gridStep, 3, height / 2.0f, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 3, height / 2.0f + gridStep * 3, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 3, height / 2.0f + gridStep * 4 - gridStep / 2, path, width / 2.0f);
        canvas.drawPath(path, paint);

        // 4 - 0.5 + 1/3 gives about 3.83 steps, so y is 960 + 220.8 = 1180.8 for height 1920.
        drawSmallDot(canvas, width / 2.0f, height / 2.0f + gridStep * 4 - gridStep / 2 + gridStep / 3);

        path.reset();
        // This segment walks downward in four lineToLinear calls with counts 9, 10, 12 and 13,
        // shifting between half-step columns on either side of the centre.
        PathPoints.moveToBelow(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 9, height / 2.0f, path, width / 2.0f + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 2 + gridStep / 2);
        canvas.drawPath(path, paint);

        // This is 11 steps down and half a step left: (511.2, 1593.6) for a 1080 x 1920 view.
        drawSmallDot(canvas, width / 2.0f - gridStep / 2, height / 2.0f + gridStep * 11);


        // The outline square is drawn in colors[0], and drawOutlineSquare leaves the paint in
        // STROKE style, so the path that follows needs no restore.
        drawOutlineSquare(canvas, width / 2.0f + gridStep / 2, height / 2.0f + gridStep * 7);


        // x is 1.5 steps left of the centre: 540 - 86.4 = 453.6. y is 13 steps down: 1708.8.
        drawOutlineSquare(canvas, width / 2.0f - gridStep * 2 + gridStep / 2, height / 2.0f + gridStep * 13);

        path.reset();
        PathPoints.moveToBelow(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 2 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 2 + gridStep / 2);
        // All these helper calls extend the same contour, so the whole branch is stroked by one
        // drawPath call.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f - gridStep);
        GeometryHelper.lineToLinear(gridStep, 17, height / 2.0f, path, width / 2.0f - gridStep);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep, height / 2.0f + gridStep * 15 + gridStep / 2);

        // drawAltDot does not reset the paint. It keeps the anti-aliasing and stroke width left by
        // the previous helper, which here is drawSmallDot's reset and rebuild.
        drawAltDot(canvas, width / 2.0f - gridStep * 2 + gridStep / 2, height / 2.0f + gridStep * 14);

        drawAltDot(canvas, width / 2.0f - gridStep, height / 2.0f + gridStep * 17);

        path.reset();
        // This branch starts on the same 15-step row as the segment above but is built as its own
        // contour.
        PathPoints.moveToBelow(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 2 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f - gridStep * 2 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep);

        canvas.drawPath(path, paint);

        {
            path.reset();
            // DrawHelper.moveToScaled starts this branch. Its lineToLinear steps climb through
            // counts 12 and then 10 on the half-step column right of the centre.
            DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f - gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep);
            GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep / 2);
            GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f + gridStep / 2);
            canvas.drawPath(path, paint);

            // The filled square ends the branch ten steps below the centre, at y 1536 for height
            // 1920.
            drawDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f + gridStep * 10);
        }

        path.reset();
        PathPoints.moveToBelow(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep);
        GeometryHelper.lineToLinear(gridStep, 5, height / 2.0f, path, width / 2.0f - gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 5, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
        // The last three calls take the plain centre height as their base y. The dot drawn after
        // the stroke sits two steps above the centre, so this segment reaches into the upper half.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f, path, width / 2.0f - gridStep / 2);
        DrawHelper.lineToFrom(gridStep, 2, height / 2.0f, path, width / 2.0f - gridStep / 2);

        canvas.drawPath(path, paint);

        // This is two steps above the centre, y 844.8 for height 1920, and half a step left.
        drawDot(canvas, width / 2.0f - gridStep / 2, height / 2.0f - gridStep * 2);
        // This is 8.5 steps below the centre and 1.5 steps left: (453.6, 1449.6) for a 1080 x 1920
        // view.
        drawDot(canvas, width / 2.0f - gridStep - gridStep / 2, height / 2.0f + gridStep * 8 + gridStep / 2);

        path.reset();
        // This contour is only two calls long. It is stroked on its own, so resetting first keeps
        // the earlier, longer branch from being drawn twice.
        ColorText.moveToAbove(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f - gridStep - gridStep / 2);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f - gridStep / 2);

        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f - gridStep - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep / 2);

        canvas.drawPath(path, paint);

        // The filled square caps this branch at half a step right and seven steps down, y 1363.2
        // for height 1920.
        drawDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f + gridStep * 7);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 2, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 1, path, width / 2.0f - gridStep - gridStep / 2);
        GeometryHelper.lineToInverse(height, 2, gridStep, path, width / 2.0f - gridStep - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 2, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        canvas.drawPath(path, paint);

        // This is 2.5 steps left and six steps down: (396, 1305.6) for a 1080 x 1920 view.
        drawDot(canvas, width / 2.0f - gridStep * 2 - gridStep / 2, height / 2.0f + gridStep * 6);

        path.reset();
        PathPoints.moveToBelow(gridStep, 7, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f - gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f - gridStep * 2);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 2);
        // The branch ends 14 steps down. The outline square placed just after it, at 14.5 steps,
        // marks the same column.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep * 2 - gridStep / 2);

        canvas.drawPath(path, paint);

        // The translucent square sits at the seven-step row of the column this branch started
        // from.
        drawAltDot(canvas, width / 2.0f - gridStep * 2 - gridStep / 2, height / 2.0f + gridStep * 7);

        drawOutlineSquare(canvas, width / 2.0f - gridStep * 2 - gridStep / 2, height / 2.0f + gridStep * 14 + gridStep / 2);

        path.reset();
        // This is a short two-call branch between half-step columns, with no marker of its own.
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f - gridStep - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f - gridStep / 2);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 5, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 4, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 4, height / 2.0f, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        canvas.drawPath(path, paint);

        // This is 3.5 steps left and four steps down: (338.4, 1190.4) for a 1080 x 1920 view.
        drawSmallDot(canvas, width / 2.0f - gridStep * 3 - gridStep / 2, height / 2.0f + gridStep * 4);

        path.reset();
        PathPoints.moveToBelow(gridStep, 5, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 4, height / 2.0f, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 3, height / 2.0f, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        canvas.drawPath(path, paint);

        // gridStep / 4 adds a quarter step, so y is 960 + 172.8 + 14.4 = 1147.2 for height 1920.
        drawRingDot(canvas, width / 2.0f - gridStep * 3 - gridStep / 2, height / 2.0f + gridStep * 3 + gridStep / 4);

        path.reset();
        PathPoints.moveToBelow(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f - gridStep * 3 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 11, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 3 - gridStep / 2, height / 2.0f + gridStep * 6);
        // The ring marker is 1.5 steps left and eleven steps down, at the end of the branch just
        // stroked.
        drawRingDot(canvas, width / 2.0f - gridStep - gridStep / 2, height / 2.0f + gridStep * 11);

        path.reset();
        ColorText.moveToAbove(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep * 3);
        // This straight segment runs the branch to y = height, the bottom edge of the drawing
        // area.
        path.lineTo(width / 2.0f - gridStep * 3, height);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 2, height / 2.0f + gridStep * 11 - gridStep / 2);
        // The second small marker sits 13 steps down, at y 1708.8 for height 1920.
        drawSmallDot(canvas, width / 2.0f - gridStep * 3, height / 2.0f + gridStep * 13);

        path.reset();
        PathPoints.moveToBelow(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep * 4);
        canvas.drawPath(path, paint);

        path.reset();
        // This is the first branch to reach the column 3.5 steps left of the centre, before moving
        // out five steps.
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 2, path, width / 2.0f - gridStep * 4 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 3, path, width / 2.0f - gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f - gridStep * 5);
        GeometryHelper.lineToLinear(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep * 5);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 4 + gridStep / 2, height / 2.0f + gridStep * 2 + gridStep / 2);
        // This is five steps left and eight steps down: (252, 1420.8) for a 1080 x 1920 view.
        drawSmallDot(canvas, width / 2.0f - gridStep * 5, height / 2.0f + gridStep * 8);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f - gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f - gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        // The branch ends ten steps down, where the next small marker is placed.
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 5 + gridStep / 2, height / 2.0f + gridStep * 6 + gridStep / 2);
        drawSmallDot(canvas, width / 2.0f - gridStep * 5 - gridStep / 2, height / 2.0f + gridStep * 10);

        path.reset();
        PathPoints.moveToBelow(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 11, height / 2.0f, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f - gridStep * 4);
        canvas.drawPath(path, paint);

        // The filled square is four steps left and eight steps down. The small marker after it
        // closes the same branch at 13.5 steps.
        drawDot(canvas, width / 2.0f - gridStep * 4, height / 2.0f + gridStep * 8);
        drawSmallDot(canvas, width / 2.0f - gridStep * 4, height / 2.0f + gridStep * 13 + gridStep / 2);


        path.reset();
        PathPoints.moveToBelow(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 10, path, width / 2.0f - gridStep * 4);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 3);
        // This connects the ten-step and eleven-step rows between two adjacent left columns.
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 3, height / 2.0f + gridStep * 11 + gridStep / 2);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 5, path, width / 2.0f - gridStep * 4 - gridStep / 2);
        // In this short branch a lineToLinear and a lineToInverse share the same x, five steps
        // left.
        GeometryHelper.lineToLinear(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep * 5);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f - gridStep * 5);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 10, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        // This branch also runs straight down to y = height.
        path.lineTo(width / 2.0f - gridStep * 5 - gridStep / 2, height);
        canvas.drawPath(path, paint);
        // x is 5.5 steps left: 540 - 316.8 = 223.2. y is 10.5 steps down: 1564.8 for height 1920.
        drawOutlineSquare(canvas, width / 2.0f - gridStep * 5 - gridStep / 2, height / 2.0f + gridStep * 10 + gridStep / 2);

        path.reset();
        PathPoints.moveToBelow(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 16, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        canvas.drawPath(path, paint);

        path.reset();
        // This branch steps outward to 7.5 steps left and ends at 14 steps, where the small marker
        // below is stamped.
        PathPoints.moveToBelow(gridStep, 9, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f - gridStep * 7 - gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep * 7 - gridStep / 2);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 7 - gridStep / 2, height / 2.0f + gridStep * 14 + gridStep / 2);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        // Eight steps left, 79.2 px from the left edge for width 1080, is the furthest left column
        // drawGlyph uses.
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 8);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep * 8);
        canvas.drawPath(path, paint);

        // The translucent square sits 16 steps down, y 1881.6 for height 1920, close to the bottom
        // edge.
        drawAltDot(canvas, width / 2.0f - gridStep * 8, height / 2.0f + gridStep * 16);

        path.reset();
        PathPoints.moveToBelow(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 7);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 7);
        canvas.drawPath(path, paint);

        // The two small markers share one column, seven steps left, one step apart vertically.
        drawSmallDot(canvas, width / 2.0f - gridStep * 7, height / 2.0f + gridStep * 14);
        drawSmallDot(canvas, width / 2.0f - gridStep * 7, height / 2.0f + gridStep * 15);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        // This is a two-call branch that ends where the small marker below sits, at 11 steps.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 10, path, width / 2.0f - gridStep * 6 - gridStep / 2);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep * 6 - gridStep / 2, height / 2.0f + gridStep * 11);

        path.reset();
        PathPoints.moveToBelow(gridStep, 11, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        // This segment has no marker and shares its endpoints with branches drawn before it.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 5);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f - gridStep * 5);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        canvas.drawPath(path, paint);



        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f - gridStep * 5 - gridStep / 2);
        // This is a single-step connector, drawn as its own contour.
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f - gridStep * 5);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep * 5);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep * 5);
        canvas.drawPath(path, paint);

        // Both small markers sit on the column five steps left, at 14.5 and 16 steps down.
        drawSmallDot(canvas, width / 2.0f - gridStep * 5, height / 2.0f + gridStep * 14 + gridStep / 2);
        drawSmallDot(canvas, width / 2.0f - gridStep * 5, height / 2.0f + gridStep * 16);

        path.reset();
        // TextHelper.moveToScaled begins the segment. The explicit lineTo that follows then brings
        // it to the centre height on the half-step column to the right.
        TextHelper.moveToScaled(gridStep, 2, height / 2.0f, path, width / 2.0f + gridStep / 2);
        path.lineTo(width / 2.0f + gridStep / 2, height / 2.0f);

        GeometryHelper.lineToInverse(height, 2, gridStep, path, width / 2.0f + gridStep + gridStep / 2);

        canvas.drawPath(path, paint);
        // This is two steps above the centre, half a step right: (568.8, 844.8) for a 1080 x 1920
        // view.
        drawSmallDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f - gridStep * 2);

        path.reset();
        // This is the same helper that starts several other segments, here starting at the centre
        // height on the half-step column to the right.
        ColorText.moveToAbove(gridStep, 2, height / 2.0f, path, width / 2.0f + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f, path, width / 2.0f + gridStep + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 4, height / 2.0f, path, width / 2.0f + gridStep + gridStep / 2);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2.0f + gridStep + gridStep / 2, height / 2.0f + gridStep * 4);

        path.reset();
        // DrawHelper.moveToScaled starts this branch. It then runs two lineToLinear calls on the
        // column 2.5 steps right, with counts 3 and 4.
        DrawHelper.moveToScaled(height, 2, gridStep, path, width / 2.0f + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 3, height / 2.0f, path, width / 2.0f + gridStep * 2 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 4, height / 2.0f, path, width / 2.0f + gridStep * 2 + gridStep / 2);

        canvas.drawPath(path, paint);


        // This is one step below the centre, y 1017.6 for height 1920.
        drawSmallDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f + gridStep);
        drawSmallDot(canvas, width / 2.0f + gridStep * 2 + gridStep / 2, height / 2.0f + gridStep * 4);


        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f + gridStep * 2);
        // This short branch ends on the column one step right without its own marker.
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToLinear(gridStep, 8, height / 2.0f, path, width / 2.0f + gridStep);

        canvas.drawPath(path, paint);

        path.reset();
        // This is one contour with nine calls, zigzagging between the columns one, two and three
        // steps right as it descends to 14 steps.
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 4, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f + gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f + gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 10, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f + gridStep * 2);
        canvas.drawPath(path, paint);

        // The ring marker is two steps right and 4.5 steps down, at the top of the long zigzag.
        drawRingDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f + gridStep * 4 + gridStep / 2);
        drawSmallDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f + gridStep * 14 + gridStep / 2);


        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f);
        // The branch ends half a step left at 14 steps. The small marker after it sits half a step
        // lower.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f - gridStep / 2);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f - gridStep / 2, height / 2.0f + gridStep * 14 + gridStep / 2);


        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep / 2);
        // This is another run to the bottom edge, on the half-step column to the left.
        path.lineTo(width / 2.0f - gridStep / 2, height);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep * 2);
        // This connector ends three steps right at the 13-step row.
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep * 3);
        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 10, height / 2.0f, path, width / 2.0f + gridStep + gridStep / 2);
        // This is a single one-step drop. The small marker caps it at 11 steps.
        GeometryHelper.lineToLinear(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep + gridStep / 2);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep + gridStep / 2, height / 2.0f + gridStep * 11);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep / 2);
        // This moves from the half-step column to the one-step column at the 12-step row.
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep);
        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep / 2);
        // This path ends two steps right at 15 steps, where the ring marker is placed.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 2);
        canvas.drawPath(path, paint);

        // The ring marker is two steps right and 15 steps down: (655.2, 1824) for a 1080 x 1920
        // view.
        drawRingDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f + gridStep * 15);


        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep * 2);
        // This is a vertical drop from the ring's column to the bottom edge.
        path.lineTo(width / 2.0f + gridStep * 2, height);
        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f + gridStep * 15 + gridStep / 2);


        path.reset();
        PathPoints.moveToBelow(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 2);
        // The explicit end point is at y = height, half a step left of where the segment began.
        path.lineTo(width / 2.0f + gridStep + gridStep / 2, height);
        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 14, height / 2.0f, path, width / 2.0f + gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep / 2);

        canvas.drawPath(path, paint);

        // The outline square marks the 14-step row, one step right.
        drawOutlineSquare(canvas, width / 2.0f + gridStep, height / 2.0f + gridStep * 14);


        path.reset();
        PathPoints.moveToBelow(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep / 2);
        // This call uses count 17, the largest on this side. With a step of 57.6 that row lies
        // past the bottom edge.
        GeometryHelper.lineToLinear(gridStep, 17, height / 2.0f, path, width / 2.0f + gridStep / 2);

        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 4, path, width / 2.0f + gridStep * 3 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 5, height / 2.0f, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 8, height / 2.0f, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 9, height / 2.0f, path, width / 2.0f + gridStep * 2);

        canvas.drawPath(path, paint);

        // The ring marker is 3.5 steps right and 4.5 steps down: (741.6, 1219.2) for a 1080 x 1920
        // view.
        drawRingDot(canvas, width / 2.0f + gridStep * 3 + gridStep / 2, height / 2.0f + gridStep * 4 + gridStep / 2);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 8, path, width / 2.0f + gridStep * 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f + gridStep * 2);

        canvas.drawPath(path, paint);

        // The outline square sits two steps right and 9.5 steps down, below the short branch just
        // stroked.
        drawOutlineSquare(canvas, width / 2.0f + gridStep * 2, height / 2.0f + gridStep * 9 + gridStep / 2);

        path.reset();
        PathPoints.moveToBelow(gridStep, 8, height / 2.0f, path, width / 2.0f + gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 9, height / 2.0f, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f + gridStep * 3);

        canvas.drawPath(path, paint);

        // The small marker ends this branch three steps right and ten steps down.
        drawSmallDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f + gridStep * 10);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 6, path, width / 2.0f + gridStep * 3);
        // This is a one-step diagonal connector with no marker.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 7, path, width / 2.0f + gridStep * 4);

        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 6, height / 2.0f, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToLinear(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 10, height / 2.0f, path, width / 2.0f + gridStep * 4);
        GeometryHelper.lineToLinear(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep * 3);

        canvas.drawPath(path, paint);

        // The small marker closes the branch at 11 steps, three steps right.
        drawSmallDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f + gridStep * 11);

        path.reset();
        PathPoints.moveToBelow(gridStep, 8, height / 2.0f, path, width / 2.0f + gridStep * 4);
        // This reaches 5.5 steps right, 856.8 for width 1080.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 9, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep * 5 + gridStep / 2, height / 2.0f + gridStep * 12);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        // This is another straight run to the bottom edge.
        path.lineTo(width / 2.0f + gridStep * 5 + gridStep / 2, height);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep * 5 + gridStep / 2, height / 2.0f + gridStep * 12 + gridStep / 2);


        // This marker is placed on the same column as the ones around it but at 10.5 steps, above
        // the branch that starts at 12.
        drawSmallDot(canvas, width / 2.0f + gridStep * 5 + gridStep / 2, height / 2.0f + gridStep * 10 + gridStep / 2);

        path.reset();
        PathPoints.moveToBelow(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 4 + gridStep / 2);
        // The branch finishes at the bottom edge, 4.5 steps right.
        path.lineTo(width / 2.0f + gridStep * 4 + gridStep / 2, height);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 16, path, width / 2.0f + gridStep * 4 + gridStep / 2);
        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 10, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep * 6 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 13, path, width / 2.0f + gridStep * 6 + gridStep / 2);

        canvas.drawPath(path, paint);
        // The translucent square is 6.5 steps right and 13.5 steps down: (914.4, 1737.6) for a
        // 1080 x 1920 view.
        drawAltDot(canvas, width / 2.0f + gridStep * 6 + gridStep / 2, height / 2.0f + gridStep * 13 + gridStep / 2);

        path.reset();
        PathPoints.moveToBelow(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep * 5 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep * 6 + gridStep / 2);

        canvas.drawPath(path, paint);

        path.reset();
        PathPoints.moveToBelow(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep * 4 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 4 + gridStep / 2);

        canvas.drawPath(path, paint);

        // The filled square caps the branch 4.5 steps right and 15 steps down.
        drawDot(canvas, width / 2.0f + gridStep * 4 + gridStep / 2, height / 2.0f + gridStep * 15);


        path.reset();
        PathPoints.moveToBelow(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep * 4 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep * 3 + gridStep / 2);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep * 4 + gridStep / 2, height / 2.0f + gridStep * 12);

        path.reset();
        // This is the last long contour in drawGlyph. It has seven calls, and its final two move
        // back up one row.
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f + gridStep * 11, path, width / 2.0f + gridStep * 4 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 12, path, width / 2.0f + gridStep * 3 + gridStep / 2);
        GeometryHelper.lineToLinear(gridStep, 14, height / 2.0f, path, width / 2.0f + gridStep * 3 + gridStep / 2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 14, path, width / 2.0f + gridStep * 4);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep * 4);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 16, path, width / 2.0f + gridStep * 3);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f + gridStep * 15, path, width / 2.0f + gridStep * 3);

        canvas.drawPath(path, paint);
        // The markers are stamped after the stroke, so they are painted over the line ends.
        drawOutlineSquare(canvas, width / 2.0f + gridStep * 4 + gridStep / 2, height / 2.0f + gridStep * 11 + gridStep / 2);
        drawSmallDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f + gridStep * 15 + gridStep / 2);
    }

    /**
     * Resetting the paint first means the marker never depends on what the previous step left
     * behind. With FILL_AND_STROKE the square grows by half the stroke width on each side, so with
     * dotSize 13.71 and a 6 px stroke it is about 33.4 px across.
     */
    public final void drawDot(Canvas canvas, float x, float y)//square
    {
        // reset() clears the anti-alias flag, the stroke width and the colour set earlier, so the
        // next lines put back the two that are needed.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);
        // This leaves the paint ready for the next drawPath, which expects STROKE style in
        // colors[0].
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The translucent marker is filled in colors[1]. It keeps whatever anti-aliasing and stroke
     * width the paint already has, so its outer size depends on the previous helper having left
     * the standard stroke width.
     */
    public final void drawAltDot(Canvas canvas, float x, float y)//square
    {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);
        // This restores the line colour and style; without it, the next path would be filled in
        // the marker colour.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * This draws an outline square in colors[1] with a small filled square in its centre. The
     * inner square's half-side is dotSize / 4, about 3.43 for height 1920, so it spans about 6.9
     * px plus the stroke.
     */
    public final void drawRingDot(Canvas canvas, float x, float y)//square
    {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The inner square is drawn with the same colour and paint. Only the style changes to
        // FILL_AND_STROKE so it is solid.
        canvas.drawRect(x - dotSize/4.0f, y - dotSize/4.0f, x + dotSize/4.0f, y + dotSize/4.0f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * This is a filled square a quarter of the full marker size, in colors[1]. It then rebuilds
     * the line paint from scratch, so it works as a clean reset point for whatever is drawn next.
     */
    public final void drawSmallDot(Canvas canvas, float x, float y)//square
    {
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize/4.0f, y - dotSize/4.0f, x + dotSize/4.0f, y + dotSize/4.0f, paint);
        // Because the paint is reset after the marker rather than before it, the marker's own size
        // depends on the stroke width already set; the reset only affects later drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * This returns 20 unless a caller has assigned the public field.
     */
    @Override public int getDefaultBrightness()
    {
        return defaultBrightness;
    }

    /**
     * This builds a new LinkedList on each call, so callers may change the result without
     * affecting later calls. There are 20 one-element arrays, each in the #AARRGGBB form that
     * Color.parseColor accepts, and all of them share the same two alpha digits.
     */
    @Override public List<String[]> getPossibleColorList()
    {
        LinkedList<String[]> colorsList = new LinkedList<>();

        // Index 0 is the entry the constructor falls back to for any out-of-range colorIndex.
        colorsList.add(new String[]{"#30FFCD02"});
        colorsList.add(new String[]{"#30FF0000"});
        colorsList.add(new String[]{"#300BD318"});
        colorsList.add(new String[]{"#3087CEFA"});
        colorsList.add(new String[]{"#3001FDD7"});
        colorsList.add(new String[]{"#30b3ffb3"});
        colorsList.add(new String[]{"#30C86EDF"});
        colorsList.add(new String[]{"#30808000"});
        colorsList.add(new String[]{"#30F0A30A"});
        colorsList.add(new String[]{"#30A04000"});
        colorsList.add(new String[]{"#30CCCCCC"});
        colorsList.add(new String[]{"#3076608A"});
        colorsList.add(new String[]{"#3087794E"});
        colorsList.add(new String[]{"#30D80073"});
        colorsList.add(new String[]{"#306D8764"});
        colorsList.add(new String[]{"#30825A2C"});
        colorsList.add(new String[]{"#304d79ff"});
        colorsList.add(new String[]{"#30ff6600"});
        colorsList.add(new String[]{"#306A00FF"});
        colorsList.add(new String[]{"#301BA1E2"});

        return colorsList;
    }

    /**
     * This is an outline-only square in colors[0]. It leaves the paint in exactly the state line
     * paths need, so no restore follows it. Its outer extent is 2 * dotSize plus the stroke width.
     */
    public final void drawOutlineSquare(Canvas canvas, float x, float y)//square
    {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(cellSize / 5.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);
    }

    // Draws the lines and dots from the centre up to the top edge.
    public final void drawBottomGlyph(Canvas canvas){

        // Setting the colour and style here means the top half draws correctly even if drawGlyph
        // changes, rather than relying on the paint drawGlyph leaves behind.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        {
            path.reset();
            // This starts at the same 40% height used at the start of drawGlyph, half a step right
            // of the centre.
            DrawHelper.moveToScaled(gridStep, 2, height * 40/100.0f, path, width / 2.0f + gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 5, height / 2.0f, path, width / 2.0f + gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 6, height / 2.0f, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 9, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 12, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);

            canvas.drawPath(path, paint);

            path.reset();
            // This branch is built as a separate contour from the one just stroked, although it
            // starts near that contour's middle.
            TextHelper.moveToScaled(gridStep, 8, height / 2.0f, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 8, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 9, path, width / 2.0f - gridStep - gridStep / 2);

            canvas.drawPath(path, paint);
        }

        {
            // This is half a step below the 40% point: 768 + 28.8 = 796.8 for height 1920.
            drawAltDot(canvas, width / 2.0f + gridStep / 2, height * 40/100.0f + gridStep / 2);

            drawSmallDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f - gridStep * 4);

            drawAltDot(canvas, width / 2.0f - gridStep / 2, height / 2.0f - gridStep * 8);

            // The ring marker is 1.5 steps left and 12 steps above the centre: (453.6, 268.8) for
            // a 1080 x 1920 view.
            drawRingDot(canvas, width / 2.0f - gridStep - gridStep / 2, height / 2.0f - gridStep * 12);
        }


        {
            path.reset();
            TextHelper.moveToScaled(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 16, path, width / 2.0f - gridStep);
            // y 0 is the top edge, so this branch runs off the top of the drawing area.
            path.lineTo(width / 2.0f - gridStep, 0);
            canvas.drawPath(path, paint);

            // This marks the 13-step row on the same column as the ring drawn just before.
            drawAltDot(canvas, width / 2.0f - gridStep - gridStep / 2, height / 2.0f - gridStep * 13);
        }

        {
            path.reset();
            TextHelper.moveToScaled(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 11, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
            canvas.drawPath(path, paint);

            // The filled square is 2.5 steps left and 11 steps up: (396, 326.4) for a 1080 x 1920
            // view.
            drawDot(canvas, width / 2.0f - gridStep * 2 - gridStep / 2, height / 2.0f - gridStep * 11);
        }

        {
            path.reset();
            TextHelper.moveToScaled(gridStep, 10, height / 2.0f, path, width / 2.0f - gridStep * 2 - gridStep / 2);
            // Three lineToDivided calls carry this branch out to five steps left before the
            // straight run to the top edge.
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 11, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 14, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 15, path, width / 2.0f - gridStep * 5);
            path.lineTo(width / 2.0f - gridStep * 5, 0);

            canvas.drawPath(path, paint);

            drawRingDot(canvas, width / 2.0f - gridStep * 2 - gridStep / 2, height / 2.0f - gridStep * 10);
            // This is four steps left and 14.5 steps up: (309.6, 124.8) for a 1080 x 1920 view.
            drawRingDot(canvas, width / 2.0f - gridStep * 4, height / 2.0f - gridStep * 14 - gridStep / 2);
        }

        {
            path.reset();
            TextHelper.moveToScaled(gridStep, 12, height / 2.0f, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToFrom(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 5);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 14, path, width / 2.0f - gridStep * 5);

            canvas.drawPath(path, paint);

            // The small marker sits 14.5 steps up, five steps left, where the branch ends.
            drawSmallDot(canvas, width / 2.0f - gridStep * 5, height / 2.0f - gridStep * 14 - gridStep / 2);
        }

        {
            path.reset();
            // Both of the next two segments begin with the same moveToAbove call and then split,
            // one to five steps left and one to three. Each is reset and stroked separately, so
            // the shared start is drawn twice.
            ColorText.moveToAbove(gridStep,2, height / 2.0f - gridStep * 12, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 13, path, width / 2.0f - gridStep * 5);
            canvas.drawPath(path, paint);

            path.reset();
            ColorText.moveToAbove(gridStep,2, height / 2.0f - gridStep * 12, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 13, path, width / 2.0f - gridStep * 3);
            DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep * 3);

            canvas.drawPath(path, paint);

            drawSmallDot(canvas, width / 2.0f - gridStep * 3, height / 2.0f - gridStep * 15);
            // These two markers sit 15 and 16 steps up, y 96 and 38.4 for height 1920.
            drawSmallDot(canvas, width / 2.0f - gridStep * 3, height / 2.0f - gridStep * 16);
        }

        {
            path.reset();
            TextHelper.moveToScaled(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep * 4);
            DrawHelper.lineToFrom(gridStep, 14, height / 2.0f, path, width / 2.0f - gridStep * 3);

            canvas.drawPath(path, paint);



            path.reset();
            TextHelper.moveToScaled(gridStep, 15, height / 2.0f, path, width / 2.0f - gridStep * 4);
            // This straight segment also ends on the top edge, four steps left.
            path.lineTo(width / 2.0f - gridStep * 4, 0);
            canvas.drawPath(path, paint);

            drawSmallDot(canvas, width / 2.0f - gridStep * 4, height / 2.0f - gridStep * 15);

            path.reset();
            // This is a plain moveTo one step right and one step above the centre, y 902.4 for
            // height 1920, where the ring marker below is drawn.
            path.moveTo(width / 2.0f + gridStep, height / 2.0f - gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 5, path, width / 2.0f + gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 6, path, width / 2.0f);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 9, path, width / 2.0f);
            canvas.drawPath(path, paint);

            drawRingDot(canvas, width / 2.0f + gridStep, height / 2.0f - gridStep);
            drawSmallDot(canvas, width / 2.0f + gridStep, height / 2.0f - gridStep * 3);
            // The filled square is 9.5 steps up on the centre column, y 412.8 for height 1920.
            drawDot(canvas, width / 2.0f, height / 2.0f - gridStep * 9 - gridStep / 2);

            path.reset();
            ColorText.moveToAbove(gridStep, 2, height / 2.0f - gridStep * 8, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 13, height / 2.0f, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 11, path, width / 2.0f + gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 11, path, width / 2.0f + gridStep * 2);
            DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 2);
            DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep);
            // This long branch ends on the top edge one step right of the centre.
            path.lineTo(width / 2.0f + gridStep, 0);
            canvas.drawPath(path, paint);

            drawDot(canvas, width / 2.0f - gridStep / 2, height / 2.0f - gridStep * 13);
            // The translucent square sits two steps right and 11.5 steps up, at the bend made by
            // the two lineToDivided calls.
            drawAltDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f - gridStep * 11 - gridStep / 2);
            drawSmallDot(canvas, width / 2.0f + gridStep, height / 2.0f - gridStep * 16);

            path.reset();
            ColorText.moveToAbove(gridStep, 2, height / 2.0f - gridStep * 12, path, width / 2.0f - gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 10, path, width / 2.0f + gridStep);
            DrawHelper.lineToFrom(gridStep, 10, height / 2.0f, path, width / 2.0f + gridStep / 2);
            // The branch closes on the half-step column to the right. The small marker after it
            // sits half a step higher.
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 10, path, width / 2.0f + gridStep / 2);
            canvas.drawPath(path, paint);

            drawSmallDot(canvas, width / 2.0f + gridStep / 2, height / 2.0f - gridStep * 10 - gridStep / 2);

            path.reset();
            ColorText.moveToAbove(gridStep, 2, height / 2.0f - gridStep * 16, path, width / 2.0f - gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 15, path, width / 2.0f - gridStep);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 14, path, width / 2.0f);
            canvas.drawPath(path, paint);

            // This is 16.5 steps up: 960 - 950.4 = 9.6 for height 1920, so it sits against the top
            // edge.
            drawSmallDot(canvas, width / 2.0f - gridStep, height / 2.0f - gridStep * 16 - gridStep / 2);

            path.reset();
            TextHelper.moveToScaled(gridStep, 16, height / 2.0f, path, width / 2.0f - gridStep);
            DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f);
            DrawHelper.lineToFrom(gridStep, 14, height / 2.0f, path, width / 2.0f);
            canvas.drawPath(path, paint);

            // The small marker sits on the centre column at 14 steps up.
            drawSmallDot(canvas, width / 2.0f, height / 2.0f - gridStep * 14);

            path.reset();
            // This starts on the top edge of the centre column and runs down to 16 steps above the
            // centre, y 38.4 for height 1920, before the helpers take over.
            path.moveTo(width / 2.0f, 0);
            path.lineTo(width / 2.0f, height / 2.0f - gridStep * 15 - gridStep);
            DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep);
            DrawHelper.lineToFrom(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep);
            canvas.drawPath(path, paint);

            // The outline square marks the end of that branch, one step right and 13 steps up.
            drawOutlineSquare(canvas, width / 2.0f + gridStep, height / 2.0f - gridStep * 13);

        }

        {
            path.reset();
            // This short branch connects the five-step and nine-step rows between the columns one
            // and two steps right.
            ColorText.moveToAbove(gridStep, 2, height / 2.0f - gridStep * 5, path, width / 2.0f + gridStep);
            DrawHelper.lineToFrom(gridStep, 8, height / 2.0f, path, width / 2.0f + gridStep);
            DrawHelper.lineToFrom(gridStep, 9, height / 2.0f, path, width / 2.0f + gridStep * 2);
            canvas.drawPath(path, paint);

            path.reset();
            DrawHelper.moveToScaled(gridStep, 2, height / 2.0f - gridStep * 8, path, width / 2.0f + gridStep);
            GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 9, path, width / 2.0f + gridStep * 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 10, path, width / 2.0f + gridStep * 2);
            canvas.drawPath(path, paint);

            // x is two steps right (655.2) and y is 10.5 steps up (355.2) for a 1080 x 1920 view.
            drawOutlineSquare(canvas, width / 2.0f + gridStep * 2, height / 2.0f - gridStep * 10  - gridStep/2);
        }

        {
            path.reset();
            // This begins on the column 1.5 steps right and reaches three steps right at the
            // seven-step row.
            TextHelper.moveToScaled(gridStep, 3, height / 2.0f, path, width / 2.0f + gridStep + gridStep/2);
            GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 6, path, width / 2.0f + gridStep + gridStep / 2);
            DrawHelper.lineToFrom(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep * 3);

            canvas.drawPath(path, paint);

            // This marks three steps up on the same column, y 787.2 for height 1920.
            drawOutlineSquare(canvas, width / 2.0f + gridStep + gridStep / 2, height / 2.0f - gridStep * 3);

            path.reset();
            TextHelper.moveToScaled(gridStep, 5, height / 2.0f, path, width / 2.0f + gridStep + gridStep / 2);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 6, path, width / 2.0f + gridStep * 3);
            DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 10, path, width / 2.0f + gridStep * 3);

            canvas.drawPath(path, paint);
            // The filled square is at 10.5 steps and the small marker at 8.5 steps, both three
            // steps right.
            drawDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f - gridStep * 10 - gridStep/2);
            drawSmallDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f - gridStep * 8 - gridStep/2);
        }

        path.reset();
        // From here the remaining segments are not wrapped in braces, but they follow the same
        // reset, build, stroke and mark order.
        TextHelper.moveToScaled(gridStep, 7, height / 2.0f, path, width / 2.0f + gridStep * 2);
        DrawHelper.lineToFrom(gridStep, 9, height / 2.0f, path, width / 2.0f + gridStep * 4);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 10, path, width / 2.0f + gridStep * 4);

        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f - gridStep * 7);
        // The ring marker is four steps right and 10.5 steps up: (770.4, 355.2) for a 1080 x 1920
        // view.
        drawRingDot(canvas, width / 2.0f + gridStep * 4, height / 2.0f - gridStep * 10 - gridStep/2);

        path.reset();
        TextHelper.moveToScaled(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep * 4 - gridStep/2);
        DrawHelper.lineToFrom(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep * 4 - gridStep/2);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 13, path, width / 2.0f + gridStep * 3);

        canvas.drawPath(path, paint);

        // This is 3.5 steps right and 11 steps up, on the column where the segment started.
        drawSmallDot(canvas, width / 2.0f + gridStep * 4 - gridStep/2, height / 2.0f - gridStep * 11);

        path.reset();
        DrawHelper.moveToScaled(gridStep, 2, height / 2.0f - gridStep * 13, path, width / 2.0f + gridStep * 4 - gridStep/2);
        DrawHelper.lineToFrom(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep * 3);
        DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 3);
        DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 4);
        // This branch also ends on the top edge, four steps right.
        path.lineTo(width / 2.0f + gridStep * 4, 0);

        canvas.drawPath(path, paint);

        path.reset();
        // This starts on the top edge, 2.5 steps right, and descends.
        path.moveTo(width / 2.0f + gridStep * 3 - gridStep/2, 0);
        DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 3 - gridStep/2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 16, path, width / 2.0f + gridStep * 2);
        canvas.drawPath(path, paint);

        // −16 steps plus half a step is 15.5 steps up: y 67.2 for height 1920.
        drawSmallDot(canvas, width / 2.0f + gridStep * 2, height / 2.0f - gridStep * 16 + gridStep / 2);

        path.reset();
        TextHelper.moveToScaled(gridStep, 17, height / 2.0f, path, width / 2.0f + gridStep * 3 - gridStep / 2);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 16, path, width / 2.0f + gridStep * 3);

        canvas.drawPath(path, paint);

        // At 16.5 steps up the square's centre is at y 9.6 for height 1920, so with dotSize 13.71
        // its top edge reaches slightly above y 0.
        drawAltDot(canvas, width / 2.0f + gridStep * 3, height / 2.0f - gridStep * 16 - gridStep / 2);



        path.reset();
        TextHelper.moveToScaled(gridStep, 11, height / 2.0f, path, width / 2.0f + gridStep * 5 );
        DrawHelper.lineToFrom(gridStep, 12, height / 2.0f, path, width / 2.0f + gridStep * 4);
        DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 4);

        canvas.drawPath(path, paint);

        // The outline square is five steps right and 11 steps up, at the start of the segment just
        // stroked.
        drawOutlineSquare(canvas, width / 2.0f + gridStep * 5, height / 2.0f - gridStep * 11);
        drawSmallDot(canvas, width / 2.0f + gridStep * 4, height / 2.0f - gridStep * 15);


        path.reset();
        TextHelper.moveToScaled(gridStep, 13, height / 2.0f, path, width / 2.0f + gridStep * 4);
        // This is a one-step connector between the columns four and five steps right.
        DrawHelper.lineToFrom(gridStep, 14, height / 2.0f, path, width / 2.0f + gridStep * 5);

        canvas.drawPath(path, paint);

        path.reset();
        DrawHelper.moveToScaled(gridStep,2, height / 2.0f - gridStep * 13, path, width / 2.0f + 4 * gridStep);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 14, path, width / 2.0f + gridStep * 5);
        DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 5);
        DrawHelper.lineToFrom(gridStep, 17, height / 2.0f, path, width / 2.0f + 6 * gridStep);
        // This ends on the top edge six steps right of the centre.
        path.lineTo(width / 2.0f + 6 * gridStep, 0);
        canvas.drawPath(path, paint);

        drawSmallDot(canvas, width / 2.0f + gridStep * 5, height / 2.0f - gridStep * 15);

        path.reset();
        DrawHelper.moveToScaled(gridStep,2, height / 2.0f - gridStep * 13, path, width / 2.0f + gridStep * 5 + gridStep/2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 14, path, width / 2.0f + gridStep * 6 + gridStep/2);
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 15, path, width / 2.0f + gridStep * 6 + gridStep/2);
        // This reaches 7.5 steps right, 972 for width 1080, the furthest right column in this
        // method.
        GeometryHelper.lineToInverse(gridStep, 2, height / 2.0f - gridStep * 16, path, width / 2.0f + gridStep * 7 + gridStep/2);
        canvas.drawPath(path, paint);

        // This is 12.5 steps up, 5.5 steps right, where the branch above began.
        drawAltDot(canvas, width / 2.0f + gridStep * 5 + gridStep/2, height / 2.0f - gridStep * 13 + gridStep/2);


        path.reset();
        TextHelper.moveToScaled(gridStep, 14, height / 2.0f, path, width / 2.0f + gridStep * 6 + gridStep/2);
        DrawHelper.lineToFrom(gridStep, 15, height / 2.0f, path, width / 2.0f + gridStep * 7 + gridStep/2);
        // This also ends on the top edge, 7.5 steps right.
        path.lineTo(width / 2.0f + gridStep * 7 + gridStep/2, 0);
        canvas.drawPath(path, paint);



        path.reset();
        // This starts on the top edge, 6.5 steps right.
        path.moveTo(width / 2.0f + gridStep * 6 + gridStep/2, 0);
        DrawHelper.lineToFrom(gridStep, 16, height / 2.0f, path, width / 2.0f + gridStep * 6 + gridStep/2);
        DrawHelper.lineToDivided(gridStep, 2, height / 2.0f - gridStep * 15, path, width / 2.0f + gridStep * 6);
        canvas.drawPath(path, paint);


        // This is six steps right and 15.5 steps up: (885.6, 67.2) for a 1080 x 1920 view.
        drawOutlineSquare(canvas, width / 2.0f + gridStep * 6, height / 2.0f - gridStep * 15 - gridStep / 2);
    }

    /**
     * This has no setup work: every size the drawing needs is computed in the constructor from
     * width and height.
     */
    @Override
    public final void prepare()
    {
    }


    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The opaque black fill covers the whole canvas before anything else is drawn, so the
        // translucent line and marker colours blend over black. Moving it after the glyph calls
        // would hide them.
        canvas.drawColor(Color.BLACK);

        // This draws the lower half first, then the upper half. Each method sets its own colour
        // and style at the start, so the two calls do not depend on the order they run in.
        drawGlyph(canvas);
        drawBottomGlyph(canvas);

    }
}
