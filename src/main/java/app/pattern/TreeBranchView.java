/*
 * Fills a black background with staggered rows of stylised trees, each built from a trunk, two
 * bent branches, a crown outline and several fans of short hatch strokes in one colour. The
 * constructor fixes the colour and derives unit, stepSize and gap from the width. onDraw rebuilds
 * every path from those values on each redraw, sharing one Paint and one Path. Every stroke is
 * drawn twice, first in black and then in the colour. setBrightness swaps the colour's alpha
 * prefix and invalidates, so the next draw picks it up.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class TreeBranchView extends BasePatternView {

    public final Paint strokePaint;
    public final Path strokePath;
    public final float stepSize, gap;
    public final int width, height, unit;
    /**
     * Holds exactly one colour string: the constructor and setBrightness both build one-element
     * arrays, and onDraw reads only index 0.
     */
    public String[] colors;
    public final String suffix;

    public TreeBranchView(Context context, int width, int height, int colorIndex, String suffix) {
        super(context);

        this.suffix = suffix;

        // A custom colour is built from the suffix with alpha 10, the same value
        // getDefaultBrightness returns. The list below has one entry, so every other colorIndex,
        // in range or not, resolves to it.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{ColorText.withAlpha(10, StringBuilders.of("#"), suffix)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // This is integer division. A width below 35 makes unit 0, which collapses every length,
        // so onDraw then draws only the background.
        this.unit = this.width / 35;
        // With width 700, unit is 20, stepSize about 3.33 and gap about 6.67. Those two values set
        // the vertical and horizontal spacing of the hatch strokes.
        this.stepSize = this.unit / 6.0f;
        this.gap = this.unit / 3.0f;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePath = new Path();
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // Only the alpha changes: rgbOf keeps the RGB of the current colour, and a new array
        // replaces the old one.
        this.colors = new String[]{StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgbOf(colors[0])).toString()};
        this.invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // The eight-digit form puts alpha first, so the tree colour is translucent.
        list.add(new String[]{"#1A00ff00"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        if (unit <= 0) {
            return;
        }

        // Each row starts further left by deltaY, so the trees are staggered.
        for (float baseY = -unit * 13, deltaY = 0; baseY <= height; baseY += 5.3 * unit, deltaY += 6.25 * unit) {
            for (float baseX = 0 - deltaY; baseX <= width + 8.15 * unit; baseX += 12.5 * unit) {
                // Every y in the tree is top plus a multiple of unit; for example, the coloured
                // trunk runs from top+2.5u to top+10.4u.
                float top = unit * 6.36f + baseY;
                float unitSize = unit;
                // Parsed once per tree; a malformed string left by setBrightness makes parseColor
                // throw IllegalArgumentException here.
                int color = Color.parseColor(colors[0]);

                // reset clears every setting, including the anti-alias flag given in the
                // constructor, so that flag is set again. It also drops the thin hatch width the
                // previous tree left behind.
                strokePaint.reset();
                strokePaint.setAntiAlias(true);
                strokePaint.setStrokeWidth(unitSize / 2.0f);
                strokePaint.setStyle(Paint.Style.STROKE);

                // The black pass runs 0.4 units further down than the coloured one, leaving a dark
                // foot. Since the colour is translucent, each black underlay also covers strokes
                // of earlier overlapping trees, so overlaps do not add up.
                strokePaint.setColor(Color.BLACK);
                float trunkTop = 2.5f * unitSize + top;
                canvas.drawLine(baseX, trunkTop, baseX, 10.8f * unitSize + top, strokePaint);

                strokePaint.setColor(color);
                canvas.drawLine(baseX, trunkTop, baseX, 10.4f * unitSize + top, strokePaint);

                strokePaint.setColor(Color.BLACK);

                // The black branch passes cover only the slanted outer parts. The coloured passes
                // below add the vertical drop from branchY to branchBottom, which gets no black
                // underlay.
                strokePath.reset();
                float outerOffset = 4.3f * unitSize;
                float rightOuterX = baseX + outerOffset;
                PathPoints.moveToBelow(unit, 2.6f, top, strokePath, rightOuterX);
                float innerOffset = 2.0f * unitSize;
                float rightInnerX = baseX + innerOffset;
                float leafOffset = unitSize * 4.0f;
                float branchY = top + leafOffset;
                strokePath.lineTo(rightInnerX, branchY);
                canvas.drawPath(strokePath, strokePaint);

                strokePath.reset();
                float leftInnerX = baseX - innerOffset;
                strokePath.moveTo(leftInnerX, branchY);
                float leftOuterX = baseX - outerOffset;
                GeometryHelper.lineToLinear(unit, 2.6f, top, strokePath, leftOuterX);
                canvas.drawPath(strokePath, strokePaint);

                strokePaint.setColor(color);

                strokePath.reset();
                PathPoints.moveToBelow(unit, 2.6f, top, strokePath, rightOuterX);
                strokePath.lineTo(rightInnerX, branchY);
                float branchBottom = 9.5f * unitSize + top;
                strokePath.lineTo(rightInnerX, branchBottom);
                canvas.drawPath(strokePath, strokePaint);

                strokePath.reset();
                // The coloured left branch is traced upwards from branchBottom, so the vertical
                // drop and the outer segment form one connected path.
                strokePath.moveTo(leftInnerX, branchBottom);
                strokePath.lineTo(leftInnerX, branchY);
                GeometryHelper.lineToLinear(unit, 2.6f, top, strokePath, leftOuterX);
                canvas.drawPath(strokePath, strokePaint);

                strokePaint.setColor(Color.BLACK);

                strokePath.reset();
                // The crown path starts one unit above top on the left and dips to (baseX, top).
                // It rises again on the right, goes out to the leaf point 4 units right, through
                // trunkTop and out to the left leaf point. close() joins it back to the start.
                float crownY = top - unitSize;
                strokePath.moveTo(leftInnerX, crownY);
                strokePath.lineTo(baseX, top);
                strokePath.lineTo(rightInnerX, crownY);
                float rightLeafX = baseX + leafOffset;
                GeometryHelper.lineToInverse(unit, 4.0f, top, strokePath, rightLeafX);
                strokePath.lineTo(baseX, trunkTop);
                float leftLeafX = baseX - leafOffset;
                GeometryHelper.lineToInverse(unit, 4.0f, top, strokePath, leftLeafX);
                strokePath.close();
                canvas.drawPath(strokePath, strokePaint);

                strokePaint.setColor(color);

                strokePath.reset();
                strokePath.moveTo(leftInnerX, crownY);
                strokePath.lineTo(baseX, top);
                strokePath.lineTo(rightInnerX, crownY);
                GeometryHelper.lineToInverse(unit, 4.0f, top, strokePath, rightLeafX);
                strokePath.lineTo(baseX, trunkTop);
                GeometryHelper.lineToInverse(unit, 4.0f, top, strokePath, leftLeafX);
                strokePath.close();
                canvas.drawPath(strokePath, strokePaint);

                // From here the strokes are a quarter of the branch width; with unit 20, that is
                // 2.5 pixels against 10.
                strokePaint.setStrokeWidth(unitSize / 8.0f);

                strokePaint.setColor(Color.BLACK);
                // Each hatch loop draws five strokes. Stroke i starts gap*i further towards the
                // trunk, and deltaY1 grows by stepSize, so with unit 20 successive starts move
                // about 6.67 pixels across and 3.33 up. Each black loop repeats its coloured
                // loop's geometry exactly, so the black lies right under the colour.
                float deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(rightLeafX - gap * i, 0.1f * unitSize + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 1.8f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, baseX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(rightLeafX - gap * i, 0.1f * unitSize + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 1.8f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, baseX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                strokePaint.setColor(Color.BLACK);
                deltaY1 = stepSize;
                // The left fan steps inwards from leftLeafX, but it passes 0.9 rather than 1.8 to
                // affine and ends its strokes relative to baseX minus 1.6 units.
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(gap * i + leftLeafX, 0.1f * unitSize + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 0.9f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, gap * i + (baseX - 1.6f * unitSize));
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(gap * i + leftLeafX, 0.1f * unitSize + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 0.9f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, gap * i + (baseX - 1.6f * unitSize));
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                strokePaint.setColor(Color.BLACK);
                deltaY1 = stepSize;
                // These strokes hang from trunkTop, starting just left of the trunk and moving
                // further left with each i. They end through lineToFrom instead of lineToLinear.
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    float tipX = baseX - 0.02f * unitSize;
                    strokePath.moveTo(tipX - gap * i, trunkTop - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 11.0f, top, deltaY1);
                    DrawHelper.lineToFrom(stepSize, 3.0f, endY, strokePath, tipX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    float tipX = baseX - 0.02f * unitSize;
                    strokePath.moveTo(tipX - gap * i, trunkTop - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 11.0f, top, deltaY1);
                    DrawHelper.lineToFrom(stepSize, 3.0f, endY, strokePath, tipX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize;
                }

                // Here deltaY1 shrinks by stepSize, running from stepSize down to -3·stepSize, so
                // the start points move down as i grows. With unit 20 the first start is at
                // top+32.67 and the last at top+46.
                strokePaint.setColor(Color.BLACK);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    float sideX = 2.022f * unitSize + baseX;
                    strokePath.moveTo(sideX - gap * i, unitSize * 1.8f + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 10.5f, top, deltaY1);
                    DrawHelper.lineToFrom(stepSize, 3.0f, endY, strokePath, sideX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 -= stepSize;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    float sideX = 2.022f * unitSize + baseX;
                    strokePath.moveTo(sideX - gap * i, unitSize * 1.8f + top - deltaY1);
                    float endY = DrawHelper.affine(unitSize, 10.5f, top, deltaY1);
                    DrawHelper.lineToFrom(stepSize, 3.0f, endY, strokePath, sideX - gap * i);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 -= stepSize;
                }

                strokePaint.setColor(Color.BLACK);
                deltaY1 = stepSize;
                // These strokes all start 4.1 units right of baseX and step only vertically.
                // deltaY1 grows by 2.3 stepSize per stroke, about 7.67 pixels with unit 20, and
                // the compound assignment narrows that double to float.
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(4.1f * unitSize + baseX, DrawHelper.affine(unitSize, 2.55f, top, deltaY1) - stepSize);
                    float endY = DrawHelper.affine(unitSize, 3.3f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, 1.7f * unitSize + baseX);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize * 2.3;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(4.1f * unitSize + baseX, DrawHelper.affine(unitSize, 2.55f, top, deltaY1) - stepSize);
                    float endY = DrawHelper.affine(unitSize, 3.3f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, 1.7f * unitSize + baseX);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize * 2.3;
                }

                // The same fan on the left side, with both x values reflected around baseX.
                strokePaint.setColor(Color.BLACK);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(baseX - 4.1f * unitSize, DrawHelper.affine(unitSize, 2.55f, top, deltaY1) - stepSize);
                    float endY = DrawHelper.affine(unitSize, 3.3f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, baseX - 1.7f * unitSize);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize * 2.3;
                }

                strokePaint.setColor(color);
                deltaY1 = stepSize;
                for (int i = 1; i <= 5; i++) {
                    strokePath.reset();
                    strokePath.moveTo(baseX - 4.1f * unitSize, DrawHelper.affine(unitSize, 2.55f, top, deltaY1) - stepSize);
                    float endY = DrawHelper.affine(unitSize, 3.3f, top, deltaY1);
                    GeometryHelper.lineToLinear(stepSize, 3.0f, endY, strokePath, baseX - 1.7f * unitSize);
                    canvas.drawPath(strokePath, strokePaint);
                    deltaY1 += stepSize * 2.3;
                }
            }
        }
    }
}
