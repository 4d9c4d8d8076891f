/*
 * Draws a fixed vector pattern on a black background: a small base figure of filled and outlined
 * shapes near the bottom centre, then a large two-sided glyph of stroked polylines, each ending in
 * a round dot or a square pad. Every coordinate is worked out again on each draw from size and
 * height, through shared scratch fields (centerX, centerY, unit, rectHalf, dotRadius, rectX,
 * rectY) and one reused Path. onDraw must run first because it sets the paint styles and widths,
 * then it calls drawGlyph, which changes only the paint colours. Colours sit in a three-slot
 * string array: the constructor fills it from custom colour text or from a 20-entry preset list,
 * and setBrightness replaces it and asks for a redraw. Slot 2 colours the base figure and slot 1
 * the glyph.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.lockedapps.TextHelper;
import text.StringBuilders;

/**
 * Overrides the brightness, default-brightness, preset-list, prepare and drawing hooks of
 * BasePatternView; all rendering happens inside onDraw.
 */
public final class GlyphView3 extends BasePatternView {

    /**
     * Holds the raw colour text given to the constructor, even when a preset index picked the
     * colours instead.
     */
    public String colorSuffix;
    /**
     * Used for every stroked path, line and outlined rectangle; its style and width are set only
     * in onDraw, and drawGlyph relies on them already being set.
     */
    public final Paint strokePaint;
    /**
     * Horizontal centre, always size / 2; both drawing methods derive it from size and not from
     * the view's measured width.
     */
    public float centerX;
    /**
     * Baseline at 80% of height, so height 1000 gives 800. Glyph markers sit at centerY - rectHalf
     * * factor, above this line, and most of the base figure lies below it.
     */
    public float centerY;
    /**
     * Horizontal step of 5% of size (size 500 gives 25); the base figure also uses it for vertical
     * offsets.
     */
    public float unit;
    /**
     * One Path shared by every polyline; each shape resets it before building, because without the
     * reset a new shape would be joined onto the previous one and stroked again.
     */
    public final Path path;
    /**
     * Scratch centre for the next pad, leg or square; reassigned before each use, so its value
     * between draws means nothing.
     */
    public float rectX;
    public float rectY;
    /**
     * Holds two different scales: onDraw sets it to size / 120 as the pad half-width of the base
     * figure, and drawGlyph then overwrites it with size / 10 as the glyph's vertical step.
     */
    public float rectHalf;
    /**
     * Radius of glyph end dots and half side of glyph squares; it is reassigned only when the
     * marker size changes, so later markers inherit the last value set.
     */
    public float dotRadius;
    /**
     * Fixed at construction and used only to place the baseline; the glyph's vertical scale comes
     * from size.
     */
    public final int height;
    /**
     * Used for filled shapes: the closed base outline, the pads, the leg dots and every glyph
     * marker.
     */
    public Paint fillPaint;
    /**
     * Every horizontal measure and the glyph's vertical step scale from this edge length.
     */
    public int size;
    /**
     * Integer division: size 500 gives 14, since 500 / 35 is 14.28 truncated; onDraw divides it by
     * 7 to get the stroke width, so size 500 strokes at 2.0 px and any size under 35 gives 0,
     * which Android draws as a hairline.
     */
    public int strokeWidth;
    /**
     * Three colour strings parsed with Color.parseColor on every draw; slot 1 colours the glyph
     * and slot 2 the base figure.
     */
    public String[] colors;

    /**
     * Builds three new colour strings for the given alpha from the current slot 0 and installs
     * them; the change becomes visible at the next draw.
     */
    @Override
    public final void setBrightness(int alpha) {
        String[] updated = new String[3];
        // The colour text is read from the current slot 0 before the array is replaced, so each
        // call starts from whatever the constructor or the previous call stored there.
        String rgb = rgbOf(colors[0]);
        StringBuilder builder = StringBuilders.of("#");
        // The offset of -5 is applied to alpha before the RGB is appended, so slot 0 differs
        // from slot 1 only by this derived prefix.
        ColorUtils.appendShift(alpha, -5, builder);
        // Slot 0 ends up as the builder's text, "#" followed by the shifted alpha, with the RGB
        // text appended last.
        updated[0] = builder.append(rgb).toString();
        // Slot 1, the glyph colour, uses the alpha exactly as given, without the shift applied to
        // slot 0.
        updated[1] = StringBuilders.of("#").append(HexFormat.toHex(alpha)).append(rgb).toString();
        // Slot 2, the base-figure colour, always takes the fixed "ffffff" text as its colour part,
        // so only its alpha follows the argument.
        updated[2] = ColorText.withAlpha(alpha, StringBuilders.of("#"), "ffffff");
        // The array is replaced rather than edited in place, so anyone still holding the old array
        // keeps the old values.
        colors = updated;
        // invalidate only schedules a redraw; the new strings are parsed in the next onDraw, where
        // a malformed one makes Color.parseColor throw IllegalArgumentException.
        invalidate();
    }

