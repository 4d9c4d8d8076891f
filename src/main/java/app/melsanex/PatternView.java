/*
 * Fills the view with light grey and strokes a 4x4 grid of squares, each holding a smaller square
 * inset by a fixed margin. All positions come from the current width. The int fields act as
 * scratch values, rewritten on every draw as the loop walks rows and columns.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public final class PatternView extends RelativeLayout {

    public int cellX;
    public int cellY;
    public int padding;
    public int rowBottom;
    public int blockSize;
    public int inset;
    public int gap;

    public String strokeColor = "000000";
    public Paint strokePaint;
    public Paint gridPaint;
    public Path path;
    public CornerPathEffect corner;

    public PatternView(Context context) {
        super(context);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.corner = new CornerPathEffect(20.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Width 600 gives blockWidth 10 and blockSize 100, so the stroke width is 10 / 3 = 3 by
        // integer division.
        int blockWidth = width / 60;
        this.blockSize = width / 6;
        if (width != 0 && height != 0) {
            canvas.drawColor(Color.parseColor("#E8E8E8"));
            this.strokePaint.setStrokeWidth(blockWidth / 3);
            this.strokePaint.setDither(true);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            app.color.ColorUtils.setColor(text.StringBuilders.of("#"), this.strokeColor, this.strokePaint);
            this.strokePaint.setPathEffect(this.corner);
            this.gridPaint.setColor(-3355444);
            this.gridPaint.setPathEffect(this.corner);
            this.path.reset();
            // Starting one step back makes the first column increment land at blockWidth; with
            // width 600, cellX goes -90, then 50, 190, 330 and 470, and each square ends 100
            // further on.
            this.cellX = (-this.blockSize) + blockWidth;
            this.gap = blockWidth * 4;
            this.cellY = 0;
            this.inset = blockWidth;
            // 4x4 grid of squares, each with an inset square inside
            for (int row = 0; row < 4; row++) {
                // cellY starts at 0 and is advanced before the first row is drawn, so for width
                // 600 the row tops fall at 140, 280, 420 and 560.
                this.cellY += this.blockSize + this.gap;
                this.rowBottom = this.cellY + this.blockSize;
                this.cellX = (-this.blockSize) + blockWidth;
                for (int col = 0; col < 4; col++) {
                    this.cellX += this.blockSize + this.gap;
                    // padding holds the square's right edge, not a padding amount.
                    this.padding = this.cellX + this.blockSize;
                    this.path.reset();
                    this.path.moveTo(this.cellX, this.cellY);
                    this.path.lineTo(this.padding, this.cellY);
                    this.path.lineTo(this.padding, this.rowBottom);
                    this.path.lineTo(this.cellX, this.rowBottom);
                    this.path.close();
                    canvas.drawPath(this.path, this.strokePaint);
                    this.path.reset();
                    // The inner square shrinks each side by inset, so its side is blockSize minus
                    // twice blockWidth, which is 80 for width 600.
                    this.path.moveTo(this.cellX + this.inset, this.cellY + this.inset);
                    this.path.lineTo(this.padding - this.inset, this.cellY + this.inset);
                    this.path.lineTo(this.padding - this.inset, this.rowBottom - this.inset);
                    this.path.lineTo(this.cellX + this.inset, this.rowBottom - this.inset);
                    this.path.close();
                    canvas.drawPath(this.path, this.strokePaint);
                }
            }
        }
    }
}
