/*
 * Draws one section of the app list: a title in the left inset, then one row per AppEntry with a
 * bordered icon, an optional count badge and an ellipsized label. setApps loads the section and
 * sizes the view to its rows, and onDraw lays everything out from sizes fixed in the constructor.
 * Touches record the down point; a tap launches the entry under it and a long press opens its menu
 * dialog.
 */
package app.applist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.lw.anglelauncher2.Launcher;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.format.AppSetup;
import app.format.AppState;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.format.LauncherUtils;
import app.launcher.overlay.BorderedRectView;
import app.model.AppEntry;
import app.overlay.AppMenuDialog;
import app.overlay.GestureTouchListener;
import text.StringBuilders;

public final class AppSectionView extends BorderedRectView {

    public Paint strokePaint;
    public TextPaint labelPaint;
    public TextPaint titlePaint;
    public TextPaint badgePaint;
    public RectF iconRect;
    public int sideInset;
    public int contentWidth;
    public int rowHeight;
    public int iconSize;
    public int gutter;
    public int width;
    public int badgeSize;
    /**
     * Entries drawn as rows from the top, set by setApps from the section map.
     */
    public List<AppEntry> sections;

    public String alphabet;

    /**
     * Position of the last ACTION_DOWN; rowAt reads it for both taps and long presses.
     */
    public float downX, downY;
    /**
     * Set by a long press and passed to isClick on the next ACTION_UP.
     */
    public boolean moved;
    public Drawable icon;
    public OnSectionClickListener listener;

    public static final int sectionGap = LauncherUtils.dpToPx(5.0F);

    public interface OnSectionClickListener {}

    public AppSectionView(Context context, int width) {
        super(context);

        setWillNotDraw(false);

        this.width = width;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFFFFFF); // white

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(0xFFFFFFFF);
        setTextSizeDp(titlePaint, 18);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(0xFFFFFFFF);
        setTextSizeDp(titlePaint, 14);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        badgePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int badgeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        badgePaint.setColor(0xFFFFFFFF);
        badgePaint.setTextSize(badgeTextSize);
        badgePaint.setTextAlign(Paint.Align.CENTER);

        iconRect = new RectF();

        // Layout derives from the width: with width 1000, sideInset is 100 (the band holding the
        // title), contentWidth 900, iconSize 144, badgeSize 25 after integer truncation, rowHeight
        // 144 + 2 × 25 = 194 and gutter 28.
        this.sideInset = width * 10 / 100;
        this.contentWidth = width - sideInset;

        this.iconSize = contentWidth * 16 / 100;
        this.badgeSize = iconSize * 18 / 100;
        this.rowHeight = iconSize + (badgeSize * 2);
        this.gutter = iconSize * 20 / 100;

        // ratio becomes a pixel amount taken off iconSize when the icon is drawn.
        ratio = ratio * iconSize;

