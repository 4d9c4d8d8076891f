/*
 * Draws a fixed, symmetric tree of polylines radiating from the screen centre in one translucent
 * colour on a black background. The constructor picks the colour, either the caller's custom RGB
 * behind a built-in alpha or one of twenty presets chosen by index. It then builds the whole
 * figure once into a single Path, scaled by a unit of one thirty-fifth of the screen width. onDraw
 * only clears the canvas and strokes that path with the current colour. setBrightness swaps in a
 * new colour string and requests a redraw, so colour is the only state that changes after
 * construction.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.format.HexFormat;

import java.util.LinkedList;
import java.util.List;

public final class LinePatternView extends BasePatternView {
  /**
   * Always a one-element array whose element 0 is what onDraw parses; setBrightness replaces the
   * whole array rather than editing it, so the field cannot be final.
   */
  public String[] colors;
  public final String suffix;
  /**
   * Built once in the constructor and reused by every onDraw call; only its colour is changed
   * after that.
   */
  public final Paint paint;
  public final Path path;

  public LinePatternView(Context context, int screenWidth, int screenHeight, int selection,
      String currentColor) {
    super(context);
    System.currentTimeMillis();
    // The raw colour as passed in by the caller is kept.
    this.suffix = currentColor;

    // The custom branch needs both selection == -1 and a non-null colour; -1 with a null colour
    // falls through to the presets and, being out of range, ends up on entry 0.
    if (selection == -1 && (currentColor != null)) {
      // Use the custom color if provided
      this.colors = new String[] { "#" + HexFormat.toHex(25) + currentColor };
    } else {
      // Use preset color patterns
      List<String[]> colorPatterns = this.getPossibleColorList();
      // Valid indexes are 0 to 19 for the twenty presets; anything else, such as 20 or -1, falls
      // back to entry 0.
      if (colorPatterns != null && selection >= 0 && selection < colorPatterns.size()) {
        this.colors = colorPatterns.get(selection);
      } else {
        this.colors = colorPatterns.get(0); // Default to first pattern
      }
    }

    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.path = new Path();

    // Integer division, so the unit is whole pixels: a 1080-wide screen gives U = 30, and a width
    // below 35 gives U = 0, which collapses every point onto the centre.
    final int U = (screenWidth / 35);
    final int U_2 = (U * 2);
    final int U_3 = (U * 3);
    final int U_4 = (U * 4);
    final int U_5 = (U * 5);
    final int U_6 = (U * 6);
    final int U_7 = (U * 7);
    final int U_8 = (U * 8);
    final int U_9 = (U * 9);
    final int U_10 = (U * 10);
    final int U_20 = (U * 20);
    final int U_30 = (U * 30);

    // Also integer halves; on 1080 by 1920 the centre every branch starts from is (540, 960).
    final int HALF = (screenWidth / 2);
    final int MIDDLE = (screenHeight / 2);

    // Stroke width 3 and the corner radius of 30 below are fixed pixels and do not scale with U,
    // unlike the path coordinates.
    paint.setStrokeWidth(3);
    // Color.parseColor throws IllegalArgumentException on a malformed string, so a custom colour
    // must be passed as bare hex digits without its own "#", because the constructor already adds
    // one in front of the alpha.
    paint.setColor(Color.parseColor(this.colors[0]));
    paint.setStyle(Paint.Style.STROKE);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    // CornerPathEffect rounds the joins inside one contour only; each branch below starts with
    // moveTo, so joins are rounded within a branch but never bridged between branches.
    paint.setPathEffect(new CornerPathEffect(30));

    // Every branch begins at the centre with moveTo, and branches come in pairs that share their
    // first points and then split. This pair goes straight up U_20 and then forks right and left.
    // With U = 30 and MIDDLE = 960 its tips reach y = 960 - 1140 = -180, above the top edge, and
    // that part is simply not visible.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_20);
    path.lineTo((HALF + U_4), MIDDLE - U_20 - U_4);
    path.lineTo((HALF + U_4), MIDDLE - U_20 - U_9);
    path.lineTo((HALF + U_7), (MIDDLE - U_30 - U_2));
    path.lineTo((HALF + U_7), (MIDDLE - U_30 - U_8));
    // Same trunk as the branch above, mirrored about HALF by subtracting the x offsets instead of
    // adding them.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_20);
    path.lineTo((HALF - U_4), MIDDLE - U_20 - U_4);
    path.lineTo((HALF - U_4), MIDDLE - U_20 - U_9);
    path.lineTo((HALF - U_7), (MIDDLE - U_30 - U_2));
    path.lineTo((HALF - U_7), (MIDDLE - U_30 - U_8));
    // Rightward pair: a horizontal run of U_7, then one branch bends down by U_4 and the other up
    // by U_4 before running on to HALF + U_18.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_7), MIDDLE);
    path.lineTo((HALF + U_10 + U_2), MIDDLE + U_4);
    path.lineTo((HALF + U_10 + U_8), (MIDDLE + U_4));
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_7), MIDDLE);
    path.lineTo((HALF + U_10 + U_2), (MIDDLE - U_4));
    path.lineTo((HALF + U_10 + U_8), (MIDDLE - U_4));
    // First of three branches sharing the diagonal from the centre to (HALF - U_8, MIDDLE - U_8)
    // toward the upper left; this one turns level and steps up to MIDDLE - U_10.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE - U_8);
    path.lineTo((HALF - U_10 - U_2), MIDDLE - U_8);
    path.lineTo((HALF - U_10 - U_4), (MIDDLE - (U_10)));
    path.lineTo((HALF - U_10 - U_8), (MIDDLE - (U_10)));
    // Second upper-left branch: after the shared diagonal it climbs and zigzags to the highest
    // point of the group at MIDDLE - U_28.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE - U_8);
    path.lineTo((HALF - U_8), MIDDLE - (U_10) - U_4);
    path.lineTo((HALF - U_10 - U_2), MIDDLE - (U_10) - U_8);
    path.lineTo((HALF - U_10 - U_2), MIDDLE - U_20 - U_2);
    path.lineTo((HALF - U_10 - U_4), MIDDLE - U_20 - U_4);
    path.lineTo((HALF - U_10 - U_6), MIDDLE - U_20 - U_4);
    path.lineTo((HALF - U_10 - U_8), MIDDLE - U_20 - U_8);
    // Third upper-left branch: climbs like the previous one, then dips to MIDDLE - U_16 before
    // ending back at MIDDLE - U_18.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE - U_8);
    path.lineTo((HALF - U_8), MIDDLE - (U_10) - U_4);
    path.lineTo((HALF - U_10 - U_2), MIDDLE - (U_10) - U_8);
    path.lineTo((HALF - U_10 - U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF - U_10 - U_6), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF - U_10 - U_8), MIDDLE - (U_10) - U_8);
    // Pair of up-and-left branches sharing six points and differing only in the last one: this
    // ends at (HALF - U_14, MIDDLE - U_34), the next at (HALF - U_18, MIDDLE - U_31).
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_8);
    path.lineTo((HALF - U_4), MIDDLE - (U_10) - U_2);
    path.lineTo((HALF - U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF - U_8), MIDDLE - U_20);
    path.lineTo((HALF - U_8), MIDDLE - U_20 - U_5);
    path.lineTo((HALF - U_10 - U_3), MIDDLE - U_30);
    path.lineTo((HALF - U_10 - U_4), MIDDLE - U_30 - U_4);
    new PathMeasure(this.path, false).getLength();
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_8);
    path.lineTo((HALF - U_4), MIDDLE - (U_10) - U_2);
    path.lineTo((HALF - U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF - U_8), MIDDLE - U_20);
    path.lineTo((HALF - U_8), MIDDLE - U_20 - U_5);
    path.lineTo((HALF - U_10 - U_3), MIDDLE - U_30);
    path.lineTo((HALF - U_10 - U_8), MIDDLE - U_30 - (U));
    // The same pair as the two branches above, mirrored to the right of HALF.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_8);
    path.lineTo((HALF + U_4), MIDDLE - (U_10) - U_2);
    path.lineTo((HALF + U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF + U_8), MIDDLE - U_20);
    path.lineTo((HALF + U_8), MIDDLE - U_20 - U_5);
    path.lineTo((HALF + U_10 + U_3), MIDDLE - U_30);
    path.lineTo((HALF + U_10 + U_4), MIDDLE - U_30 - U_4);
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE - U_8);
    path.lineTo((HALF + U_4), MIDDLE - (U_10) - U_2);
    path.lineTo((HALF + U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF + U_8), MIDDLE - U_20);
    path.lineTo((HALF + U_8), MIDDLE - U_20 - U_5);
    path.lineTo((HALF + U_10 + U_3), MIDDLE - U_30);
    path.lineTo((HALF + U_10 + U_8), MIDDLE - U_30 - (U));
    // The up-and-left pair mirrored downward: every y offset is added to MIDDLE instead of
    // subtracted, with x still going left.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_8);
    path.lineTo((HALF - U_4), MIDDLE + U_10 + U_2);
    path.lineTo((HALF - U_4), MIDDLE + U_10 + U_6);
    path.lineTo((HALF - U_8), MIDDLE + U_20);
    path.lineTo((HALF - U_8), MIDDLE + U_20 + U_5);
    path.lineTo((HALF - U_10 - U_3), MIDDLE + U_30);
    path.lineTo((HALF - U_10 - U_4), MIDDLE + U_30 + U_4);
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_8);
    path.lineTo((HALF - U_4), MIDDLE + U_10 + U_2);
    path.lineTo((HALF - U_4), MIDDLE + U_10 + U_6);
    path.lineTo((HALF - U_8), MIDDLE + U_20);
    path.lineTo((HALF - U_8), MIDDLE + U_20 + U_5);
    path.lineTo((HALF - U_10 - U_3), MIDDLE + U_30);
    path.lineTo((HALF - U_10 - U_8), MIDDLE + U_30 + U);
    // Downward-left branch ending at the wider tip (HALF - U_18, MIDDLE + U_31).
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_8);
    path.lineTo((HALF + U_4), MIDDLE + U_10 + U_2);
    path.lineTo((HALF + U_4), MIDDLE + U_10 + U_6);
    path.lineTo((HALF + U_8), MIDDLE + U_20);
    path.lineTo((HALF + U_8), MIDDLE + U_20 + U_5);
    path.lineTo((HALF + U_10 + U_3), MIDDLE + U_30);
    path.lineTo((HALF + U_10 + U_4), MIDDLE + U_30 + U_4);
    // Downward-right pair, the downward-left pair mirrored about HALF.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_8);
    path.lineTo((HALF + U_4), MIDDLE + U_10 + U_2);
    path.lineTo((HALF + U_4), MIDDLE + U_10 + U_6);
    path.lineTo((HALF + U_8), MIDDLE + U_20);
    path.lineTo((HALF + U_8), MIDDLE + U_20 + U_5);
    path.lineTo((HALF + U_10 + U_3), MIDDLE + U_30);
    path.lineTo((HALF + U_10 + U_8), MIDDLE + U_30 + U);
    // The three-branch upper-left group mirrored to the right, starting with the diagonal to (HALF
    // + U_8, MIDDLE - U_8).
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE - U_8);
    path.lineTo((HALF + U_10 + U_2), MIDDLE - U_8);
    path.lineTo((HALF + U_10 + U_4), (MIDDLE - (U_10)));
    path.lineTo((HALF + U_10 + U_8), (MIDDLE - (U_10)));
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE - U_8);
    path.lineTo((HALF + U_8), MIDDLE - (U_10) - U_4);
    path.lineTo((HALF + U_10 + U_2), MIDDLE - (U_10) - U_8);
    path.lineTo((HALF + U_10 + U_2), MIDDLE - U_20 - U_2);
    path.lineTo((HALF + U_10 + U_4), MIDDLE - U_20 - U_4);
    path.lineTo((HALF + U_10 + U_6), MIDDLE - U_20 - U_4);
    path.lineTo((HALF + U_10 + U_8), MIDDLE - U_20 - U_8);
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE - U_8);
    path.lineTo((HALF + U_8), MIDDLE - (U_10) - U_4);
    path.lineTo((HALF + U_10 + U_2), MIDDLE - (U_10) - U_8);
    path.lineTo((HALF + U_10 + U_4), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF + U_10 + U_6), MIDDLE - (U_10) - U_6);
    path.lineTo((HALF + U_10 + U_8), MIDDLE - (U_10) - U_8);
    // The three-branch diagonal group again, now toward the lower left, with y offsets added to
    // MIDDLE.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE + U_8);
    path.lineTo((HALF - U_10 - U_2), MIDDLE + U_8);
    path.lineTo((HALF - U_10 - U_4), (MIDDLE + (U_10)));
    path.lineTo((HALF - U_10 - U_8), (MIDDLE + (U_10)));
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE + U_8);
    path.lineTo((HALF - U_8), MIDDLE + (U_10) + U_4);
    path.lineTo((HALF - U_10 - U_2), MIDDLE + (U_10) + U_8);
    path.lineTo((HALF - U_10 - U_2), MIDDLE + U_20 + U_2);
    path.lineTo((HALF - U_10 - U_4), MIDDLE + U_20 + U_4);
    path.lineTo((HALF - U_10 - U_6), MIDDLE + U_20 + U_4);
    path.lineTo((HALF - U_10 - U_8), MIDDLE + U_20 + U_6);
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF - U_8), MIDDLE + U_8);
    path.lineTo((HALF - U_8), MIDDLE + (U_10) + U_4);
    path.lineTo((HALF - U_10 - U_2), MIDDLE + (U_10) + U_8);
    path.lineTo((HALF - U_10 - U_4), MIDDLE + (U_10) + U_6);
    path.lineTo((HALF - U_10 - U_6), MIDDLE + (U_10) + U_6);
    path.lineTo((HALF - U_10 - U_8), MIDDLE + (U_10) + U_8);
    // The diagonal group toward the lower right, with both offsets added.
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE + U_8);
    path.lineTo((HALF + U_10 + U_2), MIDDLE + U_8);
    path.lineTo((HALF + U_10 + U_4), (MIDDLE + (U_10)));
    path.lineTo((HALF + U_10 + U_8), (MIDDLE + (U_10)));
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE + U_8);
    path.lineTo((HALF + U_8), MIDDLE + (U_10) + U_4);
    path.lineTo((HALF + U_10 + U_2), MIDDLE + (U_10) + U_8);
    path.lineTo((HALF + U_10 + U_2), MIDDLE + U_20 + U_2);
    path.lineTo((HALF + U_10 + U_4), MIDDLE + U_20 + U_4);
    path.lineTo((HALF + U_10 + U_6), MIDDLE + U_20 + U_4);
    path.lineTo((HALF + U_10 + U_8), MIDDLE + U_20 + U_6);
    path.moveTo(HALF, MIDDLE);
    path.lineTo((HALF + U_8), MIDDLE + U_8);
    path.lineTo((HALF + U_8), MIDDLE + (U_10) + U_4);
    path.lineTo((HALF + U_10 + U_2), MIDDLE + (U_10) + U_8);
    path.lineTo((HALF + U_10 + U_4), MIDDLE + (U_10) + U_6);
    path.lineTo((HALF + U_10 + U_6), MIDDLE + (U_10) + U_6);
    path.lineTo((HALF + U_10 + U_8), MIDDLE + (U_10) + U_8);
    // Leftward pair mirroring the rightward pair: a horizontal run of U_7, then forks down and up
    // by U_4.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF - U_7, MIDDLE);
    path.lineTo((HALF - U_10 - U_2), MIDDLE + U_4);
    path.lineTo((HALF - U_10 - U_8), MIDDLE + U_4);
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF - U_7, MIDDLE);
    path.lineTo((HALF - U_10 - U_2), MIDDLE - U_4);
    path.lineTo((HALF - U_10 - U_8), MIDDLE - U_4);
    // Downward trunk pair mirroring the first pair, with tips at MIDDLE + U_38, past the bottom on
    // most screens.
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_20);
    path.lineTo((HALF + U_4), MIDDLE + U_20 + U_4);
    path.lineTo((HALF + U_4), MIDDLE + U_20 + U_9);
    path.lineTo((HALF + U_7), MIDDLE + U_30 + U_2);
    path.lineTo((HALF + U_7), MIDDLE + U_30 + U_8);
    path.moveTo(HALF, MIDDLE);
    path.lineTo(HALF, MIDDLE + U_20);
    path.lineTo((HALF - U_4), MIDDLE + U_20 + U_4);
    path.lineTo((HALF - U_4), MIDDLE + U_20 + U_9);
    path.lineTo((HALF - U_7), MIDDLE + U_30 + U_2);
    path.lineTo((HALF - U_7), MIDDLE + U_30 + U_8);
  }

  /**
   * The figure is complete once the constructor returns, so there is nothing to set up here;
   * frames differ only when the colour changes.
   */
  @Override public final void prepare() {
    /* There is no animation parameters at the moment */
  }

  @Override public int getDefaultBrightness() {
    // Matches the 25 passed to HexFormat.toHex for a custom colour in the constructor, so the
    // default brightness and the initial custom alpha agree.
    return 25;
  }

  /**
   * The colour is re-read on every draw because setBrightness replaces the colors array after
   * construction. The black fill clears the previous frame before the semi-transparent stroke is
   * drawn.
   */
  @Override public final void onDraw(final Canvas screenCanvas) {
    super.onDraw(screenCanvas);
    screenCanvas.drawColor(Color.BLACK);

    // Parsed on every frame instead of once, because setBrightness may have swapped the array
    // since the last draw.
    paint.setColor(Color.parseColor(colors[0]));
    screenCanvas.drawPath(path, paint);
  }

  @Override public List<String[]> getPossibleColorList() {
    // Builds a fresh list on each call; the constructor indexes it by selection, so the order of
    // entries is what selection numbers mean. Each entry is an eight-digit string, which
    // Color.parseColor reads as alpha followed by RGB, and all share the same leading alpha pair.
    List<String[]> colors = new LinkedList<>();
    colors.add(new String[] { "#26FF0000" });
    colors.add(new String[] { "#26FFCD02" });
    colors.add(new String[] { "#260BD318" });
    colors.add(new String[] { "#2687CEFA" });
    colors.add(new String[] { "#2601FDD7" });
    colors.add(new String[] { "#26FF2D55" });
    colors.add(new String[] { "#26C86EDF" });
    colors.add(new String[] { "#26808000" });
    colors.add(new String[] { "#26F0A30A" });
    colors.add(new String[] { "#26A04000" });
    colors.add(new String[] { "#26CCCCCC" });
    colors.add(new String[] { "#2676608A" });
    colors.add(new String[] { "#2687794E" });
    colors.add(new String[] { "#26D80073" });
    colors.add(new String[] { "#266D8764" });
    colors.add(new String[] { "#26825A2C" });
    colors.add(new String[] { "#264d79ff" });
    colors.add(new String[] { "#26ff6600" });
    colors.add(new String[] { "#266A00FF" });
    colors.add(new String[] { "#261BA1E2" });
    return colors;
  }

  /**
   * This rebuilds the current colour's RGB part with the new alpha, then calls invalidate so
   * onDraw picks it up.
   */
  @Override public final void setBrightness(final int opacity) {
    // Keeps the one-element shape the constructor set up, so onDraw's colors[0] stays valid.
    String[] newcolors = { "#" + HexFormat.toHex(opacity) + rgbOf(colors[0]) };
    this.colors = newcolors;
    invalidate();
  }
}
