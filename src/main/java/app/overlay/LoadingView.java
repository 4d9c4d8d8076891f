/*
 * Full-size view that tints itself with a translucent dark colour and draws a white, centred
 * "Loading.." label near the top.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

public final class LoadingView extends View {

    public TextPaint textPaint;
    public Paint strokePaint;
    public int margin;


    public LoadingView(Context context) {
        super(context);
        setWillNotDraw(false);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // Converts 18 dp to pixels for the current screen density.
        textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, this.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(5f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#26000000"));
        margin = (getWidth() * 10) / 100;
        // For a 1000 × 1200 view, margin is 100 and textTop is 50 + 200 = 250.
        float textTop = (margin / 2) + (getHeight() / 6);
        // The baseline is textTop + (descent − ascent) / 2 − descent, which puts the text's
        // vertical centre exactly on textTop.
        canvas.drawText("Loading..", getWidth() / 2, ((textPaint.descent() - textPaint.ascent()) / 2) + textTop - textPaint.descent(), textPaint);
    }


}
