/*
 * Draws a centered emblem on a black background: scattered translucent dots, concentric rings with
 * tick marks, a dashed ring, and pointed shapes crossing the center. Colors come from a two-entry
 * colorPair chosen in the constructor from the suffix or from a list of preset pairs, and
 * setBrightness replaces it and requests a redraw. All sizes scale from unit, one fiftieth of the
 * screen width, and the center is the middle of the screen. onDraw steps the radius, angle and
 * pointX fields through each figure, so after a draw they hold the last values used, and each draw
 * places the dots at new random positions.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

public final class RingPatternView extends BasePatternView {
    public final int unit;
    public final float innerSpan;
    public final float outerSpan;
    public final float tipSpan;
    public final int width;
    public final int height;
    public String[] colorPair;
    public final Paint ringPaint;
    public final Paint fillPaint;
    public final Paint dotPaint;
    public final DashPathEffect dashEffect;
    public final Path path;
    public final RectF bounds;
    public final Random random;

    public final float centerX;
    public final float centerY;
    public final String colorSuffix;

    /**
     * Working values rewritten during onDraw; radius starts at 14 units and is set back to that at
     * the start of each draw, since a draw leaves it at one unit.
     */
    public float radius;
    public float pointX;
    public float angle;
    public final float dotRadius;

    public RingPatternView(Context context, int screenW, int screenH, int colorIndex, String suffix) {
        super(context);
        colorSuffix = suffix;
        // Index -1 with a suffix builds the pair from the suffix with alpha values 15 and 20.
        if (colorIndex == -1 && suffix != null) {
            colorPair = new String[]{ColorText.withAlpha(15, StringBuilders.of("#"), suffix),
                    ColorText.withAlpha(20, StringBuilders.of("#"), suffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colorPair = possibleColorList.get(colorIndex);
            } else {
                // Out-of-range indexes fall back to the first preset pair.
                colorPair = possibleColorList.get(0);
            }
        }
        width = screenW;
        height = screenH;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dashes of 5 pixels on and 5 off, used only for the ring at nine units.
        dashEffect = new DashPathEffect(new float[]{5, 5}, 0);
        path = new Path();
        random = new Random();
        // With screenW 1000, unit is 20, innerSpan 40 (unit shifted left once doubles it),
        // outerSpan 220 and tipSpan 340.
        unit = screenW / 50;
        innerSpan = unit << 1;
        outerSpan = 11 * unit;
        tipSpan = 17 * (float) unit;

        bounds = new RectF();
        // The center is the screen middle, (500, 1000) on a 1000 by 2000 screen; dotRadius is 5 at
        // width 1000.
        centerX = ((float) screenW) / 2F;
        centerY = ((float) screenH) / 2F;
        radius = 14 * unit;
        dotRadius = ((float) screenW) / 200F;
        angle = 0;
        pointX = 0;
    }


    @Override
    public final void setBrightness(int colorIndex) {
        // The first color uses the index shifted by -5 and the second uses the index as given;
        // both strings end with the RGB (last six digits) of the current first color.
        String rgb = rgbOf(colorPair[0]);
        String[] pair = new String[2];
        StringBuilder sb = StringBuilders.of("#");
        ColorUtils.appendShift(colorIndex, -5, sb);
        pair[0] = sb.append(rgb).toString();
        pair[1] = StringBuilders.of("#").append(HexFormat.toHex(colorIndex)).append(rgb).toString();
        colorPair = pair;
        invalidate();
    }

    /**
     * Each pair's two strings share their last six digits, the RGB, and differ only in the two
     * alpha digits of the #AARRGGBB form that Color.parseColor reads.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2687CEFA", "#3387CEFA"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02"});
        list.add(new String[]{"#260BD318", "#330BD318"});
        list.add(new String[]{"#26FF0000", "#33FF0000"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF"});
        list.add(new String[]{"#26808000", "#33808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A"});
        list.add(new String[]{"#2687794E", "#3387794E"});
        list.add(new String[]{"#26D80073", "#33D80073"});
        list.add(new String[]{"#266D8764", "#336D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3);
        dotPaint.setColor(Color.parseColor(colorPair[0]));
        // width / 3 dots, 333 at width 1000; random.nextInt needs width and height above 0.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), dotRadius, dotPaint);
        }

        ringPaint.setColor(Color.parseColor(colorPair[0]));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit / 2F);
        // Outer ring at 14 units, 280 pixels at unit 20, stroked unit / 2 wide.
        radius = 14 * unit;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        ringPaint.setStrokeWidth(innerSpan);
        radius = unit * 12.75f;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Twelve ticks, each a 2-degree arc at 12.75 units stroked 2 units wide, starting at 14
        // degrees and every 30 degrees after, up to 344.
        for (float start = 14; start < 360; start += 30) {
            canvas.drawArc(bounds, start, 2, false, ringPaint);
        }

        // Solid ring in the second color at 10 units, stroked one unit wide.
        ringPaint.setColor(Color.parseColor(colorPair[1]));
        ringPaint.setStrokeWidth(unit);
        radius = unit * 10F;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // Dashed ring at 9 units in the first color, stroked a third of a unit wide.
        ringPaint.setColor(Color.parseColor(colorPair[0]));
        ringPaint.setStrokeWidth(unit / 3F);
        ringPaint.setPathEffect(dashEffect);
        radius = unit * 9F;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // reset clears the dash effect set above, so the pointed shapes are drawn solid.
        ringPaint.reset();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor(colorPair[0]));
        ringPaint.setStrokeWidth(unit / 3f);
        ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // fillPaint lays black under each shape, so shapes drawn later hide those beneath them
        // instead of blending with them.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStrokeWidth(unit / 3f);

        float pointY;

        // First four-point shape: the points at 225 and 45 degrees reach 11 units, those at 135
        // and 315 only 1.5 units, giving a long narrow shape along one diagonal; cosScaled and
        // sinScaled place each point from its angle, radius and the center.
        path.reset();
        angle = 135F;
        radius = 1.5F * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.moveTo(pointX, pointY);

        angle = 225F;
        radius = 11 * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 315F;
        radius = 1.5F * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 45F;
        radius = 11 * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 135F;
        radius = 1.5F * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, ringPaint);

        // Second shape crosses the first: long points of 11 units at 315 and 135 degrees, short
        // ones of one unit at 225 and 45.
        path.reset();
        angle = 225F;
        radius = unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.moveTo(pointX, pointY);

        angle = 315F;
        radius = 11 * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 45F;
        radius = unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 135F;
        radius = 11 * unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        angle = 225F;
        radius = unit;
        pointX = (float) TextHelper.cosScaled(angle, radius, centerX);
        pointY = (float) ColorUtils.sinScaled(angle, radius, centerY);
        path.lineTo(pointX, pointY);

        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, ringPaint);

        // The last two diamonds, in the second color, lie along the vertical and horizontal axes
        // with half-width innerSpan and half-length tipSpan, 40 and 340 pixels at unit 20; drawn
        // last, they cover the diagonal shapes.
        ringPaint.setColor(Color.parseColor(colorPair[1]));
        path.reset();
        path.moveTo(centerX - innerSpan, centerY);
        path.lineTo(centerX, centerY - tipSpan);
        path.lineTo(centerX + innerSpan, centerY);
        path.lineTo(centerX, centerY + tipSpan);
        path.lineTo(centerX - innerSpan, centerY);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, ringPaint);

        // The same diamond turned onto the horizontal axis.
        path.reset();
        path.moveTo(centerX, centerY - innerSpan);
        path.lineTo(centerX - tipSpan, centerY);
        path.lineTo(centerX, centerY + innerSpan);
        path.lineTo(centerX + tipSpan, centerY);
        path.lineTo(centerX, centerY - innerSpan);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, ringPaint);
    }

}
