/*
 * Draws a settings screen with a preview grid of square cells and a column slider below it, sized
 * in pixels from the view's width and height. The constructor fixes the geometry once: a unit of
 * one fortieth of the width, a grid rectangle whose width follows the usable screen's aspect
 * ratio, and a cell size from the column count, which in turn sets how many rows fit. onDraw reads
 * those fields and redraws everything with one shared Paint and Path, resetting the path before
 * each shape. A GridTouchListener is attached for touch input.
 */
package app.gridsize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.Launcher;

import app.color.ColorUtils;
import app.format.HexFormat;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import text.StringBuilders;

@SuppressLint("AppCompatCustomView")
public final class GridSizeView extends RelativeLayout {

    /**
     * Pixel geometry: left and top are the grid's upper-left corner, unit is width / 40, sliderY
     * is the slider's vertical position and sliderEnd is the x of its knob.
     */
    public float left, top, height, width, unit, sliderY, sliderEnd;
    public int rows, columns;
    public final float availableHeight;
    /**
     * Side of one square cell in pixels, equal to the grid width divided by columns; it stays 1
     * when no size is given.
     */
    public float cellScale;
    public String theme;
    public Paint paint;
    /**
     * Paint and Path are shared by every drawing step, and each step resets or recolours them
     * before use, so the order of calls in onDraw decides how each shape looks.
     */
    public Path path;
    public Typeface typeface;

