/*
 * Paints a black background with a centred emblem: six arcs of an outer ring, a small ring and dot
 * at each of six angles, six spokes, crossing strokes and two full circles. It then scatters 73
 * star shapes at random positions. Every size is a fraction of the width through unit (width /
 * 100). colors[0] draws the outer ring, dots and spokes, and colors[1] draws everything after
 * them, including the stars. onDraw and drawPetal share the same paint, path and scratch fields.
 * drawPetal therefore resets the path and relies on the style and mask filter onDraw left set.
 * Random positions are drawn anew on every onDraw, so the stars move on each redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.format.ColorText;
import app.lockedapps.TextHelper;
import app.color.ColorUtils;
import app.format.HexFormat;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class StarBurstView extends BasePatternView {
    public final float height;
    public final float width;

    public final float unit;
    public final float centerX;
    public final float centerY;

    public final float ringSizeLarge;
    public final float ringSizeMedium;
    public final float ringSizeSmall;

    public final float dotSize;
    public final float strokeWidth;
    public final float outerRadius;

    public final float dotRadius;
    public final float innerRadius;
    public final float tipOffset;
    public final float tipLength;
    public final float ringRadius;
    public final Paint paint;
    public final Path path;

    public String[] colors;
    public final Random random;
    public final String hexSuffix;

    public final BlurMaskFilter blurFilter;

    public final RectF arcBounds;

    @Override
    public int getDefaultBrightness() {
        // Returns 30, the default brightness for this view.
        return 30;
    }

    public StarBurstView(Context context, int width, int height, int brightness, String hexSuffix) {
        super(context);
        this.hexSuffix = hexSuffix;
        // Selection matches the dot grid view, but the chosen palette entry is stored directly as
        // the two-colour array. getPossibleColorList builds a new list on every call, so no entry
        // is shared with another view.
        if (brightness != -1 || hexSuffix == null) {
            final List<String[]> list = getPossibleColorList();
            if (list == null || brightness < 0 || brightness >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(brightness);
            }
        } else {
            // A suffix with brightness -1 yields two shades, built by passing 30 and 10 to
            // ColorText.withAlpha.
            this.colors = new String[]{
                    ColorText.withAlpha(30, StringBuilders.of("#"), hexSuffix),
                    ColorText.withAlpha(10, StringBuilders.of("#"), hexSuffix)
            };
        }
        this.width = width;
        this.height = height;
        // With width 1000: unit = 10, outerRadius = 300, innerRadius = 250, ringRadius = 200,
        // dotRadius = 50, strokeWidth = 5, tipOffset = 20 and tipLength = 90. The star sizes are
        // 50, 37.5, 25 and 6.25.
        unit = this.width / 100f;
        centerX = this.width / 2f;
        centerY = this.height / 2f;
        ringSizeLarge = this.width / 80f * 4f;
        ringSizeMedium = this.width / 80f * 3f;

        ringSizeSmall = this.width / 80f * 2f;

        dotSize = this.width / 80f / 2f;
        strokeWidth = unit / 2f;

        outerRadius = unit * 30f;


        dotRadius = unit * 5f;
        innerRadius = unit * 25f;

        tipOffset = unit * 2f;
        tipLength = unit * 9f;

        ringRadius = unit * 20f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        arcBounds = new RectF();
        // The blur radius is a fixed 8 pixels, whatever the view size. SOLID keeps the shape
        // opaque and blurs only outside its edge.
        blurFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);

        // The Random is unseeded, so star layouts differ between instances and between frames.
        random = new Random();

    }

    /**
     * The two shades are the prefix itself and the prefix shifted by -20, each followed by the
     * RGB (last six digits) of the current first colour.
     */
    @Override
    public final void setBrightness(final int prefix) {
        final String rgb = rgbOf(colors[0]);
        final String[] shades = new String[2];
        shades[0] = StringBuilders.of("#").append(HexFormat.toHex(prefix)).append(rgb).toString();
        final StringBuilder shade1 = StringBuilders.of("#");
        ColorUtils.appendShift(prefix, -20, shade1);
        shades[1] = shade1.append(rgb).toString();
        // Replacing the array at once keeps onDraw's reads of colors[0] and colors[1] from ever
        // mixing old and new shades. Both entries must exist, and every path that sets colors
        // supplies two.
        this.colors = shades;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a pair of "#AARRGGBB" strings. Index 0 colours the outer ring, dots and
        // spokes, and index 1 colours the inner shapes and the stars.
        final LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D00FFFF", "#1A00FFFF"});

        list.add(new String[]{"#4DFF0000", "#1AFF0000"});
        list.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        list.add(new String[]{"#4D0BD318", "#1A0BD318"});
        list.add(new String[]{"#4D87CEFA", "#1A87CEFA"});

        list.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});

        list.add(new String[]{"#1AC86EDF", "#4DC86EDF"});

        list.add(new String[]{"#4D808000", "#1A808000"});

        list.add(new String[]{"#4DF0A30A", "#1AF0A30A"});

        list.add(new String[]{"#4DA04000", "#1AA04000"});

        list.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});

        list.add(new String[]{"#4D76608A", "#1A76608A"});

        list.add(new String[]{"#4D87794E", "#1A87794E"});

        list.add(new String[]{"#4DD80073", "#1AD80073"});

        list.add(new String[]{"#4D6D8764", "#1A6D8764"});

        list.add(new String[]{"#4D825A2C", "#1A825A2C"});
        list.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        list.add(new String[]{"#4Dff6600", "#1Aff6600"});
        list.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        list.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The mask filter stays on paint for the rest of the frame, so every later shape, stars
        // included, is drawn blurred.
        paint.setMaskFilter(blurFilter);

        // outer ring split into six arcs
        arcBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // drawArc measures angles clockwise from the positive x axis. Six 40° sweeps starting at
        // 10°, 70° and so on leave 20° gaps centred on 0°, 60°, 120°, 180°, 240° and 300°, the
        // same angles the loop below uses.
        canvas.drawArc(arcBounds, 10f, 40f, false, paint);
        canvas.drawArc(arcBounds, 70f, 40f, false, paint);
        canvas.drawArc(arcBounds, 130f, 40f, false, paint);
        canvas.drawArc(arcBounds, 190f, 40f, false, paint);
        canvas.drawArc(arcBounds, 250f, 40f, false, paint);
        canvas.drawArc(arcBounds, 310f, 40f, false, paint);
        // circles in the gaps of the outer ring
        float angle = 0f;
        while (angle < 360f) {
            // radius, pointX and pointY are shared scratch fields, overwritten before each use;
            // they carry nothing between frames.
            radius = outerRadius;
            pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
            pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // A stroked ring of dotRadius is drawn first, then a filled disc whose radius equals
            // the stroke width. The style therefore has to flip inside the loop.
            canvas.drawCircle(pointX, pointY, dotRadius, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(pointX, pointY, strokeWidth, paint);
            angle += 60f;
        }
        // The last loop pass left the style at FILL. Without restoring STROKE, the open paths and
        // circles below would be drawn as filled regions.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        angle = 0f;
        while (angle < 360f) {
            radius = innerRadius;
            pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
            pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
            canvas.drawLine(pointX, pointY, centerX, centerY, paint);
            angle += 60f;
        }
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Two shallow V shapes, mirrored about the centre line. With width 1000 the lower one runs
        // from (cx-250, cy+20) down to (cx, cy+90) and back up to (cx+250, cy+20).
        path.moveTo(centerX - innerRadius, centerY + tipOffset);
        path.lineTo(centerX, centerY + tipLength);
        path.lineTo(centerX + innerRadius, centerY + tipOffset);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - innerRadius, centerY - tipOffset);
        path.lineTo(centerX, centerY - tipLength);
        path.lineTo(centerX + innerRadius, centerY - tipOffset);
        canvas.drawPath(path, paint);
        path.reset();
        // Each of the next four strokes starts at one angle on the inner radius, bends through a
        // point near the centre and ends at a second angle. The pairs are 55/245, 65/235, 115/305
        // and 125/295.
        angleDeg = 55f;
        radius = innerRadius;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + tipLength, centerY - unit);

        angleDeg = 245f;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        path.reset();
        angleDeg = 65f;
        radius = innerRadius;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - tipLength, centerY + unit);

        angleDeg = 235f;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        path.reset();
        angleDeg = 115f;
        radius = innerRadius;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX + dotRadius, centerY + dotRadius);

        angleDeg = 305f;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
        path.reset();
        angleDeg = 125f;
        radius = innerRadius;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.moveTo(pointX, pointY);
        path.lineTo(centerX - dotRadius, centerY - dotRadius);

        angleDeg = 295f;
        pointX = (float) TextHelper.cosScaled(angleDeg, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angleDeg, radius, centerY);
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // Both full circles use drawArc with a 360° sweep, reusing arcBounds with the inner and
        // then the ring radius.
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);

        // scatter stars of four sizes at random positions
        paint.setStyle(Paint.Style.FILL);
        // The four loops draw 15, 10, 8 and 40 stars, 73 in all. Each star's top-left corner falls
        // anywhere from 0 to width-1 and 0 to height-1, so stars near the right or bottom edge are
        // clipped.
        int i = 0;
        while (i < 15) {
            drawPetal(randomInt((int) width), randomInt((int) height), (int) ringSizeLarge, canvas);
            i++;
        }

        i = 0;
        while (i < 10) {
            drawPetal(randomInt((int) width), randomInt((int) height), (int) ringSizeMedium, canvas);
            i++;
        }

        i = 0;
        while (i < 8) {
            drawPetal(randomInt((int) width), randomInt((int) height), (int) ringSizeSmall, canvas);
            i++;
        }

        i = 0;
        while (i < 40) {
            drawPetal(randomInt((int) width), randomInt((int) height), (int) dotSize, canvas);
            i++;
        }
    }

    /**
     * Scratch values written by drawPetal and onDraw; none of them holds state between calls.
     */
    public int spokeStep;
    public int spokeLength;
    public int spokeInset;
    public float radius;
    public float pointX;
    public float pointY;
    public float angleDeg;

    // Draws a star shape whose bounding box starts at (posX, posY) and is size wide.
    public final void drawPetal(float posX, float posY, int size, Canvas canvas) {
        // Integer division fixes the proportions. For size 50: spokeStep = 5, spokeLength = 12 and
        // spokeInset = 3. The ten vertices are then (x+25,y), (x+31,y+15), (x+50,y+15),
        // (x+35,y+31), (x+40,y+50), (x+25,y+38), (x+10,y+50), (x+15,y+31), (x,y+15) and
        // (x+19,y+15).
        spokeStep = size / 9;
        spokeLength = size / 4;
        spokeInset = size / 15;
        // The path is shared with onDraw, so it must be reset before every star.
        path.reset();
        path.moveTo((int) (posX + size / 2), (int) (posY));
        path.lineTo((int) ((posX + size / 2) + spokeStep + spokeInset / 2), (int) (posY + spokeLength + spokeInset));
        path.lineTo((int) (posX + size), (int) (posY + spokeLength + spokeInset));
        path.lineTo((int) ((posX + size / 2) + spokeStep * 2), (int) (posY + size / 2 + spokeLength / 2));
        // For dotSize 6, spokeStep and spokeInset become 0 and spokeLength 1. Most inner points
        // then collapse onto x+3, leaving only a very small figure.
        path.lineTo((int) ((posX + size / 2) + spokeStep * 3), (int) (posY + size));
        path.lineTo((int) ((posX + size / 2)), (int) (posY + size - spokeLength));
        path.lineTo((int) ((posX + size / 2) - spokeStep * 3), (int) (posY + size));
        path.lineTo((int) ((posX + size / 2) - spokeStep * 2), (int) (posY + size / 2 + spokeLength / 2));
        path.lineTo((int) (posX), (int) (posY + spokeLength + spokeInset));
        path.lineTo((int) (posX + size / 2 - spokeStep - spokeInset / 2), (int) (posY + spokeLength + spokeInset));
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void prepare() {

    }

    /**
     * Returns 0 to bound-1. Random.nextInt throws IllegalArgumentException when bound is 0 or
     * less, so a width or height below 1 breaks onDraw.
     */
    public final int randomInt(int bound) {
        return random.nextInt(bound);
    }

}
