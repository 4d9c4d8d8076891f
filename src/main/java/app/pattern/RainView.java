/*
 * Renders a pattern view that fills its width and height with columns of random text over black,
 * then strokes five nested outlines centred on the view. The constructor picks a two-entry color
 * array, built either from the given suffix or from the palette in getPossibleColorList. It also
 * derives every pixel offset from unit, which is the width divided by 35. onDraw applies colors[0]
 * to both text paints and writes fresh random strings from the shared Random down sixteen fixed
 * columns. It then calls drawIcon five times with the shared path and primaryPaint, whose stroke
 * uses colors[1]. setBrightness swaps the color array and invalidates, so the next onDraw shows
 * the change.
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
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class RainView extends BasePatternView {
    /**
     * Filled text paint at text size step; it is also handed to drawIcon, which resets it to a
     * stroke during each frame.
     */
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Paint backgroundPaint;
    public Path path;
    public int width;
    public int height;
    public int unit;
    public int step;
    public int halfUnit;
    public int quarterUnit;
    public int fifthWidth;
    public int quarterWidth;
    public int thirdWidth;
    public int halfWidth;
    public int seventhWidth;
    public int fifteenthWidth;
    /**
     * Shared generator that onDraw draws new strings from on every pass, so each redraw shows
     * different text in every column.
     */
    public Random random;
    public final String suffix; // identifier used to append to the selected color
    /**
     * Two color strings that are prefixed with '#' before parsing; index 0 colors the text in
     * onDraw and index 1 strokes the outlines in drawIcon.
     */
    public String[] colors;

    public RainView(
            Context context,
            int width,
            int height,
            int patternIndex,
            String colorSuffix,
            boolean simpleMode) {
        super(context);
        System.currentTimeMillis();
        this.suffix = colorSuffix;
        // Both colors come from the suffix only when patternIndex is -1 and a suffix is given; any
        // other combination, including -1 with a null suffix, falls through to the palette.
        if (patternIndex == -1 && colorSuffix != null) {
            // the actually selected color
            if (simpleMode) {
                this.colors = new String[] {ColorUtils.concat("99", colorSuffix), ColorUtils.concat("66", colorSuffix)};
            } else {
                this.colors = new String[] {ColorText.withAlpha(25, new StringBuilder(), colorSuffix),
                        ColorText.withAlpha(20, new StringBuilder(), colorSuffix)};
            }
        } else {
            List<String[]> c = getPossibleColorList();
            // An index inside the palette selects that entry for both colors, so 3 gives "87CEFA"
            // twice; a negative or too large index, such as 25 against the twenty entries, uses
            // entry 0.
            if (c != null && patternIndex >= 0 && patternIndex < c.size()) {
                this.colors = new String[] {c.get(patternIndex)[0], c.get(patternIndex)[0]};
            } else {
                this.colors = new String[] {c.get(0)[0], c.get(0)[0]};
            }
        }
        this.path = new Path();
        this.width = width;
        this.height = height;
        // Every offset in onDraw is built from this unit. For example, width 1080 gives unit 30,
        // step 60, halfUnit 15 and quarterUnit 7, since integer division truncates. The unit is kept
        // at least 1 so that the step is positive and the column loops in onDraw advance.
        this.unit = Math.max(1, this.width / 35);
        this.step = this.unit * 2;
        this.halfUnit = this.unit / 2;
        this.quarterUnit = this.unit / 4;
        this.halfWidth = this.width / 2;
        this.thirdWidth = width / 3;
        this.quarterWidth = width / 4;
        this.fifthWidth = width / 5;
        this.seventhWidth = width / 7;
        this.fifteenthWidth = width / 15;
        final int halfHeight = height / 2;
        final int thirdHeight = height / 3;
        final int quarterHeight = height / 4;
        final int fifthHeight = height / 5;
        final int sixthHeight = height / 6;
        final int seventhHeight = height / 7;

        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.primaryPaint = DrawHelper.createPaint(this.backgroundPaint, Paint.Style.FILL, 1);
        this.primaryPaint.setStyle(Paint.Style.FILL);
        ColorUtils.setColor(StringBuilders.of("#"), colors[0], this.primaryPaint);
        // Primary text is twice the size of secondary text, step against unit, which is 60 and 30
        // pixels at width 1080.
        this.primaryPaint.setTextSize(step);
        this.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondaryPaint.setStyle(Paint.Style.FILL);
        ColorUtils.setColor(StringBuilders.of("#"), this.colors[0], this.secondaryPaint);
        this.secondaryPaint.setTextSize(unit);
        this.random = new Random();
    }

    /**
     * Replaces the colors with ones built from the given value and the RGB of the current first
     * color.
     *
     * @param colorIndex the value the new colors are derived from
     */
    @Override
    public final void setBrightness(final int colorIndex) {
        // The second color is the given value shifted by -5 through ColorUtils. Each entry has the
        // RGB (last six digits) of the current first color appended after it.
        String rgb = rgbOf(this.colors[0]);
        String[] newColors = new String[2];
        newColors[0] = HexFormat.toHex(colorIndex) + rgb;
        StringBuilder builder = new StringBuilder();
        ColorUtils.appendShift(colorIndex, -5, builder);
        newColors[1] = builder.append(rgb).toString();
        // A new array replaces the old one, and invalidate schedules onDraw, which reads colors[0]
        // into both text paints while drawIcon reads colors[1] for the strokes.
        this.colors = newColors;
        invalidate();
    }

    @Override
    public final void prepare() {

    }

    /**
     * Matches the 25 passed to ColorText.withAlpha in the constructor's non-simple branch.
     */
    @Override
    public int getDefaultBrightness() {
        return 25;
    }

    /**
     * Strokes one shield-like closed outline whose top-left corner is (x, y), whose width is width
     * and whose height is 1.5 times width. The caller's path and paint are both reset here, so
     * anything set on them before the call is lost.
     */
    public final void drawIcon(Canvas canvas, float x, float y, float width, Path path, Paint paint) {
        float pencilWidth = width / 20f;
        float height = width * 3f / 2f;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.lineTo(x, y);
        path.reset();
        // The outline runs from just below the top centre out to both shoulders, down the sides
        // and along two curves to a bottom point. For width 270 that gives an inset of 13.5 and a
        // height of 405. The shoulders then fall 57.9 below y, the sides reach 202.5, the curve
        // controls sit at 303.75 and the point lands at 391.5.
        float MID_X = x + (width / 2f);
        path.moveTo(MID_X, y + (pencilWidth / 3f));
        path.lineTo(x + pencilWidth, y + (height / 7f));
        float midY = y + (height / 2f);
        path.lineTo(x + pencilWidth, midY);
        float quadY = midY + (height / 4f);
        path.quadTo(x + pencilWidth, quadY, MID_X, y + height - pencilWidth);
        path.quadTo(x + width - pencilWidth, quadY, x + width - pencilWidth, midY - pencilWidth);
        path.lineTo(x + width - pencilWidth, midY);
        path.lineTo(x + width - pencilWidth, y + (height / 7f));
        path.lineTo(MID_X, y + (pencilWidth / 3f));
        path.close();
        // Resetting clears the FILL style and text size that onDraw set, which is why onDraw sets
        // them again before drawing any text.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + this.colors[1]));
        paint.setStrokeWidth(pencilWidth / 2f);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call; each entry holds one hex color string, and the
        // constructor reads element 0 of the chosen entry.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"01FDD7"});
        colorList.add(new String[] {"FFCD02"});
        colorList.add(new String[] {"0BD318"});
        colorList.add(new String[] {"87CEFA"});
        colorList.add(new String[] {"FF0000"});
        colorList.add(new String[] {"FF2D55"});
        colorList.add(new String[] {"C86EDF"});
        colorList.add(new String[] {"808000"});
        colorList.add(new String[] {"F0A30A"});
        colorList.add(new String[] {"A04000"});
        colorList.add(new String[] {"CCCCCC"});
        colorList.add(new String[] {"76608A"});
        colorList.add(new String[] {"87794E"});
        colorList.add(new String[] {"D80073"});
        colorList.add(new String[] {"6D8764"});
        colorList.add(new String[] {"825A2C"});
        colorList.add(new String[] {"4d79ff"});
        colorList.add(new String[] {"ff6600"});
        colorList.add(new String[] {"6A00FF"});
        colorList.add(new String[] {"1BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is set again on every draw because drawIcon resets whatever paint it is given,
        // and it is given primaryPaint. It also picks up any change made by setBrightness.
        ColorUtils.setColor(StringBuilders.of("#"), colors[0], primaryPaint);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setTextSize(step);
        // secondaryPaint gets the same colors[0], so the two text paints share one color and
        // differ only in text size.
        secondaryPaint.setColor(Color.parseColor("#" + colors[0]));
        canvas.drawColor(Color.BLACK); // clear the entire canvas
        canvas.drawPaint(this.backgroundPaint);
        // Sixteen columns follow, each stepping down from y 0 while y stays below height, so
        // height 1920 with step 60 gives 32 strings per column. At width 1080 the x positions are
        // 0, 72, 154, 209, 285, 360, 420, 480, 540, 585, 660, 735, 810, 881, 941 and 1008, laid
        // out roughly symmetric about the centre.
        for (int w1 = 0; w1 < height; w1 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), 0, w1, primaryPaint);
        }
        for (int w2 = 0; w2 < height; w2 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.fifteenthWidth, w2, primaryPaint);
        }
        for (int w3 = 0; w3 < height; w3 += this.step) {
            // Columns drawn with secondaryPaint use the smaller text size, which gives the mix of
            // large and small strings.
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.seventhWidth, w3, secondaryPaint);
        }
        for (int w4 = 0; w4 < height; w4 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.fifthWidth - this.quarterUnit, w4,
                    primaryPaint);
        }
        for (int w5 = 0; w5 < height; w5 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.quarterWidth + this.halfUnit, w5, primaryPaint);
        }
        for (int w6 = 0; w6 < height; w6 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.thirdWidth, w6, primaryPaint);
        }
        for (int w7 = 0; w7 < height; w7 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.thirdWidth + this.step, w7, secondaryPaint);
        }
        for (int w8 = 0; w8 < height; w8 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.thirdWidth + this.unit * 4, w8, secondaryPaint);
        }
        for (int w9 = 0; w9 < height; w9 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.halfWidth, w9, secondaryPaint);
        }
        for (int w10 = 0; w10 < height; w10 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.halfWidth + this.step - this.halfUnit, w10,
                    primaryPaint);
        }
        for (int w11 = 0; w11 < height; w11 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.thirdWidth - this.step, w11,
                    primaryPaint);
        }
        for (int w12 = 0; w12 < height; w12 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.thirdWidth + this.halfUnit, w12,
                    primaryPaint);
        }
        for (int w13 = 0; w13 < height; w13 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.quarterWidth, w13, secondaryPaint);
        }
        for (int w14 = 0; w14 < height; w14 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.seventhWidth - this.unit - this.halfUnit, w14, secondaryPaint);
        }
        for (int w15 = 0; w15 < height; w15 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.seventhWidth + this.halfUnit, w15, primaryPaint);
        }
        for (int w16 = 0; w16 < height; w16 += this.step) {
            canvas.drawText(StringBuilders.appendRandom(random, 2, StringBuilders.of("")), this.width - this.fifteenthWidth, w16, primaryPaint);
        }
        // Each of the five outlines starts 2 units further left and grows 4 units wider than the
        // one before, so all share one horizontal centre. At width 1080 the widths are 270, 390,
        // 510, 630 and 750, and each is centred on x 540.
        drawIcon(canvas, (this.width / 2) - (this.width / 8),
                ((this.height / 2) - (this.width / 8)) + this.unit / 2, this.width / 4, this.path, this.primaryPaint);
        // At width 1080 the first three tops sit 15 below, 75 above and 150 above height/2 minus
        // 135. Their heights of 405, 585 and 765 carry each bottom below the one inside it.
        drawIcon(canvas, (this.width / 2) - (this.width / 8) - (this.unit * 2),
                ((this.height / 2) - (this.width / 8)) - (this.unit * 2) - this.unit / 2, (this.width / 4) + (this.unit * 4), this.path, this.primaryPaint);
        drawIcon(canvas, (this.width / 2) - (this.width / 8) - (this.unit * 4),
                ((this.height / 2) - (this.width / 8)) - (this.unit * 4) - this.unit, (this.width / 4) + (this.unit * 8), this.path, this.primaryPaint);
        // This fourth outline's top comes from GeometryHelper.scaleDownInt, applied with unit, 3
        // and 2 to the base less six units, rather than from the plain offset used for the other
        // four.
        drawIcon(canvas, (this.width / 2) - (this.width / 8) - (this.unit * 6), GeometryHelper.scaleDownInt(this.unit, 3, 2, ((this.height / 2) - (this.width / 8)) - (this.unit * 6)), (this.width / 4) + (this.unit * 12), this.path, this.primaryPaint);
        drawIcon(canvas, (this.width / 2) - (this.width / 8) - (this.unit * 8),
                ((this.height / 2) - (this.width / 8)) - (this.unit * 8) - (this.unit * 2), (this.width / 4) + (this.unit * 16), this.path, this.primaryPaint);
    }
}
