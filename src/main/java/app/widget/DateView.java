/*
 * Shows the current month name and two-digit day on one line at half the view height. The day is
 * red and centered over the right third; the month is black and right-aligned so it ends at two
 * thirds of the width. updateDate computes both strings. It runs from DateRefreshTask 350 ms after
 * attach and from the minute-tick and day-change callbacks, which redraw only while attached.
 * onDraw paints the cached strings with the current typeface, so setTypeface needs no text
 * rebuild.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listeners.TypefaceListener;
import app.format.AppSettings;
import app.format.HexFormat;

public final class DateView extends RelativeLayout implements TypefaceListener {
  public TextPaint textPaint;
  public Path monthPath;
  public Path dayPath;
  public Typeface typeface;
  public float touchX;
  public float touchY;
  public float viewHeight;
  public float viewWidth;
  public String dayText = "";
  public String monthText = "";
  public float padding;
  public boolean attached = false;

  public DateView(Context context, int width, int height, Typeface typeface) {
    super(context);
    this.typeface = typeface;
    setOnTouchListener(new DateTouchListener(this, context, width, height));
    // Only a width and height both 0 skip this setup. textPaint then stays null and updateDate
    // returns early, while the touch listener above is still installed.
    if (width != 0 || height != 0) {
      viewWidth = width;
      viewHeight = height;
      padding = viewWidth / 30;
      new Path();
      textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setStyle(Paint.Style.FILL);
      // For a 600 x 200 view, the text size is 50 and both paths lie at y 100. The day path runs
      // from 400 to 600, so the centered day sits at 500.
      textPaint.setTextSize(viewHeight / 4);
      dayPath = new Path();
      dayPath.moveTo(viewWidth - viewWidth / 3, viewHeight / 2);
      dayPath.lineTo(viewWidth, viewHeight / 2);
      monthPath = new Path();
      monthPath.moveTo(padding, viewHeight / 2);
      monthPath.lineTo(viewWidth - viewWidth / 3, viewHeight / 2);
    }
  }

  @Override
  public final void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void onMinuteTick() {
    updateDate();
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void onDayChanged() {
    updateDate();
    if (attached) {
      invalidate();
    }
  }

  @Override
  public final void onResume() {
  }

  public final void updateDate() {
    if (textPaint == null) {
      return;
    }
    Date date = Calendar.getInstance().getTime();
    String cal = "";
    if (AppSettings.instance.getLanguageCode().equals("en")) {
      // The month is always formatted with the English locale and then passed to
      // HexFormat.localizeMonth.
      cal = HexFormat.localizeMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date.getTime()));
    } else {
      cal = HexFormat.localizeMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(date.getTime()));
    }
    monthText = cal;
    // The month is trimmed to two thirds of the width and the day to one quarter, both measured at
    // the viewHeight / 4 size set in the constructor.
    monthText = (String) TextUtils.ellipsize(monthText, textPaint, viewWidth - viewWidth / 3, TextUtils.TruncateAt.END);

    date = Calendar.getInstance().getTime();
    // The "dd" pattern zero-pads, so the 7th shows as "07".
    dayText = new SimpleDateFormat("dd", Locale.getDefault()).format(date.getTime());
    dayText = (String) TextUtils.ellipsize(dayText, textPaint, viewWidth / 4, TextUtils.TruncateAt.END);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    new Handler().postDelayed(new DateRefreshTask(this), 350);
  }

  @Override
  public final void onDetachedFromWindow() {
    this.attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    textPaint.setTypeface(typeface);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(0xFFFF0000);
    // A vertical offset of viewHeight / 14 lowers both baselines below the path; at height 280 the
    // text sits at y 160.
    canvas.drawTextOnPath(dayText, dayPath, 0, viewHeight / 14, textPaint);

    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setColor(0xFF000000);
    canvas.drawTextOnPath(monthText, monthPath, 0, viewHeight / 14, textPaint);
  }
}
