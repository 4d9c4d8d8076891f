/*
 * Paints a fixed decorative backdrop. It fills the canvas with opaque black, then draws thin
 * angular traces with ring-shaped end dots hanging from the top edge, the same traces mirrored up
 * from the bottom edge, and a ring of thick stepped traces with filled dots around the centre. The
 * constructor fixes every size from the width and height it is given: a grid step of one fortieth
 * of the width, plus the centre point. It also picks a two-colour pair, either from a suffix or
 * from a preset list of twenty. onDraw reads only those stored fields and the first colour of the
 * pair, so setBrightness only has to swap the pair and invalidate for the next pass to show the
 * change.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.view.ViewCompat;

import app.color.ColorUtils;
import app.format.HexFormat;

import java.util.LinkedList;
import java.util.List;

/**
 * Every coordinate is derived from the width and height passed to the constructor, not read from
 * the canvas, so the drawing keeps the constructed geometry unless these public fields are
 * reassigned.
 */
public final class PatternView2 extends BasePatternView {

    /**
     * Full drawing height in pixels; every vertical position in the edge traces is a percentage of
     * it, e.g. with 1920 the deepest top trace reaches 20% = 384.
     */
    public int height;
    /**
     * Centre of the constructed size, from integer halves, so an odd width of 1081 gives 540; the
     * thick central traces and their dots are all placed as unit multiples from this point.
     */
    public int centerX;
    public int centerY;
    /**
     * Two colour strings; only index 0 is parsed by onDraw and read back by setBrightness, so
     * index 0 has to hold a string Color.parseColor accepts.
     */
    public String colorPair[];
    /**
     * One anti-aliased paint is shared by every shape; onDraw changes its stroke width, style and
     * colour mid-pass, so each group of shapes depends on the settings made just before it.
     */
    public Paint paint;
    /**
     * Reusable path buffer; each shape calls reset first, otherwise earlier segments would stay in
     * it and be drawn again with the next shape.
     */
    public Path path;

    /**
     * Colour suffix as passed in, kept after construction; it may be null.
     */
    public final String suffix;
    /**
     * Grid step of width / 40 in whole pixels, e.g. 1080 gives 27; stroke widths, dot radii and
     * all horizontal offsets scale with it, and a width under 40 gives 0, leaving zero-radius dots
     * and zero stroke widths (hairline mode in Paint).
     */
    public int unit;

    /**
     * Full drawing width; right-hand traces are placed at width minus unit multiples, so they sit
     * against the right edge even when width is not a multiple of 40.
     */
    public int width;

