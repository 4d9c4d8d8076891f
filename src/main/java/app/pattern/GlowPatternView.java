/*
 * Draws a glowing hexagonal target on a black background. It first strokes and fills two large
 * hexagons, then draws thirty concentric hexagon outlines, cuts them with six black spokes and
 * caps the centre with a small glowing hexagon. The coloured strokes read the three slots of
 * colorValues. The constructor picks those slots from colorSuffix or a palette entry, and
 * setBrightness rebuilds them and calls invalidate so onDraw repaints. One Paint is reused for
 * every step, and each blurred glow pass is followed by paint.reset() so later strokes are drawn
 * sharp.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;


import app.color.ColorUtils;
import app.format.ColorText;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.path.PolygonPathBuilder;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class GlowPatternView extends BasePatternView {
	public final Paint paint;

	public final CornerPathEffect cornerEffect;

	public final BlurMaskFilter blurFilter;

	public final PolygonPathBuilder pathBuilder;

	/**
	 * Colour strings parsed by onDraw through Color.parseColor: slot 0 for the main strokes and
	 * centre fills, slot 1 for the filled inner hexagon, slot 2 for the blurred white halos.
	 * setBrightness swaps in a new array rather than editing this one.
	 */
	public String[] colorValues;

	/**
	 * lineStartX, lineEndX and lineStartY are overwritten for each spoke in onDraw and hold only
	 * the last spoke's values afterwards.
	 */
	public float lineStartX;
	public float lineEndX;
	public final String colorSuffix;
	public final float centerX;
	public final float centerY;
	public final float step;
	public final float unit;
	public float lineStartY;

	public GlowPatternView(final Context context, final float sizePixels, final float sizeScaled,
		final int paletteId, final String colorSuffix) {
		super(context);
		this.colorSuffix = colorSuffix;
		// Scale factors: for sizePixels 700, unit is 20, centerX 350 and step 35, while centerY is
		// half of sizeScaled instead.
		unit = sizePixels / 35;
		centerX = sizePixels / 2f;
		centerY = sizeScaled / 2f;
		step = centerX / 10f;
		// A custom colour needs both paletteId -1 and a non-null colorSuffix; otherwise a palette
		// entry is used, falling back to entry 0 when paletteId is out of range.
		if(paletteId == -1 && colorSuffix != null)
			colorValues = new String[]{
				ColorText.withAlpha(20, StringBuilders.of("#"), colorSuffix),
				ColorText.withAlpha(5, StringBuilders.of("#"), colorSuffix),
				ColorText.withAlpha(50, StringBuilders.of("#"), "FFFFFF")};
		else {
			final List<String[]> possibleColorList = getPossibleColorList();
			// Palette entries hold a single colour, which fills slots 0 and 1; slot 2 is white.
			final String[] preset = possibleColorList != null && paletteId >= 0 && paletteId < possibleColorList.size() ?
				possibleColorList.get(paletteId) : possibleColorList != null ?
					possibleColorList.get(0) : new String[0];
			colorValues = new String[]{preset[0], preset[0], "#80FFFFFF"};
		}
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		pathBuilder = new PolygonPathBuilder();
		// Both effects use unit / 2 (10 px for unit 20). The corner effect rounds the corners in
		// the first two draws of onDraw, and the blur softens each glow pass.
		cornerEffect = new CornerPathEffect(unit / 2f);
		blurFilter = new BlurMaskFilter(unit / 2f, BlurMaskFilter.Blur.NORMAL);
	}

	@Override
	public final void prepare() {

	}

	@Override
	public final void setBrightness(final int colorIndex) {
		final String[] values = new String[3];
		final String rgb = rgbOf(colorValues[0]);
		final StringBuilder first = StringBuilders.of("#");
		ColorUtils.appendShift(colorIndex, -30, first);
		values[0] = first.append(rgb).toString();
		final StringBuilder second = StringBuilders.of("#");
		ColorUtils.appendShift(colorIndex, -45, second);
		values[1] = second.append(rgb).toString();
		values[2] = ColorText.withAlpha(colorIndex, StringBuilders.of("#"), "FFFFFF");
		colorValues = values;
		invalidate();
	}

	@Override
	public int getDefaultBrightness() {
		return 50;
	}

	@Override
	public List<String[]> getPossibleColorList() {
		final List<String[]> list = new LinkedList<>();
		list.add(new String[] {"#26FF0000"});
		list.add(new String[] {"#26FFCD02"});
		list.add(new String[] {"#260BD318"});
		list.add(new String[] {"#2687CEFA"});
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
		// This width is overwritten before the first draw; the corner effect stays on the paint
		// until the reset after the inner hexagon.
		paint.setStrokeWidth(unit / 6f);
		paint.setPathEffect(cornerEffect);
		// Outer glow: a blurred slot-0 stroke of width unit / 2 around a hexagon of size unit + 6
		// * step (230 for unit 20, step 35), then a blurred slot-1 fill at size 6 * step.
		pathBuilder.buildPolygon(centerX, centerY, unit + step * 6f, 6);
		paint.setMaskFilter(blurFilter);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 2f);
		paint.setColor(Color.parseColor(colorValues[0]));
		canvas.drawPath(pathBuilder.path, paint);
		pathBuilder.buildPolygon(centerX, centerY, step * 6f, 6);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colorValues[1]));
		canvas.drawPath(pathBuilder.path, paint);
		// reset clears the blur and corner effect, so the anti-alias flag, stroke width, style and
		// colour must be set again.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(unit / 6f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor(colorValues[0]));
		for (int i = 1; i <= 30; i++) {
			// Ring i has size 1.8 * unit * i + step: for unit 20 and step 35, ring 1 is 71 and
			// ring 30 is 1115.
			pathBuilder.buildPolygon(centerX, centerY, unit * 90f / 100f * (i * 2) + step, 6);
			// The seven innermost rings first get a blurred slot-2 halo, after which the paint is
			// reset and restored to a sharp slot-0 stroke for the ring itself.
			if(i < 8) {
				paint.setMaskFilter(blurFilter);
				final float strokeWidth = unit / 12f + unit / 20f * i;
				paint.setStrokeWidth(strokeWidth);
				paint.setColor(Color.parseColor(colorValues[2]));
				canvas.drawPath(pathBuilder.path, paint);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStrokeWidth(strokeWidth);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor(colorValues[0]));
			}
			// The sharp ring is wider than its halo by unit / 24, and both widths grow by unit /
			// 20 per ring.
			paint.setStrokeWidth(unit / 8f + unit / 20f * i);
			canvas.drawPath(pathBuilder.path, paint);
		}
		paint.setStrokeWidth(unit / 2f);
		paint.setColor(Color.BLACK);
		// six black spokes every 60 degrees, starting at 0
		float degreeAngle = 0f;
		// Spokes run from the centre out to 2 * unit + centerY and are drawn after the rings so
		// they cut them into segments; no mask filter is set at this point, so they stay sharp.
		for (int i = 1; i <= 6; i++) {
			lineStartX = (float) (centerX + GeometryHelper.cosOffset(degreeAngle, 0d));
			lineStartY = (float) (centerY + DrawHelper.sinOffset(degreeAngle, 0d));
			lineEndX = (float) (centerX + GeometryHelper.cosOffset(degreeAngle, 2f * unit + centerY));
			final float lineEndY = (float) (centerY + DrawHelper.sinOffset(degreeAngle, 2f * unit + centerY));
			canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
			degreeAngle += 60f;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colorValues[0]));
		// A filled slot-0 hexagon of size step + 3 * unit / 4 covers the spoke ends at the centre.
		pathBuilder.buildPolygon(centerX, centerY, step + 3 * unit / 4f, 6);
		canvas.drawPath(pathBuilder.path, paint);
		paint.setStyle(Paint.Style.FILL);
		// The smallest hexagon is drawn twice on the same path: first blurred in slot 2 as a glow,
		// then, after reset, filled sharp in slot 0 on top.
		pathBuilder.buildPolygon(centerX, centerY, step / 2f, 6);
		paint.setMaskFilter(blurFilter);
		paint.setColor(Color.parseColor(colorValues[2]));
		canvas.drawPath(pathBuilder.path, paint);
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(unit / 2f);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor(colorValues[0]));
		canvas.drawPath(pathBuilder.path, paint);
	}
}
