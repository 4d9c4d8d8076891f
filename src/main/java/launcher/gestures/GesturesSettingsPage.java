package launcher.gestures;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import actions.ActionListener;

import app.format.BackHandler;
import app.format.HexFormat;

import app.settings2.SettingsRowView;
import app.settings2.PanelBase;

/**
 * Builds the gesture settings screen. buildView picks a dark or light palette, sizes rows from the
 * launcher's screen width and registers this page as the launcher's active screen. It then adds a
 * header whose back icon returns through the back stack, followed by a scrolling list of three
 * rows: swipe up, swipe down and double tap. Each row comes from addGestureRow and shows the
 * shortcut currently stored for that gesture. Tapping a row fires an ActionListener keyed by the
 * gesture. A back press calls HexFormat.handleBack and returns false.
 */
public final class GesturesSettingsPage extends PanelBase implements BackHandler {
    /**
     * cellHeight and iconSize are set in buildView before any row is built, and addGestureRow
     * depends on both. For a 1080 px screen they are 216 and 72.
     */
    public int cellHeight;
    public int iconSize;

    @Override
    public final boolean handleBack() {
        HexFormat.handleBack();
        return false;
    }

    /**
     * Builds one gesture row: an icon, a title and, below it, the gesture's current
     * shortcut. Clicking the row triggers the action for the given gesture key.
     *
     * @param endPosition The resource ID for the icon to display in the row.
     * @param mode        The primary text string for the row's title.
     * @param action      The gesture key passed to the row's click listener.
     * @param sideColor   The current shortcut, shown translated as the row's summary.
     * @return The configured row layout, ready to be added to the scroll container.
     */
    public final LinearLayout addGestureRow(int endPosition, String mode, String action, String sideColor) {
        // The row is 96% of the panel width. For 1080 px, 1080*96/100 in integer math gives 1036.
        SettingsRowView item = new SettingsRowView(context, (screenWidth * 96) / 100, cellHeight, themeColor, backgroundColor, theme);
        item.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth * 96) / 100, cellHeight));
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setBackgroundColor(Color.TRANSPARENT);
        // Shifting the row right by 2% of the width (21.6 px at 1080) leaves a 2% margin on each
        // side.
        item.setX((float) (2 * screenWidth) / 100);
        item.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        // The icon sits 27.5% of the row height in from the left, which is 59.4 px when cellHeight
        // is 216.
        icon.setX((float) (27.5 * cellHeight) / 100);
        item.addView(icon);
        icon.setImageResource(endPosition);
        // The palette colors are stored as bare hex digits, so '#' is added before parsing. A
        // malformed value makes parseColor throw.
        icon.setColorFilter(Color.parseColor("#" + secondaryTextColor));

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.TRANSPARENT);
        item.addView(layout);

        // The title and summary share this one params object; its weight of 1 lets each text take
        // the remaining width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        TextView text = new TextView(context);
        text.setLayoutParams(params);
        text.setText(mode);
        // The left padding of two icon widths keeps the text clear of the icon: 144 px left and
        // 108 px right when iconSize is 72.
        text.setPadding(2 * iconSize, 0, (3 * iconSize) / 2, 0);
        text.setGravity(Gravity.START);
        HexFormat.styleText(text, 14, textSize, textColor, typeface, Typeface.NORMAL);
        layout.addView(text);

        text = new TextView(context);
        text.setLayoutParams(params);
        // The stored shortcut key is shown through HexFormat.translate rather than as the raw key.
        text.setText(HexFormat.translate(context, sideColor));
        text.setPadding(2 * iconSize, 0, (3 * iconSize) / 2, 0);
        text.setGravity(Gravity.START);
        // Size 10 here against 14 for the title makes the summary smaller than the title.
        HexFormat.styleText(text, 10, textSize, textColor, typeface, Typeface.NORMAL);
        layout.addView(text);

        item.setOnClickListener(new ActionListener(action, 1));

        return item;
    }


    @Override
    public final boolean handleNewIntent() {
        return false;
    }

    public final View buildView() {
        super.init();
        // The four color fields must be set before applyColors and refreshColors run, and before
        // rows are built, because addGestureRow reads them.
        boolean isDark = theme.isDarkMode();
        if (isDark) {
            headerColor = "000000";
            textColor = "FFFFFF";
            secondaryTextColor = "D3D3D3";
            backgroundColor = "282828";
        } else {
            headerColor = "FFFFFF";
            textColor = "000000";
            secondaryTextColor = "000000";
            backgroundColor = "E8E8E8";
        }
        HexFormat.applyColors(headerColor, headerColor);
        HexFormat.refreshColors();

        Launcher launcher = Launcher.instance;
        int screenWidth = launcher.screenWidth;
        cellHeight = screenWidth / 5;
        iconSize = screenWidth / 15;

        // Registers this page as the launcher's active screen before its views are built.
        launcher.activeScreen = this;

        LinearLayout pageLayout = new LinearLayout(context);
        pageLayout.setLayoutParams(root.getLayoutParams());
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.setY(rowHeight);
        root.addView(pageLayout);

        RelativeLayout shortcutMenuContainer = new RelativeLayout(context);
        shortcutMenuContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The ARGB value has alpha 0xD9 (217 of 255), which is about 85% opaque black. Because it
        // is clickable, it takes touches while visible; it starts out GONE.
        shortcutMenuContainer.setBackgroundColor(Color.parseColor("#D9000000"));
        shortcutMenuContainer.setClickable(true);
        root.addView(shortcutMenuContainer);
        shortcutMenuContainer.setVisibility(View.GONE);

        addHeader(context.getResources().getString(R.string.gestures));
        // The shared openAction instance sends back-icon taps to the launcher's handleBackStack.
        backIcon.setOnClickListener(MenuActionClickListener.openAction);

        ScrollView scrollView = new ScrollView(context);
        // A weight of 1 lets the scroll view fill the height left in the page layout.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        pageLayout.addView(scrollView);

        LinearLayout menuList = new LinearLayout(context);
        menuList.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(menuList);

        // Each row reads its gesture's preference and falls back to "OPEN_SETTING" when nothing is
        // stored. These are the same preference keys that ShortcutAdapter writes when a shortcut
        // is picked.
        menuList.addView(addGestureRow(R.drawable.set_swipeup, context.getResources().getString(R.string.swipe_up), "SWIPE_UP", theme.getStringPref(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING")));
        menuList.addView(addGestureRow(R.drawable.set_swipedown, context.getResources().getString(R.string.swipe_down), "SWIPE_DOWN", theme.getStringPref(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING")));
        menuList.addView(addGestureRow(R.drawable.set_double_tap, context.getResources().getString(R.string.double_tap), "DOUBLE_TAP", theme.getStringPref(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING")));

        return root;
    }
}
