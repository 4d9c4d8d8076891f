/*
 * Renders three left-aligned text lines about the battery: the battery label with its percentage,
 * then temperature, voltage and health, then charging or discharging. refresh builds and
 * ellipsizes these strings from HexFormat and the sticky battery broadcast. onDraw only paints the
 * cached strings, so the display changes only after refresh and invalidate. refresh runs from
 * BatteryRefreshTask, which is posted 350 ms after the view attaches and skipped if the view has
 * detached by then. Zero width and height stop the constructor after the typeface, leaving paint,
 * path, context and touch listener unset.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.R;

import app.format.HexFormat;
import app.lockedapps.TextHelper;
import battery.BatteryWidgetHost;

public final class BatteryView extends RelativeLayout implements BatteryWidgetHost {
  public TextPaint textPaint;
  public Path textPath;
  public Typeface typeface;
  /**
   * Written by BatteryTouchListener on each handled press.
   */
  public float touchX;
  public float touchY;
  public int viewHeight;
  public int viewWidth;
  /**
   * Text fields start empty (detailText is a single space) and batteryLevel starts at 0 until
   * refresh runs.
   */
  public String chargingStatus = "";
  public String levelText = "";
  public String detailText = " ";
  public String temperatureText = "";
  public String voltageText = "";
  public String chargingText = "";
  public String dischargingText = "";
  public Context context;
  public int batteryLevel = 0;
  public int padding;
  public boolean attached = false;

  public BatteryView(Context context, int width, int height, Typeface typeface) {
    super(context);
    this.typeface = typeface;
    if (width == 0 && height == 0) {
      return;
    }
    viewWidth = width;
    viewHeight = height;
    // Integer division: a width of 400 gives padding 10, so lines are ellipsized to 380 px.
    padding = width / 40;
    this.context = context;
    textPath = new Path();
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(0xFFFFFFFF);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextAlign(Paint.Align.LEFT);

    levelText = TextHelper.appendIntAndString(new StringBuilder().append(context.getResources().getString(R.string.battery).toUpperCase()).append(" "), batteryLevel, "%");
    // ellipsize measures with textPaint's current text size, which here is the Paint default
    // because only onDraw sets a size.
    levelText = (String) TextUtils.ellipsize(levelText, textPaint, width - padding * 2, TextUtils.TruncateAt.END);

    chargingText = context.getResources().getString(R.string.charging);
    dischargingText = context.getResources().getString(R.string.disCharging);

    // The listener gets the same context twice: once for its base class and once to start the
    // power usage activity.
    setOnTouchListener(new BatteryTouchListener(this, context, width, height, context));
  }

  public final void refresh() {
    // The level is cast to int, dropping any fraction, before it goes into the label with "%".
    batteryLevel = (int) HexFormat.getBatteryLevel();
    levelText = TextHelper.appendIntAndString(new StringBuilder().append(context.getResources().getString(R.string.battery).toUpperCase()).append(" "), batteryLevel, "%");
    levelText = (String) TextUtils.ellipsize(levelText, textPaint, viewWidth - padding * 2, TextUtils.TruncateAt.END);
    // A null receiver registration only returns the last sticky ACTION_BATTERY_CHANGED intent, or
    // null before any. The temperature extra is in tenths of a degree, so 315 shows as 31.
    Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    temperatureText = String.valueOf((intent != null ? intent.getIntExtra("temperature", 0) : 0) / 10);
    int voltage = intent != null ? intent.getIntExtra("voltage", 0) : 0;
    voltageText = String.valueOf(voltage);
    // A voltage extra of 4200 gives "4200mV / " before the health text, which may be empty.
    detailText = temperatureText + "°C / " + voltageText + "mV / " + getHealthText(context);
    detailText = (String) TextUtils.ellipsize(detailText, textPaint, viewWidth - padding * 2, TextUtils.TruncateAt.END);
    if (HexFormat.isCharging()) {
      chargingStatus = chargingText;
    } else {
      chargingStatus = dischargingText;
    }
    // Each line is ellipsized with the text size left by the last onDraw, which is viewHeight /
    // 12.
    chargingStatus = (String) TextUtils.ellipsize(chargingStatus, textPaint, viewWidth - padding * 2, TextUtils.TruncateAt.END);
  }

  /**
   * Queries the sticky battery intent again on its own and maps the health extra: codes 1, 2, 4, 6
   * and 7 get localized strings. Any other code, or the 0 used when no intent exists, returns an
   * empty string.
   */
  public final String getHealthText(Context context) {
    Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    int health = intent != null ? intent.getIntExtra("health", 0) : 0;
    String healthText = "";
    if (health == 7) {
      healthText = context.getResources().getString(R.string.cold);
    }
    if (health == 4) {
      healthText = context.getResources().getString(R.string.dead);
    }
    if (health == 2) {
      healthText = context.getResources().getString(R.string.good);
    }
    if (health == 1) {
      healthText = context.getResources().getString(R.string.Unknown);
    }
    if (health == 6) {
      healthText = context.getResources().getString(R.string.unspecified_failure);
    }
    return healthText;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // attached is set before posting so the task's check passes. onDetachedFromWindow clears it,
    // which turns a still-pending task into a no-op.
    attached = true;
    // The attach callback runs on the UI thread, so new Handler() posts the task to that thread's
    // looper.
    new Handler().postDelayed(new BatteryRefreshTask(this), 350);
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
    // All three lines share one baseline path at viewHeight / 8 and are pushed down by offsets 0,
    // viewHeight / 9 and 2 × viewHeight / 9. For height 360 the baselines are 45, 85 and 125, the
    // first at size 36 and the others at 30.
    textPaint.setTextSize(viewHeight / 10.0F);
    textPath.reset();
    textPath.moveTo(padding, viewHeight / 8.0F);
    textPath.lineTo(viewWidth - padding, viewHeight / 8.0F);
    canvas.drawTextOnPath(levelText, textPath, 0, 0, textPaint);

    // This smaller size stays set for the charging line as well.
    textPaint.setTextSize(viewHeight / 12.0F);
    textPath.reset();
    textPath.moveTo(padding, viewHeight / 8.0F);
    textPath.lineTo(viewWidth - padding, viewHeight / 8.0F);
    canvas.drawTextOnPath(detailText, textPath, 0, viewHeight / 9.0F, textPaint);


    textPath.reset();
    textPath.moveTo(padding, viewHeight / 8.0F);
    textPath.lineTo(viewWidth - padding, viewHeight / 8.0F);
    canvas.drawTextOnPath(chargingStatus, textPath, 0, viewHeight / 9.0F * 2.0F, textPaint);
  }
}
