/*
 * Draws a six-day forecast as six equal columns, each with a red day name above the middle and a
 * black min-max range below it. updateTemperatures reads the unit and each day's minimum and
 * maximum from AppSettings and refreshes the day names from WeatherHelper. onWeatherChanged runs
 * it and then redraws if attached, and updateDayNames refreshes only the names. onDraw reads
 * nothing from the settings; it paints the stored strings. Attaching sets attached and schedules a
 * ForecastRefreshTask 350 ms later.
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
import android.widget.RelativeLayout;


import app.format.AppSettings;
import app.format.WeatherHelper;
import listeners.TypefaceListener;

public final class ForecastView extends RelativeLayout implements TypefaceListener {

    public final AppSettings weather;

    public int width;
    public int height;
    public String unit = "";
    public Path path;
    public TextPaint textPaint;

    public int strokeWidth;
    /**
     * Recomputed as width/6 on every draw.
     */
    public int columnWidth;

    /**
     * Ranges are numbered from 0 and day names from 1: temperatureRange0 goes under dayName1, and
     * so on up to temperatureRange5 under dayName6.
     */
    public String temperatureRange0 = "";
    public String temperatureRange1 = "";
    public String temperatureRange2 = "";
    public String temperatureRange3 = "";
    public String temperatureRange4 = "";
    public String temperatureRange5 = "";

    public String dayName1 = "";
    public String dayName2 = "";
    public String dayName3 = "";
    public String dayName4 = "";
    public String dayName5 = "";
    public String dayName6 = "";

    public float touchX;
    public float touchY;

    public Typeface typeface;

    public boolean attached = false;

    public ForecastView(Context context, int width, int height, Typeface typeface, AppSettings weather) {

        super(context);
        this.weather = weather;
        this.typeface = typeface;

        // textPaint, path and the touch listener are created only when at least one dimension is
        // nonzero.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;

            strokeWidth = width / 60;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStrokeWidth(strokeWidth / 5f);

            path = new Path();

            setOnTouchListener(new ForecastTouchListener(this, context, width, height));

        }

    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public final void updateDayNames() {
        // WeatherHelper.dayName gets offsets 1 to 6, one per column from left to right.
        dayName1 = WeatherHelper.dayName(1);
        dayName2 = WeatherHelper.dayName(2);
        dayName3 = WeatherHelper.dayName(3);
        dayName4 = WeatherHelper.dayName(4);
        dayName5 = WeatherHelper.dayName(5);
        dayName6 = WeatherHelper.dayName(6);
        // Redraws only while attached; a detached view keeps the new names for its next draw.
        if (attached) invalidate();
    }

    @Override
    public final void refresh() {
        if (attached) invalidate();
    }

    @Override
    public final void onWeatherChanged() {
        updateTemperatures();
        if (attached) invalidate();
    }

    public final void updateTemperatures() {

        unit = weather.getTempUnit();
        weather.getTempCurrent();

        // Get day of week
        dayName1 = WeatherHelper.dayName(1);
        dayName2 = WeatherHelper.dayName(2);
        dayName3 = WeatherHelper.dayName(3);
        dayName4 = WeatherHelper.dayName(4);
        dayName5 = WeatherHelper.dayName(5);
        dayName6 = WeatherHelper.dayName(6);

        // Each of the six days gives a minimum and a maximum, read in day order.
        int day1Min = weather.getDay1Min();
        int day1Max = weather.getDay1Max();
        int day2Min = weather.getDay2Min();
        int day2Max = weather.getDay2Max();
        int day3Min = weather.getDay3Min();
        int day3Max = weather.getDay3Max();
        int day4Min = weather.getDay4Min();
        int day4Max = weather.getDay4Max();
        int day5Min = weather.getDay5Min();
        int day5Max = weather.getDay5Max();
        int day6Min = weather.getDay6Min();
        int day6Max = weather.getDay6Max();

        // Celsius values are joined as read: min 12 and max 20 give "12-20°C". Other units pass
        // each bound through WeatherHelper.formatTemperature. The suffix is always the unit string
        // as read, with its case kept.
        if ("C".equalsIgnoreCase(unit)) {

            temperatureRange0 = day1Min + "-" + day1Max + "°" + unit;
            temperatureRange1 = day2Min + "-" + day2Max + "°" + unit;
            temperatureRange2 = day3Min + "-" + day3Max + "°" + unit;
            temperatureRange3 = day4Min + "-" + day4Max + "°" + unit;
            temperatureRange4 = day5Min + "-" + day5Max + "°" + unit;
            temperatureRange5 = day6Min + "-" + day6Max + "°" + unit;

        } else {

            temperatureRange0 = WeatherHelper.formatTemperature(day1Min) + "-" + WeatherHelper.formatTemperature(day1Max) + "°" + unit;
            temperatureRange1 = WeatherHelper.formatTemperature(day2Min) + "-" + WeatherHelper.formatTemperature(day2Max) + "°" + unit;
            temperatureRange2 = WeatherHelper.formatTemperature(day3Min) + "-" + WeatherHelper.formatTemperature(day3Max) + "°" + unit;
            temperatureRange3 = WeatherHelper.formatTemperature(day4Min) + "-" + WeatherHelper.formatTemperature(day4Max) + "°" + unit;
            temperatureRange4 = WeatherHelper.formatTemperature(day5Min) + "-" + WeatherHelper.formatTemperature(day5Max) + "°" + unit;
            temperatureRange5 = WeatherHelper.formatTemperature(day6Min) + "-" + WeatherHelper.formatTemperature(day6Max) + "°" + unit;

        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        (new Handler()).postDelayed(new ForecastRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Day names
        textPaint.setStyle(Paint.Style.FILL);
        // Day names are red, centred and sized height/7.
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(height / 7f);
        textPaint.setTypeface(typeface);

        // Integer division: width 300 gives columns of 50, and width 305 also gives 50, leaving
        // the last 5 px on the right empty.
        columnWidth = width / 6;

        path.reset();
        // Each column has its own path from columnWidth*i to columnWidth*(i+1) at y = height/2;
        // centre alignment places the text at the middle of that segment.
        path.moveTo(0, height / 2f);
        path.lineTo(columnWidth, height / 2f);
        // The offset -height/8 lifts the names above the middle: for height 160 the baseline is 80
        // - 20 = 60, with text size about 22.9.
        canvas.drawTextOnPath(dayName1, path, 0, -height / 8f, textPaint);

        path.reset();
        path.moveTo(columnWidth, height / 2f);
        path.lineTo(columnWidth * 2, height / 2f);
        canvas.drawTextOnPath(dayName2, path, 0, -height / 8f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 2, height / 2f);
        path.lineTo(columnWidth * 3, height / 2f);
        canvas.drawTextOnPath(dayName3, path, 0, -height / 8f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 3, height / 2f);
        path.lineTo(columnWidth * 4, height / 2f);
        canvas.drawTextOnPath(dayName4, path, 0, -height / 8f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 4, height / 2f);
        path.lineTo(columnWidth * 5, height / 2f);
        canvas.drawTextOnPath(dayName5, path, 0, -height / 8f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 5, height / 2f);
        path.lineTo(columnWidth * 6, height / 2f);
        canvas.drawTextOnPath(dayName6, path, 0, -height / 8f, textPaint);

        // Temperature ranges
        textPaint.setColor(Color.BLACK);
        // Colour and size change, but the centre alignment and typeface set for the day names
        // carry over.
        textPaint.setTextSize(height / 10f);

        path.reset();
        path.moveTo(0, height / 2f);
        path.lineTo(columnWidth, height / 2f);
        // The offset +height/4 drops the ranges below the middle: for height 160 the baseline is
        // 80 + 40 = 120, with size 16.
        canvas.drawTextOnPath(temperatureRange0, path, 0, height / 4f, textPaint);

        path.reset();
        path.moveTo(columnWidth, height / 2f);
        path.lineTo(columnWidth * 2, height / 2f);
        canvas.drawTextOnPath(temperatureRange1, path, 0, height / 4f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 2, height / 2f);
        path.lineTo(columnWidth * 3, height / 2f);
        canvas.drawTextOnPath(temperatureRange2, path, 0, height / 4f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 3, height / 2f);
        path.lineTo(columnWidth * 4, height / 2f);
        canvas.drawTextOnPath(temperatureRange3, path, 0, height / 4f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 4, height / 2f);
        path.lineTo(columnWidth * 5, height / 2f);
        canvas.drawTextOnPath(temperatureRange4, path, 0, height / 4f, textPaint);

        path.reset();
        path.moveTo(columnWidth * 5, height / 2f);
        path.lineTo(columnWidth * 6, height / 2f);
        canvas.drawTextOnPath(temperatureRange5, path, 0, height / 4f, textPaint);

    }

}
