/*
 * Layout that paints a rounded rectangle inset from its edges, outlined and then filled with
 * colors built from the title string.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.color.ColorUtils;
import text.StringBuilders;

public final class FolderBorderView extends RelativeLayout {

    public String title;
    public Paint strokePaint;
    public Path borderPath;

    public Paint fillPaint;
    public CornerPathEffect cornerEffect;

    
    public FolderBorderView(Context context, String colorName) {
        super(context);
        title = colorName;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cornerRadius = 20f;
        cornerEffect = new CornerPathEffect(cornerRadius);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The inset scales with width, e.g. 600 px gives 10 px; the path and paints are reused and
        // reset on each draw to avoid allocating in onDraw.
        int inset = width/60;


        strokePaint.setStrokeWidth(1.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The corner effect rounds each path corner with a 20 px radius, for both stroke and fill.
        strokePaint.setPathEffect(cornerEffect);
        borderPath.reset();
        borderPath.moveTo(inset, inset);
        borderPath.lineTo(inset, height - inset);
        borderPath.lineTo(width - inset, height - inset);
        borderPath.lineTo(width - inset, inset);
        borderPath.close();

        ColorUtils.setColor(StringBuilders.of("#"), title, strokePaint);
        canvas.drawPath(borderPath, strokePaint);

        fillPaint.setStrokeWidth(1.0f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(cornerEffect);


        // The fill uses the same title with E6 placed after the #, and is drawn after the outline
        // on the same path.
        ColorUtils.setColor(StringBuilders.of("#E6"), title, fillPaint);
        canvas.drawPath(borderPath, fillPaint);

    }


}
