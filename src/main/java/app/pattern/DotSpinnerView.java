/*
 * Draws a fixed pattern of rotated ovals on a black background. The constructor picks a
 * three-color set, either built from a caller's hex color or taken from the palette, and fixes a
 * size unit from the width. onDraw fans two rings of ovals around a pivot four units below center
 * and then adds a small center circle. setBrightness rebuilds the color set and requests a redraw.
 * All drawing shares one Paint, which drawDot resets on each call.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

import app.format.ColorText;
import app.format.HexFormat;
import app.color.ColorUtils;
import text.StringBuilders;

public final class DotSpinnerView
        extends BasePatternView {
    public final String hexColor;
    public String[] colors;
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;

    public DotSpinnerView(Context context, int width, int height, int colorIndex, String hexColor) {
        super(context);

        this.hexColor = hexColor;
        // Index -1 with a hex color builds the set from that color. Otherwise the palette, which
        // has a single entry, is used, so any index other than 0 falls back to that entry.
        if (colorIndex == -1 && hexColor != null) {
            colors = new String[] {
                    ColorText.withAlpha(5, StringBuilders.of("#"), hexColor),
                    ColorUtils.concat("#00", hexColor),
                    ColorText.withAlpha(20, StringBuilders.of("#"), hexColor)
            };
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colors = colorList.get(colorIndex);
            } else {
                colors = colorList.get(0); // Fallback to first color
            }
        }

        this.width = width;
        this.height = height;
        // Integer division: width 350 gives unit 10; it is kept at least 1 so the loop steps in
        // onDraw never become zero.
        unit = Math.max(1, width / 35);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        // All three entries are rebuilt from the RGB of colors[0]. The second entry gets a zero
        // alpha prefix, and the third uses brightness itself as its alpha.
        String rgb = rgbOf(colors[0]);
        StringBuilder builder = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -15, builder);
        colors = new String[] {
                builder.append(rgb).toString(),
                StringBuilders.of("#00").append(rgb).toString(),
                StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgb).toString()
        };
        invalidate();
    }

    /**
     * Rotating inside save/restore keeps each oval's rotation from adding onto the next call's.
     * The oval spans 22 radii to the right of the pivot and 7 radii above and below it.
     */
    public final void drawDot(float x, float y, float radius, int color, Canvas canvas, float rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(x, y - (radius * 7),x + (radius * 22), y + (radius * 7),paint);
        canvas.restore();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#ff66ff",
                "#ff66ff",
                "#ff66ff"
        });
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The step is unit * 0.25 degrees in float, so with unit below 4 (width under 140) it is
        // under one degree and many passes are drawn.
        for (float i = 0; i <= 360; i += (float) unit * 25 / 100) {
            drawDot(width / 2f, height / 2f + unit * 4, unit * 6, Color.parseColor(colors[1]), canvas, i + unit);
        }
        // The step here is unit * 0.71 degrees; with unit 10 that is 7.1, giving about 51 smaller
        // colors[0] ovals over the wide colors[1] ones.
        for (float i = 0; i <= 360; i += (float) unit * 71 / 100) {
            drawDot(width / 2f, height / 2f + unit * 4, unit, Color.parseColor(colors[0]), canvas, i);
        }
        // The circle reuses the paint as the last drawDot left it, anti-aliased and filled, so
        // only its color is set here.
        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(width / 2f, height / 2f + unit * 4, unit, paint);
    }

    @Override
    public final void prepare() {}
}
