/*
 * Draws a fixed decorative figure on a black background: a thick tinted ring, a grid of black dots
 * cut into it, two thinner tinted rings, and a set of thin line figures with round dots at their
 * ends. The constructor picks a two-entry colour array, a tinted main colour and a translucent
 * white for the lines, from either a custom suffix or a palette indexed by themeValue.
 * setBrightness rebuilds that array and calls invalidate, and onDraw parses the colours on every
 * pass, so a change shows on the next draw. All geometry is computed at draw time from width,
 * centerX and centerY, and several shared float fields are overwritten as scratch values between
 * steps.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.lockedapps.TextHelper;

import java.util.LinkedList;
import java.util.List;

public final class ColorIconView extends BasePatternView {

  /**
   * Reused for every ring drawn in onDraw; each use calls set first, so no earlier bounds carry
   * over.
   */
  public final RectF bounds;
  /**
   * One paint shared by the rings, the black grid and the line figures; each stage sets style,
   * width and colour again before drawing, so the order of those setter calls matters.
   */
  public final Paint strokePaint;
  public final Path iconPath;

  public final String colorSuffix;

  /**
   * Scratch value: ring radius, grid dot radius or a path offset, depending on the step. Some
   * figures in drawLines rely on the value left by the figure before them.
   */
  public float unit;
  public final float centerX;
  public final float centerY;
  public float pointX;
  public float pointY;
  public float step;

  /**
   * Always two entries: index 0 tints the rings, index 1 colours the lines and their end dots.
   * Both must be strings Color.parseColor accepts, or drawing throws.
   */
  public String[] colors;
  /**
   * Integer width / 35, so any width under 35 gives 0, which makes every stroke width derived from
   * it 0 (a hairline in Android). At width 700 it is 20.
   */
  public int strokeUnit;
  public int gridStep;
  public Paint fillPaint;
  public float dotRadius;
  public float size;
  public int width;
  public final int height;

  public ColorIconView(Context context, int width, int height, int themeValue, String colorSuffix, boolean low)
  {
    super(context);

    long time = System.currentTimeMillis();

    this.colorSuffix = colorSuffix;
    // The custom colour is used only when themeValue is -1 and a suffix is given; any other
    // themeValue goes to the palette branch.
    if ((themeValue==-1) && (colorSuffix!=null))
    {
      // The low flag selects the "#4D" prefix via ColorUtils.concat and a "#25" white for the
      // lines, instead of the "#10" and "#05" pair built below.
      if (low) {
        colors = new String[]{ColorUtils.concat("#4D", colorSuffix), "#25ffffff"};
      } else {
        // Builds "#10" + suffix and "#05ffffff" (the alpha takes two hex digits).
        colors = new String[]{"#" + 10 + colorSuffix, "#0" + 5 + "ffffff"};
      }
    }
    else
    {
      // The palette arrays below hold one colour each; the lines take white as in the custom colour.
      List<String[]> list = getPossibleColorList();
      // An index outside 0..size-1, for example 25 with the twenty-entry palette, falls back to
      // entry 0.
      if ((list!=null)&&(themeValue>=0)&&(themeValue<list.size()))
      {
        colors = new String[]{list.get(themeValue)[0], "#25ffffff"};
      } else {
        colors = new String[]{list.get(0)[0], "#25ffffff"};
      }
    }

    this.width = width;
    // Set here once from the constructor width; later changes to the public width field do not
    // update it.
    strokeUnit = width / 35;

    iconPath = new Path();
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    this.width = width;
    this.height = height;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Half the view size as floats, e.g. 350.0 for a width of 700. These are final, so the figure
    // stays centred on the size given to the constructor.
    centerX = (width / 2.0f);
    centerY = (height / 2.0f);
    bounds = new RectF();
    CornerPathEffect effect = new CornerPathEffect(3.0f * centerX);
  }

  @Override
  public void prepare() {}
  
  @Override
  public List<String[]> getPossibleColorList()
  {
    LinkedList<String[]> list = new LinkedList<>();
    list.add(new String[]{"#30FFCD02"});
    list.add(new String[]{"#30FF0000"});
    list.add(new String[]{"#300BD318"});
    list.add(new String[]{"#3087CEFA"});
    list.add(new String[]{"#3001FDD7"});
    list.add(new String[]{"#30b3ffb3"});
    list.add(new String[]{"#30C86EDF"});
    list.add(new String[]{"#30808000"});
    list.add(new String[]{"#30F0A30A"});
    list.add(new String[]{"#30A04000"});
    list.add(new String[]{"#30CCCCCC"});
    list.add(new String[]{"#3076608A"});
    list.add(new String[]{"#3087794E"});
    list.add(new String[]{"#30D80073"});
    list.add(new String[]{"#306D8764"});
    list.add(new String[]{"#30825A2C"});
    list.add(new String[]{"#304d79ff"});
    list.add(new String[]{"#30ff6600"});
    list.add(new String[]{"#306A00FF"});
    list.add(new String[]{"#301BA1E2"});
    return list;
  }

  @Override
  public void setBrightness(int colorIndex) {
    // Keeps the colour part of the current main colour through rgbOf and swaps only the prefix, so
    // it needs colors[0] to be set, which the constructor does.
    String suffix = rgbOf(colors[0]);
    // The line colour gets a prefix built from colorIndex - 5, so the lines stay five steps
    // fainter than the main colour. invalidate then schedules onDraw with the new pair.
    colors = new String[]{"#"+HexFormat.toHex(colorIndex)+suffix, "#"+HexFormat.toHex(colorIndex-5)+"ffffff"};
    invalidate();
  }

  @Override
  public int getDefaultBrightness()
  {
    // Returns the value 10.
    return 10;
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Fills the canvas with opaque black, so nothing behind the view shows through.
    canvas.drawColor(0xFF000000);

    strokePaint.setStyle(Paint.Style.STROKE);
    // At width 700 this is 20 * 12 = 240 px wide. It is drawn at radius 350 - 56 = 294, so the
    // band covers radii 174 to 414 and reaches past the view's edges.
    strokePaint.setStrokeWidth(strokeUnit * (float) (12));
    strokePaint.setColor(Color.parseColor(colors[0]));
    unit = (centerX - this.width * 8 / 100f);

    bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
    canvas.drawArc(bounds, 0, 360, false, strokePaint);
    // Switches the shared paint to black fill. The dot grid drawn next then punches small black
    // holes through the ring just drawn.
    strokePaint.setColor(0xFF000000);
    strokePaint.setStyle(Paint.Style.FILL);
    strokePaint.setStrokeWidth(strokeUnit / 15f);

    // grid of small black dots over the whole view
    unit = (this.width / 140f);
    // Integer step: widths under 25 would give gridStep 0, so it is kept at least 1 to let the loops
    // advance. Both loops include the far edge, for example x = 0, 28, ..., 700 when width is 700.
    gridStep = Math.max(1, this.width * 4 / 100);
    for (int x = 0; x <= this.width; x = x + gridStep)
    {
      for (int y = 0; y <= this.height; y = y + gridStep)
      {
        // At width 700 each dot has radius 700 / 140 = 5 and is placed every 28 px.
        canvas.drawCircle(x, y, unit, strokePaint);
      }
    }

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit * (float) (5));
    strokePaint.setColor(Color.parseColor(colors[0]));
    // At width 700 the radius is 350 + 70 = 420, larger than half the view, so only arcs of this
    // 100 px stroke fall inside a square view.
    unit = (centerX + this.width * 10 / 100f);
    bounds.set(centerX - unit, centerY - unit, centerX + unit, centerY + unit);
    canvas.drawArc(bounds, 0, 360, false, strokePaint);

    // The inner circle's radius is 40% of width (280 at width 700), with a stroke of 2.5
    // strokeUnits (50 px).
    unit = this.width * 40 / 100f;
    strokePaint.setStrokeWidth(strokeUnit * (float) (2.5));
    canvas.drawCircle(centerX, centerY, unit, strokePaint);

    // Drawn last, so the thin lines and dots sit on top of the rings and grid.
    drawLines(canvas);
  }

  /** Draws the line pattern, with dots at the line ends, in the second color. */
  public final void drawLines(Canvas canvas)
  {
    // About 6.36 px at width 700; every end dot in the figures below uses this radius.
    dotRadius = (this.width / (float) 110);
    strokePaint.setStyle(Paint.Style.STROKE);
    // An eighth of strokeUnit (2.5 px at width 700), far thinner than the rings. fillPaint gets
    // the same colour so the dots match the lines.
    strokePaint.setStrokeWidth(strokeUnit / 8f);
    strokePaint.setColor(Color.parseColor(this.colors[1]));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setStrokeWidth(strokeUnit / 8f);
    fillPaint.setColor(Color.parseColor(this.colors[1]));

    unit = (this.width * 5 / 100f);
    iconPath.reset();
    // At width 700 the path runs (350,385) to (350,595), then out to (406,623) and (406,700), back
    // to (350,728), and ends at (350,749). Dots go on the last point and the first.
    iconPath.moveTo(centerX, centerY + unit);
    unit = (this.width * 35 / 100f);
    iconPath.lineTo(centerX, centerY + unit);
    step = (this.width * 8 / 100f);
    unit = (this.width * 39 / 100f);
    iconPath.lineTo(centerX + step, (centerY + unit));
    unit = (this.width * 50 / 100f);
    iconPath.lineTo(centerX + step, (centerY + unit));
    unit = (this.width * 54 / 100f);
    iconPath.lineTo(centerX, centerY + unit);
    unit = (this.width * 57 / 100f);
    iconPath.lineTo(centerX, centerY + unit);
    canvas.drawPath(iconPath, strokePaint);
    // unit still holds 57% of width here, so this dot lands on the path's end point before unit is
    // reset for the start dot.
    canvas.drawCircle(centerX, centerY + unit, dotRadius, fillPaint);
    unit = (this.width * 5 / 100f);
    canvas.drawCircle(centerX, centerY + unit, dotRadius, fillPaint);

    unit = (this.width * 5 / 100f);
    step = (this.width * 25 / 100f);
    iconPath.reset();
    // Starts where the previous figure did, 5% right and 5% down from centre, and bends right and
    // down to (centerX + 19%, centerY + 29%).
    iconPath.moveTo(centerX + unit, centerY + unit);
    unit = (this.width * 11 / 100f);
    iconPath.lineTo(centerX + unit, centerY + step);
    unit = (this.width * 19 / 100f);
    step = (this.width * 29 / 100f);
    iconPath.lineTo(centerX + unit, centerY + step);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + unit, centerY + step, dotRadius, fillPaint);
    unit = (this.width * 5 / 100f);
    canvas.drawCircle(centerX + unit, centerY + unit, dotRadius, fillPaint);

    unit = (this.width * 5 / 100f);
    size = (this.width * 17 / 100f);
    iconPath.reset();
    // Each GeometryHelper.lineToLinear call is passed iconPath and the current unit, centerY and x
    // target; the second dot's y of unit * 9 matches the 9.0 factor in the last call.
    iconPath.moveTo(centerX + size, centerY + unit);
    GeometryHelper.lineToLinear(unit, 2.5f, centerY, iconPath, centerX + size * 1.6f);
    GeometryHelper.lineToLinear(unit, 7.0f, centerY, iconPath, centerX + size * 1.6f);
    GeometryHelper.lineToLinear(unit, 9.0f, centerY, iconPath, centerX + size / 0.9f);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + size, centerY + unit, dotRadius, fillPaint);
    canvas.drawCircle(centerX + size / 0.9f, centerY + unit * 9, dotRadius, fillPaint);

    unit = (this.width * 5 / 100f);
    size = (this.width * 30 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX + unit, centerY);
    iconPath.lineTo(centerX + size, centerY);
    GeometryHelper.lineToLinear(unit, 1.5f, centerY, iconPath, centerX + size * 1.2f);
    GeometryHelper.lineToLinear(unit, 1.5f, centerY, iconPath, centerX + size * 1.5f);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + unit, centerY, dotRadius, fillPaint);
    canvas.drawCircle(centerX + size * 1.5f, centerY + unit * 1.5f, dotRadius, fillPaint);

    // Repeats the figure above with the same numbers and draws to the same spots again.
    unit = (this.width * 5 / 100f);
    size = (this.width * 30 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX + unit, centerY);
    iconPath.lineTo(centerX + size, centerY);
    GeometryHelper.lineToLinear(unit, 1.5f, centerY, iconPath, centerX + size * 1.2f);
    GeometryHelper.lineToLinear(unit, 1.5f, centerY, iconPath, centerX + size * 1.5f);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + unit, centerY, dotRadius, fillPaint);
    canvas.drawCircle(centerX + size * 1.5f, centerY + unit * 1.5f, dotRadius, fillPaint);

    unit = (this.width * 6 / 100f);
    size = (this.width * 28 / 100f);
    iconPath.reset();
    // Starts a quarter of size above centre (49 px at width 700, where size is 196 and unit is 42)
    // and ends at centerX + 7 * unit, where the end dot sits half of size above centre.
    iconPath.moveTo(centerX + unit, centerY - size / 4.0f);
    DrawHelper.lineToDivided(size, 2, centerY, iconPath, centerX + unit * 4);
    DrawHelper.lineToDivided(size, 2, centerY, iconPath, centerX + unit * 7);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + unit, centerY - size / 4.0f, dotRadius, fillPaint);
    canvas.drawCircle(centerX + unit * 7, centerY - size / 2.0f, dotRadius, fillPaint);

    unit = (this.width * 5 / 100f);
    size = (this.width * 30 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX + unit, centerY - size / 3.0f);
    iconPath.lineTo(centerX + unit * 4, centerY - size);
    iconPath.lineTo(centerX + unit * 7, centerY - size);
    DrawHelper.lineToDivided(size, 1.5f, centerY, iconPath, centerX + unit * 9);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX + unit, centerY - size / 3.0f, dotRadius, fillPaint);
    canvas.drawCircle(centerX + unit * 9, centerY - size / 1.5f, dotRadius, fillPaint);

    // unit is not reset, so it keeps the 5% value from the figure above (35 at width 700). The
    // next two figures also use it.
    size = (this.width * 28 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX, centerY - unit);
    iconPath.lineTo(centerX, centerY - size);
    DrawHelper.lineToFrom(size, 1.3f, centerY, iconPath, centerX + unit * 2);
    DrawHelper.lineToFrom(size, 1.8f, centerY, iconPath, centerX + unit * 2);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX, centerY - unit, dotRadius, fillPaint);
    canvas.drawCircle(centerX + unit * 2, centerY - size * 1.8f, dotRadius, fillPaint);

    size = (this.width * 32 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX - unit / 1.2f, centerY - unit);
    iconPath.lineTo(centerX - unit * 2, centerY - size);
    DrawHelper.lineToFrom(size, 1.5f, centerY, iconPath, centerX + (unit / 3f));
    DrawHelper.lineToFrom(size, 1.8f, centerY, iconPath, centerX + (unit / 3f));
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - unit / 1.2f, centerY - unit, dotRadius, fillPaint);
    canvas.drawCircle(centerX + unit / 3f, centerY - size * 1.8f, dotRadius, fillPaint);

    size = (this.width * 25 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX - unit * 1.8f, centerY - unit);
    iconPath.lineTo(centerX - unit * 4.0f, centerY - size);
    DrawHelper.lineToFrom(size, 2.5f, centerY, iconPath, centerX - unit);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - 1.8f * unit, centerY - unit, dotRadius, fillPaint);
    canvas.drawCircle(centerX - unit, centerY - size * 2.5f, dotRadius, fillPaint);

    // unit goes up to 8% of width for this figure and the next one, which do not reset it.
    unit = (this.width * 8 / 100f);
    size = (this.width * 24 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX - unit * 1.9f, centerY - unit);
    DrawHelper.lineToFrom(unit, 4.f, centerY, iconPath, centerX - size * 1.2f);
    DrawHelper.lineToFrom(unit, 3.f, centerY, iconPath, centerX - size * 1.9f);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - unit * 1.9f, centerY - unit, dotRadius, fillPaint);
    // The end dot is placed 3 units above centre, matching the 3.f factor in the last lineToFrom
    // call.
    canvas.drawCircle(centerX - size * 1.9f, centerY - unit * 3.0f, dotRadius, fillPaint);

    size = (this.width * 14 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX - unit * 2.5f, centerY - unit / 2.0f);
    iconPath.lineTo(centerX - size * 2.0f, centerY - unit);
    iconPath.lineTo(centerX - size * 3.0f, centerY - unit);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - 2.5f * unit, centerY - unit / 2.0f, dotRadius, fillPaint);
    canvas.drawCircle(centerX - size * 3.0f, centerY - unit, dotRadius, fillPaint);

    // unit returns to 5% of width; it holds that value through the rest of drawLines, including
    // the polar segments.
    unit = (this.width * 5 / 100f);
    size = (this.width * 20 / 100f);
    iconPath.reset();
    iconPath.moveTo(centerX - unit * 1.9f, centerY);
    iconPath.lineTo(centerX - size * 2.0f, centerY);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - unit * 1.9f, centerY, dotRadius, fillPaint);
    canvas.drawCircle(centerX - size * 2.0f, centerY, dotRadius, fillPaint);

    iconPath.reset();
    iconPath.moveTo(centerX - unit * 1.2f, centerY + unit);
    // Runs left at one unit below centre from 1.2 to 5 units out, then goes through the
    // lineToLinear steps to 9 units left. The end dot is placed at 4 units down, matching the last
    // factor.
    iconPath.lineTo(centerX - unit * 5f, centerY + unit);
    GeometryHelper.lineToLinear(unit, 2.f, centerY, iconPath, centerX - unit * 6);
    GeometryHelper.lineToLinear(unit, 3.f, centerY, iconPath, centerX - unit * 6);
    GeometryHelper.lineToLinear(unit, 4.f, centerY, iconPath, centerX - unit * 7);
    GeometryHelper.lineToLinear(unit, 4.f, centerY, iconPath, centerX - unit * 9);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - unit * 1.2f, centerY + unit, dotRadius, fillPaint);
    canvas.drawCircle(centerX - unit * 9f, centerY + unit * 4.0f, dotRadius, fillPaint);

    iconPath.reset();
    iconPath.moveTo(centerX - unit * 2.0f, centerY + unit * 2.0f);
    GeometryHelper.lineToLinear(unit, 3.5f, centerY, iconPath, centerX - unit * 2.9f);
    GeometryHelper.lineToLinear(unit, 6.0f, centerY, iconPath, centerX - unit * 2.9f);
    GeometryHelper.lineToLinear(unit, 7.5f, centerY, iconPath, centerX - unit * 4.0f);
    GeometryHelper.lineToLinear(unit, 9.5f, centerY, iconPath, centerX - unit * 4.0f);
    GeometryHelper.lineToLinear(unit, 11.0f, centerY, iconPath, centerX - unit * 2.9f);
    canvas.drawPath(iconPath, strokePaint);
    canvas.drawCircle(centerX - unit * 2.0f, centerY + unit * 2.0f, dotRadius, fillPaint);
    canvas.drawCircle(centerX - unit * 2.9f, centerY + unit * 11.0f, dotRadius, fillPaint);

    size = (this.width * 15 / 100f);
    iconPath.reset();
    // This figure and the next start with TextHelper.moveToScaled instead of moveTo; no end dots
    // are drawn for either.
    TextHelper.moveToScaled(size, 3.7f, centerY, iconPath, centerX - unit * 1.5f);
    DrawHelper.lineToFrom(size, 3.7f, centerY, iconPath, centerX + unit * 1.5f);
    DrawHelper.lineToFrom(size, 3.9f, centerY, iconPath, centerX + unit * 1.5f);
    DrawHelper.lineToFrom(size, 3.8f, centerY, iconPath, centerX + unit * 4.0f);
    canvas.drawPath(iconPath, strokePaint);

    // Same shape as the figure above but with size 16.5% instead of 15% and x offsets of 1.3 and 3
    // units, so it draws just beside it.
    size = (this.width * 16.5f / 100f);
    iconPath.reset();
    TextHelper.moveToScaled(size, 3.7f, centerY, iconPath, centerX - unit * 1.3f);
    DrawHelper.lineToFrom(size, 3.7f, centerY, iconPath, centerX + unit * 1.3f);
    DrawHelper.lineToFrom(size, 3.9f, centerY, iconPath, centerX + unit * 1.3f);
    DrawHelper.lineToFrom(size, 3.8f, centerY, iconPath, centerX + unit * 3.0f);
    canvas.drawPath(iconPath, strokePaint);

    // short polar segments at fixed angles (radians) around the center
    size = (this.width * 15 / 100f);
    // Each of the three polar figures steps through two angles 10 degrees apart. This one goes
    // from about 295 to 305 degrees at 4 * size, drops to 3.8 * size, then continues to 315
    // degrees. At width 700 size is 105, so the radii are 420 and 399.
    pointX = (float) TextHelper.cosScaled(5.1487212933832724, 4.f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(5.1487212933832724, 4.f * size, centerY);
    iconPath.reset();
    iconPath.moveTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(5.323254218582705, 4.f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(5.323254218582705, 4.f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(5.323254218582705, 3.8f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(5.323254218582705, 3.8f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(5.497787143782138, 3.8f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(5.497787143782138, 3.8f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    canvas.drawPath(iconPath, strokePaint);

    // Same step shape at about 40, 50 and 60 degrees, with radius 4 * size then 3.8 * size.
    pointX = (float) TextHelper.cosScaled(0.6981317007977318, 4.f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(0.6981317007977318, 4.f * size, centerY);
    iconPath.reset();
    iconPath.moveTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(0.8726646259971648, 4.f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(0.8726646259971648, 4.f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(0.8726646259971648, 3.8f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(0.8726646259971648, 3.8f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(1.0471975511965976, 3.8f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(1.0471975511965976, 3.8f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    canvas.drawPath(iconPath, strokePaint);

    // At about 110, 120 and 130 degrees the radius grows from 3.7 * size to 3.9 * size, the
    // opposite direction to the two figures above.
    pointX = (float) TextHelper.cosScaled(1.9198621771937625, 3.7f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(1.9198621771937625, 3.7f * size, centerY);
    iconPath.reset();
    iconPath.moveTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(2.0943951023931953, 3.7f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(2.0943951023931953, 3.7f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(2.0943951023931953, 3.9f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(2.0943951023931953, 3.9f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    pointX = (float) TextHelper.cosScaled(2.2689280275926285, 3.9f * size, centerX);
    pointY = (float) ColorUtils.sinScaled(2.2689280275926285, 3.9f * size, centerY);
    iconPath.lineTo(pointX, pointY);
    canvas.drawPath(iconPath, strokePaint);
  }
}
