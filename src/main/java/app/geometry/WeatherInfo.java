package app.geometry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.R;

import app.format.AppSettings;

/**
 * Header of the weather page: the city, the condition, the current temperature with the day's
 * low and high, and a row of six days with a name, an icon and a low-high range each. The values
 * are copied from the stored weather by WeatherUpdater, 350 ms after the view is attached.
 */
public final class WeatherInfo extends RelativeLayout {

    public final AppSettings prefs;
    public final Context context;
    public Typeface typeface;
    public TextPaint paint;
    public int width;
    public int height;
    /**
     * True only between attach and detach. The update posted on attach may run after the view is
     * gone.
     */
    public boolean attached = false;

    public String location = "";
    public String condition = "";
    public String currentTempText = "";
    public String minTempText = "";
    public String maxTempText = "";

    public String day1Name = "";
    public String day2Name = "";
    public String day3Name = "";
    public String day4Name = "";
    public String day5Name = "";
    public String day6Name = "";

    public int day1Icon;
    public int day2Icon;
    public int day3Icon;
    public int day4Icon;
    public int day5Icon;
    public int day6Icon;

    public int day1RawHigh;
    public int day2RawHigh;
    public int day3RawHigh;
    public int day4RawHigh;
    public int day5RawHigh;
    public int day6RawHigh;
    public int day1RawLow;
    public int day2RawLow;
    public int day3RawLow;
    public int day4RawLow;
    public int day5RawLow;
    public int day6RawLow;

    public int day1High;
    public int day2High;
    public int day3High;
    public int day4High;
    public int day5High;
    public int day6High;
    public int day1Low;
    public int day2Low;
    public int day3Low;
    public int day4Low;
    public int day5Low;
    public int day6Low;

    public String day1Range = "";
    public String day2Range = "";
    public String day3Range = "";
    public String day4Range = "";
    public String day5Range = "";
    public String day6Range = "";

    public WeatherInfo(Context context, int screenWidth, int screenHeight, Typeface typeface, AppSettings prefs) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.prefs = prefs;
        this.width = screenWidth;
        // The header takes 66% of the screen height, as the page lays it out.
        this.height = (int) (screenHeight * 0.66f);
        setWillNotDraw(false);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * The icon drawn above the day's range. The stored forecast carries no condition per day, so
     * every day shows the same weather icon.
     */
    public static int dayIcon(int day) {
        return R.drawable.set_weather_icon_white;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The Handler uses the looper of the thread attaching the view. The post is not cancelled
        // on detach, so it runs even if the view leaves within 350 ms.
        new Handler().postDelayed(new WeatherUpdater(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        // width is the screen width given to the constructor, not the measured width, so the
        // centring assumes the view spans the screen.
        float centreX = width / 2f;

        // City, condition and the current temperature stack down the upper part.
        paint.setTextSize(height / 12f);
        canvas.drawText(ellipsize(location, width * 0.9f), centreX, height / 7f, paint);
        paint.setTextSize(height / 18f);
        canvas.drawText(ellipsize(condition, width * 0.9f), centreX, height / 7f * 2, paint);
        paint.setTextSize(height / 6f);
        canvas.drawText(currentTempText, centreX, height / 7f * 3.6f, paint);
        paint.setTextSize(height / 18f);
        canvas.drawText(minTempText + " - " + maxTempText, centreX, height / 7f * 4.3f, paint);

        // Six equal columns at the bottom: day name, icon, range.
        String[] names = {day1Name, day2Name, day3Name, day4Name, day5Name, day6Name};
        int[] icons = {day1Icon, day2Icon, day3Icon, day4Icon, day5Icon, day6Icon};
        String[] ranges = {day1Range, day2Range, day3Range, day4Range, day5Range, day6Range};
        // E.g. 1080 px gives 180 px columns centred at 90, 270, 450 and on, with 90 px square
        // icons.
        float column = width / 6f;
        int iconSize = (int) (column / 2);
        for (int i = 0; i < 6; i++) {
            float x = column * i + column / 2;
            paint.setTextSize(height / 22f);
            canvas.drawText(ellipsize(names[i], column), x, height / 7f * 5.2f, paint);
            // 0 means no icon, which is the value until the fields are copied in.
            if (icons[i] != 0) {
                // The drawable is loaded again on every draw.
                Drawable icon = context.getResources().getDrawable(icons[i], null);
                int top = (int) (height / 7f * 5.4f);
                icon.setBounds((int) (x - iconSize / 2f), top, (int) (x + iconSize / 2f), top + iconSize);
                icon.draw(canvas);
            }
            paint.setTextSize(height / 28f);
            canvas.drawText(ellipsize(ranges[i], column), x, height / 7f * 6.6f, paint);
        }
    }

    private String ellipsize(String text, float available) {
        // Cut at the end with an ellipsis to fit the width, so long city or condition text never
        // overflows.
        return TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString();
    }
}
