/*
 * Custom view that draws two text lines: available and total RAM, then available and total storage
 * on the data partition, both kept in megabytes and formatted by HexFormat. When both sizes are
 * non-zero, the constructor sizes a TextPaint from the width, and it always installs a
 * MemoryTouchListener. About 350 ms after attaching, a posted task calls refresh to rebuild
 * ramText and memoryText and then invalidates. onDraw only paints those cached strings, so the
 * numbers change only when refresh runs again.
 */
package app.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.format.HexFormat;
import memory.MemoryWidgetHost;

import com.lw.anglelauncher2.R;

import java.io.File;

public final class MemoryView extends RelativeLayout
        implements MemoryWidgetHost {

    /**
     * Uppercased resource labels, filled in by the constructor only for a non-zero size.
     */
    public String ramLabel = "";

    public String memoryLabel = "";

    public String ramText = " ";

    public String memoryText = "";

    public boolean attached = false;

    public Typeface typeface = null;

    /**
     * Sizes in megabytes from the last refresh; RAM values are 0 when the memory query threw.
     */
    public long totalMemory;
    public long availMemory;
    public long totalStorage;
    public long availStorage;
    public int height;
    public Path path;
    public final Context context;
    public TextPaint paint;
    public int padding;
    public int width;
    public float touchY;

    public float touchX;

    public MemoryView(Context context, Typeface typefaceFile, int widthXX, int heightXX) {
        super(context);
        this.context = context;

        typeface = typefaceFile;

        // With a zero width or height no paint, path or labels are created; the attach task checks
        // paint for null and skips refreshing in that case.
        if ((widthXX == 0) || (heightXX == 0))
        {
            paint = null;
        } else {
            width = widthXX;
            // Padding is a fortieth of the width and drives the layout: width 800 gives padding
            // 20, text size 40 and a 740-pixel ellipsize limit.
            padding = (width / 40);
            height = heightXX;
            path = new Path();
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(padding);
            paint.setTextSize(padding * 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.RIGHT);
            ramLabel = context.getResources().getString(R.string.ram).toUpperCase();
            memoryLabel = context.getResources().getString(R.string.memory).toUpperCase();
        }

        // The listener gets the raw constructor sizes for its hit area, even when no paint was
        // built.
        setOnTouchListener(new MemoryTouchListener(this, context, widthXX, heightXX, this.context));
    }

    public final void refresh() {
        // Totals come from StatFs on the data directory: bytes are block size times block count,
        // divided by 1048576.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Storage is kept in whole megabytes, the unit RAM uses below, since both go to the same
        // formatSize and formatCapacity.
        totalStorage = blockSize * totalBlocks / 1048576L;
        File pathAvail = Environment.getDataDirectory();
        StatFs statAvail = new StatFs(pathAvail.getPath());
        long blockSizeAvail = statAvail.getBlockSize();
        long availableBlocks = statAvail.getAvailableBlocks();
        availStorage = blockSizeAvail * availableBlocks / 1048576L;
        Context ctx = context;

		/* Total Memory */
        long tModInMB;
        try {
            // Total RAM comes from ActivityManager.MemoryInfo, e.g. 4294967296 bytes gives 4096
            // MB; any exception leaves 0.
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            long mod = mi.totalMem / 1048576L;
            tModInMB = mod;
        } catch (Exception e) {
            tModInMB = 0;
        }
        totalMemory = tModInMB;

		/* Available Memory */
        long aModInMB;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            long aMod = mi.availMem / 1048576L;
            aModInMB = aMod;
        } catch (Exception e) {
            aModInMB = 0;
        }
        availMemory = aModInMB;

        String ramText1 = ramLabel + " : " + HexFormat.formatSize(availMemory) + " / " + HexFormat.formatCapacity(totalMemory);


        // Ellipsize cuts the end and adds an ellipsis so the line fits in the width less three
        // paddings at the paint's text size.
        ramText1 = (String) TextUtils.ellipsize(ramText1, paint, width - padding * 3, TextUtils.TruncateAt.END);

        ramText = ramText1;
        String memoryText1 = memoryLabel + " : " + HexFormat.formatSize(availStorage) + " / " + HexFormat.formatCapacity(totalStorage);
        memoryText1 = (String) TextUtils.ellipsize(memoryText1, paint, width - padding * 3, TextUtils.TruncateAt.END);

        memoryText = memoryText1;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // The task runs once, after 350 ms; it rechecks attached because the view may have been
        // detached in the meantime.
        Runnable r = new Runnable() {
            public void run() {
                if (attached && paint != null) {
                    refresh();
                    invalidate();
                }
            }
        };
        Handler h = new Handler();
        h.postDelayed(r, 300 + 50);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared first so a pending refresh task that runs later does nothing.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c)
    {
        super.onDraw(c);

        paint.setTypeface(typeface);
        path.reset();
        // Each line is drawn along a horizontal path from padding to width minus padding; with
        // right alignment the text ends at the right end. Baselines sit at a quarter and a half of
        // the height.
        path.moveTo(padding, height / 4.0F);
        path.lineTo(width - padding, height / 4.0F);
        c.drawTextOnPath(ramText, path, 0.0F, 0.0F, paint);
        path.reset();
        path.moveTo(padding, height / 2.0F);
        path.lineTo(width - padding, height / 2.0F);
        c.drawTextOnPath(memoryText, path, 0.0F, 0.0F, paint);
    }
}