        setOnTouchListener(new GestureTouchListener(context) {
            @Override public void handleTouch(MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // The row comes from the recorded down point, not from the up position.
                        if (LauncherUtils.isClick(downX, x, downY, y, moved, false)) {
                            int row = rowAt(AppSectionView.this);
                            AppEntry app = appAt(AppSectionView.this, row);
                            if (app != null) {
                                // Throws if no listener has been set; SectionHolder sets one.
                                Objects.requireNonNull(listener);
                                IntentInfo info = new IntentInfo();
                                info.appName = app.label;
                                // Loaded entries hold the package in activityName and the
                                // class in packageName.
                                info.activityName = app.packageName;
                                info.packageName = app.activityName;
                                info.locked = false;
                                HexFormat.launchIntent(info, null);
                            }
                        }
                        break;
                }
            }
            @Override public void onLongPressed() {
                moved = true;
                int row = rowAt(AppSectionView.this);
                AppEntry app = appAt(AppSectionView.this, row);
                if (app != null) {
                    Objects.requireNonNull(listener);
                    LauncherUtils.prepareDialog();
                    // The menu gets label, activityName and packageName in stored order, unlike
                    // the launch path above, which swaps the two names.
                    LauncherUtils.showDialog(new AppMenuDialog().createMenu(app.label, app.activityName, app.packageName), "APP_LIST_DIALOG");
                }
            }
        });
    }

    /**
     * Walks rows from top 0 in rowHeight steps and returns the first whose band holds the down
     * point, with x strictly inside the content area; with rowHeight 194, downY 200 gives row 1,
     * while a touch in the left inset or below the last row gives -1.
     */
    public static int rowAt(AppSectionView view) {
        int top = 0;
        for (int i = 0; i < view.sections.size(); i++) {
            int bottom = top + view.rowHeight;
            if (view.downX > view.sideInset && view.downX < view.sideInset + view.contentWidth && view.downY > top && view.downY < bottom) return i;
            top += view.rowHeight;
        }
        return -1;
    }

    /**
     * Returns null for -1 or any index outside the list, so callers need only a null check.
     */
    public static AppEntry appAt(AppSectionView view, int row) {
        if (row < 0 || row >= view.sections.size()) return null;
        return view.sections.get(row);
    }

    public void setTextSizeDp(TextPaint p, int sizeDp) {
        // Adds the launcher's font size setting to the base dp before converting, so 14 with a
        // setting of 2 becomes 16dp.
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp + Launcher.instance.getFontSize(), getResources().getDisplayMetrics());
        p.setTextSize(sizePx);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Typeface and sizes are reapplied on each draw so launcher font changes show on the next
        // invalidate.
        titlePaint.setTypeface(Launcher.instance.getTypeface());
        setTextSizeDp(titlePaint, 18);
        labelPaint.setTypeface(Launcher.instance.getTypeface());
        setTextSizeDp(labelPaint, 14);
        int top = 0;
        float y = top + badgeSize + iconSize / 2;
        // Centres the title in the side inset and vertically on the first icon: y is the icon's
        // centre, and the descent/ascent offset shifts the baseline so the glyphs are centred
        // there.
        canvas.drawText(alphabet, sideInset / 2, y + (titlePaint.descent() - titlePaint.ascent()) / 2f - titlePaint.descent(), titlePaint);
        // Runs once per entry while top stays within the section's height and breaks after the
        // last entry; an empty list draws only the title.
        for (int i = 0; top < sections.size() * rowHeight; i++) {
            AppEntry app = sections.get(i);

            // The frame sits gutter/2 right of the inset and badgeSize below the row top, leaving
            // room above for the badge.
            iconRect.set(sideInset + gutter / 2, top + badgeSize, sideInset + gutter / 2 + iconSize, top + badgeSize + iconSize);
            drawBorderedRect(canvas, strokePaint, iconRect);

            Drawable request = AppSetup.getAppListLoader().loadIcon(app.activityName, app.packageName);
            icon = request;
            canvas.save();
            if (icon != null) {
                // The icon is shrunk by ratio and shifted by half of it so it sits centred in the
                // frame.
                canvas.translate(sideInset + gutter / 2 + ratio / 2f, top + badgeSize + ratio / 2f);
                int ico = (int) (iconSize - ratio);
                icon.setBounds(0, 0, ico, ico);
                icon.draw(canvas);
                canvas.restore();
            }

            // The count comes from AppState.countMap keyed by activityName; a missing map or key
            // gives 0.
            if (app.activityName != null && AppState.countMap != null && AppState.countMap.get(app.activityName) != null) {
                app.rank = AppState.countMap.get(app.activityName);
            } else {
                app.rank = 0;
            }

            // Notification badge in the icon's top right corner
            if (app.rank > 0) {
                strokePaint.setStyle(Paint.Style.FILL);
                // This switches strokePaint to FILL and the notification colour; it is set back to
                // a white stroke once the circle is drawn.
                strokePaint.setColor(Color.parseColor(StringBuilders.of("#").append(Launcher.instance.getNotificationColor()).toString()));
                // Circle of radius badgeSize centred badgeSize/4 inside the frame's top right
                // corner; the number is drawn only when notifications are enabled.
                canvas.drawCircle(iconRect.right - badgeSize / 4, iconRect.top + badgeSize / 4, badgeSize, strokePaint);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(0xFFFFFFFF); // white
                if (Launcher.instance.notificationEnabled) {
                    String text = String.valueOf(app.rank);
                    canvas.drawText(text, iconRect.right - badgeSize / 4, iconRect.top + badgeSize / 4 + labelPaint.descent(), badgePaint);
                }
            }

            // Label width is contentWidth minus two gutters, the icon and sectionGap; with width
            // 1000 that is 900 − 56 − 144 − sectionGap, and longer labels end in an ellipsis.
            String displayText = TextUtils.ellipsize(app.label, labelPaint, (contentWidth - 2 * gutter - iconSize - sectionGap), TextUtils.TruncateAt.END).toString();
            float x = sideInset + 2 * gutter + iconSize;
            // Baseline is the row's middle lowered by the descent.
            float baseline = top + rowHeight / 2 + labelPaint.descent();
            canvas.drawText(displayText, x, baseline, labelPaint);

            top += rowHeight;
            if (i + 1 >= sections.size()) break;
        }
    }

    /**
     * Reads entries from SECTION_LIST and the title from SECTION_ALPHABET, then sets height to
     * entries × rowHeight so every row fits; layout params must already exist, as the adapter
     * ensures.
     */
    public void setApps(HashMap<String, Object> sectionKey) {
        sections = (List<AppEntry>)sectionKey.get("SECTION_LIST");
        alphabet = (String) sectionKey.get("SECTION_ALPHABET");
        getLayoutParams().width = width;
        getLayoutParams().height = sections.size() * rowHeight;
        invalidate();
    }

    /**
     * Overloads View.setOnClickListener with another parameter type, so it only stores the
     * listener and registers no View click handling.
     */
    public void setOnClickListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

}
