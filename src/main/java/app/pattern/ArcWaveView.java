/*
 * Fills a black background with a repeating grid of motifs, each an upper arc above an arch with a
 * filled inner arch, drawn in the two colour strings held in colors. The constructor picks the
 * colour pair and derives every length from u, one hundredth of the width. onDraw turns those
 * lengths into paths again on each redraw. setBrightness rebuilds both strings with a new alpha
 * prefix and invalidates, so the next onDraw parses the new colours.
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
import app.format.ColorText;
import app.format.HexFormat;
import text.StringBuilders;

import java.util.LinkedList;
import java.util.List;

public final class ArcWaveView extends BasePatternView {

    /**
     * Index 0 colours the blurred glow stroke, and index 1 colours the sharp outline and the inner
     * fill. setBrightness replaces the whole array rather than editing it.
     */
    public String[] colors;
    public final Paint blackPaint, glowPaint, outlinePaint;
    public final BlurMaskFilter blurFilter;
    public final Path bodyPath;
    public final RectF arcRect;

    public final float width, height, u;
    public final float hMidOffset, hSideOffset, hInnerOffset, rStroke, rArc;
    public final String suffix;

    public ArcWaveView(Context context, int width, int height, int colorIndex, String suffix) {
        super(context);

        this.suffix = suffix;

        // A custom colour is given as its suffix behind an alpha prefix.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[]{ColorText.withAlpha(20, StringBuilders.of("#"), suffix),
                    ColorText.withAlpha(15, StringBuilders.of("#"), suffix)};
        } else {
            // Any index outside the list, and -1 without a suffix, falls back to the first pair.
            // The list is built fresh by the method below, so the null check never fires here.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        this.u = this.width / 100.0f;
        this.blurFilter = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
        this.blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();
        this.bodyPath = new Path();

        // With width 1000, u is 10, so hMidOffset is 70, rStroke 5, hSideOffset 60, hInnerOffset
        // 20 and rArc 100 pixels.
        this.hMidOffset = 7 * this.u;
        this.rStroke = this.u / 2.0f;
        this.hSideOffset = 6 * this.u;
        this.hInnerOffset = 2 * this.u;
        this.rArc = 10 * this.u;

        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void prepare() {}

    @Override
    public final void setBrightness(int brightness) {
        String[] newColors = new String[2];
        String rgb = rgbOf(colors[0]);
        // Both colours keep the current RGB and get a new alpha prefix. The outline colour is
        // offset by -5 from the glow colour, matching the 20/15 pair used for a custom colour.
        newColors[0] = StringBuilders.of("#").append(HexFormat.toHex(brightness)).append(rgb).toString();
        StringBuilder builder = StringBuilders.of("#");
        ColorUtils.appendShift(brightness, -5, builder);
        newColors[1] = builder.append(rgb).toString();
        this.colors = newColors;
        // The new colours are parsed again on the next draw, so a malformed colour only fails
        // inside onDraw.
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // Every pair shares its last six hex digits and differs only in the two-digit alpha
        // prefix, so glow and outline use one hue at two opacities.
        list.add(new String[]{"#336e52ec", "#266e52ec"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF"});
        list.add(new String[]{"#33808000", "#26808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A"});
        list.add(new String[]{"#3387794E", "#2687794E"});
        list.add(new String[]{"#33D80073", "#26D80073"});
        list.add(new String[]{"#336D8764", "#266D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C"});
        list.add(new String[]{"#334d79ff", "#264d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Rows step by 16u and columns by 13u, and the columns run on to twice the width: with
        // width 1000, baseX takes about sixteen values from 0 to 1950.
        for (float baseY = 0f; baseY <= height; baseY += 16 * u) {
            for (float baseX = 0f; baseX <= width * 2; baseX += 13 * u) {
                // The paints are set up again for every motif because the inner fill at the end
                // leaves blackPaint in FILL style with the outline colour. Without this, the next
                // arc and arch would be filled instead of stroked.
                blackPaint.setStyle(Paint.Style.STROKE);
                blackPaint.setColor(Color.BLACK);
                blackPaint.setStrokeWidth(u);

                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.parseColor(colors[1]));
                outlinePaint.setStrokeWidth(u);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(u);

                arcRect.set(baseX - rArc, baseY - rArc, baseX + rArc, baseY + rArc);
                // Android angles run clockwise from three o'clock, so start 230 and sweep 80 cover
                // the top of a circle of radius rArc centred on the base point. Each shape is
                // drawn black first, then as blurred glow, then as outline, so the sharp outline
                // lies above the glow.
                canvas.drawArc(arcRect, 230, 80, false, blackPaint);
                canvas.drawArc(arcRect, 230, 80, false, glowPaint);
                canvas.drawArc(arcRect, 230, 80, false, outlinePaint);

                bodyPath.reset();
                // The arch begins with its left leg, rising from 9u below the base line to the
                // base line. rStroke moves the leg half a stroke width inwards.
                bodyPath.moveTo(baseX - hMidOffset + rStroke, baseY + 9 * u - rStroke);
                bodyPath.lineTo(baseX - hMidOffset + rStroke, baseY);
                arcRect.set(baseX - hMidOffset + rStroke, baseY - hSideOffset, baseX + hMidOffset - rStroke, baseY + hSideOffset);

                // This oval's left edge is the leg's x and its vertical centre is baseY, so the
                // arc starts exactly at the leg's top and runs over to the right side; no right
                // leg follows.
                bodyPath.arcTo(arcRect, 180.0f, 180.0f, true);
                canvas.drawPath(bodyPath, blackPaint);
                canvas.drawPath(bodyPath, glowPaint);
                canvas.drawPath(bodyPath, outlinePaint);

                blackPaint.setStyle(Paint.Style.FILL);
                blackPaint.setColor(Color.parseColor(colors[1]));

                bodyPath.reset();
                bodyPath.moveTo(baseX - hInnerOffset, baseY + hSideOffset);
                bodyPath.lineTo(baseX - hInnerOffset, baseY + u);

                // With u 10, this oval spans baseX±20 and baseY-10 to baseY+20, so the arc starts
                // at (baseX-20, baseY+5). forceMoveTo opens a new contour there, which runs over
                // the top, down to baseY+60 and back across before the fill closes it.
                arcRect.set(baseX - hInnerOffset, baseY - u, baseX + hInnerOffset, baseY + hInnerOffset);
                bodyPath.arcTo(arcRect, 180.0f, 180.0f, true);

                bodyPath.lineTo(baseX + hInnerOffset, baseY + hSideOffset);
                bodyPath.lineTo(baseX - hInnerOffset, baseY + hSideOffset);

                canvas.drawPath(bodyPath, blackPaint);
            }
        }
    }
}
