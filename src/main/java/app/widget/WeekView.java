/*
 * Custom view that draws seven weekday labels in rows down its height, yellow for the row matching
 * today and white otherwise. refreshDays turns the current weekday into an offset, todayIndex, and
 * fills the seven labels from WeatherHelper.dayName at that offset and the six after it. onDraw
 * only paints the cached labels. About 350 ms after attaching, a CalendarRefreshTask is posted
 * with this view; touches go to a CalendarTouchListener installed before the size check.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.format.WeatherHelper;
import week.WeekWidgetHost;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class WeekView extends RelativeLayout
	implements WeekWidgetHost
{
	public boolean attached = false;
	/**
	 * English weekday name of today, e.g. "Wednesday"; refreshDays matches dayName and onDraw
	 * matches todayDayName.
	 */
	public String dayName = "";
	public String todayDayName = "";
	public float touchX;
	public float touchY;
	public int rowHeight;
	public TextPaint paint;
	public Typeface typeface = null;
	public Path path;

	public int width;

	/**
	 * Offset handed to WeatherHelper.dayName: Monday 6, Tuesday 5, and so on down to Sunday 0.
	 */
	public int todayIndex;

	public String secondDayLabel = "";

	public String sixthDayLabel = "";

	public String thirdDayLabel = "";

	public String fifthDayLabel = "";

	public String fourthDayLabel = "";

	public String seventhDayLabel = "";

	public String firstDayLabel = "";

	public int height;

	public WeekView(Context context, int rowWidth, int rowHeight, Typeface typeFace) {
		super(context);
		typeface = typeFace;

		setOnTouchListener(new CalendarTouchListener(this, context, rowWidth, rowHeight));

		// Paint and path are only made when at least one size is non-zero.
		if ((rowWidth != 0) || (rowHeight != 0)) {
			width = rowWidth;
			height = rowHeight;
			int unit = width / 30;
			paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.FILL);
			// Text size is a tenth of the height, e.g. 700 gives 70.
			paint.setTextSize(height / 10.0F);
			path = new Path();
		}
	}

	public String getTodayDay() {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		// Locale.ENGLISH keeps the name in English on any device, so the English comparisons below
		// keep matching.
		SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.ENGLISH);
		return formatter.format(Long.valueOf(date.getTime()));
	}

	public final void refreshDays() {
		dayName = getTodayDay();
		todayDayName = getTodayDay();
		// Starts at 0 so a name matching none of the branches gives the Sunday offset.
		todayIndex = 0;
		if (dayName.equalsIgnoreCase("monday")) {
			todayIndex = 6;
		}
		else if (dayName.equalsIgnoreCase("tuesday")) {
			todayIndex = 5;
		}
		else if (dayName.equalsIgnoreCase("wednesday")) {
			todayIndex = 4;
		}
		else if (dayName.equalsIgnoreCase("thursday")) {
			todayIndex = 3;
		}
		else if (dayName.equalsIgnoreCase("friday")) {
			todayIndex = 2;
		}
		else if (dayName.equalsIgnoreCase("saturday")) {
			todayIndex = 1;
		}
		else if (dayName.equalsIgnoreCase("sunday")) {
			todayIndex = 0;
		}

		// Labels take consecutive indices: for Wednesday, todayIndex 4, the seven labels come from
		// dayName(4) through dayName(10).
		firstDayLabel = WeatherHelper.dayName(todayIndex);
		secondDayLabel = WeatherHelper.dayName(todayIndex+1);
		thirdDayLabel = WeatherHelper.dayName(todayIndex+2);
		fourthDayLabel = WeatherHelper.dayName(todayIndex+3);
		fifthDayLabel = WeatherHelper.dayName(todayIndex+4);
		sixthDayLabel = WeatherHelper.dayName(todayIndex+5);
		seventhDayLabel = WeatherHelper.dayName(todayIndex+6);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		(new Handler()).postDelayed(new CalendarRefreshTask(this), 350L);
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas c) {
		super.onDraw(c);

		// Center alignment with paths spanning the full width centers each label horizontally.
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(typeface);
		// Integer division: height 700 gives rowHeight 100 and baselines at 100, 200 and on up to
		// 700. Height 705 also gives 100, leaving the last 5 pixels below the seventh row.
		rowHeight = (height / 7);
		path.reset();
		path.moveTo(0.0F, rowHeight);
		path.lineTo(width, rowHeight);
		// The highlight follows a fixed Sunday-first row order: row one turns yellow (-256,
		// Color.YELLOW) on Sunday, row two on Monday, and so on to row seven on Saturday. Every
		// other row is white (-1).
		if (todayDayName.equalsIgnoreCase("Sunday")) {
			paint.setColor(-256);
			c.drawTextOnPath(firstDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(firstDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*2);
		path.lineTo(width, rowHeight*2);
		if (todayDayName.equalsIgnoreCase("Monday")) {
			paint.setColor(-256);
			c.drawTextOnPath(secondDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(secondDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*3);
		path.lineTo(width, rowHeight*3);
		if (todayDayName.equalsIgnoreCase("Tuesday")) {
			paint.setColor(-256);
			c.drawTextOnPath(thirdDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(thirdDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*4);
		path.lineTo(width, rowHeight*4);
		if (todayDayName.equalsIgnoreCase("Wednesday")) {
			paint.setColor(-256);
			c.drawTextOnPath(fourthDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(fourthDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*5);
		path.lineTo(width, rowHeight*5);
		if (todayDayName.equalsIgnoreCase("Thursday")) {
			paint.setColor(-256);
			c.drawTextOnPath(fifthDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(fifthDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*6);
		path.lineTo(width, rowHeight*6);
		if (todayDayName.equalsIgnoreCase("Friday")) {
			paint.setColor(-256);
			c.drawTextOnPath(sixthDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(sixthDayLabel, path, 0.0F, 0.0F, paint);
		}
		path.reset();
		path.moveTo(0.0F, rowHeight*7);
		path.lineTo(width, rowHeight*7);
		if (todayDayName.equalsIgnoreCase("Saturday")) {
			paint.setColor(-256);
			c.drawTextOnPath(seventhDayLabel, path, 0.0F, 0.0F, paint);
		}
		else {
			paint.setColor(-1);
			c.drawTextOnPath(seventhDayLabel, path, 0.0F, 0.0F, paint);
		}
	}
}
