/*
 * Draws three layers of vertical, round-capped bars on a black background, each layer in one color
 * from colors, placed by multiples of a width-derived unit around mid-height. The constructor
 * picks the three colors from the text suffix or the palette, setBrightness swaps in new alpha
 * parts while keeping each layer's RGB, and onDraw parses the colors on every pass. Every bar goes
 * through drawBar, which reuses the single path and paint.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.DrawHelper;

import java.util.LinkedList;
import java.util.List;

public final class StripeBarView extends BasePatternView {
    // reused path for drawing stripes
    public final Path path;
    // base measure for positions and lengths
    public final int unit;
    // color suffix appended after the alpha part
    public final String text;
    // finds right position for y coordinates
    public final int height;
    // used for drawing stripes
    public final Paint paint;
    // one color per stripe layer
    public String[] colors;
    // measure of stripe width
    public float strokeWidth;
    // constant distance between stripes
    public float spacing;

    public StripeBarView(Context context, int width, int height, int viewCountInCategory, String text) {
        super(context);
        this.text = text;
        // index -1 with a given color builds the colors from the suffix
        if (viewCountInCategory == -1 && text != null) {
            // With six hex digits in text, each entry becomes an eight-digit #AARRGGBB string for
            // Color.parseColor, with alpha parts 10, 15 and 20 for layers one to three.
            colors = new String[]{
                    "#" + 10 + text,
                    "#" + 15 + text,
                    "#" + 20 + text
            };
        } else {
            List<String[]> colorPlates = getPossibleColorList();
            if (colorPlates != null && viewCountInCategory >= 0 && viewCountInCategory < colorPlates.size()) {
                colors = colorPlates.get(viewCountInCategory);
            } else {
                // Any index outside the palette, including -1 with a null text, falls back to
                // entry 0; this palette has only that one entry.
                colors = colorPlates.get(0);
            }
        }
        this.height = height;
        // This is integer division. A width of 1080 gives a unit of 30; it is kept at least 1 so
        // the stripe loops in onDraw always advance.
        this.unit = Math.max(1, width / 35);
        // initial spacing start value
        this.spacing = (float) unit * 2.24f;
        // stripe width definition
        this.strokeWidth = (float) (unit * 3) / 2f;
        // Stroke width, style and cap are set once here; onDraw only changes the color, so these
        // settings hold for every bar.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.path = new Path();
    }

    @Override
    public final void setBrightness(int alphaPart) {
        StringBuilder first = new StringBuilder("#");
        ColorUtils.appendShift(alphaPart, -10, first);
        StringBuilder second = new StringBuilder("#");
        ColorUtils.appendShift(alphaPart, -5, second);
        // Each new string keeps the RGB of the same layer's current color, so layer order
        // survives; the third layer takes alphaPart unshifted, and the first two take it shifted
        // by -10 and -5. All three are parsed again on the next draw.
        colors = new String[]{
                first.append(rgbOf(colors[0])).toString(),
                second.append(rgbOf(colors[1])).toString(),
                "#" + HexFormat.toHex(alphaPart) + rgbOf(colors[2])
        };

        invalidate();
    }

    /**
     * Draws a vertical segment centered on (x, y) reaching len above and below it. With unit 30, a
     * len of 9 * unit gives a 540 px stroke, and the round cap extends each end by half the stroke
     * width.
     */
    public final void drawBar(float x, float y, float len, Canvas canvas) {
        path.reset();
        path.moveTo(x, y - len); // initial y
        path.lineTo(x, y + len);  //  y after-length
        canvas.drawPath(path, paint);
    }

    // returns predefined color palette entries of three colors each
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#336699", "#ffff66", "#ff3300"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background goes down first so the translucent layers blend over black; later layers
        // paint over earlier ones where bars overlap.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));

        // first layer of bars
        drawBar(spacing, (float) height / 2 + 4 * unit, 9 * unit, canvas);
        drawBar(spacing * 2, (float) height / 2 + 6.5f * unit, 9 * unit, canvas);
        drawBar(spacing * 3, (float) height / 2 + 9 * unit, 8 * unit, canvas);
        drawBar(spacing * 5, (float) height / 2 + 5.5f * unit, 8 * unit, canvas);
        drawBar(spacing * 6, (float) height / 2 + 4 * unit, 8 * unit, canvas);
        drawBar(spacing * 7, (float) height / 2 + 2 * unit, 8 * unit, canvas);
        drawBar(spacing * 8, (float) height / 2, 8 * unit, canvas);
        drawBar(spacing * 9, (float) height / 2 - unit / 3f, 9 * unit, canvas);
        drawBar(spacing * 15, (float) height / 2 + 7.5f * unit, 6.5f * unit, canvas);
        drawBar(spacing * 16, (float) height / 2 + 4.5f * unit, 4 * unit, canvas);

        // second layer of bars
        paint.setColor(Color.parseColor(colors[1]));

        // The second layer repeats the first layer's opening positions and fills the gaps at
        // spacing 4 and 10 to 14.
        drawBar(spacing, (float) height / 2 + 4 * unit, 9 * unit, canvas);
        drawBar(spacing * 2, (float) height / 2 + 6.5f * unit, 9 * unit, canvas);
        drawBar(spacing * 3, (float) height / 2 + 9 * unit, 8 * unit, canvas);
        drawBar(spacing * 4, (float) height / 2 + 10 * unit, 8 * unit, canvas);
        drawBar(spacing * 5, (float) height / 2 + 10.7f * unit, 8 * unit, canvas);
        drawBar(spacing * 6, (float) height / 2 + 9.5f * unit, 9.6f * unit, canvas);
        drawBar(spacing * 7, (float) height / 2 + 8 * unit, 10.6f * unit, canvas);
        drawBar(spacing * 8, (float) height / 2 + 5.7f * unit, 11.6f * unit, canvas);
        drawBar(spacing * 9, (float) height / 2 + 3.8f * unit, 12 * unit, canvas);
        drawBar(spacing * 10, (float) height / 2 - unit / 3f, 9 * unit, canvas);
        drawBar(spacing * 11, (float) height / 2 + 1.5f * unit, 9 * unit, canvas);
        drawBar(spacing * 12, (float) height / 2 + unit, 9 * unit, canvas);
        drawBar(spacing * 13, (float) height / 2 - 3.5f * unit, 8 * unit, canvas);
        drawBar(spacing * 14, (float) height / 2 - 4.5f * unit, 9 * unit, canvas);
        drawBar(spacing * 15, (float) height / 2 - 7 * unit, 8 * unit, canvas);
        drawBar(spacing * 16, (float) height / 2 + 10.7f * unit, 3 * unit, canvas);
        drawBar(spacing * 16, (float) height / 2 - 8 * unit, 8 * unit, canvas);

        // third layer: two stepped runs of bars
        paint.setColor(Color.parseColor(colors[2]));

        float y1 = 0;

        // Each step moves the bar down by three quarters of a unit, 22.5 px at unit 30, so the run
        // descends like a staircase from spacing to spacing * 12.
        for (float i = spacing; i <= spacing * 12; i += spacing) {
            drawBar(i, (float) height / 2 + 3 * unit + y1, 5 * unit, canvas);
            y1 += (3 * unit) / 4f;
        }

        // The offset restarts at zero, so the second run starts its own staircase at spacing * 12,
        // where the first run ends.
        float y2 = 0;

        for (float i = spacing * 12; i <= spacing * 17; i += spacing) {
            drawBar(i, DrawHelper.affine(unit, 10.5f, (float) height / 2, y2), 5 * unit, canvas);
            y2 += (3 * unit) / 4f;
        }
    }

    // nothing to reset
    @Override
    public final void prepare() {
    }

    // default brightness for this pattern
    @Override
    public int getDefaultBrightness() {
        return 20;
    }
}