    /**
     * The colour pair is chosen first, then the geometry is derived; nothing here parses the
     * colour strings, so a suffix that does not form a valid colour only shows up when onDraw
     * parses it.
     */
    public PatternView2(Context context, int width, int height, int colorIndex, String suf, boolean gray) {
        super(context);
        this.suffix = suf;
        // An index of -1 builds the colour pair from the given suffix instead of the preset list
        if (colorIndex == -1 && suf != null) {
            // The gray branch builds both entries through ColorUtils.concat, using two different
            // fixed leading pieces before the same suffix.
            if (gray) {
                this.colorPair = new String[]{ColorUtils.concat("#59", suf), ColorUtils.concat("#4D", suf)};
            } else {
                // Unlike the gray branch, the prefixes come from HexFormat.toHex of 15 and 10, the
                // same pair setBrightness produces when called with 15.
                this.colorPair = new String[]{"#" + HexFormat.toHex(15) + suf, "#" + HexFormat.toHex(10) + suf + suf};
            }
        } else {
            // Reached for any index other than -1, and also for -1 when suf is null.
            List<String[]> possibleColorList = getPossibleColorList();
            // Accepts 0 to size() - 1, which is 0 to 19 for the preset list.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colorPair = possibleColorList.get(colorIndex);
            } else {
                // Any out-of-range index falls back to the first preset pair, including -1 with a
                // null suffix, 20, or a negative value.
                this.colorPair = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Anti-aliasing smooths the diagonal trace segments and the circle edges.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Integer division: width 1000 gives 25 and width 1039 also gives 25, so up to 39 extra
        // pixels of width leave the unit unchanged.
        this.unit = width / 40;
        // Example: 1080 x 1920 gives the centre (540, 960).
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    /**
     * Replaces the whole pair rather than editing it, then requests a redraw; passing
     * getDefaultBrightness() reproduces the constructor's non-gray prefixes.
     */
    @Override
    public final void setBrightness(int colorIndex) {
        // This rebuilds the pair with the RGB (last six digits) of the current first colour, so
        // only the alpha changes. The second colour uses colorIndex - 5 and appends the RGB twice,
        // matching the non-gray branch of the constructor.
        String rgb = rgbOf(this.colorPair[0]);
        this.colorPair = new String[]{"#" + HexFormat.toHex(colorIndex) + rgb, "#" + HexFormat.toHex(colorIndex - 5) + rgb + rgb};
        // invalidate requests a redraw; the new pair takes effect only when onDraw re-parses
        // colorPair[0].
        invalidate();
    }

    /**
     * Builds a fresh list on every call, so a caller may keep or alter the result without
     * affecting later calls; the constructor reads it once to pick a pair by index.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // In each pair both entries share the last six hex digits and differ only in the leading
        // two, 33 for the first and 26 for the second; in Color.parseColor's #AARRGGBB form those
        // leading digits are the alpha.
        list.add(new String[]{"#3301FDD7", "#2601FDD7"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FF2D55", "#26FF2D55"});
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
        // Lowercase hex digits parse the same as uppercase ones in Color.parseColor.
        list.add(new String[]{"#334d79ff", "#264d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    /**
     * Nothing to prepare: all geometry is computed in the constructor and all drawing happens in
     * onDraw.
     */
    @Override
    public final void prepare() {
    }

    /**
     * Radius is 35% of a unit as a float, e.g. 9.45 for unit 27; with the STROKE style set in
     * onDraw this draws a ring whose thickness is the current stroke width.
     */
    public final void drawSmallDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, (this.unit * 35) / 100.0f, this.paint);
    }

