/*
 * Draws a repeating tiled ornament on a black background. Each tile holds two closed outlines that
 * widen downward from an apex, a diamond below them and a vertical line through all three, each
 * stroked first in black and then in a blurred color. All shape sizes are multiples of unit, one
 * hundredth of the view width, so the tiles scale with width, and taller views get more rows. The
 * color comes from a one-entry array chosen in the constructor, either built from a suffix or
 * picked from getPossibleColorList, and setBrightness rebuilds it. onDraw reuses one Path and two
 * Paint objects for every shape.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

public final class PatternView3 extends BasePatternView {
  public final Paint strokePaint;
  public final Paint glowPaint;
  public final BlurMaskFilter outerBlur;
  public final BlurMaskFilter innerBlur;
  public final float width;
  public final float height;
  /**
   * unit is width / 100, so a view 1080 px wide gives unit 10.8 and every offset below scales with
   * it.
   */
  public final float unit;

  public final Path linePath;
  /**
   * Offsets below each tile's origin y and half-widths around its x, in units: with unit 10,
   * arrowTop is 190 px, so the first outline's sides end 190 px left and right of x and 190 px
   * down.
   */
  public final float arrowTop;
  public final float arrowMid;
  public final float arrowHalfWidth;
  public final float arrowBottom;
  /**
   * The diamond spans 26 to 46 units below the tile origin and is widest, at plus or minus 10
   * units, at 36 units, just under the second outline's side points at 29 units.
   */
  public final float diamondTop;
  public final float diamondHalfWidth;
  public final float diamondMid;
  public final float diamondBottom;
  /**
   * colors holds one color string at index 0, which onDraw parses on every draw.
   */
  public String[] colors;
  public final String suffix;

  public PatternView3(Context context, int width, int height, int index, String suffix, boolean b) {
    super(context);
    this.suffix = suffix;
    // An index of -1 with a non-null suffix builds the color from the suffix, with 40 passed to
    // ColorText.withAlpha, or the fixed "#A6" prefix when b is true. Any other index, including -1
    // with a null suffix, goes to the list.
    if (index == -1 && suffix != null) {
      colors = new String[]{ColorText.withAlpha(40, new StringBuilder("#"), suffix)};
      if (b) {
        colors =new String[]{ColorUtils.concat("#A6", suffix)};
      }
    } else {
      List<String[]> colorList = getPossibleColorList();
      // An index outside 0 to size - 1 falls back to the first entry, so index 25 with the
      // 20-entry list uses "#666e52ec".
      if (colorList != null && index >= 0 && index < colorList.size()) {
        colors = colorList.get(index);
      }else {
        colors = colorList.get(0);
      }
    }
    
    this.width = (float) width;
    this.height = (float) height;
    unit = this.width / 100f;

    // Blur radii are fixed pixel values, 15 and 8, so unlike the shapes they do not scale with the
    // view width.
    outerBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
    innerBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePath = new Path();
    arrowTop = 19 * unit;
    arrowMid = 16 * unit;
    arrowHalfWidth = 13 * unit;
    arrowBottom = 29 * unit;
    diamondTop = 26 * unit;
    diamondHalfWidth = 10 * unit;
    diamondMid = 36 * unit;
    diamondBottom = 46 * unit;
  }

  @Override
  public final void prepare() {
  }

  @Override
  public final void setBrightness(int alpha) {
    // The alpha becomes the leading hex pair, followed by the RGB (last six digits) of the
    // current color, so only the alpha changes.
    String hexString = HexFormat.toHex(alpha);
    colors = new String[]{"#" + hexString + rgbOf(colors[0])};
    invalidate();
  }

  @Override
  public int getDefaultBrightness() {
    // Matches the 40 passed to ColorText.withAlpha when the constructor builds a color from a
    // suffix.
    return 40;
  }

  @Override
  public List<String[]> getPossibleColorList() {
    // Twenty one-color entries in #AARRGGBB form. A new entry must keep a form Color.parseColor
    // accepts, or onDraw throws IllegalArgumentException.
    List<String[]> colorList = new LinkedList<String[]>();
    colorList.add(new String[]{"#666e52ec"});
    colorList.add(new String[]{"#66FF0000"});
    colorList.add(new String[]{"#66FFCD02"});
    colorList.add(new String[]{"#660BD318"});
    colorList.add(new String[]{"#6687CEFA"});
    colorList.add(new String[]{"#1Ab3ffb3"});
    colorList.add(new String[]{"#1AC86EDF"});
    colorList.add(new String[]{"#66808000"});
    colorList.add(new String[]{"#66F0A30A"});
    colorList.add(new String[]{"#66A04000"});
    colorList.add(new String[]{"#66CCCCCC"});
    colorList.add(new String[]{"#6676608A"});
    colorList.add(new String[]{"#6687794E"});
    colorList.add(new String[]{"#66D80073"});
    colorList.add(new String[]{"#666D8764"});
    colorList.add(new String[]{"#66825A2C"});
    colorList.add(new String[]{"#664d79ff"});
    colorList.add(new String[]{"#66ff6600"});
    colorList.add(new String[]{"#666A00FF"});
    colorList.add(new String[]{"#661BA1E2"});
    return colorList;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Opaque black fill clears the previous frame before any tile is drawn.
    canvas.drawColor(0xFF000000);

    // Paint settings are reapplied on every draw. Each shape gets the black stroke first, then the
    // glow at the same width of half a unit.
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(0xFF000000);
    strokePaint.setStrokeWidth(unit / 2);

    // Each draw starts with the outer blur. The switch to innerBlur inside the loops stays on
    // glowPaint for every path and line drawn after it in the same pass.
    glowPaint.setMaskFilter(outerBlur);
    glowPaint.setStyle(Paint.Style.STROKE);
    int flatColor = Color.parseColor(colors[0]);
    glowPaint.setColor(flatColor);
    glowPaint.setStrokeWidth(unit / 2);
    // First grid: rows start arrowTop above the top edge, so a row cut by the edge is still drawn,
    // and advance by 48 units. With unit 10, rows sit at y = -190, 290, 770 and so on while y <=
    // height.
    for (float y = -arrowTop; y <= height; y += 48 * unit) {
      // x takes 0, width / 2 and width, giving three columns whose outer ones are half off-screen.
      // Halving a float is exact, so two steps land on width exactly.
      for (float x = 0; x <= width; x += width / 2) {
        linePath.reset();
        linePath.moveTo(x, y);
        linePath.lineTo(x + arrowTop, y + arrowTop);
        // Between the right and left side points, linePath is handed to
        // GeometryHelper.lineToLinear with 38. The second outline does the same with 42.
        GeometryHelper.lineToLinear(unit, 38, y, linePath, x);
        linePath.lineTo(x - arrowTop, y + arrowTop);
        linePath.lineTo(x, y);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);


        linePath.reset();
        // The second outline's apex lies 16 units down, inside the first outline's sides, which
        // are 16 units from x at that depth. Its sides reach 13 units out at 29 units down.
        linePath.moveTo(x, y + arrowMid);
        linePath.lineTo(x + arrowHalfWidth, y + arrowBottom);
        GeometryHelper.lineToLinear(unit, 42, y, linePath, x);
        linePath.lineTo(x - arrowHalfWidth, y + arrowBottom);
        linePath.lineTo(x, y + arrowMid);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);

        // diamond
        linePath.reset();
        linePath.moveTo(x, y + diamondTop);
        linePath.lineTo(x + diamondHalfWidth, y + diamondMid);
        linePath.lineTo(x, y + diamondBottom);
        linePath.lineTo(x - diamondHalfWidth, y + diamondMid);
        linePath.lineTo(x, y + diamondTop);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);
        glowPaint.setMaskFilter(innerBlur);
        // A vertical line runs from the diamond's bottom up to the tile origin, through all three
        // shapes.
        canvas.drawLine(x, y + diamondBottom, x, y, strokePaint);
        canvas.drawLine(x, y + diamondBottom, x, y, glowPaint);
      }
    }

    // The second grid is staggered. Rows start 43 units up, 24 units (half the 48-unit step) above
    // the first grid's rows. Columns at 25 and 75 units fall midway between the first grid's
    // columns, and 125 units exceeds width, so only two columns are drawn.
    for (float y = -43 * unit; y <= height; y += 48 * unit) {
      for (float x = 25 * unit; x <= width; x += width / 2) {
        linePath.reset();
        linePath.moveTo(x, y);
        linePath.lineTo(x + arrowTop, y + arrowTop);
        GeometryHelper.lineToLinear(unit, 38, y, linePath, x);
        linePath.lineTo(x - arrowTop, y + arrowTop);
        linePath.lineTo(x, y);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);


        linePath.reset();
        linePath.moveTo(x, y + arrowMid);
        linePath.lineTo(x + arrowHalfWidth, y + arrowBottom);
        GeometryHelper.lineToLinear(unit, 42, y, linePath, x);
        linePath.lineTo(x - arrowHalfWidth, y + arrowBottom);
        linePath.lineTo(x, y + arrowMid);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);

        // diamond
        linePath.reset();
        linePath.moveTo(x, y + diamondTop);
        linePath.lineTo(x + diamondHalfWidth, y + diamondMid);
        linePath.lineTo(x, y + diamondBottom);
        linePath.lineTo(x - diamondHalfWidth, y + diamondMid);
        linePath.lineTo(x, y + diamondTop);
        canvas.drawPath(linePath, strokePaint);
        canvas.drawPath(linePath, glowPaint);
        glowPaint.setMaskFilter(innerBlur);
        canvas.drawLine(x, y + diamondBottom, x, y, strokePaint);
        canvas.drawLine(x, y + diamondBottom, x, y, glowPaint);
      }
    }
  }
}
