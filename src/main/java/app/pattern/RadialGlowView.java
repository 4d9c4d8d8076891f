/*
 * Draws an animated glow: a blurred disk around the screen centre, a black core tinted with a
 * translucent fill, and 360 thin spokes and bent strokes fanning out from the core's rim. Four
 * colour strings share one RGB value at different alphas; they are set in the constructor from a
 * custom colour or a preset and rebuilt by setBrightness. Each onDraw call reconfigures one shared
 * Paint for each layer in turn and advances the angle field, so successive frames start the spokes
 * from a different angle.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;

import java.util.LinkedList;
import java.util.List;

public final class RadialGlowView extends BasePatternView {
  /**
   * Four slots: 1 fills the blurred glow disk, 2 tints the core, 3 strokes the spokes, and 0 is
   * the one setBrightness reads its RGB from.
   */
  public String[] colors;
  public final String suffix;
  public final Paint paint;
  public final BlurMaskFilter glowFilter;
  /**
   * Not reset between frames; onDraw keeps adding to it, so its value carries from one frame to
   * the next.
   */
  public float angle;
  public final Path path;
  public final float centerX;
  public final float centerY;
  public final float radius;
  public final CornerPathEffect pathEffect;
  public final float unit;

  public RadialGlowView(Context context, float width, float height, int selection,
      String currentColor) {
    super(context);
    // For width 1080: unit is about 30.86, centerX is 540, and radius = 540 / 3 = 180, so the glow
    // disk spans 225 and the longest spoke reaches 6 × 180 = 1080 from the centre, beyond the
    // screen edges.
    this.unit = width / 35f;
    this.centerX = width / 2;
    this.centerY = height / 2;
    this.radius = centerX / 3f;
    this.suffix = currentColor;

    // Custom slots get alphas 30, 40, 20 and 10 in order, the same offsets setBrightness applies
    // to its default of 40.
    if (selection == -1 && (currentColor != null)) {

      // Use the custom color if provided
      this.colors = new String[] { "#" + HexFormat.toHex(30) + currentColor,
          "#" + HexFormat.toHex(40) + currentColor, "#" + HexFormat.toHex(20) + currentColor,
          "#" + HexFormat.toHex(10) + currentColor

      };
    } else {

      // Use preset color patterns
      List<String[]> colorPatterns = this.getPossibleColorList();
      if (colorPatterns != null && selection >= 0 && selection < colorPatterns.size()) {
        // All four slots hold the same preset string, so the layers share one alpha until
        // setBrightness spreads them out.
        this.colors = new String[] {colorPatterns.get(selection)[0], colorPatterns.get(selection)[0], colorPatterns.get(selection)[0], colorPatterns.get(selection)[0]};
      } else {
        this.colors = new String[] {colorPatterns.get(0)[0], colorPatterns.get(0)[0], colorPatterns.get(0)[0], colorPatterns.get(0)[0]}; // Default to first pattern
      }
    }
    this.path = new Path();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(2.2f);
    paint.setColor(Color.parseColor(colors[0]));
    paint.setStyle(Paint.Style.STROKE);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    // Blur and corner radii scale with the width unit, unlike the fixed pixel values in the line
    // pattern.
    this.glowFilter = new BlurMaskFilter(2 * unit, BlurMaskFilter.Blur.NORMAL);
    pathEffect = new CornerPathEffect(4 * unit);
  }

  @Override public final void prepare() {
    /* There is no animation parameters at the moment */
  }

  @Override public final void onDraw(final Canvas screenCanvas) {
    super.onDraw(screenCanvas);
    screenCanvas.drawColor(Color.BLACK);

    paint.setColor(Color.parseColor(colors[0]));
    // The glow layer is a blurred filled disk; colors[1] is the colour it is actually drawn with.
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(unit / 6);
    paint.setMaskFilter(glowFilter);
    paint.setColor(Color.parseColor(colors[1]));
    screenCanvas.drawCircle(centerX, centerY, radius * 5f / 4, paint);
    // reset drops the blur filter, so the core disks below are drawn with sharp edges;
    // anti-aliasing has to be set again because reset clears it too.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(unit / 6);
    // Opaque black first, so the translucent colors[2] fill sits on black instead of on top of the
    // glow.
    paint.setColor(Color.BLACK);
    screenCanvas.drawCircle(centerX, centerY, radius, paint);
    paint.setColor(Color.parseColor(colors[2]));
    screenCanvas.drawCircle(centerX, centerY, radius, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(unit / 8);
    paint.setPathEffect(pathEffect);
    paint.setColor(Color.parseColor(colors[3]));
    // One step per frame; together with the 360 × 5 added in the loop, each onDraw raises angle by
    // 1801 in total.
    angle += 1;
    for (int i = 1; i <= 360; i++) {

      // Straight spoke from the core rim at angle to a point 31 behind at 2.5 radii.
      float x1 = (float) (GeometryHelper.cosOffset(angle, radius) + centerX);
      float y1 = (float) (DrawHelper.sinOffset(angle, radius) + centerY);
      float x2 = (float) (GeometryHelper.cosOffset(angle - 31, radius * 5f / 2) + centerX);
      float y2 = (float) (DrawHelper.sinOffset(angle - 31, radius * 5f / 2) + centerY);
      screenCanvas.drawLine(x1, y1, x2, y2, paint);
      x1 = (float) (GeometryHelper.cosOffset(angle, radius) + centerX);
      y1 = (float) (DrawHelper.sinOffset(angle, radius) + centerY);
      // Bent stroke from the same rim point out to angle + 23 at 4 radii, then back to angle - 37
      // at 6 radii, giving one rounded corner through pathEffect.
      x2 = (float) (GeometryHelper.cosOffset(angle + 23, radius * 4) + centerX);
      y2 = (float) (DrawHelper.sinOffset(angle + 23, radius * 4) + centerY);
      float x4 = (float) (GeometryHelper.cosOffset(angle - 37, radius * 6) + centerX);
      float y4 = (float) (DrawHelper.sinOffset(angle - 37, radius * 6) + centerY);
      // The single Path field is reset and refilled on each of the 360 passes instead of
      // allocating a new Path each time.
      path.reset();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      path.lineTo(x4, y4);

      screenCanvas.drawPath(path, paint);

      angle += 5;
    }

    // Leaves the paint without style, filter or path effect, so nothing from the spoke layer
    // carries over to the next frame's glow setup.
    paint.reset();
    paint.setAntiAlias(true);
  }

  @Override public int getDefaultBrightness() {
    // setBrightness(40) yields alphas 30, 40, 20 and 10, the same set the constructor uses for a
    // custom colour.
    return 40;
  }

  /**
   * Same twenty presets, in the same order, as the line pattern, so a selection index names the
   * same colour in both views.
   */
  @Override public List<String[]> getPossibleColorList() {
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

  @Override public final void setBrightness(final int opacity) {
    // All four new strings reuse the RGB of slot 0, keeping the layers one hue while their alphas
    // differ.
    String rgb = rgbOf(colors[0]);
    // Slots get opacity minus 10, opacity, opacity minus 20 and opacity minus 30, so the glow disk
    // in slot 1 is always the most opaque layer.
    String[] newcolors = { "#" + HexFormat.toHex(opacity - 10) + rgb,
        "#" + HexFormat.toHex(opacity) + rgb,
        "#" + HexFormat.toHex(opacity - 20) + rgb,
        "#" + HexFormat.toHex(opacity - 30) + rgb, };
    this.colors = newcolors;
    invalidate();
  }
}
