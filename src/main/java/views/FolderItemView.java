package views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import app.folder.FolderPopup;
import app.format.AppSetup;
import app.format.AppState;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;

import icons.LauncherIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * One app cell, used by the dock, the drawer, folder popups and the app pickers. GRID_TYPE draws
 * the icon in a square frame with the label under it; LIST_TYPE draws the icon at the left with
 * the label beside it. A folder entry (category "FOLDER", its apps in children) shows up to four
 * of its apps in the frame. The notification badge is a dot, or the count when counts are on.
 * A tap launches the app, or opens the folder popup; lists that handle taps themselves set their
 * own listeners over this one.
 */
public final class FolderItemView extends View implements LauncherIcon {

    public final Launcher launcher;
    public final GridConfig config;
    /** The icon shape chosen in the settings (Launcher.iconSize). */
    public final int iconShape;
    public String listType = "GRID_TYPE";
    public AppEntry configuredApp;
    public Drawable icon;
    public final ArrayList<Drawable> folderIcons = new ArrayList<>();
    public boolean notificationEnabled;
    public Typeface typeface;
    public final Paint paint;
    public final TextPaint labelPaint;
    public final RectF frame;

    public FolderItemView(Launcher launcher, GridConfig config, int iconShape) {
        super(launcher);
        this.launcher = launcher;
        this.config = config;
        this.iconShape = iconShape;
        this.typeface = config.typeface;
        // Initial badge style. setNotificationEnabled and setConfiguredApp change it per cell
        // later.
        this.notificationEnabled = launcher.notificationEnabled;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        frame = new RectF();
        setBackgroundColor(Color.TRANSPARENT);
        // Params are set only when rules are given; otherwise the view keeps the params it gets
        // when added.
        if (config.layoutRules != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width, config.height);
            for (int rule : config.layoutRules) {
                params.addRule(rule);
            }
            setLayoutParams(params);
        }
        setX(config.x);
        setY(config.y);
        setClickable(config.clickable);
        setLongClickable(config.longClickable);
        // The tap listener is set only for clickable configurations.
        if (config.clickable) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    open();
                }
            });
        }
    }

    /**
     * A folder opens its popup (as FolderAppSaver reopens it); an app starts through the launch
     * helper, which asks for the PIN when the app is locked.
     */
    public final void open() {
        if (configuredApp == null) {
            return;
        }
        if ("FOLDER".equals(configuredApp.category)) {
            HexFormat.showDialog(new FolderPopup().showFolder(this), "DIALOG_FOLDER_LIST");
            return;
        }
        IntentInfo info = new IntentInfo();
        info.appName = configuredApp.label;
        // Entries hold the package in activityName and the class in packageName.
        info.packageName = configuredApp.activityName;
        info.activityName = configuredApp.packageName;
        HexFormat.launchIntent(info, this);
    }

    /**
     * A list cell is part of a row that takes the taps itself.
     */
    public final void setListType(String listType) {
        this.listType = listType;
        // Switching back to GRID_TYPE does not turn clickability on again.
        if ("LIST_TYPE".equals(listType)) {
            setClickable(false);
            setLongClickable(false);
        }
        invalidate();
    }

    @Override
    public final AppEntry getConfiguredApp() {
        return configuredApp;
    }

    @Override
    public final void setConfiguredApp(AppEntry entry) {
        this.configuredApp = entry;
        // A recycled drawer cell takes the badge style in force when it is bound again.
        this.notificationEnabled = launcher.notificationEnabled;
        refresh();
    }

    /**
     * Loads the icons again (after the app or the folder's apps changed) and redraws.
     */
    public final void refresh() {
        // Cleared first, so a cell that turns from a folder into an app, or back, shows no old
        // icons.
        icon = null;
        folderIcons.clear();
        if (configuredApp != null) {
            if ("FOLDER".equals(configuredApp.category)) {
                if (configuredApp.children != null) {
                    // Only the first four children are loaded, one per place in the 2 x 2 grid
                    // drawn in onDraw.
                    for (int i = 0; i < configuredApp.children.size() && i < 4; i++) {
                        AppEntry child = configuredApp.children.get(i);
                        folderIcons.add(AppSetup.getAppListLoader().loadIcon(child.activityName, child.packageName));
                    }
                }
            } else {
                icon = AppSetup.getAppListLoader().loadIcon(configuredApp.activityName, configuredApp.packageName);
            }
        }
        invalidate();
    }

    /**
     * These getters need a bound entry; configuredApp must not be null.
     */
    public final List<AppEntry> getFolderList() {
        return configuredApp.children;
    }

    public final String getAppName() {
        return configuredApp.label;
    }

    public final void setAppName(String name) {
        configuredApp.label = name;
        invalidate();
    }

    /** The folder's id in TAB_APP_INFO/TAB_APP_FOLDER (FOLDER_ID), kept in the entry's summary. */
    public final String getFolderId() {
        return configuredApp.summary;
    }

    @Override
    public final String getIconType() {
        return configuredApp == null ? null : configuredApp.category;
    }

    @Override
    public final int getIconNum() {
        return configuredApp.id;
    }

    @Override
    public final String getActivityPackageName() {
        return configuredApp.getKey();
    }

    @Override
    public final void setNotificationEnabled(boolean enabled) {
        this.notificationEnabled = enabled;
        invalidate();
    }

    @Override
    public final void refreshView() {
        refresh();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (configuredApp == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        boolean list = "LIST_TYPE".equals(listType);
        float size;
        if (list) {
            // The icon is as tall as the row minus the padding, at the left.
            size = height - config.padding * 2;
            frame.set(config.padding, config.padding, config.padding + size, config.padding + size);
        } else {
            // A square frame of the given percentages of the cell, centred at the top (or in the
            // middle when there is no label).
            size = Math.min(width * config.widthPercent / 100f, height * config.heightPercent / 100f);
            float top = config.showLabel ? config.padding : (height - size) / 2f;
            frame.set((width - size) / 2f, top, (width + size) / 2f, top + size);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66000000"));
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is at least 1 px, e.g. size 200 gives 5.
        paint.setStrokeWidth(Math.max(1f, size / 40f));
        // getThemeColor must return hex digits without "#"; parseColor throws on anything else.
        paint.setColor(Color.parseColor("#" + launcher.getThemeColor()));
        canvas.drawRect(frame, paint);

        // The image takes the icon percentages of the frame.
        float imageWidth = size * config.iconWidthPercent / 100f;
        float imageHeight = size * config.iconHeightPercent / 100f;
        if (icon != null) {
            icon.setBounds((int) (frame.centerX() - imageWidth / 2), (int) (frame.centerY() - imageHeight / 2),
                    (int) (frame.centerX() + imageWidth / 2), (int) (frame.centerY() + imageHeight / 2));
            icon.draw(canvas);
        }
        // A folder: its first four apps in a 2 x 2 grid.
        float cell = imageWidth / 2f;
        for (int i = 0; i < folderIcons.size(); i++) {
            Drawable child = folderIcons.get(i);
            if (child == null) {
                continue;
            }
            float left = frame.centerX() - cell + (i % 2) * cell;
            float top = frame.centerY() - cell + (i / 2) * cell;
            child.setBounds((int) (left + cell / 10), (int) (top + cell / 10), (int) (left + cell - cell / 10), (int) (top + cell - cell / 10));
            child.draw(canvas);
        }

        // Notification badge at the frame's top right corner.
        Integer count = AppState.countMap == null || configuredApp.activityName == null ? null : AppState.countMap.get(configuredApp.activityName);
        if (count != null && count > 0) {
            // The centre sits half a radius in from the corner, so the dot overhangs the frame.
            // E.g. size 80 gives radius 10.
            float radius = size / 8f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + launcher.getNotificationColor()));
            canvas.drawCircle(frame.right - radius / 2, frame.top + radius / 2, radius, paint);
            // The dot always shows for a positive count; the number only shows when counts are on.
            if (notificationEnabled) {
                labelPaint.setTypeface(typeface);
                labelPaint.setColor(Color.WHITE);
                labelPaint.setTextAlign(Paint.Align.CENTER);
                labelPaint.setTextSize(radius * 1.2f);
                // Adding a third of the text size to the baseline roughly centres the digits in
                // the dot.
                canvas.drawText(String.valueOf(count), frame.right - radius / 2, frame.top + radius / 2 + labelPaint.getTextSize() / 3, labelPaint);
            }
        }

        if (!list && !config.showLabel) {
            return;
        }
        labelPaint.setTypeface(typeface);
        // Without a configured text colour the label is white.
        labelPaint.setColor(Color.parseColor("#" + (config.textColor == null ? "FFFFFF" : config.textColor)));
        // E.g. fontSize 2 gives 14 sp.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12 + config.fontSize, getResources().getDisplayMetrics()));
        String label = configuredApp.label == null ? "" : configuredApp.label;
        if (list) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float x = frame.right + config.padding * 2;
            // The width runs from the label start to the right padding; it is clamped at 0 for
            // very narrow rows.
            String text = TextUtils.ellipsize(label, labelPaint, Math.max(0, width - x - config.padding), TextUtils.TruncateAt.END).toString();
            canvas.drawText(text, x, frame.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        } else {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            String text = TextUtils.ellipsize(label, labelPaint, width, TextUtils.TruncateAt.END).toString();
            // Subtracting the ascent puts the text's top at frame.bottom plus padding.
            canvas.drawText(text, width / 2f, frame.bottom + config.padding - labelPaint.ascent(), labelPaint);
        }
    }
}
