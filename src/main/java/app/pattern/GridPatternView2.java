/*
 * Draws a pattern of outlined squares in a single colour on black. Three columns sit at x offsets
 * 0, size / 3 and size - size / 3, each with six rows. Every grid position draws a cluster of
 * tileSize-wide outlines shifted diagonally by multiples of cell. The colour is the only entry of
 * colorValues: the constructor picks it from colorSuffix or the palette, setBrightness replaces
 * it, and onDraw parses it again each frame. All geometry is integer arithmetic fixed at
 * construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class GridPatternView2 extends BasePatternView {
	public final String colorSuffix;
	/**
	 * cell and tileSize are integer divisions of size: for size 700, cell is 17 and tileSize 100.
	 */
	public int cell;
	public int size;
	/**
	 * rect is reused for every square drawn in onDraw.
	 */
	public RectF rect;
	public Paint paint;
	public String[] colorValues;
	public int tileSize;
	/**
	 * offsetX and offsetY are scratch values written and read during onDraw, holding the last grid
	 * position's values afterwards.
	 */
	public	int offsetX;
	public	int offsetY;

	public GridPatternView2(final Context context, final int sizePixels, final int paletteId, final String colorSuffix,
		final boolean addExtraTransparency) {
		super(context);
		System.currentTimeMillis();
		this.colorSuffix = colorSuffix;
		// With paletteId -1 and a colorSuffix, addExtraTransparency picks a fixed "#73" prefix via
		// ColorUtils.concat instead of ColorText.withAlpha with 20. Any other case takes a palette
		// entry, or entry 0 when paletteId is out of range.
		if(paletteId == -1 && colorSuffix != null)
			colorValues = addExtraTransparency ?
				new String[]{ColorUtils.concat("#73", colorSuffix)} :
				new String[]{ColorText.withAlpha(20, StringBuilders.of("#"), colorSuffix)};
		else {
			final List<String[]> possibleColorValues = getPossibleColorList();
			colorValues = possibleColorValues != null && paletteId >= 0 && paletteId < possibleColorValues.size() ?
				possibleColorValues.get(paletteId) : possibleColorValues.get(0);
		}
		size = sizePixels;
		cell = sizePixels / 40;
		tileSize = sizePixels / 7;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor(colorValues[0]));
		paint.setStyle(Paint.Style.STROKE);
		// cell / 3 is integer division before the float conversion: cell 17 gives a stroke width
		// of 5.
		paint.setStrokeWidth(cell / 3);
		rect = new RectF();
	}

	@Override
	public final void prepare() {

	}

	/**
	 * Replaces the colour with "#" + the hex form of colorIndex + the current colour's RGB. onDraw
	 * reads this back on every frame.
	 */
	@Override
	public final void setBrightness(int colorIndex) {
		colorValues = new String[]{StringBuilders.of("#").
			append(HexFormat.toHex(colorIndex)).
			append(rgbOf(colorValues[0])).toString()};
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		return 20;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<>();
		list.add(new String[] {"#2687CEFA"});
		list.add(new String[] {"#26FFCD02"});
		list.add(new String[] {"#260BD318"});
		list.add(new String[] {"#26FF0000"});
		list.add(new String[] {"#2601FDD7"});
		list.add(new String[] {"#26FF2D55"});
		list.add(new String[] {"#26C86EDF"});
		list.add(new String[] {"#26808000"});
		list.add(new String[] {"#26F0A30A"});
		list.add(new String[] {"#26A04000"});
		list.add(new String[] {"#26CCCCCC"});
		list.add(new String[] {"#2676608A"});
		list.add(new String[] {"#2687794E"});
		list.add(new String[] {"#26D80073"});
		list.add(new String[] {"#266D8764"});
		list.add(new String[] {"#26825A2C"});
		list.add(new String[] {"#264d79ff"});
		list.add(new String[] {"#26ff6600"});
		list.add(new String[] {"#266A00FF"});
		list.add(new String[] {"#261BA1E2"});
		return list;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.BLACK);
		// The colour is re-parsed on each draw so that setBrightness takes effect after invalidate.
		paint.setColor(Color.parseColor(colorValues[0]));
		// two left columns of stacked, offset squares
		for (int x = 0; x < 2; x++) {
			// Column x starts at size / 3 * x, so 0 and 233 for size 700; the local offsetX is
			// copied into the field and used for this column.
			int offsetX = size / 3 * x;
			// k runs one ahead of y, so row y's top edge is tileSize * y + offsetY * (y + 1). With
			// tileSize 100 and offsetY 108 (100 + 17 / 2), rows start at 108, 316 and 524.
			for (int y = 0, k = 1; y < 6; y++, k++) {
				this.offsetX = offsetX;
				offsetY = size / 7 + cell / 2;
				// Base square at the row origin; DrawHelper.sumInts supplies the far edges here
				// and in the shifted copies.
				rect.set(offsetX, tileSize * y + offsetY * k, offsetX + tileSize, DrawHelper.sumInts(tileSize, y, offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				// The next copies move the square down and right by 3, 5, 6 and 7 cells, tracing a
				// diagonal trail.
				rect.set(offsetX + cell * 3, cell * 3 + (tileSize * y + offsetY * k), DrawHelper.sumInts(cell, 3, offsetX, tileSize), DrawHelper.sumInts(cell, 3, tileSize * y + offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				rect.set(offsetX + cell * 3, cell * 3 + (tileSize * y + offsetY * k), DrawHelper.sumInts(cell, 3, offsetX, tileSize), DrawHelper.sumInts(cell, 3, tileSize * y + offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				rect.set(offsetX + cell * 5, cell * 5 + (tileSize * y + offsetY * k), DrawHelper.sumInts(cell, 5, offsetX, tileSize), DrawHelper.sumInts(cell, 5, tileSize * y + offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				rect.set(offsetX + cell * 6, cell * 6 + (tileSize * y + offsetY * k), DrawHelper.sumInts(cell, 6, offsetX, tileSize), DrawHelper.sumInts(cell, 6, tileSize * y + offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				rect.set(offsetX + cell * 7, cell * 7 + (tileSize * y + offsetY * k), DrawHelper.sumInts(cell, 7, offsetX, tileSize), DrawHelper.sumInts(cell, 7, tileSize * y + offsetY * k, tileSize));
				canvas.drawRect(rect, paint);
				// The last two copies move it one cell down-right and one cell up-left; in the
				// first column the up-left copy starts at x = -cell.
				rect.set(offsetX + cell, DrawHelper.sumInts(tileSize, y, offsetY * k, cell), offsetX + cell + tileSize, tileSize * y + offsetY * k + cell + tileSize);
				canvas.drawRect(rect, paint);
				rect.set(offsetX - cell, tileSize * y + offsetY * k - cell, offsetX - cell + tileSize, tileSize * y + offsetY * k - cell + tileSize);
				canvas.drawRect(rect, paint);
			}
		}
		// right column
		for (int x = 0, k = 1; x < 6; x++, k++) {
			this.offsetX = size - size / 3;
			offsetY = size / 7 + cell / 2;
			rect.set(offsetX, tileSize * x + offsetY * k, offsetX + tileSize, DrawHelper.sumInts(tileSize, x, offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell * 3, cell * 3 + (tileSize * x + offsetY * k), DrawHelper.sumInts(cell, 3, offsetX, tileSize), DrawHelper.sumInts(cell, 3, tileSize * x + offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell * 3, cell * 3 + (tileSize * x + offsetY * k), DrawHelper.sumInts(cell, 3, offsetX, tileSize), DrawHelper.sumInts(cell, 3, tileSize * x + offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell * 5, cell * 5 + (tileSize * x + offsetY * k), DrawHelper.sumInts(cell, 5, offsetX, tileSize), DrawHelper.sumInts(cell, 5, tileSize * x + offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell * 6, cell * 6 + (tileSize * x + offsetY * k), DrawHelper.sumInts(cell, 6, offsetX, tileSize), DrawHelper.sumInts(cell, 6, tileSize * x + offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell * 7, cell * 7 + (tileSize * x + offsetY * k), DrawHelper.sumInts(cell, 7, offsetX, tileSize), DrawHelper.sumInts(cell, 7, tileSize * x + offsetY * k, tileSize));
			canvas.drawRect(rect, paint);
			rect.set(offsetX + cell, DrawHelper.sumInts(tileSize, x, offsetY * k, cell), offsetX + cell + tileSize, tileSize * x + offsetY * k + cell + tileSize);
			canvas.drawRect(rect, paint);
			rect.set(offsetX - cell, tileSize * x + offsetY * k - cell, offsetX - cell + tileSize, tileSize * x + offsetY * k - cell + tileSize);
			canvas.drawRect(rect, paint);
		}
	}
}
