/*
 * Paints a watch-face pattern on a black background: a network of dots and links on the left,
 * concentric broken rings in the upper right, and staggered rows of six-point outlines below them.
 * The constructor fixes a three-slot palette of color strings, either from a caller-supplied hex
 * color or from an indexed preset in getPossibleColorList. setBrightness later rebuilds that
 * palette and invalidates the view. onDraw reads the palette, calls drawLogo, then draws the rings
 * and calls drawHexagonRing and drawHexagonDots, all sharing one Paint, one Path and the scratch
 * fields radius, pointX and pointY. Every size and position is a fraction of the width and height
 * given at construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.PathPoints;
import app.lockedapps.TextHelper;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

/**
 * Width and height come from constructor arguments, not from layout, and are final, so the
 * geometry stays fixed for the view's lifetime.
 */
public final class WatchFaceView extends BasePatternView
{
    /**
     * Shared by every drawing step; helpers change its style, color and stroke width, so each step
     * sets what it needs before drawing.
     */
    public final Paint paint;
    /**
     * Reused for every six-point outline and reset before each one is built.
     */
    public final Path path;
    /**
     * Reused bounding square for each ring's arcs, set to centre plus or minus radius before that
     * ring is drawn.
     */
    public final RectF arcBounds;
    /**
     * Scratch state written during drawing: radius is reassigned many times per frame, and pointX
     * and pointY hold the last vertex computed.
     */
    public float centerX, centerY, radius, pointX, pointY, dotRadius;
    public final int width, height, strokeUnit;
    /**
     * Kept as passed; a null value sends the constructor to the preset branch.
     */
    public final String colorHex;
    public String[] palette;

    /**
     * item selects a preset from getPossibleColorList. item -1 together with a non-null colorHex
     * builds the palette from colorHex instead, and isDark chooses how each slot is prefixed.
     */
    public WatchFaceView(Context context, int width, int height, int item, String colorHex, boolean isDark)
    {
        super(context);

        System.currentTimeMillis();

        this.colorHex = colorHex;
        // Both conditions are needed. item -1 with a null colorHex falls to the preset branch,
        // where -1 fails the range check and preset 0 is used.
        if (item == -1 && colorHex != null)
        {
            if(isDark)
            {
                // Dark mode joins fixed hex prefixes to colorHex through ColorUtils.concat; slots
                // 0 and 2 differ only in their prefix.
                palette = new String[3];
                palette[0] = ColorUtils.concat("#4D", colorHex);
                palette[1] = "#4DFFFFFF";
                palette[2] = ColorUtils.concat("#5D", colorHex);
            }
            else {
                palette = new String[3];
                // Light mode builds each slot through ColorText.withAlpha with levels 20, 20 and
                // 15, each time starting from a builder holding "#".
                palette[0] = ColorText.withAlpha(20, StringBuilders.of("#"), colorHex);
                palette[1] = ColorText.withAlpha(20, StringBuilders.of("#"), "FFFFFF");
                palette[2] = ColorText.withAlpha(15, StringBuilders.of("#"), colorHex);
            }
        }
        else
        {
            // A fresh list of 20 presets is built on each call.
            List<String[]> colorList = getPossibleColorList();

            if (colorList != null && item >= 0 && item < colorList.size())
            {
                // Preset entries hold a single color, which fills slots 0 and 2; slot 1 is white.
                palette = new String[]{colorList.get(item)[0], "#4DFFFFFF", colorList.get(item)[0]};
            }
            else
            {
                // Fallback for any item outside 0 to size-1. For example, item 25 with 20 presets
                // uses preset 0, like item -1 without a colorHex.
                palette = new String[]{colorList.get(0)[0], "#4DFFFFFF", colorList.get(0)[0]};
            }
        }

        this.width = width;
        // Integer division: width 350 gives 10, and any width below 35 gives 0, so every stroke
        // width derived from it is then 0.
        strokeUnit = (width / 35);
        path = new Path();
        // Anti-aliasing smooths the thin arcs and lines.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.height = height;
        int halfY = height / 2, halfX = width / 2;

        // Allocated once; onDraw refills its bounds for each ring instead of creating a new RectF
        // per frame.
        arcBounds = new RectF();
    }

