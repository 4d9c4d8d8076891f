/*
 * Draws a badge scaled to the view's height: a stroked and filled octagon, a dashed octagon one
 * unit inside it, and filled trapezoid tabs on the top and bottom edges. Solid segments are then
 * laid over parts of the dashed outline. Each colour comes from a prefix plus textColor. A single
 * Paint and a single Path are reused, and the Path is reset before each shape.
 */
package app.fontsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.color.ColorUtils;
import text.StringBuilders;

/**
 * View drawing an octagonal frame with a dashed inner outline and trapezoid tabs
 */
public final class PatternIconView extends RelativeLayout {
    //declare global variables
    public Paint p1;
    public Path path;
    public DashPathEffect effect;
    /**
     * Paired with a prefix such as "#" or "#26" in each ColorUtils.setColor call to give the paint
     * colour.
     */
    public String textColor;

    public PatternIconView(Context context, String str) {
        super(context);
        textColor = str;
        path = new Path();
        p1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dash pattern of 4 pixels on and 10 off, starting at phase 0, used only for the inner
        // outline.
        effect = new DashPathEffect(new float[]{4.0f, 10.0f}, 0);

    }

    /**
     * Draw geometric pattern icon
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every size is a multiple of unit = height / 20 in integer division. For example, height
        // 200 gives unit 10 and a stroke width of 2, while any height under 20 gives unit 0 and
        // removes every inset.
        int width = getWidth();
        int height = getHeight();
        //get unit
        int unit = height / 20;
        //set strocke width
        p1.setStrokeWidth(((float) unit) / 5);

        //outer octagon
        path.reset();

        // Corners are cut two units each way: the top edge runs from 3u to width - 3u at y = 3u,
        // then slopes to x = width - u at y = 5u. With width 400 and height 200, the top edge
        // spans 30..370 at y 30, and the sides sit at x 10 and 390 from y 50 to 150.
        path.moveTo((float) (unit * 3), (float) (unit * 3));
        path.lineTo((float) (width - (unit * 3)), (float) (unit * 3));
        path.lineTo((float) (width - unit), (float) (unit * 5));
        path.lineTo((float) (width - unit), (float) (height - (unit * 5)));
        path.lineTo((float) (width - (unit * 3)), (float) (height - (unit * 3)));
        path.lineTo((float) (unit * 3), (float) (height - (unit * 3)));
        path.lineTo((float) unit, (float) (height - (unit * 5)));
        path.lineTo((float) unit, (float) (unit * 5));
        path.close();

        // The same path is stroked and then filled; the two draws differ only in the "#" versus
        // "#26" colour prefix.
        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);
        p1.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, p1);

        ColorUtils.setColor(StringBuilders.of("#26"), textColor, p1);
        p1.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, p1);


        //for dash shape
        path.reset();
        // Each vertex is inset exactly one unit from the outer octagon, so in the 400x200 example
        // the top edge runs 40..360 at y 40.
        path.moveTo((float) (unit * 4), (float) (unit * 4));
        path.lineTo((float) (width - (unit * 4)), (float) (unit * 4));
        path.lineTo((float) (width - (unit * 2)), (float) (unit * 6));
        path.lineTo((float) (width - (unit * 2)), (float) (height - (unit * 6)));
        path.lineTo((float) (width - (unit * 4)), (float) (height - (unit * 4)));
        path.lineTo((float) (unit * 4), (float) (height - (unit * 4)));

        path.lineTo((float) (unit * 2), (float) (height - (unit * 6)));
        path.lineTo((float) (unit * 2), (float) (unit * 6));
        path.close();

        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);
        p1.setStyle(Paint.Style.STROKE);
        // The dash effect stays on p1 after this draw until p1.reset() below clears it.
        p1.setPathEffect(effect);
        canvas.drawPath(path, p1);

        //top trapezoid
        path.reset();
        // The top tab's long edge lies on the octagon's top line (y = 3u) and narrows to
        // width/3..2width/3 at y = u. In the example it spans 73.3..326.7 at y 30 and 133.3..266.7
        // at y 10.
        path.moveTo(width / 3.0f - (float) (unit * 6), (float) (unit * 3));
        path.lineTo(width / 3.0f, (float) unit);
        path.lineTo((width * 2) / 3.0f, (float) unit);
        path.lineTo((width * 2) / 3.0f + (float) (unit * 6), (float) (unit * 3));
        path.close();

        // reset() drops the dash effect along with the other paint settings, so the stroke width
        // must be set again before the tabs are drawn.
        p1.reset();
        p1.setStrokeWidth(((float) unit) / 5);

        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);
        p1.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, p1);

        ColorUtils.setColor(StringBuilders.of("#66"), textColor, p1);
        p1.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, p1);


        //bottom trapezoid
        path.reset();
        // Mirror of the top tab: its long edge lies on the octagon's bottom line at height - 3u,
        // and its short edge is at height - u.
        path.moveTo(width / 3.0f - (float) (unit * 6), (float) (height - (unit * 3)));
        path.lineTo(width / 3.0f, (float) (height - unit));
        path.lineTo((width * 2) / 3.0f, (float) (height - unit));
        path.lineTo((width * 2) / 3.0f + (float) (unit * 6), (float) (height - (unit * 3)));
        path.close();


        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);
        p1.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, p1);

        ColorUtils.setColor(StringBuilders.of("#66"), textColor, p1);
        p1.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, p1);


        //side and edge lines
        path.reset();
        // Solid segments are drawn over the dashed outline: its full left and right sides at x =
        // 2u and width - 2u, and centred 20-unit pieces of its top and bottom edges at y = 4u and
        // height - 4u (x 100..300 in the example). Each moveTo starts a separate subpath, so the
        // segments are not joined.
        path.moveTo((float) (unit * 2), (float) (unit * 6));
        path.lineTo((float) (unit * 2), (float) (height - (unit * 6)));

        path.moveTo((float) (width - (unit * 2)), (float) (unit * 6));
        path.lineTo((float) (width - (unit * 2)), (float) (height - (unit * 6)));


        path.moveTo(width / 2.0f - (float) (unit * 10), (float) (unit * 4));
        path.lineTo(width / 2.0f + (float) (unit * 10), (float) (unit * 4));

        path.moveTo(width / 2.0f - (float) (unit * 10), (float) (height - (unit * 4)));
        path.lineTo(width / 2.0f + (float) (unit * 10), (float) (height - (unit * 4)));


        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);
        p1.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, p1);

        p1.setStyle(Paint.Style.FILL);
        ColorUtils.setColor(StringBuilders.of("#"), textColor, p1);


    }

}
