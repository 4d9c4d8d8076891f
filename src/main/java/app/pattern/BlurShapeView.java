/*
 * Draws a fixed pattern on a black background: random white dots, scattered cross-shaped spots,
 * and a large rotated closed curve with a blurred outline, a dashed inner arc and two more spots.
 * Colors come from a two-entry colorPair chosen in the constructor, either built from the suffix
 * with fixed alpha values or taken from getPossibleColorList, and setBrightness later swaps in a
 * new pair and requests a redraw. Sizes scale from unit, one thirty-fifth of the screen width.
 * onDraw reuses one Paint, Path and RectF, so each step resets or overrides the paint state the
 * step before left behind, and each call places dots and spots at new random positions.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import app.format.ColorText;
import app.geometry.GeometryHelper;
import app.color.ColorUtils;
import app.format.HexFormat;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class BlurShapeView extends BasePatternView {
    public final int unit;
    public final int strokeWidth;
    public final int width;
    public final int height;
    public final Path path;
    public final RectF bounds;
    public final Random random;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    public final BlurMaskFilter blurFilter;
    public String[] colorPair;
    public final String colorSuffix;

    /**
     * Shape measurements recomputed on every onDraw from the width; with width 700, shapeSize is
     * 490, halfSize 245, arcSize 171, inset 49, leftCtrl 147, rightCtrl 343 and midCtrl 294.
     */
    public int shapeSize, halfSize, arcSize, inset, leftCtrl, rightCtrl, midCtrl, shapeX, shapeY;

    public BlurShapeView(Context context, int screenW, int screenH, int colorIndex, String suffix) {
        super(context);
        colorSuffix = suffix;
        // An index of -1 with a suffix builds both colors from the suffix with alpha values 20 and
        // 10; any other case picks from the preset list.
        if (colorIndex == -1 && suffix != null) {
            colorPair = new String[]{ColorText.withAlpha(20, StringBuilders.of("#"), suffix),
                    ColorText.withAlpha(10, StringBuilders.of("#"), suffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colorPair = possibleColorList.get(colorIndex);
            } else {
                // With a single preset entry, every index other than 0 lands here and uses that
                // entry.
                colorPair = possibleColorList.get(0);
            }
        }
        width = screenW;
        height = screenH;
        // With screenW 700, unit is 20, strokeWidth is 3, the dash pattern is 3 on and 3 off with
        // phase 5, and the blur radius is 20.
        unit = screenW / 35;
        strokeWidth = unit / 6;
        path = new Path();
        bounds = new RectF();
        random = new Random();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashEffect = new DashPathEffect(new float[]{strokeWidth, strokeWidth}, unit / 4f);
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int colorIndex) {
        String[] pair = new String[2];
        // The RGB is read from the current first color before colorPair is replaced, so it carries
        // over into the new pair.
        String rgb = rgbOf(colorPair[0]);
        // The first color is the index as given and the second is the index shifted by -10; both
        // strings end with the current RGB.
        pair[0] = StringBuilders.of("#").append(HexFormat.toHex(colorIndex)).append(rgb).toString();
        StringBuilder sb = StringBuilders.of("#");
        ColorUtils.appendShift(colorIndex, -10, sb);
        pair[1] = sb.append(rgb).toString();
        colorPair = pair;
        // Requests a redraw so onDraw picks up the new pair.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#1A00ff00"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void prepare() {
    }

    /**
     * end must be above 0 or nextInt throws; onDraw passes the view width here and the view height
     * to randomY.
     */
    public final int randomX(int start, int end) {
        return random.nextInt(end);
    }

    public final int randomY(int start, int end) {
        return random.nextInt(end);
    }

    /**
     * Draws a cross of two thin ovals through the center, one cross * 2 wide and 4 high, the other
     * 4 wide and cross * 2 high. Each oval is filled black first so the translucent color sits on
     * opaque black rather than on what lies under it, then filled and stroked with the first
     * color. The passed paint is left in stroke style with the first color and this stroke width.
     */
    public final void drawSpot(Canvas canvas, int centerX, int centerY, int cross, Paint paint) {
        paint.setStrokeWidth(strokeWidth);

        bounds.set(centerX - cross, centerY - 2, centerX + cross, centerY + 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // A full 360-degree sweep without the center draws the whole oval.
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);

        bounds.set(centerX - 2, centerY - cross, centerX + 2, centerY + cross);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // A hundred white dots of radius unit / 15, integer-divided, so 1 pixel when unit is 20.
        for (int i = 0; i < 100; i++) {
            int ranX = randomX(0, width);
            int ranY = randomY(0, height);
            canvas.drawCircle(ranX, ranY, unit / 15, paint);
        }

        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(strokeWidth);
        // Fifteen rounds of three spots, with arms of 3, 2 and 1 percent of the width: 21, 14 and
        // 7 pixels at width 700, 45 spots in all.
        for (int i = 0; i < 15; i++) {
            int ranX = randomX(0, width);
            int ranY = randomY(0, height);
            drawSpot(canvas, ranX, ranY, width * 3 / 100, paint);
            ranX = randomX(0, width);
            ranY = randomY(0, height);
            drawSpot(canvas, ranX, ranY, width * 2 / 100, paint);
            ranX = randomX(0, width);
            ranY = randomY(0, height);
            drawSpot(canvas, ranX, ranY, width * 1 / 100, paint);
        }

        paint.setStyle(Paint.Style.STROKE);

        // With width 700 and height 1400, shapeSize is 490, shapeX 455 and shapeY 420.
        shapeSize = 70 * width / 100;
        shapeX = 65 * width / 100;
        shapeY = 30 * height / 100;
        canvas.save();
        // The pivot shapeX + shapeSize / 2 equals left + shapeSize, so the shape turns 45 degrees
        // counterclockwise about the lower-right corner of its box; restore at the end undoes the
        // turn.
        canvas.rotate(-45f, shapeX + shapeSize / 2, shapeY + shapeSize / 2);

        // The box corner sits half a shapeSize before shapeX and shapeY: 210 and 175 in the
        // example.
        int left = shapeX - (shapeSize / 2);
        int top = shapeY - (shapeSize / 2);

        paint.setStrokeWidth(strokeWidth);
        halfSize = shapeSize * 50 / 100;
        arcSize = shapeSize * 35 / 100;
        inset = shapeSize * 10 / 100;

        leftCtrl = 30 * shapeSize / 100;
        rightCtrl = 70 * shapeSize / 100;
        midCtrl = 60 * shapeSize / 100;

        float lowerY = GeometryHelper.scaledOffset(shapeSize, 80, 100, top);
        path.reset();
        // Four quadratic segments leave (left + rightCtrl, top + inset) and return to it, giving a
        // closed outline; the first two bow out to the left through leftCtrl, the last two come
        // back through midCtrl - inset.
        path.moveTo(left + rightCtrl, top + inset);
        path.quadTo(left + leftCtrl, top + (shapeSize * 20 / 100), left + leftCtrl, GeometryHelper.scaledOffset(shapeSize, 49, 100, top));
        path.quadTo(left + leftCtrl, lowerY, left + rightCtrl, GeometryHelper.scaledOffset(shapeSize, 90, 100, top));
        path.quadTo(left + midCtrl - inset, top + rightCtrl, left + midCtrl - inset, GeometryHelper.scaledOffset(shapeSize, 51, 100, top));
        path.quadTo(left + midCtrl - inset, top + leftCtrl, left + rightCtrl, top + inset);
        paint.setStyle(Paint.Style.FILL);
        // Black fill first hides the dots and spots under the shape, then the second color tints
        // it.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colorPair[1]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The blur filter stays on the paint until the reset below, which clears it so the
        // following strokes are sharp.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        // reset also clears style, color and stroke width, so each is set again here.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);

        // A second path, an arc through arcSize inside the outline, stroked unit / 2 wide with the
        // dash effect.
        paint.setStrokeWidth(unit / 2);
        path.reset();
        path.moveTo(left + midCtrl, top + (shapeSize * 20 / 100));
        path.quadTo(left + arcSize, top + leftCtrl, left + arcSize, top + halfSize);
        path.quadTo(left + arcSize, top + rightCtrl, left + midCtrl, lowerY);
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);

        // This reset removes the dash effect, so the two spots below, with arms of 4 percent of
        // shapeSize (19 at 490), draw solid.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        drawSpot(canvas, left + halfSize, top + midCtrl, shapeSize * 4 / 100, paint);
        drawSpot(canvas, left + halfSize, top + (shapeSize * 20 / 100), shapeSize * 4 / 100, paint);

        paint.setStrokeWidth(unit / 8);
        canvas.restore();
    }

}
