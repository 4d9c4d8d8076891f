/*
 * Paints a repeating line pattern on black, where each cell is four nested outlines stacked around
 * a shared centre row and stroked in one translucent color. Every coordinate is a multiple of
 * unit, one sixtieth of the width, and the constructor precomputes these so onDraw only adds them
 * to a cell origin. onDraw walks two grids of cell origins, the second shifted half a row up and
 * using a narrower column step, and it reuses the single tilePath for every outline. setBrightness
 * replaces the alpha of the current color and invalidates so the next draw uses it.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.HexFormat;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;

import java.util.LinkedList;
import java.util.List;

public final class TiledPatternView extends BasePatternView {

	/**
	 * One-element array with the "#AARRGGBB" text parsed on each draw; only index 0 is read.
	 */
	public String[] colorSpecs;

	/**
	 * Shared scratch path, reset before each outline so no segment carries over to the next.
	 */
	public final Path tilePath;

	public final Paint strokePaint;

	/**
	 * The custom hex exactly as passed to the constructor.
	 */
	public final String colorSuffix;

	/**
	 * unit is the base length every offset is scaled by; unitDouble is the top offset of the first
	 * grid's first row.
	 */
	public final float unit, unitDouble;

	/**
	 * Each scaleN field is unit * N and each scaleNHalf is unit * N / 2; for a width of 600, unit
	 * is 10, so scale27 is 270 and scale53Half is 265.
	 */
	public final float scale27;

	public final float scale47;

	public final float scale23;

	public final float scale28;

	public final float scale6;

	public final float scale5;

	public final float scale53Half;

	public final float scale25;

	public final float scale67Half, scale73Half;

	public final float scale47Half;

	public final float scale44;

	public final float scale34;

	public final float scale21;

	public final float scale31;

	public final float scale22;

	public final float scale37;

	public final float scale30;

	public final float scale19;

	public final float scale4;

	public final float scale3;

	public final float scale50;

	public final float scale17;

	public final float scale16;

	public final float scale39Half;

	public final float scale38;

	public final float scale35Half;

	public final float scale53;

	/**
	 * No height is taken, because all geometry scales with the width alone. colorID indexes
	 * getPossibleColorList and falls back to entry 0 when it is out of range, or when -1 comes
	 * without a hex.
	 */
	public TiledPatternView(final Context context, final int width, final int colorID, final String colorHex) {
		super(context);

		colorSuffix = colorHex;

		// -1 selects the custom color, prefixed with the default alpha
		if (colorID == -1 && colorHex != null)
			colorSpecs = new String[] {"#" + 30 + colorHex};
		else {
			final List<String[]> colorsGrouped = getPossibleColorList();
			if (colorsGrouped != null && colorID >= 0 && colorID < colorsGrouped.size())
				colorSpecs = colorsGrouped.get(colorID);
			else
				colorSpecs = colorsGrouped.get(0);
		}

		// The f suffix forces float division, so width 610 gives about 10.17 rather than 10.
		unit = width / 60f;
		unitDouble = unit * 2;

		scale27 = unit * 27;
		scale47 = unit * 47;
		scale23 = unit * 23;
		scale28 = unit * 28;
		scale6 = unit * 6;
		scale5 = unit * 5;

		// A local holds 53u so that scale53Half can be derived before the final field scale53 is
		// assigned further down; both end up equal.
		final float scale53 = unit * 53;
		scale53Half = scale53 / 2;

		scale25 = unit * 25;
		scale67Half = unit * 67 / 2;
		scale73Half = unit * 73 / 2;
		scale44 = unit * 44;
		scale34 = unit * 34;
		scale21 = unit * 21;
		scale31 = unit * 31;
		scale22 = unit * 22;
		scale37 = unit * 37;
		scale30 = unit * 30;
		scale19 = unit * 19;
		scale4 = unit * 4;
		scale3 = unit * 3;
		scale50 = unit * 50;
		scale17 = unit * 17;
		scale16 = unit * 16;
		scale38 = unit * 38;
		this.scale53 = scale53;
		scale47Half = scale47 / 2;
		scale39Half = unit * 39 / 2;
		scale35Half = unit * 35 / 2;

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tilePath = new Path();
	}

	@Override
	public final void setBrightness(final int opacity) {
		// The opacity becomes the alpha byte in front of the current color's six RGB hex digits.
		final String suffix = rgbOf(colorSpecs[0]);
		colorSpecs = new String[] {"#" + HexFormat.toHex(opacity) + suffix,};
		// Triggers the redraw in which onDraw parses the new color.
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		// Matches the alpha text "30" that the constructor puts before a custom color.
		return 30;
	}

	@Override
	public final void prepare() {
	}

	@Override
	public List<String[]> getPossibleColorList() {
		// Built afresh on each call; colorID is a position in this order, with index 0 as the
		// fallback, and every entry carries alpha 26.
		final List<String[]> colors = new LinkedList<String[]>();

		colors.add(new String[] {"#2600FFFF",}); // aqua
		colors.add(new String[] {"#26FF0000",}); // red
		colors.add(new String[] {"#26FFCD02",}); // yellow
		colors.add(new String[] {"#260BD318",}); // green
		colors.add(new String[] {"#2687CEFA",}); // light blue
		colors.add(new String[] {"#26b3ffb3",}); // light green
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

		strokePaint.setColor(Color.parseColor(colorSpecs[0]));
		strokePaint.setStyle(Paint.Style.STROKE);
		// Half a unit, so 5 pixels when unit is 10.
		strokePaint.setStrokeWidth(unit / 2);

		float x, y;

		// First grid: rows start at y = 2u and step 80u while y stays within 83u, and columns
		// start at x = -20u and step 50u up to 30u. With unit 10 that gives y 20 and 820 and x
		// -200 and 300, four cells in all.
		y = unitDouble;
		while (y <= 83 * unit) {
			x = -20 * unit;
			while (x <= 30 * unit) {
				tilePath.reset();

				// Innermost outline: its upper and lower bars lie 1.5u on either side of the
				// centre row y + 26.5u, its left tip is at x + 3.5u, and its right side cuts back
				// to x + 26u on the centre row.
				tilePath.moveTo(x + scale23, y + scale28);
				tilePath.lineTo(x + unit * 9 / 2, y + scale28);
				tilePath.lineTo(x + unit * 7 / 2, y + scale53Half);
				tilePath.lineTo(x + unit * 9 / 2, y + scale25);
				tilePath.lineTo(x + scale23, y + scale25);
				// These vertices come from GeometryHelper and PathPoints calls, which receive the
				// path, the current y and an x already offset by the cell origin, so they move
				// with the cell.
				GeometryHelper.lineToLinear(unit, 9, y, tilePath, x + scale67Half);
				GeometryHelper.lineToLinear(unit, 9, y, tilePath, x + unit * 71 / 2);
				GeometryHelper.lineToLinear(unit, 11, y, tilePath, x + scale73Half);
				tilePath.lineTo(x + unit * 26, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 42, y, tilePath, x + scale73Half);
				tilePath.lineTo(x + unit * 71 / 2, y + scale44);
				tilePath.lineTo(x + scale34, y + scale44);
				// The last two segments run back along the upper bar to x + 6u instead of closing
				// the path.
				tilePath.lineTo(x + scale23, y + scale28);
				tilePath.lineTo(x + scale6, y + scale28);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				// Second outline: its bars lie 4.5u from the centre row (y + 31u and y + 22u), its
				// tip is at x - 0.5u, and its top and bottom edges are at y + 6u and y + 47u.
				tilePath.moveTo(x + scale21, y + scale31);
				tilePath.lineTo(x + unit * 3, y + scale31);
				tilePath.lineTo(x - unit / 2, y + scale53Half);
				tilePath.lineTo(x + scale3, y + scale22);
				tilePath.lineTo(x + scale21, y + scale22);
				tilePath.lineTo(x + unit * 32, y + scale6);
				tilePath.lineTo(x + unit * 38, y + scale6);
				GeometryHelper.lineToLinear(unit, 11, y, tilePath, x + unit * 40);
				tilePath.lineTo(x + scale30, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 41, y, tilePath, x + unit * 40);
				tilePath.lineTo(x + unit * 38, y + scale47);
				tilePath.lineTo(x + unit * 32, y + scale47);
				tilePath.lineTo(x + scale21, y + scale31);
				tilePath.lineTo(x + scale5, y + scale31);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				// Third outline: its bars lie 7.5u from the centre, its tip is at x - 4u, and its
				// edges are at y + 3u and y + 50u.
				tilePath.moveTo(x + scale19, y + scale34);
				tilePath.lineTo(x + unit * 3 / 2, y + scale34);
				tilePath.lineTo(x - unit * 4, y + scale53Half);
				tilePath.lineTo(x + unit * 3 / 2, y + scale19);
				tilePath.lineTo(x + scale19, y + scale19);
				tilePath.lineTo(x + scale30, y + scale3);
				tilePath.lineTo(x + unit * 40, y + scale3);
				GeometryHelper.lineToLinear(unit, 12, y, tilePath, x + unit * 87 / 2);
				tilePath.lineTo(x + scale34, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 40, y, tilePath, x + unit * 87 / 2);
				tilePath.lineTo(x + unit * 40, y + scale50);
				tilePath.lineTo(x + scale30, y + scale50);
				tilePath.lineTo(x + scale19, y + scale34);
				tilePath.lineTo(x + scale4, y + scale34);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				// Outermost outline: its bars lie 10.5u from the centre, its tip is at x - 8u, and
				// its edges are at y and y + 53u, so each cell spans 53 units from top to bottom.
				tilePath.moveTo(x + scale17, y + scale37);
				tilePath.lineTo(x, y + scale37);
				tilePath.lineTo(x - unit * 8, y + scale53Half);
				tilePath.lineTo(x, y + scale16);
				tilePath.lineTo(x + scale17, y + scale16);
				tilePath.lineTo(x + scale28, y);
				tilePath.lineTo(x + unit * 42, y);
				PathPoints.lineToFraction(unit, 25, 2, y, tilePath, x + unit * 95 / 2);
				tilePath.lineTo(x + scale38, y + scale53Half);
				PathPoints.lineToFraction(unit, 79, 2, y, tilePath, x + unit * 95 / 2);
				tilePath.lineTo(x + unit * 42, y + scale53);
				tilePath.lineTo(x + scale28, y + scale53);
				tilePath.lineTo(x + scale17, y + scale37);
				tilePath.lineTo(x + scale3, y + scale37);

				canvas.drawPath(tilePath, strokePaint);

				// The column step is 50u, and the row step below is 80u, which leaves 27u of
				// vertical gap between the 53u-tall cells of one grid.
				x += unit * 50;
			}

			y += unit * 80;
		}

		// The second grid starts 40u above the first (-38u against 2u), half the 80u row step, so
		// its rows fall between those of the first grid. With unit 10 the rows are at y -380 and
		// 420.
		y = -scale38;
		while (y <= 84 * unit) {
			x = -42 * unit;

			while (x <= 100 * unit) {
				tilePath.reset();
				// The same four nested outlines as in the first grid, with shifted x offsets; this
				// one's bars are at y + 28u and y + 25u and its tip is at x + 3.5u.
				tilePath.moveTo(x + scale47Half, y + scale28);
				tilePath.lineTo(x + scale5, y + scale28);
				tilePath.lineTo(x + unit * 7 / 2, y + scale53Half);
				tilePath.lineTo(x + scale5, y + scale25);
				tilePath.lineTo(x + scale47Half, y + scale25);
				GeometryHelper.lineToInverse(scale17, 2, y, tilePath, x + unit * 159 / 5);
				GeometryHelper.lineToInverse(scale17, 2, y, tilePath, x + unit * 34);
				PathPoints.lineToFraction(unit, 21, 2, y, tilePath, x + unit * 35);
				tilePath.lineTo(x + unit * 26, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 42, y, tilePath, x + unit * 35);
				tilePath.lineTo(x + unit * 34, y + scale44);
				tilePath.lineTo(x + unit * 159 / 5, y + scale44);
				tilePath.lineTo(x + scale47Half, y + scale28);
				tilePath.lineTo(x + scale6, y + scale28);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				tilePath.moveTo(x + scale22, y + scale31);
				tilePath.lineTo(x + scale4, y + scale31);
				tilePath.lineTo(x, y + scale53Half);
				tilePath.lineTo(x + scale4, y + scale22);
				tilePath.lineTo(x + scale22, y + scale22);
				tilePath.lineTo(x + unit * 29, y + scale6);
				tilePath.lineTo(x + unit * 71 / 2, y + scale6);
				GeometryHelper.lineToLinear(unit, 11, y, tilePath, x + unit * 39);
				tilePath.lineTo(x + scale30, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 41, y, tilePath, x + unit * 39);
				tilePath.lineTo(x + unit * 71 / 2, y + scale47);
				tilePath.lineTo(x + unit * 29, y + scale47);
				tilePath.lineTo(x + scale22, y + scale31);
				tilePath.lineTo(x + scale5, y + scale31);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				tilePath.moveTo(x + scale39Half, y + scale34);
				tilePath.lineTo(x + unit * 5 / 2, y + scale34);
				tilePath.lineTo(GeometryHelper.scaledOffset(unit, 7, 2, x), y + scale53Half);
				tilePath.lineTo(x + unit * 5 / 2, y + scale19);
				tilePath.lineTo(x + scale39Half, y + scale19);
				tilePath.lineTo(x + scale27, y + scale3);
				tilePath.lineTo(x + unit * 75 / 2, y + scale3);
				GeometryHelper.lineToLinear(unit, 12, y, tilePath, x + unit * 43);
				tilePath.lineTo(x + scale34, y + scale53Half);
				GeometryHelper.lineToLinear(unit, 40, y, tilePath, x + unit * 43);
				tilePath.lineTo(x + unit * 75 / 2, y + scale50);
				tilePath.lineTo(x + scale27, y + scale50);
				tilePath.lineTo(x + scale39Half, y + scale34);
				tilePath.lineTo(x + scale4, y + scale34);

				canvas.drawPath(tilePath, strokePaint);

				tilePath.reset();
				tilePath.moveTo(x + scale35Half, y + scale37);
				tilePath.lineTo(x + unit, y + scale37);
				tilePath.lineTo(x - unit * 7, y + scale53Half);
				tilePath.lineTo(x + unit, y + scale16);
				tilePath.lineTo(x + scale35Half, y + scale16);
				tilePath.lineTo(x + unit * 49 / 2, y);
				tilePath.lineTo(x + unit * 39, y);
				GeometryHelper.lineToLinear(unit, 13, y, tilePath, x + unit * 95 / 2);
				tilePath.lineTo(x + scale38, y + scale53Half);
				PathPoints.lineToFraction(unit, 79, 2, y, tilePath, x + unit * 95 / 2);
				tilePath.lineTo(x + unit * 39, y + scale53);
				tilePath.lineTo(x + unit * 49 / 2, y + scale53);
				tilePath.lineTo(x + scale35Half, y + scale37);
				tilePath.lineTo(x + unit * 3, y + scale37);

				canvas.drawPath(tilePath, strokePaint);

				// Columns here step 48.5u instead of 50u, so with unit 10, x takes -420, 65 and
				// 550 and stops at 1035, six cells in all.
				x = x + unit * 97 / 2;
			}

			// The same 80u row step as the first grid keeps the half-row offset on every row.
			y += unit * 80;
		}
	}

}
