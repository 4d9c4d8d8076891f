/*
 * Draws an icon size preview: a two-row grid of square cells, each with a clock icon, proportioned
 * like the device screen, and below it a slider track titled "Icon Size" with ticks numbered 4 to
 * 8 and a knob at maxX. The geometry is computed in the constructor from the given width, height
 * and screenRatio, and onDraw reads those fields. Touches go to an IconSizeGestures whose swipe
 * callbacks leave the view unchanged.
 */
package app.settings4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.color.ColorUtils;
import app.format.LauncherUtils;
import app.geometry.GeometryHelper;
import app.geometry.PathPoints;
import text.StringBuilders;

@SuppressLint("AppCompatCustomView")
public final class IconSizeView extends RelativeLayout {

    public final float screenRatio;
    public float width, height;
    public float left, top;

    public float unit, stepWidth = 1f;
    public int steps;
    public float maxX;
    public Typeface typeface;

    public Path path;
    public Context context;
    public Paint paint;

    public Drawable clockIcon;
    public float iconScale = 0.8f;

    public float spacing;

    public float centerY;
    public String colorHex;

    public IconSizeView(Context context, int width, int height, int screenRatio) {
        super(context);
        this.context = context;

        this.screenRatio = screenRatio;
        this.steps = 4;
        // Provisional; replaced by 50% of the width when a size is given.
        this.maxX = width * 70 / 100f;

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Geometry, paint, path and icon are set up only when width or height is nonzero.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;

            // unit, a fortieth of the width, scales strokes, text and the knob; width 800 gives
            // 20.
            unit = (float) this.width / 40;

            colorHex = Launcher.instance.getThemeColor();

            typeface = Launcher.instance.getTypeface();

            top = (15f * height) / 100f;

            DisplayMetrics metrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            float availWidth = metrics.widthPixels;
            // Real screen height minus twice the status bar height and 12% of this view's height.
            float availHeight = metrics.heightPixels - LauncherUtils.getStatusBarHeight() * 2 - (12f * height) / 100f;

            float ratioY = availWidth / availHeight;
            // Grid width is the screen's width/height ratio times screenRatio, centred and cut
            // into steps columns; screen 1080×2400, status bar 60, height 500 and screenRatio 600
            // give 1080 / 2220 × 600 ≈ 291.9, left ≈ (800 − 291.9) / 2 = 254 and stepWidth ≈ 73.
            ratioY = ratioY * screenRatio;

            left = (this.width - ratioY) / 2;

            stepWidth = ratioY / steps;

            // The slider track sits at 75% of the height; the knob sits at 50% of the width.
            centerY = 75f * height / 100;
            maxX = 50f * width / 100;

            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(height / 6f);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(unit / 5);
            paint.setTextAlign(Paint.Align.CENTER);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            path = new Path();
            clockIcon = this.context.getResources().getDrawable(R.drawable.set_clock);

            iconScale = 0.8f;
            // Ticks are 20% of the width apart, at 10%, 30%, 50%, 70% and 90%, so the knob at 50%
            // sits on the third tick, labelled 6.
            spacing = 20f * width / 100;

        }

        setOnTouchListener(new IconSizeGestures(this, context));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        path.moveTo(left, top);
        path.lineTo(stepWidth * steps + left, top);
        path.lineTo(stepWidth * steps + left, top + screenRatio);
        path.lineTo(left, top + screenRatio);
        path.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        PathPoints.moveToFraction(height, 8.0F, 100.0F, path, left);
        StringBuilders.lineToScaled(height, 8.0F, 100.0F, path, stepWidth * steps + left);

        paint.setColor(Color.WHITE);
        paint.setTextSize(3 * unit / 2);
        paint.setStrokeWidth(unit / 20);

        ColorUtils.setColor(StringBuilders.of("#"), colorHex, paint);

        paint.setStrokeWidth(unit / 10);
        paint.setStyle(Paint.Style.STROKE);

        // Grid lines with a clock icon in each cell of both rows
        for (int i = 0; i <= steps; i++) {

            path.reset();
            path.moveTo(left + stepWidth * i, top);
            GeometryHelper.lineToLinear(stepWidth, 2.0F, top, path, stepWidth * i + left);

            canvas.drawPath(path, paint);

            if (i < steps) {
                float iconSize = stepWidth * iconScale;
                // Halving the sum of the column's truncated edges gives its centre: left 254 and
                // stepWidth 73 give (254 + 327) / 2 = 290 for column 0.
                int iconLeft = (int) ((i + 1) * stepWidth + left) + (int) (i * stepWidth + left);
                iconLeft = iconLeft / 2;
                // The first row's centre is half a cell below top; the second uses top +
                // stepWidth, so cells are square.
                float iconTop = (int) top + (int) (stepWidth / 2);
                clockIcon.setBounds((int)(iconLeft - (iconSize / 2)), (int)(iconTop - (iconSize / 2)), (int)(iconLeft + (iconSize / 2)), (int)(iconTop + (iconSize / 2)));
                clockIcon.draw(canvas);
            }

            if (i < steps) {
                float iconSize = stepWidth * iconScale;
                int iconLeft = (int) ((i + 1) * stepWidth + left) + (int) (i * stepWidth + left);
                iconLeft = iconLeft / 2;
                float iconTop = (int) (top + stepWidth) + (int) (stepWidth / 2);
                clockIcon.setBounds((int)(iconLeft - (iconSize / 2)), (int)(iconTop - (iconSize / 2)), (int)(iconLeft + (iconSize / 2)), (int)(iconTop + (iconSize / 2)));
                clockIcon.draw(canvas);
            }

        }

        // Three horizontal lines, for i from 0 to 2, across the full grid width.
        for (int i = 0; i <= 2; i++) {

            path.reset();
            PathPoints.moveToBelow(stepWidth, i, top, path, left);
            GeometryHelper.lineToLinear(stepWidth, i, top, path, steps * stepWidth + left);

            canvas.drawPath(path, paint);

        }

        path.reset();
        path.moveTo(10f * width / 100, centerY);
        path.lineTo(90f * width / 100, centerY);

        paint.setStrokeWidth(unit / 10);
        // The full track, 10% to 90% of the width, uses a "#80" prefix on colorHex instead of "#".
        ColorUtils.setColor(StringBuilders.of("#80"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setTextSize(3 * unit / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        // The title follows the track path, centred and raised 4 units above it.
        canvas.drawTextOnPath("Icon Size", path, 0f, -4 * unit, paint);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // The stretch from 10% to maxX is redrawn thicker with the "#" prefix.
        path.moveTo(10f * width / 100, centerY);
        path.lineTo(maxX, centerY);

        paint.setStrokeWidth(unit / 8);
        ColorUtils.setColor(StringBuilders.of("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        path.reset();

        ColorUtils.setColor(StringBuilders.of("#"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(3 * unit / 2);

        // Ticks i from 0 to 4 get a small dot and the label 4 + i, 4 units below the track.
        for (int i = 0; i <= 4; i++) {

            ColorUtils.setColor(StringBuilders.of("#"), colorHex, paint);
            canvas.drawCircle(10f * width / 100 + spacing * i, centerY, unit / 3, paint);
            paint.setColor(Color.WHITE);
            String text = "" + (4 + i);
            canvas.drawText(text, 10f * width / 100 + spacing * i, centerY + (4 * unit), paint);

        }

        ColorUtils.setColor(StringBuilders.of("#"), colorHex, paint);
        // Knob of radius one unit at maxX.
        canvas.drawCircle(maxX, centerY, unit, paint);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