    public GridSizeView(Context context, int width, int height, int availableHeight) {
        super(context);
        cellScale = 1.0f;
        rows = 0;
        this.availableHeight = availableHeight;
        // Columns must be set before the geometry below, because cellScale divides by it.
        columns = 4;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Geometry is computed only when at least one dimension is non-zero; otherwise only the
        // touch listener below is set up.
        if (((float) width) != 0.0f || ((float) height) != 0.0f) {
            this.width = (float) width;
            this.height = (float) height;
            unit = ((float) width) / 40.0f;
            theme = Launcher.instance.getThemeColor();
            typeface = Launcher.instance.getTypeface();
            // The grid starts 5% of the height below the top, e.g. 50 px for a height of 1000.
            this.top = ((((float) height) * 5.0f) / (float) 100.0f);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // Scales availableHeight by the screen's width-to-height ratio, where the height
            // excludes two bars and 12% of this view's height, so the grid takes the usable
            // screen's proportions; e.g. a 1080 x 2400 screen with 100 px bars and a 1000 px view
            // gives 1080 / 2080 × availableHeight.
            float availableWidth = ( (((float) displayMetrics.widthPixels) / (((float) displayMetrics.heightPixels) - (HexFormat.getBarHeight() * 2 ) - ((((float) height) * 12.0f) / 100.0f))*((float) availableHeight)));
            // Centres the grid horizontally in the view.
            this.left = (((float) width) - availableWidth) / 2.0f;
            this.cellScale = (availableWidth / ((float) this.columns));
            // Rows are the whole cells that fit in availableHeight; e.g. 1600 / 200 gives 8, and a
            // remainder such as 150 px is dropped rather than drawn as a partial row.
            rows =(int) Math.floor(availableHeight / cellScale);
            // The slider track sits at 75% of the height, and the knob starts at its left end, 10%
            // of the width, where the first tick is.
            this.sliderY = ((((float) height) * 75.0f) / (float) 100.0f);
            this.sliderEnd = ((((float) width) * 10.0f) / (float) 100.0f);
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setTextSize(((float) height) / 6.0f);
            this.paint.setColor(Color.BLACK);
            this.paint.setStrokeWidth(this.unit / 5.0f);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
        }
        setOnTouchListener(new GridTouchListener(this, context));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int k;

        {
            this.path.reset();
            this.path.moveTo(this.left, this.top);
            this.path.lineTo(this.left + (this.cellScale * ((float) this.columns)), this.top);
            this.path.lineTo(this.left + (this.cellScale * ((float) this.columns)), this.top + this.availableHeight);
            this.path.lineTo(this.left, this.top + this.availableHeight);
            this.path.close();
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(Color.GRAY);
            this.paint.setTypeface(this.typeface);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // The path is rebuilt as a line at 3% of the height across the grid's width, and the
            // centred title is drawn along it.
            this.path.reset();
            PathPoints.moveToFraction(this.height, 3.0f, 100.0f, this.path, this.left);
            StringBuilders.lineToScaled(this.height, 3.0f, 100.0f, this.path, this.left + (this.cellScale * ((float) this.columns)));
            this.paint.setColor(-1);
            this.paint.setTextSize((3.0f * this.unit) / 2.0f);
            this.paint.setStrokeWidth(this.unit / 20.0f);
            // Shows the current size, e.g. Grid Size:4x8.
            canvas.drawTextOnPath("Grid Size:" + columns +"x"+rows, this.path, 0.0f, 0.0f, this.paint);
            ColorUtils.setColor(StringBuilders.of("#"), this.theme , this.paint);
            this.paint.setStrokeWidth(this.unit / 10.0f);
            this.paint.setStyle(Paint.Style.STROKE);
            // Draws columns + 1 vertical lines, one per cell edge: 4 columns give lines at left,
            // left + cellScale, and so on up to left + 4 × cellScale.
            for (k = 0; k <= this.columns; k++) {
                this.path.reset();
                this.path.moveTo(this.left + (this.cellScale * ((float) k)), this.top);
                GeometryHelper.lineToLinear(this.cellScale, this.rows, this.top, this.path, (((float) k) * this.cellScale) + this.left);
                canvas.drawPath(this.path, this.paint);
            }

            // Draws rows + 1 horizontal lines at top + k × cellScale, each spanning the full grid
            // width.
            for (k = 0; k <= this.rows; k++) {
                this.path.reset();
                PathPoints.moveToBelow(this.cellScale, (float) k, this.top, this.path, this.left);
                GeometryHelper.lineToLinear(this.cellScale, (float) k, this.top, this.path, (((float) this.columns) * this.cellScale) + this.left);
                canvas.drawPath(this.path, this.paint);
            }
        }

        // The full slider track runs from 10% to 90% of the width; its "#80" colour prefix sets it
        // apart from the filled part, which is drawn next with "#".
        this.path.reset();
        this.path.moveTo((this.width * 10.0f) / 100.0f, this.sliderY);
        this.path.lineTo((this.width * 90.0f) / 100.0f, this.sliderY);
        this.paint.setStrokeWidth(this.unit / 10.0f);
        ColorUtils.setColor(StringBuilders.of("#80"), this.theme , this.paint);
        canvas.drawPath(this.path, this.paint);

        this.paint.setTextSize((3.0f * this.unit) / 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(Color.WHITE);
        // The label reuses the track path, offset four units above it.
        canvas.drawTextOnPath("No. of columns", this.path, 0.0f, (-this.unit) * 4.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The filled part of the track runs from its left end to the knob, with a thicker stroke
        // than the full track.
        this.path.reset();
        this.path.moveTo((this.width * 10.0f) / 100.0f, this.sliderY);
        this.path.lineTo(this.sliderEnd, this.sliderY);
        this.paint.setStrokeWidth(this.unit / 8.0f);
        ColorUtils.setColor(StringBuilders.of("#"), this.theme , this.paint);
        canvas.drawPath(this.path, this.paint);

        // Five ticks sit 20% of the width apart, at 10%, 30%, 50%, 70% and 90%, and are labelled 4
        // to 8 columns.
        float increment = (this.width * 20.0f) / 100.0f;
        this.path.reset();
        ColorUtils.setColor(StringBuilders.of("#"), this.theme , this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize((3.0f * this.unit) / 2.0f);
        for (k = 0; k <= 4; k++) {
            ColorUtils.setColor(StringBuilders.of("#"), this.theme , this.paint);
            canvas.drawCircle(((this.width * 10.0f) / 100.0f) + (((float) k) * increment), this.sliderY, this.unit / 3.0f, this.paint);
            this.paint.setColor(Color.WHITE);
            // Each number is drawn four units below the track.
            canvas.drawText((4 + k) + "", PathPoints.proportion(this.width, 10.0f, 100.0f, ((float) k) * increment), this.sliderY + (4.0f * this.unit), this.paint);
        }

        ColorUtils.setColor(StringBuilders.of("#"), this.theme , this.paint);
        // The knob's radius is a full unit, three times that of a tick.
        canvas.drawCircle(this.sliderEnd, this.sliderY, this.unit, this.paint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
