/*
 * Draws a hexagon badge on a black canvas: stripes, a dashed central hexagon, random dots, a
 * filled triangle and a ring of circles. The constructor fixes all geometry from width and height,
 * and picks the two colour strings either from colorSuffix or from getPossibleColorList.
 * setBrightness later rebuilds both strings and calls invalidate. onDraw reads the final geometry
 * fields and colors through one shared Paint, whose style, stroke width, colour and path effect
 * are set again before each drawing step.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import app.lockedapps.TextHelper;
import app.path.PolygonPathBuilder;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Custom view that draws a hexagon badge; colors[0] is the main stroke and dot color and colors[1]
 * fills the lower triangle. colors is replaced whole by setBrightness, never edited in place.
 */
public final class HexBadgeView extends BasePatternView {
    public final String colorSuffix;
    public String[] colors;
    /**
     * Set once in the constructor and never recomputed. For width 350, strokeUnit is 10, centerX
     * is 175 and hexSize is 43.75, since hexSize is width / 8.
     */
    public final float centerX, centerY, hexSize, width, height, strokeUnit;
    public final PolygonPathBuilder hexagon;
    public final Path path;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    /**
     * Not seeded, so the dot positions differ on every draw.
     */
    public final Random random;

    public HexBadgeView(final Context context, final float width, final float height, final int initialColorIndex, final String colorSuffix, final boolean useHighContrast) {
        super(context);
        this.colorSuffix = colorSuffix;
        this.width = width;
        this.height = height;
        strokeUnit = width / 35f;
        centerX = width / 2f;
        centerY = height / 2f;
        hexSize = centerX / 4f;

        // A suffix is used only when initialColorIndex is exactly -1. Index -1 with a null suffix
        // falls through to the palette and, being out of range, takes entry 0.
        if (initialColorIndex == -1 && colorSuffix != null) {
            if (useHighContrast) {
                colors = new String[2];
                colors[0] = ColorUtils.concat("#80", colorSuffix);
                colors[1] = ColorUtils.concat("#4D", colorSuffix);
            } else {
                colors = new String[2];
                colors[0] = ColorText.withAlpha(30, StringBuilders.of("#"), colorSuffix);
                colors[1] = ColorText.withAlpha(10, StringBuilders.of("#"), colorSuffix);
            }
        } else {
            // Palette entries hold one color each, which fills both slots.
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && initialColorIndex >= 0 && initialColorIndex < possibleColorList.size())
                colors = new String[]{possibleColorList.get(initialColorIndex)[0], possibleColorList.get(initialColorIndex)[0]};
            else colors = new String[]{possibleColorList.get(0)[0], possibleColorList.get(0)[0]};
        }

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        // Color.parseColor throws IllegalArgumentException if colors[0] does not parse, so a bad
        // suffix fails here at construction time.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        hexagon = new PolygonPathBuilder();
        float[] dashEffectInterval = {10f, 25f};
        dashEffect = new DashPathEffect(dashEffectInterval, 0f);
        random = new Random();
    }

    @Override
    public final void prepare() {}

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void setBrightness(final int colorIndex) {

        final String[] newColors = new String[2];
        // Both strings must parse as colors in onDraw; each is the alpha hex text plus the RGB of
        // the current colour, so a palette choice keeps its colour.
        final String rgb = rgbOf(colors[0]);
        newColors[0] = StringBuilders.of("#").append(HexFormat.toHex(colorIndex)).append(rgb).toString();
        final StringBuilder builder = StringBuilders.of("#");
        // The fill slot gets its alpha text from colorIndex shifted by -20 through
        // ColorUtils.appendShift, so the triangle is keyed to a different alpha than the strokes.
        ColorUtils.appendShift(colorIndex, -20, builder);
        newColors[1] = builder.append(rgb).toString();
        colors = newColors;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> colorsList = new LinkedList<>();
        // Every entry starts with the same alpha prefix 26. A palette pick therefore keeps that
        // alpha until setBrightness replaces it.
        colorsList.add(new String[]{"#26FF0000"}); // red
        colorsList.add(new String[]{"#26FFCD02"}); // yellow
        colorsList.add(new String[]{"#260BD318"}); // green
        colorsList.add(new String[]{"#2687CEFA"}); // light blue
        colorsList.add(new String[]{"#2601FDD7"}); // teal
        colorsList.add(new String[]{"#26FF2D55"}); // pink
        colorsList.add(new String[]{"#26C86EDF"}); // purple
        colorsList.add(new String[]{"#26808000"}); // olive
        colorsList.add(new String[]{"#26F0A30A"}); // dark yellow
        colorsList.add(new String[]{"#26A04000"}); // brown
        colorsList.add(new String[]{"#26CCCCCC"}); // silver
        colorsList.add(new String[]{"#2676608A"}); // light purple
        colorsList.add(new String[]{"#2687794E"});
        colorsList.add(new String[]{"#26D80073"});
        colorsList.add(new String[]{"#266D8764"}); // dark greyish
        colorsList.add(new String[]{"#26825A2C"}); // dark brown
        colorsList.add(new String[]{"#264d79ff"});
        colorsList.add(new String[]{"#26ff6600"});
        colorsList.add(new String[]{"#266A00FF"});
        colorsList.add(new String[]{"#261BA1E2"});
        return colorsList;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6f);
        paint.setColor(Color.BLACK);
        // hexRadius is not reset between the two six-step loops. The first loop uses 90 to 390 in
        // steps of 60 and leaves it at 450, so the second loop uses 450 to 750, each value 360
        // above its counterpart.
        float hexRadius = 90.0F;
        for (int i = 1; i <= 6; i++) {
            final float newX = (float) (centerX + GeometryHelper.cosOffset(hexRadius, hexSize * 4f));
            final float newY = (float) (centerY + DrawHelper.sinOffset(hexRadius, hexSize * 4f));
            // Each outer hexagon has radius 2.2 × hexSize, for example 96.25 when hexSize is
            // 43.75. It is stroked in black, the same colour as the background.
            hexagon.buildPolygon(newX, newY, hexSize * 220 / 100f, 6);
            canvas.drawPath(hexagon.path, paint);
            hexRadius += 60;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 10f);
        paint.setColor(Color.parseColor(colors[0]));

        // stripes
        for (float i = 0; i < width; i += strokeUnit)
            canvas.drawLine(i, 0, width - i, height, paint);

        // The dash effect stays on paint for the central outline and the dots, until paint.reset()
        // clears it.
        paint.setPathEffect(dashEffect);
        // The central hexagon uses centerX as its radius, so it spans the full width. It is filled
        // black first to cover the stripes, then stroked in colors[0].
        hexagon.buildPolygon(centerX, centerY, centerX, 6);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(hexagon.path, paint);

        paint.setStrokeWidth(strokeUnit / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(hexagon.path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 250; i++){
            // The range is (int)(hexSize * 4), which is width / 2. For width 350 that is 175, so x
            // runs from centerX - 87.5 up to centerX + 86.5; y uses the same side length. A width
            // under 2 gives a bound of 0, and Random.nextInt throws.
            final float pointX = centerX -(hexSize*2) + random.nextInt((int) (centerX+hexSize*2-(centerX-hexSize*2)));
            final float pointY = centerY -(hexSize*2) + random.nextInt((int) (centerY+hexSize*2-(centerY-hexSize*2)));
            canvas.drawCircle(pointX, pointY, strokeUnit / 8f, paint);
        }

        // reset() clears the dash effect and also the anti-alias flag, so anti-aliasing is set
        // again on the next line.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6f);
        paint.setColor(Color.parseColor(colors[0]));
        path.reset();

        // The three points form the triangle. Its two lower vertices sit at centerY + 1.5 ×
        // hexSize + strokeUnit, for example 175 + 65.625 + 10 = 250.6.
        TextHelper.moveToScaled(hexSize, 3f, centerY, path, centerX);
        path.lineTo(PathPoints.proportion(hexSize, 5f, 2f, centerX) + strokeUnit,
                centerY + ((hexSize * 3f) / 2f) + strokeUnit);
        path.lineTo(GeometryHelper.scaleDown(hexSize, 5f, 2f, centerX) - strokeUnit,
                centerY + ((hexSize * 3f) / 2f) + strokeUnit);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        // colors[1] stays on paint after this fill, so the final ring of circles and dots is drawn
        // in colors[1], not colors[0].
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(strokeUnit / 3f);

        // Each step draws a stroked circle of radius 1.5 × hexSize, offset from the centre by that
        // same radius. It also draws a filled dot of radius hexSize / 4, offset by hexSize / 4.
        for (int i = 1; i <= 6; i++) {
            paint.setStyle(Paint.Style.STROKE);
            final float xx1 = (float) (centerX + GeometryHelper.cosOffset(hexRadius, hexSize * 3f / 2f));
            final float yy1 = (float) (centerY + DrawHelper.sinOffset(hexRadius, hexSize * 3f / 2f));
            canvas.drawCircle(xx1, yy1, hexSize * 3 / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
            final float xx2 = (float) (centerX + GeometryHelper.cosOffset(hexRadius, hexSize / 4f));
            final float yy2 = (float) (centerY + DrawHelper.sinOffset(hexRadius, hexSize / 4f));
            canvas.drawCircle(xx2, yy2, hexSize / 4f, paint);
            hexRadius += 60;
        }

    }
}