    @Override
    public int getDefaultBrightness()
    {
        return 20;
    }

    @Override
    public final void setBrightness(int brightness)
    {
        // The color part is read from the current slot 0 before the array is replaced, because
        // after the replacement the old slot 0 is no longer reachable.
        String rgb = rgbOf(palette[0]);
        palette = new String[3];
        // Slot 0 becomes "#", then brightness turned into hex by HexFormat.toHex, then the color
        // part taken from the old slot 0.
        palette[0] = StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgb).toString();
        palette[1] = ColorText.withAlpha(brightness, StringBuilders.of("#"), "FFFFFF");
        // Slot 2 gets its prefix from ColorUtils.appendShift with brightness and -5, then the same
        // color part, so it differs from slot 0 only in that prefix.
        StringBuilder builder = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -5, builder);
        palette[2] = builder.append(rgb).toString();

        // Requests a redraw so onDraw uses the new palette.
        invalidate();
    }

    /**
     * Fills a circle in the current paint color, then leaves the paint in STROKE style. As a
     * result, the arcs drawn after drawLogo come out as outlines and not as filled segments.
     */
    public final void drawDot(Canvas canvas, float x, float y, float radius)
    {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a horizontal row of six-point shapes, each placed two radii to the right of the one
     * before. With strokeInMid, only the third shape (index 2) is outlined and the rest are
     * filled. It draws with the paint argument but builds each shape in the shared path and
     * pointX/pointY fields. For radius 70, x 600 and rings 5, the centres are 600, 740, 880, 1020
     * and 1160.
     */
    public final void drawHexagonRing(Canvas canvas, float radius, float x, float y, int rings, Paint paint, boolean strokeInMid)
    {
        // The stroke width matters only for the outlined shape; filled shapes do not use it.
        paint.setStrokeWidth(strokeUnit / 8f);

        for(int i = 0; i < rings; ++i)
        {
            if(strokeInMid && (i == 2))
            {
                paint.setStyle(Paint.Style.STROKE);
            }
            else
            {
                paint.setStyle(Paint.Style.FILL);
            }

            // The first vertex is at 0.5235987755982988 radians, which is 30 degrees. The loop
            // then adds 90, 150, 210, 270 and 330 degrees, giving six vertices 60 degrees apart.
            // The helpers turn each angle, the radius and the centre into a coordinate.
            pointX = (float) TextHelper.cosScaled(0.5235987755982988, radius, x);
            pointY = (float) ColorUtils.sinScaled(0.5235987755982988, radius, y);

            path.reset();
            path.moveTo(pointX, pointY);

            for(int degrees = 90; degrees <= 360; degrees += 60)
            {
                double radian = degrees * Math.PI / 180;
                pointX = (float) TextHelper.cosScaled(radian, radius, x);
                pointY = (float) ColorUtils.sinScaled(radian, radius, y);
                path.lineTo(pointX, pointY);
            }

            // next hexagon sits to the right of the previous one
            x += radius * 2;

            // x was already advanced, but this shape's path is complete, so the shift affects only
            // the next shape. Closing adds the edge back to the 30-degree vertex.
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws one six-point outline in slot 2 with a filled dot at each vertex, using the same
     * vertex angles as drawHexagonRing. The local dotRadius here sizes the vertex dots, while the
     * radius argument sizes the outline.
     */
    public final void drawHexagonDots(Canvas canvas, float radius, float x, float y)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStrokeWidth(strokeUnit / 6f);

        // Integer division happens before the conversion to float: width 350 gives 3, and width 99
        // gives 0.
        float dotRadius = width / 100;

        pointX = (float) TextHelper.cosScaled(0.5235987755982988, radius, x);
        pointY = (float) ColorUtils.sinScaled(0.5235987755982988, radius, y);

        path.reset();
        path.moveTo(pointX, pointY);
        // The dot at the starting vertex is drawn here; the loop adds the other five.
        canvas.drawCircle(pointX, pointY, dotRadius, paint);

        for(int degrees = 90; degrees <= 360; degrees += 60)
        {
            double radian = degrees * Math.PI / 180;
            pointX = (float) TextHelper.cosScaled(radian, radius, x);
            pointY = (float) ColorUtils.sinScaled(radian, radius, y);
            path.lineTo(pointX, pointY);
            canvas.drawCircle(pointX, pointY, dotRadius, paint);
        }

        // The style switches to STROKE only now, so the vertex dots above are filled while the
        // outline is not.
        paint.setStyle(Paint.Style.STROKE);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void prepare()
    {

    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The background is cleared to black first, then the logo, rings and shapes are drawn on
        // top; later drawing covers earlier drawing.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        drawLogo(canvas);

        //outer circle
        paint.setColor(Color.parseColor(palette[0]));
        // The ring centre sits at 57% of the width and 32% of the height. The outer radius is 22%
        // plus 15%, which is 37% of the width, for example 370 for width 1000.
        centerX = width * 57 / 100f;
        centerY = height * 32 / 100f;
        radius = width * 22 / 100f + (width * 15 / 100f);
        paint.setStrokeWidth(strokeUnit);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Android's drawArc measures angles clockwise from the 3 o'clock direction. This loop
        // draws 25-degree arcs starting at 20, 135 and 250 degrees, so three arcs 115 degrees
        // apart, without lines to the centre.
        for (int i = 20; i <= 270; i += 115)
        {
            canvas.drawArc(arcBounds, i, 25, false, paint);
        }

        //first circle - with ticks
        radius = PathPoints.proportion(width, 14.2f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 3f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Arcs start at 45, 160 and 275 degrees; the bound 270 + 20 is what lets the third arc
        // through.
        int i = 45;
        while (i <= 270 + 20)
        {
            canvas.drawArc(arcBounds, i, 25, false, paint);
            i += 115;
        }

        // Ticks are 0.5-degree arcs drawn every 4 degrees. Trace: 72 to 92 draws six ticks. At 92
        // the first skip adds 91 and the step adds 4, giving 187. Then 187 to 207 draws six more,
        // and at 207 the second skip reaches 302. Finally 302 to 322 draws six, and 326 passes
        // 324. The result is three groups of six ticks starting 115 degrees apart. The skip
        // windows are each five degrees wide, so the start and step must land a tick inside them.
        i = 72;
        while (i <= 306 + 18)
        {
            canvas.drawArc(arcBounds, i, 0.5f, false, paint);
            //skip two ranges of ticks
            if(i <= 90 + 4 && i >= 90)
            {
                i += 91;
            }
            if(i <= 204 + 4 && i >= 204)
            {
                i += 91;
            }

            i += 4;
        }

        //second circle
        radius = PathPoints.proportion(width, 13.8f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 1.5f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Short 5-degree arcs at 95, 210 and 325 degrees.
        i = 95;
        while (i <= 350)
        {
            canvas.drawArc(arcBounds, i, 5, false, paint);
            i += 115;
        }

        //third circle
        radius = PathPoints.proportion(width, 13.4f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 2.9f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 20-degree arcs at 100, 215 and 330 degrees.
        i = 100;
        while (i <= 350)
        {
            canvas.drawArc(arcBounds, i, 20, false, paint);
            i += 115;
        }

        //fourth circle
        radius = PathPoints.proportion(width, 10f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 1.5f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 8-degree arcs at 10, 125 and 240 degrees; the next start, 355, exceeds 278.
        i = 10;
        while (i <= 270 + 8)
        {
            canvas.drawArc(arcBounds, i, 8, false, paint);
            i += 115;
        }

        //fifth circle
        radius = PathPoints.proportion(width, 11f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 15f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 80-degree arcs at 10, 125 and 240 degrees, leaving 35-degree gaps between them.
        i = 10;
        while (i <= 270 + 80)
        {
            canvas.drawArc(arcBounds, i, 80, false, paint);
            i += 115;
        }

        //sixth circle
        radius = PathPoints.proportion(width, 10f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 15f);
        // A full circle instead of arcs, using the same radius arguments as the fourth ring but a
        // far thinner stroke.
        canvas.drawCircle(centerX, centerY, radius, paint);

        //seventh circle
        radius = PathPoints.proportion(width, 10.5f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 2.5f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 25-degree arcs at 90, 205 and 320 degrees.
        i = 90;
        while (i <= 350)
        {
            canvas.drawArc(arcBounds, i, 25, false, paint);
            i += 115;
        }

        //eight circle
        radius = PathPoints.proportion(width, 8f, 100f, width * 22 / 100f);
        paint.setStrokeWidth(strokeUnit / 2f);

        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 73 arcs of 3 degrees, one every 5 degrees from 0 through 360; the last one starts where
        // the first did.
        i = 0;
        while (i <= 360)
        {
            canvas.drawArc(arcBounds, i, 3, false, paint);
            i += 5;
        }

        // These shapes are 7% of the width. Rows step down by 7/4 of the radius, and alternate
        // rows shift right by one or two radii. For width 1000 and height 2000, the radius is 70,
        // the first row starts at x 600 and y 1200, and rows three to five sit 2, 3 and 4 steps of
        // 122.5 lower.
        radius = width * 7 / 100f;
        paint.setColor(Color.parseColor(palette[2]));

        // Rows one, four and five outline their third shape; rows two and three are entirely
        // filled.
        drawHexagonRing(canvas, radius, width * 60 / 100f, height * 60 / 100f, 5, paint, true);
        drawHexagonRing(canvas, radius, width * 60 / 100f + radius, PathPoints.proportion(radius, 7f, 4f, height * 60 / 100f), 5, paint, false);
        drawHexagonRing(canvas, radius, width * 60 / 100f, height * 60 / 100f + (radius * 7 / 4f * 2), 5, paint, false);
        drawHexagonRing(canvas, radius, width * 60 / 100f + radius, height * 60 / 100f + (radius * 7 / 4f * 3), 5, paint, true);
        drawHexagonRing(canvas, radius, width * 60 / 100f + radius * 2, height * 60 / 100f + (radius * 7 / 4f * 4), 5, paint, true);

        // Second, smaller set in slot 0. The radius (4% of the width) is assigned inline so the
        // following calls reuse it, and the rows start at 65% of the width. The last row is
        // shifted left two radii, sits six row steps down and holds 7 shapes.
        paint.setColor(Color.parseColor(palette[0]));
        drawHexagonRing(canvas, radius = width * 4 / 100f, width * 65 / 100f, height * 60 / 100f, 5, paint, true);
        drawHexagonRing(canvas, radius, width * 65 / 100f + radius, PathPoints.proportion(radius, 7f, 4f, height * 60 / 100f), 5, paint, false);
        drawHexagonRing(canvas, radius, width * 65 / 100f, height * 60 / 100f + (radius * 7 / 4f * 2), 5, paint, false);
        drawHexagonRing(canvas, radius, width * 65 / 100f + radius, height * 60 / 100f + (radius * 7 / 4f * 3), 5, paint, true);
        drawHexagonRing(canvas, radius, width * 65 / 100f + radius * 2, height * 60 / 100f + (radius * 7 / 4f * 4), 5, paint, true);
        drawHexagonRing(canvas, radius, width * 65 / 100f - radius * 2, height * 60 / 100f + (radius * 7 / 4f * 6), 7, paint, true);

        // The dotRadius field holds the outline size here (9% of the width); each drawHexagonDots
        // call works out its own vertex-dot size.
        dotRadius = width  * 9 / 100f;
        drawHexagonDots(canvas, dotRadius, width * 63 / 100f, height * 63 / 100f);
        drawHexagonDots(canvas, dotRadius, width * 63 / 100f - dotRadius, height * 63 / 100f + (dotRadius * 7 / 4f));
        drawHexagonDots(canvas, dotRadius, width * 63 / 100f, height * 63 / 100f + (dotRadius * 7 / 4f * 2));
        drawHexagonDots(canvas, dotRadius, PathPoints.proportion(dotRadius, 5f, 2f, width * 63 / 100f), height * 63 / 100f + (dotRadius * 7 / 4f * 5 / 2));
        drawHexagonDots(canvas, dotRadius, width * 63 / 100f + dotRadius * 2, height * 63 / 100f - (dotRadius * 7 / 4f * 2));

        // One larger outline at 14% of the width.
        dotRadius = width * 14 / 100f;
        drawHexagonDots(canvas, dotRadius, PathPoints.proportion(dotRadius, 4f, 3f, width * 63 / 100f), height * 63 / 100f + (dotRadius * 10 / 9f));

    }

    /**
     * Draws a node-and-link figure in slot 2 at three scales. Large dots (width/60) use stroke
     * strokeUnit/8, medium dots (width/70) use /10, and small dots (width/90) use /12. Line ends
     * are offset from dot centres by fractions of the current radius, so links start near a dot's
     * edge and not at its centre. It overwrites the radius field, which onDraw sets again before
     * the rings.
     */
    public final void drawLogo(Canvas canvas)
    {
        paint.setStrokeWidth(strokeUnit / 8f);
        paint.setColor(Color.parseColor(palette[2]));

        radius = width / 60f;
        drawDot(canvas, width * 10 / 100f, height * 50 / 100f, radius);
        drawDot(canvas, width * 8 / 100f, height * 61 / 100f, radius);
        canvas.drawLine(width * 10 / 100f, height * 50 / 100f + radius,
                width * 8 / 100f, height * 61 / 100f - radius, paint);

        drawDot(canvas, width * 30 / 100f, height * 55 / 100f, radius);
        canvas.drawLine(width * 10 / 100f + radius, height * 50 / 100f + radius / 4f,
                width * 30 / 100f - radius, height * 55 / 100f - radius / 3f, paint);
        canvas.drawLine(width * 8 / 100f + radius, height * 61 / 100f - radius / 3f,
                width * 30 / 100f - radius, height * 55 / 100f + radius / 4f, paint);

        drawDot(canvas, width * 26 / 100f, height * 42 / 100f, radius);
        canvas.drawLine(width * 10 / 100f + radius, height * 50 / 100f - radius / 2f,
                width * 26 / 100f - radius / 2f, height * 42 / 100f + radius / 2f, paint);
        canvas.drawLine(width * 30 / 100f + radius / 6f, height * 55 / 100f - radius,
                width * 26 / 100f,  height * 42 / 100f + radius, paint);
        canvas.drawLine(width * 26 / 100f + radius / 2f, height * 42 / 100f - radius / 2f,
                width * 42 / 100f - radius / 2f,  height * 33 / 100f + radius / 3f, paint);

        // x is twice the dot radius, not a width percentage, so this dot sits two radii from the
        // left edge.
        drawDot(canvas, radius * 2, height * 38 / 100f, radius);
        canvas.drawLine(width * 10 / 100f - radius / 4f, height * 50 / 100f - radius,
                radius * 2 + radius / 4f,  height * 38 / 100f + radius, paint);
        canvas.drawLine(width * 26 / 100f - radius, height * 42 / 100f - radius / 2f,
                radius * 2 + radius,  height * 38 / 100f, paint);

        // The centre is at -14% of the width, left of the view, so this dot is off-screen and only
        // the links reaching into the view show.
        drawDot(canvas, -width * 14 / 100f, height * 51 / 100f, radius);
        canvas.drawLine(radius * 2 - radius / 4f, height * 38 / 100f + radius,
                -width * 14 / 100f + radius,  height * 51 / 100f, paint);

        drawDot(canvas, width * 50 / 100f, height * 45 / 100f, radius);
        canvas.drawLine(-width * 14 / 100f + radius, height * 51 / 100f,
                width * 10 / 100f - radius,  height * 50 / 100f, paint);
        canvas.drawLine(-width * 14 / 100f + radius, height * 51 / 100f,
                width * 8 / 100f - radius / 2f,  height * 61 / 100f - radius / 2f, paint);
        canvas.drawLine(width * 50 / 100f, height * 45 / 100f - radius / 2f,
                width * 42 / 100f + radius / 2f,  height * 33 / 100f, paint);
        canvas.drawLine(width * 50 / 100f - radius, height * 45 / 100f,
                width * 26 / 100f + radius,  height * 42 / 100f, paint);
        canvas.drawLine(width * 50 / 100f, height * 45 / 100f - radius,
                width * 52 / 100f,  height * 38 / 100f + radius, paint);
        canvas.drawLine(width * 50 / 100f, height * 45 / 100f + radius,
                width * 54 / 100f,  height * 51 / 100f - radius, paint);

        drawDot(canvas, width * 16 / 100f, height * 28 / 100f, radius);
        canvas.drawLine(width * 16 / 100f, height * 28 / 100f + radius,
                width * 26 / 100f,  height * 42 / 100f - radius, paint);
        canvas.drawLine(width * 16 / 100f + radius / 2f, height * 28 / 100f,
                width * 42 / 100f - radius / 2f,  height * 33 / 100f, paint);

        drawDot(canvas, width * 42 / 100f, height * 33 / 100f, radius);

        canvas.drawLine(width * 16 / 100f - radius / 3f, height * 28 / 100f + radius,
                width * 2 / 100f + radius,  height * 38 / 100f - radius, paint);

        drawDot(canvas, width * 30 / 100f, height * 66 / 100f, radius);
        canvas.drawLine(width * 30 / 100f - radius, height * 66 / 100f,
                width * 8 / 100f + radius / 2f,  height * 61 / 100f, paint);
        canvas.drawLine(width * 30 / 100f, height * 66 / 100f - radius,
                width * 30 / 100f,  height * 55 / 100f + radius, paint);

        drawDot(canvas, width * 45 / 100f, height * 57 / 100f, radius);
        canvas.drawLine(width * 30 / 100f + radius / 2f, height * 66 / 100f - radius / 2f,
                width * 46 / 100f - radius,  height * 57 / 100f + radius, paint);
        canvas.drawLine(width * 45 / 100f - radius, height * 57 / 100f,
                width * 30 / 100f + radius / 2f,  height * 55 / 100f, paint);
        canvas.drawLine(width * 45 / 100f, height * 57 / 100f - radius,
                width * 50 / 100f,  height * 45 / 100f + radius, paint);
        canvas.drawLine(width * 50 / 100f - radius / 2f, height * 45 / 100f + radius / 2f,
                width * 30 / 100f + radius / 2f,  height * 55 / 100f - radius / 2f, paint);

        // Medium tier: smaller dots and thinner links. The new radius also shortens the line-end
        // offsets below.
        paint.setStrokeWidth(strokeUnit / 10f);

        radius = width / 70f;
        drawDot(canvas, width * 9 / 100f, height * 67 / 100f, radius);
        // x equals the radius, so this dot touches the left edge.
        drawDot(canvas, radius, height * 64 / 100f, radius);
        canvas.drawLine(width * 9 / 100f - radius / 2f, height * 67 / 100f - radius / 2f,
                radius + radius / 2f,  height * 64 / 100f + radius / 2f, paint);
        drawDot(canvas, width * 22 / 100f, height * 67 / 100f, radius);
        canvas.drawLine(width * 9 / 100f + radius, height * 67 / 100f,
                width * 22 / 100f - radius,  height * 67 / 100f, paint);

        drawDot(canvas, width * 40 / 100f, height * 63 / 100f, radius);
        canvas.drawLine(width * 40 / 100f - radius / 2f, height * 63 / 100f + radius / 2f,
                width * 22 / 100f + radius,  height * 67 / 100f, paint);

        drawDot(canvas, width * 54 / 100f, height * 51 / 100f, radius);
        canvas.drawLine(width * 54 / 100f - radius / 2f, height * 51 / 100f + radius / 2f,
                width * 40 / 100f,  height * 63 / 100f - radius, paint);

        drawDot(canvas, width * 52 / 100f, height * 38 / 100f, radius);
        canvas.drawLine(width * 52 / 100f, height * 38 / 100f + radius,
                width * 54 / 100f,  height * 51 / 100f - radius, paint);

        drawDot(canvas, width * 32 / 100f, height * 28 / 100f, radius);
        canvas.drawLine(width * 32 / 100f + radius / 2f, height * 28 / 100f + radius / 2f,
                width * 52 / 100f - radius / 2f,  height * 38 / 100f - radius / 2f, paint);

        drawDot(canvas, width * 2 / 100f, height * 28 / 100f, radius);
        canvas.drawLine(width * 2 / 100f + radius, height * 28 / 100f,
                width * 32 / 100f - radius,  height * 28 / 100f, paint);

        // Small tier, with the thinnest links and the smallest offsets.
        paint.setStrokeWidth(strokeUnit / 12f);

        radius = width / 90f;
        drawDot(canvas, width * 15 / 100f, height * 61 / 100f, radius);
        canvas.drawLine(width * 7 / 100f - radius / 4f, height * 53 / 100f + radius / 3f,
                width * 15 / 100f - radius / 3f,  height * 61 / 100f - radius / 2f, paint);

        drawDot(canvas, width * 22 / 100f, height * 54 / 100f, radius);
        canvas.drawLine(width * 15 / 100f + radius / 2f, height * 61 / 100f - radius / 2f,
                width * 22 / 100f + radius / 2f,  height * 54 / 100f + radius / 2f, paint);

        drawDot(canvas, width * 28 / 100f, height * 61 / 100f, radius);
        canvas.drawLine(width * 28 / 100f - radius / 2f, height * 61 / 100f - radius / 2f,
                width * 22 / 100f + radius / 3f,  height * 54 / 100f + radius / 2f, paint);
        canvas.drawLine(width * 28 / 100f - radius, height * 61 / 100f,
                width * 15 / 100f + radius,  height * 61 / 100f, paint);

        drawDot(canvas, width * 38 / 100f, height * 55 / 100f, radius);
        canvas.drawLine(width * 38 / 100f - radius, height * 55 / 100f,
                width * 22 / 100f + radius,  height * 54 / 100f, paint);
        canvas.drawLine(width * 38 / 100f, height * 55 / 100f + radius / 2f,
                width * 28 / 100f + radius / 2f,  height * 61 / 100f - radius / 2f, paint);

        drawDot(canvas, width * 7 / 100f, height * 53 / 100f, radius);
        canvas.drawLine(width * 7 / 100f + radius, height * 53 / 100f,
                width * 22 / 100f - radius,  height * 54 / 100f, paint);

        drawDot(canvas, width * 16 / 100f, height * 45 / 100f, radius);
        canvas.drawLine(width * 16 / 100f + radius / 2f, height * 45 / 100f + radius / 2f,
                width * 22 / 100f - radius / 2f,  height * 54 / 100f - radius / 2f, paint);
        canvas.drawLine(width * 16 / 100f - radius / 2f, height * 45 / 100f + radius,
                width * 7 / 100f + radius / 2f,  height * 53 / 100f - radius, paint);

        drawDot(canvas, width * 32 / 100f, height * 47 / 100f, radius);
        canvas.drawLine(width * 32 / 100f - radius / 2f, height * 47 / 100f + radius / 2f,
                width * 22 / 100f + radius / 2f,  height * 54 / 100f - radius / 2f, paint);
        canvas.drawLine(width * 16 / 100f + radius, height * 45 / 100f,
                width * 32 / 100f - radius,  height * 47 / 100f, paint);
        canvas.drawLine(width * 32 / 100f, height * 47 / 100f,
                width * 38 / 100f,  height * 55 / 100f - radius / 2f, paint);

        drawDot(canvas, width * 46 / 100f, height * 44 / 100f, radius);
        canvas.drawLine(width * 32 / 100f + radius / 2f, height * 47 / 100f - radius / 2f,
                width * 46 / 100f - radius / 2f,  height * 44 / 100f + radius / 2f, paint);

        drawDot(canvas, width * 32 / 100f, height * 38 / 100f, radius);
        canvas.drawLine(width * 32 / 100f + radius / 2f, height * 38 / 100f + radius / 2f,
                width * 46 / 100f - radius / 2f,  height * 44 / 100f - radius / 2f, paint);

        drawDot(canvas, width * 17 / 100f, height * 35 / 100f, radius);
        canvas.drawLine(width * 17 / 100f + radius, height * 35 / 100f,
                width * 32 / 100f - radius,  height * 38 / 100f, paint);
        canvas.drawLine(width * 17 / 100f, height * 35 / 100f + radius,
                width * 16 / 100f,  height * 45 / 100f - radius, paint);
        canvas.drawLine(width * 17 / 100f - radius / 2f, height * 35 / 100f - radius / 2f,
                width * 2 / 100f + radius / 2f,  height * 28 / 100f + radius / 2f, paint);
        canvas.drawLine(width * 17 / 100f + radius / 2f, height * 35 / 100f + radius / 2f,
                width * 32 / 100f - radius / 2f,  height * 28 / 100f + radius / 2f, paint);
        // These last links start from the large dot at 8% of the width and 61% of the height,
        // drawn in the first tier, and tie the tiers together.
        canvas.drawLine(width * 8 / 100f, height * 61 / 100f + radius,
                radius - radius / 2f,  height * 64 / 100f - radius / 2f, paint);
        canvas.drawLine(width * 8 / 100f, height * 61 / 100f + radius,
                width * 9 / 100f,  height * 67 / 100f - radius, paint);
        canvas.drawLine(width * 8 / 100f + radius / 2f, height * 61 / 100f + radius / 2f,
                width * 22 / 100f - radius / 2f,  height * 67 / 100f - radius / 2f, paint);
    }

    /**
     * Returns a new list of 20 single-element arrays in index order 0 to 19, which the constructor
     * indexes by item; element 0 of the chosen array fills palette slots 0 and 2. Every string has
     * the same two hex digits after "#", so the presets differ only in the remaining six.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> colorList = new LinkedList<>();
        // Each index matches exactly one branch, so list position equals preset index.
        for(int i = 0; i < 20; ++i)
        {
            if(i == 0)
            {
                colorList.add(new String[] {"#30FFCD02"});
            }
            else if(i == 1)
            {
                colorList.add(new String[] {"#30FF0000"});
            }
            else if(i == 2)
            {
                colorList.add(new String[] {"#300BD318"});
            }
            else if(i == 3)
            {
                colorList.add(new String[] {"#3087CEFA"});
            }
            else if(i == 4)
            {
                colorList.add(new String[] {"#3001FDD7"});
            }
            else if(i == 5)
            {
                colorList.add(new String[] {"#30b3ffb3"});
            }
            else if(i == 6)
            {
                colorList.add(new String[] {"#30C86EDF"});
            }
            else if(i == 7)
            {
                colorList.add(new String[] {"#30808000"});
            }
            else if(i == 8)
            {
                colorList.add(new String[] {"#30F0A30A"});
            }
            else if(i == 9)
            {
                colorList.add(new String[] {"#30A04000"});
            }
            else if(i == 10)
            {
                colorList.add(new String[] {"#30CCCCCC"});
            }
            else if(i == 11)
            {
                colorList.add(new String[] {"#3076608A"});
            }
            else if(i == 12)
            {
                colorList.add(new String[] {"#3087794E"});
            }
            else if(i == 13)
            {
                colorList.add(new String[] {"#30D80073"});
            }
            else if(i == 14)
            {
                colorList.add(new String[] {"#306D8764"});
            }
            else if(i == 15)
            {
                colorList.add(new String[] {"#30825A2C"});
            }
            else if(i == 16)
            {
                colorList.add(new String[] {"#304d79ff"});
            }
            else if(i == 17)
            {
                colorList.add(new String[] {"#30ff6600"});
            }
            else if(i == 18)
            {
                colorList.add(new String[] {"#306A00FF"});
            }
            else if(i == 19)
            {
                colorList.add(new String[] {"#301BA1E2"});
            }
        }
        return colorList;
    }
}
