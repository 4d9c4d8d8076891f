/*
 * Draws a digital clock as two text runs laid along straight paths: hour and minute in a large
 * right-aligned face, then the AM/PM marker in a smaller left-aligned face to its right.
 * updateTime fills hourText, minuteText and amPmText, and onDraw only paints whatever those fields
 * hold, so a redraw shows a new time only after updateTime has run. Attaching sets attached and
 * schedules a ClockRefreshTask 350 ms later.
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
import android.text.format.DateFormat;
import android.widget.RelativeLayout;


import clock.ClockHost;

import java.util.Calendar;
import app.format.ColorText;

public final class ClockView extends RelativeLayout implements ClockHost
{

    public final Context context;
    public Calendar calendar;
    public String timeFormat = "";
    public String hourText = "";
    public String minuteText = "";
    public String amPmText = "";

    public Paint paint;
    public Path path;
    public float width;
    public float height;

    public float posX;
    public float posY;

    public Typeface typeface;

    /**
     * Set to width/30 and taken off the hour text size: at width 300 it is 10, so the size is
     * 300/4 - 10 = 65.
     */
    public float textPadding;


    public boolean attached = false;


    public ClockView(Context context, int width, int height, Typeface typeface)
    {

        super(context);
        this.context = context;
        this.typeface = typeface;

        // Set Touch Listener
        setOnTouchListener(new ClockTouchListener(this, context, width, height, context));


        // paint and path are created only when at least one dimension is nonzero; with both zero
        // they stay null.
        if (width != 0 || height != 0) {

            this.width = width;
            this.height = height;

            textPadding = width / 30f;

            //Create a new paint
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            path = new Path();

        }

    }

    public final void updateTime()
    {

        // The Calendar is created on the first call and reused, with its time reset on every call.
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Example at 14:05: in 24-hour mode hourText is "14", minuteText "05" and amPmText empty;
        // in 12-hour mode hourText is "02" and amPmText is the locale's marker from pattern "aa".
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = "HH";
            amPmText = "";
        } else {
            timeFormat = "hh";
            amPmText = (String) DateFormat.format("aa", calendar);
        }

        hourText = (String) DateFormat.format(timeFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);

    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The flag is set before posting, so it is already true when the task runs; the
        // no-argument Handler posts to the calling thread's looper.
        attached = true;
        (new Handler()).postDelayed(new ClockRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Right alignment makes hh:mm end at x = width - width/4, where the AM/PM path begins;
        // width 300 and height 100 put that end at (225, 90).
        paint.setTextAlign(Align.RIGHT);
        paint.setTextSize((width / 4) - textPadding);
        paint.setTypeface(typeface);

        path.reset();
        ColorText.moveToAbove(height, 10, height, path, 0);
        path.lineTo(width - width / 4, height - height / 10);
        canvas.drawTextOnPath(hourText + ":" + minuteText, path, 0, 0, paint);

        paint.setTextAlign(Align.LEFT);
        // Half the base size, width/8; the leading space leaves a gap after the minutes, and in
        // 24-hour mode only the space is drawn.
        paint.setTextSize(width / 8);
        path.reset();
        ColorText.moveToAbove(height, 10, height, path, width - width / 4);
        path.lineTo(width, height - height / 10);
        canvas.drawTextOnPath(" " + amPmText, path, 0, 0, paint);

    }

}
