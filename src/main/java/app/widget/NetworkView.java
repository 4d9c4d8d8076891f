/*
 * Custom view that draws three lines: the Wi-Fi, Bluetooth and airplane-mode labels, each followed
 * by an on or off state. When built with a non-zero size, the constructor creates the paint and
 * ellipsizes the uppercased labels once. refreshStates later asks HexFormat for each radio's state
 * and stores the localized on or off text. About 350 ms after attaching, a NetworkRefreshTask
 * calls refreshStates and invalidates, and onDraw only paints the cached strings.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.format.HexFormat;
import network.NetworkWidgetHost;

import com.lw.anglelauncher2.R;

public final class NetworkView extends RelativeLayout
        implements NetworkWidgetHost
{
    /**
     * Localized on and off words, copied into each state field by refreshStates.
     */
    public String onText = "";

    public String offText = "";

    public final Context context;
    public Typeface typeface = null;
    public TextPaint paint;
    public int height;
    public Path path;
    public int padding;
    public int width;
    public float touchY;
    public float touchX;

    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String airplaneLabel = "";

    public String wifiState = "";
    public String bluetoothState = "";
    public String airplaneState = "";

    /**
     * Set while attached to a window; NetworkRefreshTask checks it before refreshing.
     */
    public boolean attached = false;

    public NetworkView(Context context, Typeface typefaceFile, int widthXX, int heightXX) {
        super(context);
        this.context = context;

        typeface = typefaceFile;

        // A zero width or height leaves paint, path and all labels unset.
        if ((widthXX == 0) || (heightXX == 0))
        {
            paint = null;
        }
        else
        {
            this.width = widthXX;
            this.height = heightXX;
            // Padding is width/40 and the text size is three paddings: width 800 gives padding 20,
            // 60-pixel text and a 740-pixel ellipsize limit.
            this.padding = (width / 40);
            this.path = new Path();
            this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(padding * 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            onText = context.getResources().getString(R.string.on);
            offText = context.getResources().getString(R.string.off);
            wifiLabel = (String) TextUtils.ellipsize(context.getResources().getString(R.string.wifi).toUpperCase(), paint, widthXX - padding * 3, TextUtils.TruncateAt.END);
            bluetoothLabel = (String) TextUtils.ellipsize(context.getResources().getString(R.string.bluetooth).toUpperCase(), paint, widthXX - padding * 3, TextUtils.TruncateAt.END);
            airplaneLabel = (String) TextUtils.ellipsize(context.getResources().getString(R.string.flightMode).toUpperCase(), paint, widthXX - padding * 3, TextUtils.TruncateAt.END);
        }

        setOnTouchListener(new NetworkTouchListener(this, context, widthXX, heightXX));
    }

    public final void refreshStates() {
        if(HexFormat.isWifiOn()) {
            wifiState = onText;
        } else {
            wifiState = offText;
        }
        // Label and state are ellipsized separately, each against the same limit, before onDraw
        // joins them with " : ".
        wifiState = (String) TextUtils.ellipsize(wifiState, paint, width - padding * 3, TextUtils.TruncateAt.END);

        if(HexFormat.isBluetoothOn()) {
            bluetoothState = onText;
        } else {
            bluetoothState = offText;
        }
        bluetoothState = (String) TextUtils.ellipsize(bluetoothState, paint, width - padding * 3, TextUtils.TruncateAt.END);

        if(HexFormat.isAirplaneModeOn()) {
            airplaneState = onText;
        } else {
            airplaneState = offText;
        }
        airplaneState = (String) TextUtils.ellipsize(airplaneState, paint, width - padding * 3, TextUtils.TruncateAt.END);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        Handler h = new Handler();
        h.postDelayed(new NetworkRefreshTask(this), 300 + 50);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so a refresh task that runs after detach returns early.
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas c)
    {
        super.onDraw(c);

        paint.setTypeface(typeface);
        path.reset();
        // Baselines sit at a quarter, a half and three quarters of the height; text starts at
        // padding because the paint keeps its default left alignment.
        path.moveTo(padding, this.height / 4.0F);
        path.lineTo(width - padding, this.height / 4.0F);
        c.drawTextOnPath(wifiLabel + " : " + wifiState, path, 0.0F, 0.0F, paint);
        path.reset();
        path.moveTo(padding, this.height / 2.0F);
        path.lineTo(width - padding, this.height / 2.0F);
        c.drawTextOnPath(bluetoothLabel + " : " + bluetoothState, path, 0.0F, 0.0F, paint);
        path.reset();
        // This local path is the same object as the field, so these calls build the third line on
        // the shared path.
        Path path = this.path;
        float f1 = padding;
        float f2 = this.height - this.height / 4.0F;
        path.moveTo(f1, f2);
        path = this.path;
        float f3 = width - padding;
        float f4 = this.height - this.height / 4.0F;
        path.lineTo(f3, f4);
        c.drawTextOnPath(airplaneLabel + " : " + airplaneState, path, 0.0F, 0.0F, paint);
    }
}
