/*
 * Draws a glowing swirl on a black canvas: nested ovals, 36 curved spokes around one center, and a
 * small layered oval on top. The constructor derives every length from the canvas size and picks
 * four color strings, either from a hex base with alpha prefixes or from one palette entry. onDraw
 * reads those strings on each pass, and setBrightness rebuilds them from the first string's RGB
 * and asks for a redraw. The two Paint objects and the path are reused across draws, so onDraw
 * resets their state first.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

public final class SwirlView extends BasePatternView {
    public final float size;
    public final float unit;
    public final float centerX;
    public final float centerY;
    public final float padding;
    public final float spacing;
    public final String colorHex;

    public String[] colors;
    public final Path path;
    public final RectF bounds;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final BlurMaskFilter blurFilter;

    public float startX;
    public float startY;
    public float controlX;
    public float controlY;
    public float endX;
    public float endY;
    public float angle;

    public SwirlView(Context context, float canvasSize, float padding, int selectedIndex, String colorHex) {
        super(context);

        this.size = canvasSize;
        // All lengths scale with the canvas: for a 400 canvas, unit is 10, spacing 40, padding 40
        // and centerX 200.
        this.unit = canvasSize / 40f;
        this.centerX = canvasSize / 2f;
        // The vertical center is half of the padding argument, while the padding field below
        // ignores that argument and is a tenth of the canvas.
        this.centerY = padding / 2f;
        this.padding = canvasSize / 10f;
        this.spacing = unit * 4f;
        this.colorHex = colorHex;

        // Colors are "#" + alpha prefix + the base RGB hex
        if (selectedIndex == -1 && colorHex != null) {
            // The alpha digits are joined in front of colorHex, so base "336699" gives
            // "#20336699"; colors[1], with 30, becomes the constructor's stroke color.
            colors = new String[]{"#" + 20 + colorHex, "#" + 30 + colorHex, "#" + 50 + colorHex, "#" + 10 + colorHex};
        } else {
            // Reached for any index other than -1, and also for -1 when colorHex is null; an index
            // outside the list falls back to the first entry, and all four slots hold the same
            // string.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && selectedIndex >= 0 && selectedIndex < colorList.size()) {
                colors = new String[]{colorList.get(selectedIndex)[0], colorList.get(selectedIndex)[0], colorList.get(selectedIndex)[0], colorList.get(selectedIndex)[0]};
            } else {
                colors = new String[]{colorList.get(0)[0], colorList.get(0)[0], colorList.get(0)[0], colorList.get(0)[0]};
            }
        }

        this.path = new Path();
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        strokePaint = DrawHelper.createPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2F);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // The blur radius is twice the unit; onDraw puts it on fillPaint so that filled ovals glow
        // outside their edge.
        blurFilter = new BlurMaskFilter(unit * 2F, BlurMaskFilter.Blur.OUTER);


    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Clearing to black and resetting style, color and width each pass matters because the end
        // of the previous draw leaves strokePaint in fill style with colors[3].
        canvas.drawColor(Color.BLACK);
        fillPaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 4F);

        for (int i = 1; i < 7; i++) {
            // Rings grow by spacing per step but reach left only 85% as far as they reach right
            // and vertically; on the 400 canvas ring 1 spans x 126 to 320 and ring 6 spans x -44
            // to 720. Stroking and then filling with the blurred paint adds the glow.
            bounds.set(centerX - padding - ((spacing * i * 85) / 100),
                    centerY - padding - (spacing * i * 2),
                    centerX + padding + (spacing * i * 2),
                    centerY + padding + (spacing * i * 2));
            canvas.drawOval(bounds, strokePaint);
            canvas.drawOval(bounds, fillPaint);
        }

        for (int i = 1; i < 3; i++) {
            // Two inner outlines, shifted left by one unit, widen to the right by spacing per step
            // and grow vertically by 80% of it; no glow is drawn for them.
            bounds.set(centerX - padding / 2f - unit, centerY - padding / 2f - ((spacing * i * 80) / 100), centerX + padding / 2f - unit + spacing * i,
                    centerY + padding / 2f + (spacing * i * 80) / 100);
            canvas.drawOval(bounds, strokePaint);
        }

        // 36 curved strokes, 10 degrees apart, each bending through 40 degrees
        angle = 0;
        // Because angle starts from 0 each pass, every frame draws the same spokes; the offsets
        // passed are 0, centerX and size for start, control and end, and each x is moved left by
        // half a unit.
        for (int i = 1; i <= 36; i++) {
            startX = (float) (centerX + GeometryHelper.cosOffset(angle, 0) - unit / 2f);
            startY = (float) (centerY + DrawHelper.sinOffset(angle, 0));
            controlX = (float) (centerX + GeometryHelper.cosOffset(angle - 20, centerX) - unit / 2f);
            controlY = (float) (centerY + DrawHelper.sinOffset(angle - 20, centerX));
            endX = (float) (centerX + GeometryHelper.cosOffset(angle - 40, size) - unit / 2f);
            endY = (float) (centerY + DrawHelper.sinOffset(angle - 40, size));

            // Without the reset, each drawPath would redraw all earlier spokes along with the new
            // curve.
            path.reset();
            path.moveTo(startX, startY);
            path.quadTo(controlX, controlY, endX, endY);
            canvas.drawPath(path, strokePaint);
            angle = angle + 10;
        }

        // The last oval is layered: an outline, a black fill that hides everything beneath it, the
        // blurred fill in colors[2], then colors[3].
        bounds.set(GeometryHelper.scaleDown(unit, 3f, 2f, centerX - padding / 10F),
                GeometryHelper.scaleDown(spacing, 80f, 100f, centerY - padding / 10F),
                centerX + padding / 10f - unit * 3 / 2F + spacing,
                centerY + padding / 10f + spacing * 80 / 100);
        canvas.drawOval(bounds, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawOval(bounds, strokePaint);

        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawOval(bounds, fillPaint);

        // strokePaint is still in fill style here, so colors[3] covers the whole oval rather than
        // its edge.
        strokePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawOval(bounds, strokePaint);

    }

    @Override
    public int getDefaultBrightness() {
        // Brightness passed to setBrightness when no other value is chosen.
        return 50;
    }

    @Override
    public final void setBrightness(int brightness) {
        // All four strings are rebuilt from the RGB of the current first color, so the hue from
        // construction is kept while the prefixes change; the new array replaces the old one
        // before invalidate schedules onDraw.
        String[] updated = new String[4];
        String base = rgbOf(colors[0]);
        StringBuilder first = new StringBuilder("#");
        // Slots 0, 1 and 3 get a prefix from brightness with offsets -30, -20 and -40; slot 2 gets
        // brightness itself in hex.
        ColorUtils.appendShift(brightness, -30, first);
        updated[0] = first.append(base).toString();
        StringBuilder second = new StringBuilder("#");
        ColorUtils.appendShift(brightness, -20, second);
        updated[1] = second.append(base).toString();
        updated[2] = "#" + HexFormat.toHex(brightness) + base;
        StringBuilder fourth = new StringBuilder("#");
        ColorUtils.appendShift(brightness, -40, fourth);
        updated[3] = fourth.append(base).toString();
        colors = updated;

        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // A new list is built on each call; the constructor reads the first string of each
        // one-element entry, and every entry has the same "26" pair before its RGB.
        List<String[]> options = new LinkedList<>();
        options.add(new String[]{"#26FF0000"});
        options.add(new String[]{"#26FFCD02"});
        options.add(new String[]{"#260BD318"});
        options.add(new String[]{"#2687CEFA"});
        options.add(new String[]{"#2601FDD7"});
        options.add(new String[]{"#26FF2D55"});
        options.add(new String[]{"#26C86EDF"});
        options.add(new String[]{"#26808000"});
        options.add(new String[]{"#26F0A30A"});
        options.add(new String[]{"#26A04000"});
        options.add(new String[]{"#26CCCCCC"});
        options.add(new String[]{"#2676608A"});
        options.add(new String[]{"#2687794E"});
        options.add(new String[]{"#26D80073"});
        options.add(new String[]{"#266D8764"});
        options.add(new String[]{"#26825A2C"});
        options.add(new String[]{"#264d79ff"});
        options.add(new String[]{"#26ff6600"});
        options.add(new String[]{"#266A00FF"});
        options.add(new String[]{"#261BA1E2"});

        return options;
    }

    @Override
    public final void prepare() {

    }
}
