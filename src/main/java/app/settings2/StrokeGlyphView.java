/*
 * Draws a dark-mode-only decorative frame whose geometry is derived from the view's width and
 * height, colored from a hex string that arrives through the font callback. Each draw rebuilds one
 * shared Path in stages and draws each stage with one shared Paint. The main outline is filled
 * black, filled again with the "#4D"-prefixed color and then stroked with the "#"-prefixed color.
 * After that come small side strokes, a row of tabs along the top, and a filled band.
 */
package app.settings2;

import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import app.format.ColorText;
import app.geometry.DrawHelper;
import app.lockedapps.TextHelper;

public final class StrokeGlyphView extends LinearLayout implements app.fonts.FontCallback {
    public final int width;
    public final int height;
    public final app.format.AppSettings settings;
    /**
     * Integer division, so a width under 60 makes unit zero and collapses every shape; for width
     * 600 it is 10.
     */
    public final int unit;
    public final Path path;
    /**
     * Not final: replaced by onFontNameChanged and read on the next draw.
     */
    public String color;
    public final Paint paint;
    public float halfGap;
    /**
     * halfGap, step and endX are recomputed at the start of the tab row on every draw, so their
     * values between draws carry no meaning.
     */
    public float step;
    public float endX;

    public StrokeGlyphView (android.content.Context ctx, int width, int height, java.lang.String color, app.format.AppSettings settings){
        super(ctx);
        this.width = width;
        this.height = height;
        this.color = color;
        this.settings = settings;
        unit = width / 60;
        path = new android.graphics.Path();
        paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    }
    @Override
    public final void onFontLoaded (android.graphics.Typeface t){}
    @Override
    public final void onFontFailed (){}
    @Override
    public final void onFontNameChanged (java.lang.String hex){
        // The argument is used as the color string, and invalidate() schedules a redraw so the new
        // color shows.
        color = hex;
        invalidate();
    }
    @Override
    public final void onDraw (android.graphics.Canvas c){
        super.onDraw(c);
        // Nothing beyond the base drawing is painted unless dark mode is on, and the check is
        // repeated on every draw.
        if(!settings.isDarkMode())
            return;
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        // The stroke is centered on the path, so half its width (unit/12) stays inside the unit/6
        // inset used for the edge points.
        paint.setStrokeWidth(unit / 6.0f);
        path.reset();
        path.moveTo(unit / 6.0f, unit);
        // (width*60)/100.0f is 60% of the width; with width 600 and unit 10 the top edge runs
        // level at y=10 to x=360, rises to y≈1.67 at x=370, and stays there until x=587.5.
        path.lineTo((width * 60) / 100.0f, unit);
        path.lineTo((width * 60) / 100.0f + unit, unit / 6.0f);
        path.lineTo(width - unit - unit / 4.0f, unit / 6.0f);
        path.lineTo(width - unit / 6.0f, unit);
        DrawHelper.lineToDivided(unit * 5, 2.0f, height, path, width - unit / 6.0f);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, width - unit * 5 / 2.0f);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, (width * 95) / 100.0f);
        path.lineTo((width * 95) / 100.0f - unit, height - unit);
        path.lineTo((width * 50) / 100.0f, height - unit);
        DrawHelper.lineToDivided(unit, 6.0f, height, path,  (width * 50) / 100.0f - unit);
        DrawHelper.lineToDivided(unit, 6.0f, height, path,  unit * 5 / 2.0f);
        DrawHelper.lineToDivided(unit * 5, 2.0f, height, path, unit / 6.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(android.graphics.Color.BLACK);
        // Filling black first means the second, color-tinted fill covers the black layer rather
        // than whatever lies behind the view.
        c.drawPath(path, paint);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#4D"), color, paint);
        c.drawPath(path, paint);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#"), color, paint);
        c.drawPath(path, paint);
        path.reset();
        // Two separate subpaths, one per side, drawn with the stroke style and "#"-prefixed color
        // still set on the paint.
        TextHelper.moveToScaled(unit, 2.0f, height, path, unit / 6.0f);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, unit * 2.0f);
        TextHelper.moveToScaled(unit, 2.0f, height, path, width - unit / 6.0f);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, width - unit * 2.0f);
        c.drawPath(path, paint);
        path.reset();
        ColorText.moveToAbove(unit, 6.0f,  height, path, width - unit / 4.0f);
        path.lineTo(width - unit / 4.0f, height - unit * 2);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, width - unit * 2);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#4D"), color, paint);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#"), color, paint);
        path.reset();
        ColorText.moveToAbove(unit, 6.0f,  height, path, unit / 4.0f);
        path.lineTo(unit / 4.0f, height - unit * 2);
        DrawHelper.lineToDivided(unit, 6.0f, height, path, unit * 2);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#4D"), color, paint);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        app.color.ColorUtils.setColor(text.StringBuilders.of("#"), color, paint);
        // Row of tabs along the top edge, alternating filled and outlined
        halfGap = unit / 2.0f;
        // Each tab is offset by 8% of the width; with width 600, unit 10: step 48, halfGap 5, endX
        // 50.
        step = (width * 8) / 100.0f;
        // halfGap cancels, so endX is unit*5: the bottom corners sit one halfGap inside the top
        // corners, giving a trapezoid.
        endX = unit + halfGap + unit * 4 - halfGap;
        path.reset();
        // The first tab traced with width 600: (10, 6.67) → (15, 0.67) → (55, 0.67) → (50, 6.67);
        // the filled style comes next.
        path.moveTo(unit, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 4, unit / 15.0f);
        path.lineTo(endX, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(unit + step, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap + step, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 4 + step, unit / 15.0f);
        path.lineTo(endX + step, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(unit + step * 2, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap + step * 2, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 4 + step * 2, unit / 15.0f);
        path.lineTo(endX + step * 2, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(unit + step * 3, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap + step * 3, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 4 + step * 3, unit / 15.0f);
        path.lineTo(endX + step * 3, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(unit + step * 4, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap + step * 4, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 4 + step * 4, unit / 15.0f);
        path.lineTo(endX + step * 4, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(unit + step * 5, unit * 2 / 3.0f);
        path.lineTo(unit + halfGap + step * 5, unit / 15.0f);
        // The sixth tab uses unit*11 instead of unit*4; with width 600 its top runs from x=255 to
        // x=365.
        path.lineTo(unit + halfGap + unit * 11 + step * 5, unit / 15.0f);
        path.lineTo(unit + halfGap + unit * 11 - halfGap + step * 5, unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        c.drawPath(path, paint);
        path.reset();
        // Band from 52% to 91% of the width; the opposite edge extends 2/3 unit beyond each end
        // and the band is filled.
        ColorText.moveToAbove(unit * 2, 3.0f, height, path, (width * 52) / 100.0f);
        DrawHelper.lineToDivided(unit * 2, 3.0f, height, path, (width * 91) / 100.0f);
        DrawHelper.lineToDivided(unit, 15.0f, height, path, (width * 91) / 100.0f + unit * 2 / 3.0f);
        DrawHelper.lineToDivided(unit, 15.0f, height, path, (width * 52) / 100.0f - unit * 2 / 3.0f);
        path.close();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        c.drawPath(path, paint);
    }

}
