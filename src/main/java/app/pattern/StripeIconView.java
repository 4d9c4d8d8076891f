/*
 * Paints a static icon on a black background: thin filled triangles that run from points near the
 * edges toward the middle, plus twelve small dots, all in one translucent color. The constructor
 * picks that color from the custom hex or the palette and turns the given width and height into
 * fixed pixel spans. onDraw rebuilds two paths from those spans on every frame. setBrightness
 * swaps in a new alpha for the same color and invalidates, so the next onDraw repaints with it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class StripeIconView extends BasePatternView {

	/**
	 * One-element array holding the "#AARRGGBB" text that onDraw parses; only index 0 is read.
	 */
	public String[] colorSpecs;

	/**
	 * Holds six triangular subpaths, and each one returns to its starting vertex before the next
	 * moveTo.
	 */
	public Path outerPath;

	public Path innerPath;

	public Paint strokePaint;

	public Paint fillPaint;

	public float viewWidth;

	public float viewHeight;

	public float margin;

	public float spanShort;

	public float spanLong;

	public float dotRadius;

	public float halfWidth;

	public float thirdWidth;

	public float quarterHeight;

	public float halfHeight;

	public float tenthHeight;

	public float seventhHeight;

	public float twelfthHeight;

	public float eighthHeight;

	/**
	 * The custom hex exactly as passed in, kept even when a palette color is chosen instead.
	 */
	public final String colorSuffix;

	/**
	 * colorID picks a palette entry by position; an id outside 0 to size-1, or -1 without a hex,
	 * falls back to entry 0.
	 */
	public StripeIconView(final Context context, final int width, final int height, final int colorID, final String colorHex) {
		super(context);

		System.currentTimeMillis();

		colorSuffix = colorHex;

		// -1 selects the custom color, prefixed with the default alpha
		if (colorID == -1 && colorHex != null)
			colorSpecs = new String[] {"#" + 20 + colorHex};
		else {
			final List<String[]> colorsGrouped = getPossibleColorList();
			if (colorsGrouped != null && colorID >= 0 && colorID < colorsGrouped.size())
				colorSpecs = colorsGrouped.get(colorID);
			else
				colorSpecs = colorsGrouped.get(0);
		}

		viewWidth = width;
		viewHeight = height;

		// width and height are ints, so each division here is integer division before widening to
		// float: for width 700, spanMedium is 20, which gives margin 40, spanShort 80, spanLong
		// 120 and dotRadius 10, while halfWidth is 350 and thirdWidth 233.
		final float spanMedium = width / 35;

		margin = spanMedium * 2;
		spanShort = spanMedium * 4;
		spanLong = spanMedium * 6;
		dotRadius = spanMedium / 2;

		halfWidth = width / 2;
		thirdWidth = width / 3;

		// For height 700 these give 350, 175, 100, 87, 70 and 58, the last being 58 rather than
		// 58.33.
		halfHeight = height / 2;
		quarterHeight = height / 4;
		seventhHeight = height / 7;
		eighthHeight = height / 8;
		tenthHeight = height / 10;
		twelfthHeight = height / 12;

		// Both paints are anti-aliased from creation; their color, width and style are set in
		// onDraw.
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outerPath = new Path();
		innerPath = new Path();
	}

	@Override
	public final void setBrightness(final int opacity) {
		// The opacity becomes the alpha byte in front of the current color's six RGB hex digits.
		colorSpecs = new String[] {"#" + HexFormat.toHex(opacity) + rgbOf(colorSpecs[0]),};
		// Schedules a redraw, in which onDraw parses the new colorSpecs[0].
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// Same value as the alpha text "20" that the constructor puts in front of a custom color.
		return 20;
	}

	/**
	 * Does nothing; the spans are fixed in the constructor and the paths are rebuilt in onDraw.
	 */
	@Override
	public final void prepare() {
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// A fresh list of one-element arrays is built on each call, so the constructor's colorID
		// is a position in this order, with index 0 as the fallback; every entry carries alpha 26.
		final List<String[]> colors = new LinkedList<String[]>();

		colors.add(new String[] {"#26FFCD02",}); // yellow
		colors.add(new String[] {"#26FF0000",}); // red
		colors.add(new String[] {"#260BD318",}); // green
		colors.add(new String[] {"#2687CEFA",}); // light blue
		colors.add(new String[] {"#2601FDD7",}); // turquoise
		colors.add(new String[] {"#26FF2D55",}); // pink
		colors.add(new String[] {"#26C86EDF",}); // purple
		colors.add(new String[] {"#26808000",}); // olive
		colors.add(new String[] {"#26F0A30A",}); // amber
		colors.add(new String[] {"#26A04000",}); // rust
		colors.add(new String[] {"#26CCCCCC",}); // silver
		colors.add(new String[] {"#2676608A",}); // mauve
		colors.add(new String[] {"#2687794E",}); // taupe
		colors.add(new String[] {"#26D80073",}); // magenta
		colors.add(new String[] {"#266D8764",}); // grey green
		colors.add(new String[] {"#26825A2C",}); // brown
		colors.add(new String[] {"#264d79ff",}); // azure
		colors.add(new String[] {"#26ff6600",}); // orange
		colors.add(new String[] {"#266A00FF",}); // violet
		colors.add(new String[] {"#261BA1E2",}); // cyan

		return colors;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(Color.BLACK);

		// Both paints are reconfigured on every draw so a color changed by setBrightness takes effect
		// on the next frame.
		strokePaint.setDither(true);
		strokePaint.setColor(Color.parseColor(colorSpecs[0]));
		strokePaint.setStrokeWidth(2);
		strokePaint.setStyle(Paint.Style.STROKE);

		// set copies every setting of strokePaint, including dither and anti-alias, before the
		// color, width and style are overridden.
		fillPaint.set(strokePaint);
		fillPaint.setColor(Color.parseColor(colorSpecs[0]));
		fillPaint.setStrokeWidth(10);
		fillPaint.setStyle(Paint.Style.FILL);

		// Both paths are rebuilt on every draw, so size changes are picked up.
		outerPath.reset();
		// First triangle, from the top-left point to a short base left of centre at halfHeight -
		// eighthHeight; with the 700-pixel numbers the base runs from x 310 to 270 at y 263.
		outerPath.moveTo(margin, margin);

		outerPath.lineTo(halfWidth - margin, halfHeight - eighthHeight);
		outerPath.lineTo(halfWidth - spanShort, halfHeight - eighthHeight);
		outerPath.lineTo(margin, margin);

		// Thin wedge from one third of the way across the top to the right edge, its base spanning
		// halfHeight + margin to halfHeight + spanLong (390 to 470 at 700 pixels).
		outerPath.moveTo(thirdWidth, margin);
		outerPath.lineTo(viewWidth, halfHeight + margin);

		outerPath.lineTo(
			viewWidth,
			halfHeight + spanLong);
		outerPath.lineTo(thirdWidth, margin);

		// The third and fourth triangles mirror each other, rising from the lower left and lower
		// right toward the middle.
		outerPath.moveTo(margin, viewHeight - quarterHeight);

		outerPath.lineTo(thirdWidth, halfHeight + tenthHeight);
		outerPath.lineTo(
			thirdWidth - margin,
			halfHeight + tenthHeight - spanShort);
		outerPath.lineTo(margin, viewHeight - quarterHeight);

		outerPath.moveTo(viewWidth - margin, viewHeight - quarterHeight);
		outerPath.lineTo(viewWidth - thirdWidth,
			halfHeight	+ tenthHeight);
		outerPath.lineTo(viewWidth - thirdWidth
							+ margin,
			halfHeight	+ tenthHeight
							- spanShort);

		outerPath.lineTo(viewWidth - margin,
			viewHeight - quarterHeight);

		// Two more wedges start at the bottom and reach the right edge at seventhHeight and just
		// below the middle.
		outerPath.moveTo(thirdWidth, viewHeight - margin);
		outerPath.lineTo(viewWidth, seventhHeight);
		outerPath.lineTo(viewWidth, seventhHeight + spanShort);
		outerPath.lineTo(thirdWidth, viewHeight - margin);

		outerPath.moveTo(margin, viewHeight - margin);
		outerPath.lineTo(
			viewWidth,
			halfHeight + twelfthHeight);

		outerPath.lineTo(
			viewWidth,
			halfHeight + twelfthHeight
				+ spanShort);
		outerPath.lineTo(margin, viewHeight - margin);

		canvas.drawPath(outerPath, fillPaint);

		// innerPath uses the same spans with x replaced by viewWidth - x, so its four triangles
		// mirror the first, second, fifth and sixth triangles of outerPath.
		innerPath.reset();
		innerPath.moveTo(viewWidth - thirdWidth, margin);
		innerPath.lineTo(0, halfHeight + margin);

		innerPath.lineTo(0, halfHeight + spanLong);
		innerPath.lineTo(viewWidth - thirdWidth, margin);

		innerPath.moveTo(viewWidth - margin, margin);
		innerPath.lineTo(halfWidth + margin, halfHeight - eighthHeight);
		innerPath.lineTo(halfWidth + spanShort, halfHeight - eighthHeight);
		innerPath.lineTo(viewWidth - margin, margin);

		innerPath.moveTo(viewWidth - thirdWidth, viewHeight - margin);
		innerPath.lineTo(0, seventhHeight);
		innerPath.lineTo(0, seventhHeight + spanShort);
		innerPath.lineTo(viewWidth - thirdWidth, viewHeight - margin);

		innerPath.moveTo(viewWidth - margin, viewHeight - margin);
		innerPath.lineTo(0, halfHeight + twelfthHeight);
		innerPath.lineTo(0, halfHeight + twelfthHeight + spanShort);
		innerPath.lineTo(viewWidth - margin, viewHeight - margin);

		canvas.drawPath(innerPath, fillPaint);

		// Ten of the twelve dots sit on the starting vertices of the triangles; the two at
		// quarterHeight on the left and right edges do not.
		canvas.drawCircle(margin, margin, dotRadius, fillPaint);
		canvas.drawCircle(thirdWidth, margin, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - thirdWidth, margin, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - margin, margin, dotRadius, fillPaint);

		canvas.drawCircle(margin, quarterHeight, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - margin, quarterHeight, dotRadius, fillPaint);
		canvas.drawCircle(margin, viewHeight - quarterHeight, dotRadius, fillPaint);
		canvas.drawCircle(thirdWidth, viewHeight - margin, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - thirdWidth, viewHeight - margin, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - margin, viewHeight - quarterHeight, dotRadius, fillPaint);
		canvas.drawCircle(margin, viewHeight - margin, dotRadius, fillPaint);
		canvas.drawCircle(viewWidth - margin, viewHeight - margin, dotRadius, fillPaint);
	}

}