    // Draws the left half of the glyph first, then the right half.
    public final void drawGlyph(Canvas c) {
        // Only the colours change here; the stroke style and width set earlier in onDraw carry
        // over. If this ran before onDraw had ever configured strokePaint, it would still have the
        // default FILL style.
        strokePaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setColor(Color.parseColor(colors[1]));
        // These values match what onDraw just computed: size 500 gives unit 25 and centerX 250,
        // and height 1000 gives centerY 800.
        unit = (this.size * 5) / 100.0f;
        centerX = this.size / 2.0f;
        centerY = (this.height * 80) / 100.0f;
        // Overwrites the size / 120 pad half-width left by onDraw with the glyph's vertical step,
        // size / 10; size 500 gives 50, so a marker at factor 6.0 sits at y = 800 - 300 = 500.
        rectHalf = (this.size * 10) / 100.0f;

        path.reset();
        // The first left stroke starts on the baseline itself, 0.7 unit left of centre (x 232.5
        // for size 500), using a plain moveTo instead of the scaled helper that later strokes use.
        path.moveTo(centerX - unit * 0.7f, centerY);
        // Each helper call gets the step rectHalf, a height factor, the baseline, the path and an
        // x of centerX minus a multiple of unit; the marker after a stroke places its y with the
        // same rectHalf * factor form.
        DrawHelper.lineToFrom(rectHalf, 2.5f, centerY, path, centerX - unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 3.4f, centerY, path, centerX - unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 5.0f, centerY, path, centerX - unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 5.0f, centerY, path, centerX - unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 5.5f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 5.5f, centerY, path, centerX - unit * 6.4f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 7.4f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 8.1f);
        // The trunk is stroked and the path reset before the next branch, so each branch is an
        // open polyline of its own and is never closed or filled.
        c.drawPath(path, strokePaint);
        // Large end dot of size / 50, 10 px for size 500, centred at y 800 - 50 * 6.0 = 500 and x
        // 250 - 8.3 * 25 = 42.5.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX - unit * 8.3f, centerY - rectHalf * 6.0f, dotRadius, fillPaint);
        // Each later block follows one recipe: reset the path, start it with
        // TextHelper.moveToScaled, add points with DrawHelper.lineToFrom, stroke it, then mark its
        // end with a circle or a square in slot 1 colour.
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.75f, centerY, path, centerX - unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 5.75f, centerY, path, centerX - unit * 7.4f);
        DrawHelper.lineToFrom(rectHalf, 5.3f, centerY, path, centerX - unit * 7.4f);
        DrawHelper.lineToFrom(rectHalf, 5.3f, centerY, path, centerX - unit * 8.2f);
        c.drawPath(path, strokePaint);
        // From here on, size / 110 (about 4.55 px for size 500) is also used by the next circle
        // and the square after it, because dotRadius is not reset between them; reordering blocks
        // would change their marker sizes.
        dotRadius = this.size / 110.0f;
        c.drawCircle(centerX - unit * 8.2f, centerY - rectHalf * 5.3f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.3f, centerY, path, centerX - unit * 7.4f);
        DrawHelper.lineToFrom(rectHalf, 5.0f, centerY, path, centerX - unit * 7.6f);
        c.drawPath(path, strokePaint);
        // Reuses the size / 110 radius set two blocks up.
        c.drawCircle(centerX - unit * 7.6f, centerY - rectHalf * 5.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.75f, centerY, path, centerX - unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 6.4f, centerY, path, centerX - unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 6.7f, centerY, path, centerX - unit * 7.5f);
        c.drawPath(path, strokePaint);
        // The square is centred on the end of the stroke just drawn: x 250 - 187.5 = 62.5 and y
        // 800 - 335 = 465 for size 500.
        rectX = centerX - unit * 7.5f;
        rectY = centerY - rectHalf * 6.7f;
        // Its half side is the inherited dotRadius of size / 110, giving a square about 9.1 px
        // across for size 500.
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.5f, centerY, path, centerX - unit * 4.6f);
        DrawHelper.lineToFrom(rectHalf, 4.8f, centerY, path, centerX - unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 4.8f, centerY, path, centerX - unit * 6.7f);
        c.drawPath(path, strokePaint);
        // size / 100 (5 px for size 500) stays in effect for the next five blocks, until the
        // larger dot below.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 6.7f, centerY - rectHalf * 4.8f, dotRadius, fillPaint);
        path.reset();

        TextHelper.moveToScaled(rectHalf, 4.8f, centerY, path, centerX - unit * 5.3f);
        DrawHelper.lineToFrom(rectHalf, 5.1f, centerY, path, centerX - unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 5.1f, centerY, path, centerX - unit * 6.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 6.0f, centerY - rectHalf * 5.1f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.8f, centerY, path, centerX - unit * 5.4f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX - unit * 5.7f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX - unit * 6.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 6.5f, centerY - rectHalf * 4.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.5f, centerY, path, centerX - unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 7.7f, centerY, path, centerX - unit * 6.9f);
        c.drawPath(path, strokePaint);
        // A larger end dot of size / 60, about 8.33 px, at factor 7.7, which is y 415 for size
        // 500.
        dotRadius = this.size / 60.0f;
        c.drawCircle(centerX - unit * 6.9f, centerY - rectHalf * 7.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.2f, centerY, path, centerX - unit * 6.3f);
        DrawHelper.lineToFrom(rectHalf, 7.2f, centerY, path, centerX - unit * 7.7f);
        c.drawPath(path, strokePaint);
        // Back to size / 100 for the following blocks, which all draw small round ends.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 7.7f, centerY - rectHalf * 7.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 6.18f, centerY, path, centerX - unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 6.8f, centerY, path, centerX - unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 7.3f, centerY, path, centerX - unit * 5.7f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 5.7f, centerY - rectHalf * 7.3f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 6.5f, centerY, path, centerX - unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 6.8f, centerY, path, centerX - unit * 4.8f);
        DrawHelper.lineToFrom(rectHalf, 7.0f, centerY, path, centerX - unit * 4.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 4.8f, centerY - rectHalf * 7.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.5f, centerY, path, centerX - unit * 5.6f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 6.2f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 6.2f, centerY - rectHalf * 6.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.25f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 5.8f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 6.1f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 6.5f, centerY, path, centerX - unit * 4.5f);
        c.drawPath(path, strokePaint);
        dotRadius = this.size / 60.0f;
        c.drawCircle(centerX - unit * 4.5f, centerY - rectHalf * 6.5f, dotRadius, fillPaint);
        path.reset();
        // A second stroke from the baseline side starts with the same arguments as the first
        // trunk's first helper call (factor 2.5, x 0.7 unit left) and climbs in steps to factor
        // 8.7, y 365 for size 500.
        TextHelper.moveToScaled(rectHalf, 2.5f, centerY, path, centerX - unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 3.7f, centerY, path, centerX - unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX - unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 6.5f, centerY, path, centerX - unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 7.0f, centerY, path, centerX - unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 7.0f, centerY, path, centerX - unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 8.4f, centerY, path, centerX - unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 8.4f, centerY, path, centerX - unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 8.7f, centerY, path, centerX - unit * 7.0f);
        c.drawPath(path, strokePaint);
        // Square end at x 250 - 175 = 75 and y 365 for size 500.
        rectX = centerX - unit * 7.0f;
        rectY = centerY - rectHalf * 8.7f;
        // size / 90, about 5.56 px, gives this square an edge of about 11.1 px; the two small
        // circles after it reuse the same radius.
        dotRadius = this.size / 90.0f;
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.4f, centerY, path, centerX - unit * 5.8f);
        DrawHelper.lineToFrom(rectHalf, 8.1f, centerY, path, centerX - unit * 6.2f);
        DrawHelper.lineToFrom(rectHalf, 8.1f, centerY, path, centerX - unit * 6.7f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 6.7f, centerY - rectHalf * 8.1f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.4f, centerY, path, centerX - unit * 5.8f);
        DrawHelper.lineToFrom(rectHalf, 8.7f, centerY, path, centerX - unit * 6.2f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 6.2f, centerY - rectHalf * 8.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.4f, centerY, path, centerX - unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 9.5f, centerY, path, centerX - unit * 6.7f);
        c.drawPath(path, strokePaint);
        // Big dot again, size / 50, at factor 9.5 (y 325 for size 500).
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX - unit * 6.7f, centerY - rectHalf * 9.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.6f, centerY, path, centerX - unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 9.7f, centerY, path, centerX - unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 10.3f, centerY, path, centerX - unit * 6.3f);
        c.drawPath(path, strokePaint);
        // Square end at factor 10.3, y 285 for size 500.
        rectX = centerX - unit * 6.3f;
        rectY = centerY - rectHalf * 10.3f;
        // size / 85, about 5.88 px, is used only by this square, because the next block resets the
        // radius.
        dotRadius = this.size / 85.0f;
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 9.78f, centerY, path, centerX - unit * 5.6f);
        DrawHelper.lineToFrom(rectHalf, 10.4f, centerY, path, centerX - unit * 5.6f);
        DrawHelper.lineToFrom(rectHalf, 10.7f, centerY, path, centerX - unit * 6.0f);
        c.drawPath(path, strokePaint);
        // size / 100 for the next small round end.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 6.0f, centerY - rectHalf * 10.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.8f, centerY, path, centerX - unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX - unit * 5.1f);
        DrawHelper.lineToFrom(rectHalf, 9.4f, centerY, path, centerX - unit * 5.1f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 5.1f, centerY - rectHalf * 9.4f, dotRadius, fillPaint);
        path.reset();
        // This stroke climbs from factor 7.5 to 11.3, stepping out from 4.0 to 5.3 units left of
        // centre.
        TextHelper.moveToScaled(rectHalf, 7.5f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 9.5f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 10.0f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 10.7f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 11.3f, centerY, path, centerX - unit * 5.3f);
        c.drawPath(path, strokePaint);
        // size / 80, 6.25 px, is used only by this dot at y 800 - 565 = 235 for size 500.
        dotRadius = this.size / 80.0f;
        c.drawCircle(centerX - unit * 5.3f, centerY - rectHalf * 11.3f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.9f, centerY, path, centerX - unit * 4.75f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX - unit * 4.75f);
        DrawHelper.lineToFrom(rectHalf, 11.9f, centerY, path, centerX - unit * 5.3f);
        c.drawPath(path, strokePaint);
        // size / 100 covers every block from here up to the next trunk-like stroke.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 5.3f, centerY - rectHalf * 11.9f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.0f, centerY, path, centerX - unit * 4.75f);
        DrawHelper.lineToFrom(rectHalf, 11.4f, centerY, path, centerX - unit * 4.2f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX - unit * 4.2f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 4.2f, centerY - rectHalf * 11.8f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.5f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 10.5f, centerY, path, centerX - unit * 5.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 5.0f, centerY - rectHalf * 10.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.1f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 8.5f, centerY, path, centerX - unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX - unit * 4.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 4.5f, centerY - rectHalf * 9.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.5f, centerY, path, centerX - unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX - unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 9.5f, centerY, path, centerX - unit * 3.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 3.5f, centerY - rectHalf * 9.5f, dotRadius, fillPaint);
        path.reset();
        // Paired side branches start here at 2.5 unit left of centre; each pair shares a start x
        // and splits to either side.
        TextHelper.moveToScaled(rectHalf, 7.0f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 8.0f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 8.4f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 8.8f, centerY, path, centerX - unit * 3.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 3.0f, centerY - rectHalf * 8.8f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.5f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 8.0f, centerY, path, centerX - unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 8.5f, centerY, path, centerX - unit * 2.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 2.0f, centerY - rectHalf * 8.5f, dotRadius, fillPaint);
        path.reset();
        // Two short hooks start on the factor 6.0 line and end at factor 6.4, one at 2.5 and one
        // at 3.3 units left of centre.
        TextHelper.moveToScaled(rectHalf, 6.0f, centerY, path, centerX - unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 6.4f, centerY, path, centerX - unit * 2.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 2.5f, centerY - rectHalf * 6.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 6.0f, centerY, path, centerX - unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX - unit * 2.9f);
        DrawHelper.lineToFrom(rectHalf, 6.4f, centerY, path, centerX - unit * 3.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 3.3f, centerY - rectHalf * 6.4f, dotRadius, fillPaint);
        path.reset();
        // The tallest left stroke starts at factor 3.7 at the baseline x and reaches factor 12.5,
        // x 250 - 107.5 = 142.5 and y 175 for size 500.
        TextHelper.moveToScaled(rectHalf, 3.7f, centerY, path, centerX - unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX - unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 10.8f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 12.5f, centerY, path, centerX - unit * 4.3f);
        c.drawPath(path, strokePaint);
        // size / 60 for this end dot, about 8.33 px at size 500.
        dotRadius = this.size / 60.0f;
        c.drawCircle(centerX - unit * 4.3f, centerY - rectHalf * 12.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.88f, centerY, path, centerX - unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 12.5f, centerY, path, centerX - unit * 3.5f);
        c.drawPath(path, strokePaint);
        // size / 100 for the short branch just below the top.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 3.5f, centerY - rectHalf * 12.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.5f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 12.9f, centerY, path, centerX - unit * 3.0f);
        c.drawPath(path, strokePaint);
        // size / 50 for this dot, 10 px at size 500; the next block switches back to size / 100.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX - unit * 3.0f, centerY - rectHalf * 13.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 12.0f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 12.4f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 12.7f, centerY, path, centerX - unit * 2.5f);
        c.drawPath(path, strokePaint);
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit * 2.5f, centerY - rectHalf * 12.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.0f, centerY, path, centerX - unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 11.4f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX - unit * 2.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 2.5f, centerY - rectHalf * 11.8f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.4f, centerY, path, centerX - unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX - unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 12.1f, centerY, path, centerX - unit * 2.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 2.0f, centerY - rectHalf * 12.1f, dotRadius, fillPaint);
        path.reset();
        // A near-centre stroke that alternates between 1.4 and 0.9 units left of centre while
        // climbing from factor 9.55 to 13.2 (y 140 for size 500).
        TextHelper.moveToScaled(rectHalf, 9.55f, centerY, path, centerX - unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 10.6f, centerY, path, centerX - unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 11.0f, centerY, path, centerX - unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.0f, centerY, path, centerX - unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.4f, centerY, path, centerX - unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 13.2f, centerY, path, centerX - unit * 1.4f);
        c.drawPath(path, strokePaint);
        // size / 50 for its end dot; the last left blocks then use size / 100.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX - unit * 1.4f, centerY - rectHalf * 13.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 12.6f, centerY, path, centerX - unit * 1.4f);
        // Passing centerX - unit is simply the one-unit case of the centerX - unit * k pattern
        // used elsewhere.
        DrawHelper.lineToFrom(rectHalf, 12.8f, centerY, path, centerX - unit);
        c.drawPath(path, strokePaint);
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX - unit, centerY - rectHalf * 12.8f, dotRadius, fillPaint);
        path.reset();
        // The highest left point is at factor 13.4, 0.3 unit left of centre: y 800 - 670 = 130 for
        // size 500.
        TextHelper.moveToScaled(rectHalf, 12.0f, centerY, path, centerX - unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.3f, centerY, path, centerX - unit * 0.6f);
        DrawHelper.lineToFrom(rectHalf, 13.0f, centerY, path, centerX - unit * 0.6f);
        DrawHelper.lineToFrom(rectHalf, 13.4f, centerY, path, centerX - unit * 0.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 0.3f, centerY - rectHalf * 13.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.5f, centerY, path, centerX - unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX - unit * 0.3f);
        DrawHelper.lineToFrom(rectHalf, 12.0f, centerY, path, centerX - unit * 0.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 0.3f, centerY - rectHalf * 12.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.2f, centerY, path, centerX - unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX - unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX - unit * 1.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX - unit * 1.3f, centerY - rectHalf * 11.8f, dotRadius, fillPaint);
        path.reset();
        // The right half starts here, using centerX + unit * k. Its factors are chosen separately
        // from the left half's: this trunk first rises to factor 3.5 where the left one rose to
        // 2.5, and it ends at x 450 and factor 5.2 (y 540) for size 500.
        path.moveTo(centerX + unit * 0.7f, centerY);
        DrawHelper.lineToFrom(rectHalf, 3.5f, centerY, path, centerX + unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 4.2f, centerY, path, centerX + unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 4.2f, centerY, path, centerX + unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 4.7f, centerY, path, centerX + unit * 4.6f);
        DrawHelper.lineToFrom(rectHalf, 4.7f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 5.2f, centerY, path, centerX + unit * 6.6f);
        DrawHelper.lineToFrom(rectHalf, 5.2f, centerY, path, centerX + unit * 8.0f);
        c.drawPath(path, strokePaint);
        // Has to be set again because the left half ended with dotRadius at size / 100.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX + unit * 8.0f, centerY - rectHalf * 5.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.9f, centerY, path, centerX + unit * 6.2f);
        DrawHelper.lineToFrom(rectHalf, 4.9f, centerY, path, centerX + unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX + unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX + unit * 7.6f);
        c.drawPath(path, strokePaint);
        // size / 100 from here on also covers the square after the next two circles.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit * 7.6f, centerY - rectHalf * 4.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.4f, centerY, path, centerX + unit * 6.9f);
        DrawHelper.lineToFrom(rectHalf, 4.1f, centerY, path, centerX + unit * 7.4f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 7.4f, centerY - rectHalf * 4.1f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.9f, centerY, path, centerX + unit * 6.2f);
        DrawHelper.lineToFrom(rectHalf, 5.6f, centerY, path, centerX + unit * 6.2f);
        DrawHelper.lineToFrom(rectHalf, 5.9f, centerY, path, centerX + unit * 7.0f);
        c.drawPath(path, strokePaint);
        // Square end at x 425 and y 505 for size 500; its half side is the inherited size / 100,
        // so it is 10 px across.
        rectX = centerX + unit * 7.0f;
        rectY = centerY - rectHalf * 5.9f;
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.6f, centerY, path, centerX + unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 4.0f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 4.0f, centerY, path, centerX + unit * 6.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 6.5f, centerY - rectHalf * 4.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.0f, centerY, path, centerX + unit * 5.3f);
        DrawHelper.lineToFrom(rectHalf, 4.3f, centerY, path, centerX + unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 4.3f, centerY, path, centerX + unit * 6.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 6.0f, centerY - rectHalf * 4.3f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.0f, centerY, path, centerX + unit * 5.4f);
        DrawHelper.lineToFrom(rectHalf, 3.6f, centerY, path, centerX + unit * 5.7f);
        DrawHelper.lineToFrom(rectHalf, 3.6f, centerY, path, centerX + unit * 6.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 6.5f, centerY - rectHalf * 3.6f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.7f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 5.4f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 7.2f, centerY, path, centerX + unit * 7.8f);
        c.drawPath(path, strokePaint);
        // size / 60 for the dot at factor 7.2, y 440 and x 445 for size 500.
        dotRadius = this.size / 60.0f;
        c.drawCircle(centerX + unit * 7.8f, centerY - rectHalf * 7.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 6.7f, centerY, path, centerX + unit * 7.0f);
        DrawHelper.lineToFrom(rectHalf, 6.7f, centerY, path, centerX + unit * 8.0f);
        c.drawPath(path, strokePaint);
        // Back to size / 100 for the next three small ends.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit * 8.0f, centerY - rectHalf * 6.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.5f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 6.2f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 6.6f, centerY, path, centerX + unit * 5.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.8f, centerY - rectHalf * 6.6f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.8f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 6.1f, centerY, path, centerX + unit * 4.8f);
        DrawHelper.lineToFrom(rectHalf, 6.5f, centerY, path, centerX + unit * 4.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 4.8f, centerY - rectHalf * 6.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 4.2f, centerY, path, centerX + unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 4.8f, centerY, path, centerX + unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 5.4f, centerY, path, centerX + unit * 4.2f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX + unit * 4.2f);
        c.drawPath(path, strokePaint);
        // size / 60 again for the end of the stroke that stops at factor 6.0.
        dotRadius = this.size / 60.0f;
        c.drawCircle(centerX + unit * 4.2f, centerY - rectHalf * 6.0f, dotRadius, fillPaint);
        path.reset();
        // The second right stroke starts with the same arguments as the right trunk's first helper
        // call (factor 3.5, 0.7 unit right) and climbs to factor 8.2, ending at x 432.5 and y 390
        // for size 500.
        TextHelper.moveToScaled(rectHalf, 3.5f, centerY, path, centerX + unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 4.0f, centerY, path, centerX + unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 4.4f, centerY, path, centerX + unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 6.0f, centerY, path, centerX + unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 6.5f, centerY, path, centerX + unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 6.5f, centerY, path, centerX + unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 7.8f, centerY, path, centerX + unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 7.8f, centerY, path, centerX + unit * 6.5f);
        DrawHelper.lineToFrom(rectHalf, 8.2f, centerY, path, centerX + unit * 7.3f);
        c.drawPath(path, strokePaint);
        rectX = centerX + unit * 7.3f;
        rectY = centerY - rectHalf * 8.2f;
        // size / 90 gives this square an edge of about 11.1 px; the two circles after it reuse
        // that radius.
        dotRadius = this.size / 90.0f;
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.8f, centerY, path, centerX + unit * 6.4f);
        DrawHelper.lineToFrom(rectHalf, 7.6f, centerY, path, centerX + unit * 6.7f);
        DrawHelper.lineToFrom(rectHalf, 7.6f, centerY, path, centerX + unit * 7.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 7.5f, centerY - rectHalf * 7.6f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.8f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 8.2f, centerY, path, centerX + unit * 6.4f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 6.4f, centerY - rectHalf * 8.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.8f, centerY, path, centerX + unit * 5.5f);
        DrawHelper.lineToFrom(rectHalf, 9.2f, centerY, path, centerX + unit * 7.0f);
        c.drawPath(path, strokePaint);
        // size / 50 dot at factor 9.2, y 340 for size 500.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX + unit * 7.0f, centerY - rectHalf * 9.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.26f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 9.5f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 10.2f, centerY, path, centerX + unit * 7.0f);
        c.drawPath(path, strokePaint);
        rectX = centerX + unit * 7.0f;
        rectY = centerY - rectHalf * 10.2f;
        // Square end at factor 10.2 (y 290 for size 500) with a half side of size / 90.
        dotRadius = this.size / 90.0f;
        c.drawRect(rectX - dotRadius, rectY - dotRadius, rectX + dotRadius, rectY + dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 9.5f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 10.3f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 10.7f, centerY, path, centerX + unit * 6.5f);
        c.drawPath(path, strokePaint);
        // size / 100 for every remaining block up to the tallest right stroke.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit * 6.5f, centerY - rectHalf * 10.7f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.8f, centerY, path, centerX + unit * 6.0f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX + unit * 5.4f);
        DrawHelper.lineToFrom(rectHalf, 9.4f, centerY, path, centerX + unit * 5.4f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.4f, centerY - rectHalf * 9.4f, dotRadius, fillPaint);
        path.reset();
        // Climbs from factor 7.2 to 11.0 while stepping out from 4.5 to 5.8 units right of centre.
        TextHelper.moveToScaled(rectHalf, 7.2f, centerY, path, centerX + unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 9.2f, centerY, path, centerX + unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 9.7f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 10.4f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 11.0f, centerY, path, centerX + unit * 5.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.8f, centerY - rectHalf * 11.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.55f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 11.2f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 11.6f, centerY, path, centerX + unit * 5.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.8f, centerY - rectHalf * 11.6f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.65f, centerY, path, centerX + unit * 5.2f);
        DrawHelper.lineToFrom(rectHalf, 10.9f, centerY, path, centerX + unit * 4.8f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX + unit * 4.8f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 4.8f, centerY - rectHalf * 11.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.0f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 10.0f, centerY, path, centerX + unit * 5.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.5f, centerY - rectHalf * 10.0f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.9f, centerY, path, centerX + unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 8.4f, centerY, path, centerX + unit * 5.0f);
        DrawHelper.lineToFrom(rectHalf, 8.9f, centerY, path, centerX + unit * 5.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 5.0f, centerY - rectHalf * 8.9f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 8.5f, centerY, path, centerX + unit * 4.5f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX + unit * 4.0f);
        DrawHelper.lineToFrom(rectHalf, 9.5f, centerY, path, centerX + unit * 4.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 4.0f, centerY - rectHalf * 9.5f, dotRadius, fillPaint);
        path.reset();
        // Paired side branches on the right start at 2.5 unit right of centre and split to either
        // side, like the left pairs.
        TextHelper.moveToScaled(rectHalf, 6.5f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 7.5f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 7.9f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 8.3f, centerY, path, centerX + unit * 3.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 3.0f, centerY - rectHalf * 8.3f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 7.0f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 7.5f, centerY, path, centerX + unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 8.0f, centerY, path, centerX + unit * 2.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 2.0f, centerY - rectHalf * 8.0f, dotRadius, fillPaint);
        path.reset();
        // Two short hooks on the factor 5.0 line end at factor 5.4, at 2.5 and 3.3 units right of
        // centre.
        TextHelper.moveToScaled(rectHalf, 5.0f, centerY, path, centerX + unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 5.0f, centerY, path, centerX + unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 5.4f, centerY, path, centerX + unit * 2.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 2.5f, centerY - rectHalf * 5.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 5.0f, centerY, path, centerX + unit * 2.2f);
        DrawHelper.lineToFrom(rectHalf, 5.0f, centerY, path, centerX + unit * 2.9f);
        DrawHelper.lineToFrom(rectHalf, 5.4f, centerY, path, centerX + unit * 3.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 3.3f, centerY - rectHalf * 5.4f, dotRadius, fillPaint);
        path.reset();
        // The tallest right stroke starts at factor 4.0 at the baseline x and reaches factor 12.4,
        // x 357.5 and y 180 for size 500.
        TextHelper.moveToScaled(rectHalf, 4.0f, centerY, path, centerX + unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 9.0f, centerY, path, centerX + unit * 0.7f);
        DrawHelper.lineToFrom(rectHalf, 10.8f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 12.4f, centerY, path, centerX + unit * 4.3f);
        c.drawPath(path, strokePaint);
        // Unlike the left counterpart's size / 60, this end dot uses size / 50.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX + unit * 4.3f, centerY - rectHalf * 12.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.88f, centerY, path, centerX + unit * 3.5f);
        DrawHelper.lineToFrom(rectHalf, 12.5f, centerY, path, centerX + unit * 3.5f);
        c.drawPath(path, strokePaint);
        // size / 100 for the short branch near the top.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit * 3.5f, centerY - rectHalf * 12.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.5f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 12.9f, centerY, path, centerX + unit * 3.0f);
        c.drawPath(path, strokePaint);
        // size / 50 dot at factor 12.9, y 155 for size 500.
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX + unit * 3.0f, centerY - rectHalf * 12.9f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.5f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 11.9f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 12.4f, centerY, path, centerX + unit * 2.5f);
        c.drawPath(path, strokePaint);
        // size / 100 for the remaining branches of this group.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit * 2.5f, centerY - rectHalf * 12.4f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 10.8f, centerY, path, centerX + unit * 3.0f);
        DrawHelper.lineToFrom(rectHalf, 11.1f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX + unit * 2.5f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 2.5f, centerY - rectHalf * 11.5f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.1f, centerY, path, centerX + unit * 2.5f);
        DrawHelper.lineToFrom(rectHalf, 11.4f, centerY, path, centerX + unit * 2.0f);
        DrawHelper.lineToFrom(rectHalf, 11.9f, centerY, path, centerX + unit * 2.0f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 2.0f, centerY - rectHalf * 11.9f, dotRadius, fillPaint);
        path.reset();
        // The near-centre stroke alternates between 1.4 and 0.9 units right of centre up to factor
        // 13.2, x 285 and y 140 for size 500.
        TextHelper.moveToScaled(rectHalf, 9.55f, centerY, path, centerX + unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 10.6f, centerY, path, centerX + unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 11.0f, centerY, path, centerX + unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.0f, centerY, path, centerX + unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.4f, centerY, path, centerX + unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 13.2f, centerY, path, centerX + unit * 1.4f);
        c.drawPath(path, strokePaint);
        dotRadius = this.size / 50.0f;
        c.drawCircle(centerX + unit * 1.4f, centerY - rectHalf * 13.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 12.6f, centerY, path, centerX + unit * 1.4f);
        DrawHelper.lineToFrom(rectHalf, 12.8f, centerY, path, centerX + unit);
        c.drawPath(path, strokePaint);
        // size / 100 is the last radius set; the next drawGlyph sets dotRadius before its first
        // marker, so the value left here is overwritten before any read.
        dotRadius = this.size / 100.0f;
        c.drawCircle(centerX + unit, centerY - rectHalf * 12.8f, dotRadius, fillPaint);
        path.reset();
        // Ends at factor 13.2, 0.6 unit right of centre, the highest right point (y 140 for size
        // 500).
        TextHelper.moveToScaled(rectHalf, 12.0f, centerY, path, centerX + unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 12.3f, centerY, path, centerX + unit * 0.6f);
        DrawHelper.lineToFrom(rectHalf, 13.2f, centerY, path, centerX + unit * 0.6f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 0.6f, centerY - rectHalf * 13.2f, dotRadius, fillPaint);
        path.reset();
        TextHelper.moveToScaled(rectHalf, 11.5f, centerY, path, centerX + unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX + unit * 0.3f);
        DrawHelper.lineToFrom(rectHalf, 12.0f, centerY, path, centerX + unit * 0.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 0.3f, centerY - rectHalf * 12.0f, dotRadius, fillPaint);
        path.reset();
        // Last branch, stroked and marked like the others; after it the shared fields keep the
        // final glyph values until the next onDraw recomputes them.
        TextHelper.moveToScaled(rectHalf, 11.2f, centerY, path, centerX + unit * 0.9f);
        DrawHelper.lineToFrom(rectHalf, 11.5f, centerY, path, centerX + unit * 1.3f);
        DrawHelper.lineToFrom(rectHalf, 11.8f, centerY, path, centerX + unit * 1.3f);
        c.drawPath(path, strokePaint);
        c.drawCircle(centerX + unit * 1.3f, centerY - rectHalf * 11.8f, dotRadius, fillPaint);
    }

    /**
     * Chooses the three colour slots first, then stores the size and height, works out
     * strokeWidth, and creates the path and both anti-aliased paints; their styles are left for
     * onDraw to set.
     */
    public GlyphView3(Context context, int size, int height, int colorIndex, String str, boolean fixedAlpha) {
        super(context);
        System.currentTimeMillis();
        // A custom color suffix is only used when no preset index is given.
        this.colorSuffix = str;
        // The custom branch needs both conditions: for example colorIndex -1 with non-null str
        // takes it, while colorIndex 3 with non-null str, or -1 with null str, takes the preset
        // branch.
        if (colorIndex == -1 && str != null) {
            // With fixedAlpha, slots 0 and 1 are built from the constant alpha texts "#4D" and
            // "#59" combined with str, and slot 2 is the literal "#59ffffff".
            if (fixedAlpha) {
                this.colors = new String[]{
                        ColorUtils.concat("#4D", str),
                        ColorUtils.concat("#59", str),
                        "#59ffffff"
                };
            } else {
                // Otherwise alphas 15, 20 and 20 go through ColorText.withAlpha; 20 is the same
                // value getDefaultBrightness returns.
                this.colors = new String[]{
                        ColorText.withAlpha(15, StringBuilders.of("#"), str),
                        ColorText.withAlpha(20, StringBuilders.of("#"), str),
                        ColorText.withAlpha(20, StringBuilders.of("#"), "ffffff")
                };
            }
        } else {
            // getPossibleColorList runs before any field of this object is set, which works
            // because it reads no fields.
            List<String[]> list = getPossibleColorList();
            // Only indexes 0 to 19 pass, since the list has 20 entries; colorIndex 3, for example,
            // puts "#3087CEFA" into slots 0 and 1.
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                // Each preset entry has one element, so slots 0 and 1 get the same string, and the
                // base figure uses the fixed "#59ffffff".
                this.colors = new String[]{list.get(colorIndex)[0], list.get(colorIndex)[0], "#59ffffff"};
            } else {
                // Any out-of-range index, such as -1 or 20, falls back to the first preset,
                // "#30FFCD02".
                this.colors = new String[]{list.get(0)[0], list.get(0)[0], "#59ffffff"};
            }
        }
        this.size = size;
        // Integer division: size 500 gives 14. onDraw divides by 7.0f, so the stroke width becomes
        // a fraction of a pixel step rather than a further truncated integer.
        this.strokeWidth = size / 35;
        this.path = new Path();
        // ANTI_ALIAS_FLAG smooths the thin strokes and small dots; style, width and colour are all
        // set per draw.
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = size;
        // height is final, so changing the baseline needs a new view, while size can be
        // reassigned.
        this.height = height;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new RectF();
        new CornerPathEffect(size / 2.0f * 3.0f);
    }

    /**
     * 20 matches the alpha the constructor passes to ColorText.withAlpha for slots 1 and 2 when
     * fixedAlpha is false.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Returns 20 presets, each a one-element array holding an 8-digit #AARRGGBB string with alpha
     * byte 30 hex; the constructor indexes them and uses element 0.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, so a caller that changes the returned list affects
        // neither later calls nor the constructor's lookup.
        LinkedList linkedList = new LinkedList();
        linkedList.add(new String[]{"#30FFCD02"});
        linkedList.add(new String[]{"#30FF0000"});
        linkedList.add(new String[]{"#300BD318"});
        linkedList.add(new String[]{"#3087CEFA"});
        linkedList.add(new String[]{"#3001FDD7"});
        linkedList.add(new String[]{"#30b3ffb3"});
        linkedList.add(new String[]{"#30C86EDF"});
        linkedList.add(new String[]{"#30808000"});
        linkedList.add(new String[]{"#30F0A30A"});
        linkedList.add(new String[]{"#30A04000"});
        linkedList.add(new String[]{"#30CCCCCC"});
        linkedList.add(new String[]{"#3076608A"});
        linkedList.add(new String[]{"#3087794E"});
        linkedList.add(new String[]{"#30D80073"});
        linkedList.add(new String[]{"#306D8764"});
        linkedList.add(new String[]{"#30825A2C"});
        linkedList.add(new String[]{"#304d79ff"});
        linkedList.add(new String[]{"#30ff6600"});
        linkedList.add(new String[]{"#306A00FF"});
        linkedList.add(new String[]{"#301BA1E2"});
        return linkedList;
    }

    /**
     * Nothing to precompute, since both drawing methods derive every coordinate from size and
     * height each time they run.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Draws the complete frame on every call: the black background, then the base figure in slot 2
     * colour, then the glyph through drawGlyph, whose slot 1 colour therefore lands on top.
     */
    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // drawColor paints the whole clip opaque black, so the pattern never shows through to
        // whatever lies beneath the view.
        c.drawColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        // For size 500 this is 14 / 7.0 = 2.0 px; it applies to the glyph strokes as well, because
        // drawGlyph never sets a width.
        strokePaint.setStrokeWidth(strokeWidth / 7.0f);
        // Both paints are set to slot 2 at the start of every draw, which also undoes the slot 1
        // colour that drawGlyph left on them in the previous frame.
        strokePaint.setColor(Color.parseColor(colors[2]));
        fillPaint.setStyle(Paint.Style.FILL);
        // A width of 0 does not matter for FILL style; the fill paint is only ever used for filled
        // shapes here.
        fillPaint.setStrokeWidth(0.0f);
        fillPaint.setColor(Color.parseColor(colors[2]));
        centerX = this.size / 2.0f;
        centerY = (this.height * 80) / 100.0f;
        unit = (this.size * 5) / 100.0f;
        path.reset();
        // The closed base outline starts 1.8 unit right of centre and one unit below the baseline,
        // then runs left along y 825 from x 295 to x 205 for size 500.
        path.moveTo(centerX + unit * 1.8f, centerY + unit);
        path.lineTo(centerX - unit * 1.8f, centerY + unit);
        // The other outline points come from helper calls given unit, a factor, the baseline, the
        // path and an x. The x values run left to right at -1.8, -1.1, -0.3, 0.3, 1.1 and 1.8
        // units: the two outer ones are used once and the four inner ones twice. Calls with factor
        // 2.0 through lineToDivided alternate in pairs with calls with factor 4.0 through
        // lineToInverse.
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX - unit * 1.8f);
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX - unit * 1.1f);
        GeometryHelper.lineToInverse(unit, 4.0f, centerY, path, centerX - unit * 1.1f);
        GeometryHelper.lineToInverse(unit, 4.0f, centerY, path, centerX - unit * 0.3f);
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX - unit * 0.3f);
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX + unit * 0.3f);
        GeometryHelper.lineToInverse(unit, 4.0f, centerY, path, centerX + unit * 0.3f);
        GeometryHelper.lineToInverse(unit, 4.0f, centerY, path, centerX + unit * 1.1f);
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX + unit * 1.1f);
        DrawHelper.lineToDivided(unit, 2.0f, centerY, path, centerX + unit * 1.8f);
        // close adds a segment back to the start at (295, 825), so the filled outline has no gap.
        path.close();
        // Filled with fillPaint; the following lines and pads are drawn over it.
        c.drawPath(path, fillPaint);
        // Two vertical lines drop from the outline's bottom edge at y 825 to centerY + 4 units (y
        // 900) at x 292.5 and 277.5 for size 500.
        c.drawLine(centerX + unit * 1.7f, centerY + unit, centerX + unit * 1.7f, centerY + unit * 4.0f, strokePaint);
        c.drawLine(centerX + unit * 1.1f, centerY + unit, centerX + unit * 1.1f, centerY + unit * 4.0f, strokePaint);
        rectX = centerX + unit * 1.7f;
        rectY = centerY + unit * 4.0f;
        // Pads use rectHalf = size / 120, about 4.17 for size 500, which makes each filled pad
        // about 8.33 px wide and 16.67 px tall, centred on the line end.
        rectHalf = size / 120.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.0f, rectX + rectHalf, rectY + rectHalf * 2.0f, fillPaint);
        rectX = centerX + unit * 1.1f;
        rectY = centerY + unit * 4.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.0f, rectX + rectHalf, rectY + rectHalf * 2.0f, fillPaint);
        path.reset();
        // A bent stroke starts at 0.5 unit left of centre on the outline's bottom edge; its helper
        // calls use factors 2.5, 3.0 and 5.0, and the pad below sits at centerY + 5 units, the
        // same offset as the final factor.
        path.moveTo(centerX - unit / 2.0f, centerY + unit);
        GeometryHelper.lineToLinear(unit, 2.5f, centerY, path, centerX - unit / 2.0f);
        GeometryHelper.lineToLinear(unit, 3.0f, centerY, path, centerX - unit * 1.2f);
        GeometryHelper.lineToLinear(unit, 5.0f, centerY, path, centerX - unit * 1.2f);
        c.drawPath(path, strokePaint);
        rectX = centerX - unit * 1.2f;
        // The pad is centred at y 925 and x 220 for size 500.
        rectY = centerY + unit * 5.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.0f, rectX + rectHalf, rectY + rectHalf * 2.0f, fillPaint);
        path.reset();
        // The same bent shape, moved out to start at 1.7 unit left and end at 2.6 units left of
        // centre (x 185, y 925 for size 500).
        path.moveTo(centerX - unit * 1.7f, centerY + unit);
        GeometryHelper.lineToLinear(unit, 2.5f, centerY, path, centerX - unit * 1.7f);
        GeometryHelper.lineToLinear(unit, 3.0f, centerY, path, centerX - unit * 2.6f);
        GeometryHelper.lineToLinear(unit, 5.0f, centerY, path, centerX - unit * 2.6f);
        c.drawPath(path, strokePaint);
        rectX = centerX - unit * 2.6f;
        rectY = centerY + unit * 5.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.0f, rectX + rectHalf, rectY + rectHalf * 2.0f, fillPaint);
        // Three outlined rectangles on the left are centred at y = centerY - unit / 7, about 796.4
        // for size 500, at x 187.5, 175 and 162.5; each is 2 * rectHalf wide and 4.4 * rectHalf
        // tall, about 8.3 by 18.3 px.
        rectX = centerX - unit * 2.5f;
        rectY = centerY - unit / 7.0f;
        // drawRect with strokePaint draws only the outline, because onDraw set that paint to
        // STROKE style.
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.2f, rectX + rectHalf, rectY + rectHalf * 2.2f, strokePaint);
        rectX = centerX - unit * 3.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.2f, rectX + rectHalf, rectY + rectHalf * 2.2f, strokePaint);
        rectX = centerX - unit * 3.5f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 2.2f, rectX + rectHalf, rectY + rectHalf * 2.2f, strokePaint);
        // The three right rectangles are centred on the baseline itself at x 312.5, 325 and 337.5
        // for size 500, and are taller at 6 * rectHalf, 25 px.
        rectX = centerX + unit * 2.5f;
        rectY = centerY;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 3.0f, rectX + rectHalf, rectY + rectHalf * 3.0f, strokePaint);
        rectX = centerX + unit * 3.0f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 3.0f, rectX + rectHalf, rectY + rectHalf * 3.0f, strokePaint);
        rectX = centerX + unit * 3.5f;
        c.drawRect(rectX - rectHalf, rectY - rectHalf * 3.0f, rectX + rectHalf, rectY + rectHalf * 3.0f, strokePaint);
        // Legs start at the bottom edge of the left rectangles, y = 796.4 + 2.2 * 4.17 ≈ 805.6;
        // rectY is set once and shared by all three legs, and only rectX changes.
        rectX = centerX - unit * 2.5f;
        rectY = (centerY - unit / 7.0f) + rectHalf * 2.2f;
        // Each left leg drops 1.5 units (37.5 px for size 500) and ends in a filled dot of radius
        // rectHalf.
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.5f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.5f, rectHalf, fillPaint);
        rectX = centerX - unit * 3.0f;
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.5f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.5f, rectHalf, fillPaint);
        rectX = centerX - unit * 3.5f;
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.5f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.5f, rectHalf, fillPaint);
        // The right legs start at the rectangles' bottom edge, y 800 + 12.5 = 812.5, and drop 1.9
        // units to y 860 for size 500.
        rectX = centerX + unit * 2.5f;
        rectY = centerY + rectHalf * 3.0f;
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.9f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.9f, rectHalf, fillPaint);
        rectX = centerX + unit * 3.0f;
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.9f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.9f, rectHalf, fillPaint);
        rectX = centerX + unit * 3.5f;
        c.drawLine(rectX, rectY, rectX, rectY + unit * 1.9f, strokePaint);
        c.drawCircle(rectX, rectY + unit * 1.9f, rectHalf, fillPaint);
        // Must come last: it draws over the base figure, and it overwrites the paint colours and
        // rectHalf, which is why every onDraw sets both again at the start.
        drawGlyph(c);
    }
}
