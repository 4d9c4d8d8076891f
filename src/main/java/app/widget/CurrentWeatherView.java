/*
 * Shows the current weather as three left-aligned black lines: city, condition and temperature.
 * onWeatherChanged copies values from the AppSettings into those strings through updateWeather,
 * then asks for a redraw, which happens only while attached. onDraw just lays the stored strings
 * on horizontal paths starting at x = width/15. Attaching sets attached and schedules a
 * CurrentWeatherRefreshTask after 350 ms.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;


import app.format.AppSettings;
import app.format.ColorText;
import app.format.WeatherHelper;
import listeners.TypefaceListener;

import app.geometry.DrawHelper;

public final class CurrentWeatherView extends RelativeLayout implements TypefaceListener {

    public final AppSettings weather;

    public int width;
    public int height;
    public int strokeWidth;
    public String unit = "";
    public Path path;

    public String line1 = "";
    public String line2 = "";
    public int temperature;

    public String temperatureText = "";

    public TextPaint textPaint;

    public float touchX;
    public float touchY;

    public Typeface typeface;

    public boolean attached = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        (new Handler()).postDelayed(new CurrentWeatherRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    public CurrentWeatherView(Context context, int width, int height, Typeface typeface, AppSettings weather) {

        super(context);
        this.typeface = typeface;
        this.weather = weather;

        // textPaint, path and the touch listener exist only when at least one dimension is
        // nonzero; updateWeather checks textPaint for that case.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;

            strokeWidth = width / 60;
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStrokeWidth(strokeWidth / 5f);

            path = new Path();

            setOnTouchListener(new CurrentWeatherTouchListener(this, context, width, height));

        }

    }

    /**
     * Does nothing; this view draws no day names.
     */
    @Override
    public final void updateDayNames() {
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
        if (attached) invalidate();
    }

    @Override
    public final void onWeatherChanged() {
        updateWeather();
        refresh();
    }

    public final void updateWeather() {
        // Returns with no change when the view was built with zero size, since there is no paint
        // to measure text with.
        if (textPaint == null) {
            return;
        }

        unit = weather.getTempUnit();
        line1 = weather.getTempCity();
        // Each string is cut with an ellipsis to width - width/15, the room to the right of the
        // text start; width 300 gives 280 px. Measuring uses textPaint's current size and
        // typeface, which onDraw sets, so before the first draw the paint's initial settings
        // apply.
        line1 = (String) TextUtils.ellipsize(line1, textPaint, width - (width / 15f), TextUtils.TruncateAt.END);

        line2 = weather.getTempCondition();
        line2 = (String) TextUtils.ellipsize(line2, textPaint, width - (width / 15f), TextUtils.TruncateAt.END);

        temperature = weather.getTempCurrent();

        // Celsius is shown as is, other units are converted
        if ("C".equalsIgnoreCase(unit)) {

            // Example: 21 with unit "c" gives "21°c", since the test ignores case but the unit is
            // kept as read.
            temperatureText = temperature + "°" + unit;

        } else {

            // Any unit other than Celsius passes the value through WeatherHelper.formatTemperature
            // before the degree sign and unit are added.
            temperatureText = WeatherHelper.formatTemperature(temperature) + "°" + unit;

        }

        temperatureText = (String) TextUtils.ellipsize(temperatureText, textPaint, width - (width / 15f), TextUtils.TruncateAt.END);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Align.LEFT);
        // Size width/7, about 42.9 at width 300, shared by all three lines.
        textPaint.setTextSize(width / 7f);
        textPaint.setTypeface(typeface);

        path.reset();
        path.moveTo(width / 15f, height / 3f);
        path.lineTo(width, height / 3f);
        canvas.drawTextOnPath(line1, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(width / 15f, height / 2f);
        path.lineTo(width, height / 2f);
        // The condition line sits at height/2, pushed down by height/20, so its baseline is at 55
        // for height 100, while the city sits at height/3.
        canvas.drawTextOnPath(line2, path, 0, height / 20f, textPaint);

        path.reset();
        // The temperature path is placed by ColorText and DrawHelper, both given the divisor 4,
        // running from x = width/15 to width.
        ColorText.moveToAbove(height, 4, height, path, width / 15f);
        DrawHelper.lineToDivided(height, 4, height, path, width);
        canvas.drawTextOnPath(temperatureText, path, 0, 0, textPaint);

    }

}