    /**
     * Radius of one full unit; onDraw switches the paint to FILL before calling this, so these are
     * solid discs.
     */
    public final void drawDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, this.unit, this.paint);
    }

    /**
     * Draws in a fixed order: background, thin top traces, their bottom mirror, small end dots for
     * both edges, then thick central traces and filled dots. The stroke style and width are set
     * again at the start, so the FILL left by the previous pass does not carry over.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // MEASURED_STATE_MASK is 0xFF000000, which as a colour is opaque black; it covers the
        // whole canvas, so each pass starts from the same background.
        canvas.drawColor(ViewCompat.MEASURED_STATE_MASK);
        // Thin traces are a quarter unit wide, e.g. 6.75 px for unit 27.
        this.paint.setStrokeWidth(this.unit / 4.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
        // invalid pair fails here on the first draw.
        this.paint.setColor(Color.parseColor(this.colorPair[0]));
        // Traces along the top edge
        canvas.drawLine(this.unit / 2.0f, 0.0f, this.unit / 2.0f, (this.height * 10) / 100.0f, this.paint);
        // Depths are float percentages of height, while x positions are unit multiples from the
        // left edge; e.g. with unit 27 and height 1920 this line runs at x 54 from 0 down to 192.
        canvas.drawLine(this.unit * 2, 0.0f, this.unit * 2, (this.height * 10) / 100.0f, this.paint);
        this.path.reset();
        // Three-leg trace: straight down 2.5%, diagonally inward to 3.5 units at 5%, then down to
        // 8%, where a small dot is later placed.
        this.path.moveTo(this.unit * 6, 0.0f);
        this.path.lineTo(this.unit * 6, (this.height * 2.5f) / 100.0f);
        this.path.lineTo(this.unit * 3.5f, (this.height * 5) / 100.0f);
        this.path.lineTo(this.unit * 3.5f, (this.height * 8) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 7, 0.0f);
        // Runs beside the previous trace one unit to its right, with its bends half a unit lower,
        // and continues further down to 12%.
        this.path.lineTo(this.unit * 7, ((this.height * 2.5f) / 100.0f) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 4.5f, ((this.height * 5) / 100.0f) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 4.5f, (this.height * 12) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts below the top edge rather than at y 0, then goes diagonally out to seven units
        // and down to 13%.
        this.path.moveTo(this.unit * 5.5f, ((this.height * 2.5f) / 100.0f) + ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.unit * 7, ((this.height * 6) / 100.0f) + this.unit);
        this.path.lineTo(this.unit * 7, (this.height * 13) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 8, 0.0f);
        this.path.lineTo(this.unit * 8, (this.height * 10) / 100.0f);
        // Zigzag: down to 10%, out to 10.5 units at 13%, back to 9 units at 15%, then down to 20%,
        // the deepest point in the top band.
        this.path.lineTo(this.unit * 10.5f, (this.height * 13) / 100.0f);
        this.path.lineTo(this.unit * 9, (this.height * 15) / 100.0f);
        this.path.lineTo(this.unit * 9, (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts on the 10.5-unit corner of the previous path, so the two read as one forked
        // trace.
        this.path.moveTo(this.unit * 10.5f, (this.height * 13) / 100.0f);
        this.path.lineTo(this.unit * 12, (this.height * 15) / 100.0f);
        this.path.lineTo(this.unit * 12, (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 9, 0.0f);
        // Subtracting half a unit puts this bend just above the 10% bend of the zigzag one unit to
        // its left.
        this.path.lineTo(this.unit * 9, ((this.height * 10) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 13, ((this.height * 15) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 13, (this.height * 17) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.unit * 11, 0.0f, this.unit * 11, (this.height * 5) / 100.0f, this.paint);
        canvas.drawLine(this.unit * 13.5f, 0.0f, this.unit * 13.5f, (this.height * 7) / 100.0f, this.paint);
        this.path.reset();
        // Small chevron whose apex is the bottom end of the 13.5-unit line just drawn; its two
        // feet get small dots later.
        this.path.moveTo(this.unit * 12.5f, (this.height * 9) / 100.0f);
        this.path.lineTo(this.unit * 13.5f, (this.height * 7) / 100.0f);
        this.path.lineTo(this.unit * 14.5f, (this.height * 9) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.unit * 16, 0.0f, this.unit * 16, (this.height * 5) / 100.0f, this.paint);
        this.path.reset();
        // This and the next two paths run back inward; the last left-hand element ends at 20.5
        // units, just past the 20-unit centre when width is an exact multiple of 40.
        this.path.moveTo(this.unit * 18, 0.0f);
        this.path.lineTo(this.unit * 18, ((this.height * 10) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 14, ((this.height * 15) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 14, (this.height * 17) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 19, 0.0f);
        this.path.lineTo(this.unit * 19, (this.height * 10) / 100.0f);
        this.path.lineTo(this.unit * 15, (this.height * 15) / 100.0f);
        this.path.lineTo(this.unit * 15, (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts 1.5 units below the 10% depth and runs diagonally out to 20.5 units, the
        // rightmost x of the left group.
        this.path.moveTo(this.unit * 17, ((this.height * 10) / 100.0f) + ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.unit * 20.5f, ((this.height * 15) / 100.0f) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 20.5f, (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Right-hand group measured from the right edge; with width 1080 and unit 27, width - 20
        // units is 540, exactly the centre.
        this.path.moveTo(this.width - (this.unit * 20), 0.0f);
        this.path.lineTo(this.width - (this.unit * 20), (this.height * 10) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 16), (this.height * 15) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 16), (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts 2.5 units below the 10% depth, the lowest mid-air start in the top band.
        this.path.moveTo(this.width - (this.unit * 17), ((this.height * 10) / 100.0f) + (this.unit * 2.5f));
        this.path.lineTo(this.width - (this.unit * 18.5f), (this.height * 15) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 18.5f), (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 19), 0.0f);
        this.path.lineTo(this.width - (this.unit * 19), ((this.height * 10) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 15), ((this.height * 15) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 15), (this.height * 17) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 12), 0.0f, this.width - (this.unit * 12), (this.height * 5) / 100.0f, this.paint);
        canvas.drawLine(this.width - (this.unit * 14.5f), 0.0f, this.width - (this.unit * 14.5f), (this.height * 7) / 100.0f, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 13.5f), (this.height * 9) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 14.5f), (this.height * 7) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 15.5f), (this.height * 9) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 17), 0.0f, this.width - (this.unit * 17), (this.height * 5) / 100.0f, this.paint);
        this.path.reset();
        // Starts in mid-air at 11.5 units from the right, the same point the zigzag drawn next
        // bends to, so the two form a fork.
        this.path.moveTo(this.width - (this.unit * 11.5f), (this.height * 13) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 13), (this.height * 15) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 13), (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 10), 0.0f);
        this.path.lineTo(this.width - (this.unit * 10), ((this.height * 10) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 14), ((this.height * 15) / 100.0f) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 14), (this.height * 17) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 9), 0.0f);
        this.path.lineTo(this.width - (this.unit * 9), (this.height * 10) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 11.5f), (this.height * 13) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 9), (this.height * 15) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 9), (this.height * 20) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 5.5f), ((this.height * 2.5f) / 100.0f) + ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.width - (this.unit * 7), ((this.height * 6) / 100.0f) + this.unit);
        this.path.lineTo(this.width - (this.unit * 7), (this.height * 13) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 8), 0.0f, this.width - (this.unit * 8), (this.height * 7) / 100.0f, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 7), 0.0f);
        this.path.lineTo(this.width - (this.unit * 7), ((this.height * 2.5f) / 100.0f) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 4.5f), ((this.height * 5) / 100.0f) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 4.5f), (this.height * 12) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit / 2.0f), 0.0f, this.width - (this.unit / 2.0f), (this.height * 10) / 100.0f, this.paint);
        canvas.drawLine(this.width - (this.unit * 2), 0.0f, this.width - (this.unit * 2), (this.height * 10) / 100.0f, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 6), 0.0f);
        this.path.lineTo(this.width - (this.unit * 6), (this.height * 2.5f) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 3.5f), (this.height * 5) / 100.0f);
        this.path.lineTo(this.width - (this.unit * 3.5f), (this.height * 8) / 100.0f);
        canvas.drawPath(this.path, this.paint);
        // The same traces mirrored along the bottom edge
        canvas.drawLine(this.unit / 2.0f, this.height, this.unit / 2.0f, this.height - ((this.height * 10) / 100.0f), this.paint);
        canvas.drawLine(this.unit * 2, this.height, this.unit * 2, this.height - ((this.height * 10) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 6, this.height);
        this.path.lineTo(this.unit * 6, this.height - ((this.height * 2.5f) / 100.0f));
        this.path.lineTo(this.unit * 3.5f, this.height - ((this.height * 5) / 100.0f));
        this.path.lineTo(this.unit * 3.5f, this.height - ((this.height * 8) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 7, this.height);
        // With height 1920 and unit 27 this bend sits at 1920 - 48 - 13.5 = 1858.5, mirroring 48 +
        // 13.5 = 61.5 at the top.
        this.path.lineTo(this.unit * 7, (this.height - ((this.height * 2.5f) / 100.0f)) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 4.5f, (this.height - ((this.height * 5) / 100.0f)) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 4.5f, this.height - ((this.height * 12) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 5.5f, (this.height - ((this.height * 2.5f) / 100.0f)) - ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.unit * 7, (this.height - ((this.height * 6) / 100.0f)) - this.unit);
        this.path.lineTo(this.unit * 7, this.height - ((this.height * 13) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 8, this.height);
        this.path.lineTo(this.unit * 8, this.height - ((this.height * 10) / 100.0f));
        this.path.lineTo(this.unit * 10.5f, this.height - ((this.height * 13) / 100.0f));
        this.path.lineTo(this.unit * 9, this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.unit * 9, this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 10.5f, this.height - ((this.height * 13) / 100.0f));
        this.path.lineTo(this.unit * 12, this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.unit * 12, this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 9, this.height);
        this.path.lineTo(this.unit * 9, (this.height - ((this.height * 10) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 13, (this.height - ((this.height * 15) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 13, this.height - ((this.height * 17) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.unit * 11, this.height, this.unit * 11, this.height - ((this.height * 5) / 100.0f), this.paint);
        canvas.drawLine(this.unit * 13.5f, this.height, this.unit * 13.5f, this.height - ((this.height * 7) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 12.5f, this.height - ((this.height * 9) / 100.0f));
        this.path.lineTo(this.unit * 13.5f, this.height - ((this.height * 7) / 100.0f));
        this.path.lineTo(this.unit * 14.5f, this.height - ((this.height * 9) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.unit * 16, this.height, this.unit * 16, this.height - ((this.height * 5) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 18, this.height);
        this.path.lineTo(this.unit * 18, (this.height - ((this.height * 10) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 14, (this.height - ((this.height * 15) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.unit * 14, this.height - ((this.height * 17) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 19, this.height);
        this.path.lineTo(this.unit * 19, this.height - ((this.height * 10) / 100.0f));
        this.path.lineTo(this.unit * 15, this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.unit * 15, this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.unit * 17, (this.height - ((this.height * 10) / 100.0f)) - ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.unit * 20.5f, (this.height - ((this.height * 15) / 100.0f)) - (this.unit / 2.0f));
        this.path.lineTo(this.unit * 20.5f, this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 20), this.height);
        this.path.lineTo(this.width - (this.unit * 20), this.height - ((this.height * 10) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 16), this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 16), this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The 2.5-unit drop of the top version becomes a rise here, since it is subtracted from
        // height - 10%.
        this.path.moveTo(this.width - (this.unit * 17), (this.height - ((this.height * 10) / 100.0f)) - (this.unit * 2.5f));
        this.path.lineTo(this.width - (this.unit * 18.5f), this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 18.5f), this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 19), this.height);
        this.path.lineTo(this.width - (this.unit * 19), (this.height - ((this.height * 10) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 15), (this.height - ((this.height * 15) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 15), this.height - ((this.height * 17) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 12), this.height, this.width - (this.unit * 12), this.height - ((this.height * 5) / 100.0f), this.paint);
        canvas.drawLine(this.width - (this.unit * 14.5f), this.height, this.width - (this.unit * 14.5f), this.height - ((this.height * 7) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 13.5f), this.height - ((this.height * 9) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 14.5f), this.height - ((this.height * 7) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 15.5f), this.height - ((this.height * 9) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 17), this.height, this.width - (this.unit * 17), this.height - ((this.height * 5) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 11.5f), this.height - ((this.height * 13) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 13), this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 13), this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 10), this.height);
        this.path.lineTo(this.width - (this.unit * 10), (this.height - ((this.height * 10) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 14), (this.height - ((this.height * 15) / 100.0f)) + (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 14), this.height - ((this.height * 17) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 9), this.height);
        this.path.lineTo(this.width - (this.unit * 9), this.height - ((this.height * 10) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 11.5f), this.height - ((this.height * 13) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 9), this.height - ((this.height * 15) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 9), this.height - ((this.height * 20) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 5.5f), (this.height - ((this.height * 2.5f) / 100.0f)) - ((this.unit * 3) / 2.0f));
        this.path.lineTo(this.width - (this.unit * 7), (this.height - ((this.height * 6) / 100.0f)) - this.unit);
        this.path.lineTo(this.width - (this.unit * 7), this.height - ((this.height * 13) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit * 8), this.height, this.width - (this.unit * 8), this.height - ((this.height * 7) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 7), this.height);
        this.path.lineTo(this.width - (this.unit * 7), (this.height - ((this.height * 2.5f) / 100.0f)) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 4.5f), (this.height - ((this.height * 5) / 100.0f)) - (this.unit / 2.0f));
        this.path.lineTo(this.width - (this.unit * 4.5f), this.height - ((this.height * 12) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        canvas.drawLine(this.width - (this.unit / 2.0f), this.height, this.width - (this.unit / 2.0f), this.height - ((this.height * 10) / 100.0f), this.paint);
        canvas.drawLine(this.width - (this.unit * 2), this.height, this.width - (this.unit * 2), this.height - ((this.height * 10) / 100.0f), this.paint);
        this.path.reset();
        this.path.moveTo(this.width - (this.unit * 6), this.height);
        this.path.lineTo(this.width - (this.unit * 6), this.height - ((this.height * 2.5f) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 3.5f), this.height - ((this.height * 5) / 100.0f));
        this.path.lineTo(this.width - (this.unit * 3.5f), this.height - ((this.height * 8) / 100.0f));
        canvas.drawPath(this.path, this.paint);
        // Small dots at the trace ends, top edge
        this.paint.setStrokeWidth(this.unit / 3.0f);
        // Rings use a third-of-a-unit stroke, e.g. 9 px for unit 27. Their centres come from
        // integer percentages, which truncate where the lines used floats: height 1925 gives 385
        // for 20% in both, but 96 here against 96.25 for a 5% line end.
        drawSmallDot(this.unit * 9, (this.height * 20) / 100, canvas);
        // unit / 2 is integer division here, so for unit 27 the dot sits at x 13 while the line it
        // caps runs at 13.5.
        drawSmallDot(this.unit / 2, (this.height * 10) / 100, canvas);
        // The (int) cast truncates the float unit multiple: 27 * 12.5 = 337.5 becomes 337.
        drawSmallDot((int) (this.unit * 12.5f), (this.height * 9) / 100, canvas);
        drawSmallDot(this.unit * 16, (this.height * 5) / 100, canvas);
        drawSmallDot((int) (this.unit * 14.5f), (this.height * 9) / 100, canvas);
        drawSmallDot(this.unit * 11, (this.height * 5) / 100, canvas);
        drawSmallDot(this.unit * 2, (this.height * 10) / 100, canvas);
        drawSmallDot((int) (this.unit * 3.5f), (this.height * 8) / 100, canvas);
        drawSmallDot((int) (this.unit * 4.5f), (this.height * 12) / 100, canvas);
        drawSmallDot(this.unit * 7, (this.height * 13) / 100, canvas);
        drawSmallDot(this.unit * 12, (this.height * 20) / 100, canvas);
        drawSmallDot(this.unit * 13, (this.height * 17) / 100, canvas);
        drawSmallDot(this.unit * 14, (this.height * 17) / 100, canvas);
        drawSmallDot(this.unit * 15, (this.height * 20) / 100, canvas);
        drawSmallDot((int) (this.unit * 20.5f), (this.height * 20) / 100, canvas);
        // Right-side dots use width minus the same multiples, landing on the ends of the
        // right-hand traces.
        drawSmallDot(this.width - (this.unit * 16), (this.height * 20) / 100, canvas);
        drawSmallDot((int) (this.width - (this.unit * 18.5f)), (this.height * 20) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 15), (this.height * 17) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 12), (this.height * 5) / 100, canvas);
        drawSmallDot((int) (this.width - (this.unit * 13.5f)), (this.height * 9) / 100, canvas);
        drawSmallDot((int) (this.width - (this.unit * 15.5f)), (this.height * 9) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 17), (this.height * 5) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 13), (this.height * 20) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 14), (this.height * 17) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 9), (this.height * 20) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 7), (this.height * 13) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 8), (this.height * 7) / 100, canvas);
        drawSmallDot((int) (this.width - (this.unit * 4.5f)), (this.height * 12) / 100, canvas);
        drawSmallDot(this.width - (this.unit / 2), (this.height * 10) / 100, canvas);
        drawSmallDot(this.width - (this.unit * 2), (this.height * 10) / 100, canvas);
        drawSmallDot((int) (this.width - (this.unit * 3.5f)), (this.height * 8) / 100, canvas);
        // Small dots at the trace ends, bottom edge
        drawSmallDot(this.unit * 9, this.height - ((this.height * 20) / 100), canvas);
        // Bottom dots subtract the same truncated percentages from height, e.g. 1920 - 384 = 1536
        // for the 20% ends.
        drawSmallDot(this.unit / 2, this.height - ((this.height * 10) / 100), canvas);
        drawSmallDot((int) (this.unit * 12.5f), this.height - ((this.height * 9) / 100), canvas);
        drawSmallDot(this.unit * 16, this.height - ((this.height * 5) / 100), canvas);
        drawSmallDot((int) (this.unit * 14.5f), this.height - ((this.height * 9) / 100), canvas);
        drawSmallDot(this.unit * 11, this.height - ((this.height * 5) / 100), canvas);
        drawSmallDot(this.unit * 2, this.height - ((this.height * 10) / 100), canvas);
        drawSmallDot((int) (this.unit * 3.5f), this.height - ((this.height * 8) / 100), canvas);
        drawSmallDot((int) (this.unit * 4.5f), this.height - ((this.height * 12) / 100), canvas);
        drawSmallDot(this.unit * 7, this.height - ((this.height * 13) / 100), canvas);
        drawSmallDot(this.unit * 12, this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot(this.unit * 13, this.height - ((this.height * 17) / 100), canvas);
        drawSmallDot(this.unit * 14, this.height - ((this.height * 17) / 100), canvas);
        drawSmallDot(this.unit * 15, this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot((int) (this.unit * 20.5f), this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 16), this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot((int) (this.width - (this.unit * 18.5f)), this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 15), this.height - ((this.height * 17) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 12), this.height - ((this.height * 5) / 100), canvas);
        drawSmallDot((int) (this.width - (this.unit * 13.5f)), this.height - ((this.height * 9) / 100), canvas);
        drawSmallDot((int) (this.width - (this.unit * 15.5f)), this.height - ((this.height * 9) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 17), this.height - ((this.height * 5) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 13), this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 14), this.height - ((this.height * 17) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 9), this.height - ((this.height * 20) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 7), this.height - ((this.height * 13) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 8), this.height - ((this.height * 7) / 100), canvas);
        drawSmallDot((int) (this.width - (this.unit * 4.5f)), this.height - ((this.height * 12) / 100), canvas);
        drawSmallDot(this.width - (this.unit / 2), this.height - ((this.height * 10) / 100), canvas);
        drawSmallDot(this.width - (this.unit * 2), this.height - ((this.height * 10) / 100), canvas);
        drawSmallDot((int) (this.width - (this.unit * 3.5f)), this.height - ((this.height * 8) / 100), canvas);
        // Thick traces around the centre
        this.paint.setStrokeWidth(this.unit);
        // Coordinates below are unit multiples from (centerX, centerY); x spans 13.5 units either
        // side, and y runs from 14.5 units above to 13.5 units below. With unit 27 and centre
        // (540, 960) that is y 568.5 to 1324.5, clear of the 384 px top band at height 1920.
        // Strokes are now a full unit wide.
        this.path.reset();
        // Square-wave leg: from 10.5 units above centre down to the centre line at 1.5 units
        // right, across to 4.5 units and back up, then across to 7.5 units and down to 6.5 units
        // above centre, where a filled dot ends it.
        this.path.moveTo((this.unit * 1.5f) + this.centerX, this.centerY - (this.unit * 10.5f));
        this.path.lineTo((this.unit * 1.5f) + this.centerX, this.centerY);
        this.path.lineTo((this.unit * 4.5f) + this.centerX, this.centerY);
        this.path.lineTo((this.unit * 4.5f) + this.centerX, this.centerY - (this.unit * 10.5f));
        this.path.lineTo((this.unit * 7.5f) + this.centerX, this.centerY - (this.unit * 10.5f));
        this.path.lineTo((this.unit * 7.5f) + this.centerX, this.centerY - (this.unit * 6.5f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts 2 units below where the previous path ended; each of the six paths ends on a
        // filled dot, and the next one begins a short gap beyond it.
        this.path.moveTo((this.unit * 7.5f) + this.centerX, this.centerY - (this.unit * 4.5f));
        this.path.lineTo((this.unit * 7.5f) + this.centerX, this.centerY);
        this.path.lineTo((this.unit * 10.5f) + this.centerX, this.centerY);
        this.path.lineTo((this.unit * 10.5f) + this.centerX, this.centerY - (this.unit * 9));
        this.path.lineTo((this.unit * 13.5f) + this.centerX, this.centerY - (this.unit * 9));
        this.path.lineTo((this.unit * 13.5f) + this.centerX, this.centerY + (this.unit * 3.5f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Runs down the 13.5-unit right side, cuts a diagonal corner onto the row 13.5 units below
        // centre, then goes left past the centre to -2.5 units.
        this.path.moveTo((this.unit * 13.5f) + this.centerX, this.centerY + (this.unit * 5.5f));
        this.path.lineTo((this.unit * 13.5f) + this.centerX, this.centerY + (this.unit * 10.5f));
        this.path.lineTo((this.unit * 10.5f) + this.centerX, this.centerY + (this.unit * 13.5f));
        this.path.lineTo(this.centerX - (this.unit * 2.5f), this.centerY + (this.unit * 13.5f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Resumes 2 units left of the previous end, then turns up the left side through a diagonal
        // corner from -10.5 to -13.5 units.
        this.path.moveTo(this.centerX - (this.unit * 4.5f), this.centerY + (this.unit * 13.5f));
        this.path.lineTo(this.centerX - (this.unit * 10.5f), this.centerY + (this.unit * 13.5f));
        this.path.lineTo(this.centerX - (this.unit * 13.5f), this.centerY + (this.unit * 9.5f));
        this.path.lineTo(this.centerX - (this.unit * 13.5f), this.centerY);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The widest gap, 3.5 units, separates this start from the previous end on the centre
        // line.
        this.path.moveTo(this.centerX - (this.unit * 13.5f), this.centerY - (this.unit * 3.5f));
        this.path.lineTo(this.centerX - (this.unit * 10.5f), this.centerY - (this.unit * 3.5f));
        this.path.lineTo(this.centerX - (this.unit * 10.5f), this.centerY + (this.unit * 5.5f));
        this.path.lineTo(this.centerX - (this.unit * 7.5f), this.centerY + (this.unit * 5.5f));
        this.path.lineTo(this.centerX - (this.unit * 7.5f), this.centerY - (this.unit * 10.5f));
        this.path.lineTo(this.centerX - (this.unit * 4.5f), this.centerY - (this.unit * 10.5f));
        this.path.lineTo(this.centerX - (this.unit * 4.5f), this.centerY - (this.unit * 8.5f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The last leg climbs to 14.5 units above centre, the highest point of the central figure,
        // and stops 2 units short of where the first path started.
        this.path.moveTo(this.centerX - (this.unit * 4.5f), this.centerY - (this.unit * 6.5f));
        this.path.lineTo(this.centerX - (this.unit * 4.5f), this.centerY);
        this.path.lineTo(this.centerX - (this.unit * 1.5f), this.centerY);
        this.path.lineTo(this.centerX - (this.unit * 1.5f), this.centerY - (this.unit * 14.5f));
        this.path.lineTo((this.unit * 1.5f) + this.centerX, this.centerY - (this.unit * 14.5f));
        this.path.lineTo((this.unit * 1.5f) + this.centerX, this.centerY - (this.unit * 12.5f));
        canvas.drawPath(this.path, this.paint);
        // FILL stays set after this pass; the STROKE style set at the start of onDraw keeps the
        // next pass's lines from being filled.
        this.paint.setStyle(Paint.Style.FILL);
        // Draws one solid dot of radius one unit on the end point of each of the six central
        // paths, in drawing order. With Paint's default butt cap, each dot rounds off the stroke
        // end and reaches one unit into the following gap.
        drawDot((int) ((this.unit * 7.5f) + this.centerX), (int) (this.centerY - (this.unit * 6.5f)), canvas);
        drawDot((int) ((this.unit * 13.5f) + this.centerX), (int) ((this.unit * 3.5f) + this.centerY), canvas);
        drawDot((int) (this.centerX - (this.unit * 2.5f)), (int) ((this.unit * 13.5f) + this.centerY), canvas);
        drawDot((int) (this.centerX - (this.unit * 13.5f)), this.centerY, canvas);
        drawDot((int) (this.centerX - (this.unit * 4.5f)), (int) (this.centerY - (this.unit * 8.5f)), canvas);
        drawDot((int) ((this.unit * 1.5f) + this.centerX), (int) (this.centerY - (this.unit * 12.5f)), canvas);
    }

    /**
     * 15 is the brightness whose prefixes the constructor's non-gray branch uses, so
     * setBrightness(getDefaultBrightness()) rebuilds the pair in that form.
     */
    @Override
    public int getDefaultBrightness() {
        return 15;
    }
}
