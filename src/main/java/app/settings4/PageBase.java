package app.settings4;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.AppSettings;
import app.format.BackHandler;
import app.format.HexFormat;

/**
 * Shared shape of the settings pages that SettingsAdapter builds inline (icon pack, icon size,
 * grid): a full-screen root with a header (back button and title) and the page's sizes and
 * colours. init fills every field; the page's own views are added to rootView afterwards, below
 * topOffset. Back closes the page through the launcher's back stack.
 */
public class PageBase implements BackHandler {
    public Launcher launcher;
    public AppSettings theme;
    public RelativeLayout rootView;
    public LinearLayout header;
    public ImageView backButton;
    public TextView titleView;
    public Typeface typeface;
    public int textSize;
    public int screenWidth;
    public int screenHeight;
    public int topOffset;
    public int padding;
    public String backgroundColor;
    public String textColor;
    public String accentColor;

    /**
     * Must run before setTitle or any view is added, since it creates rootView, header and
     * titleView and fills every size and colour.
     */
    public final void init() {
        launcher = Launcher.instance;
        theme = AppSettings.instance;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        // The header is a sixth of the width tall (180 px at 1080), the padding a 27th (40 px).
        topOffset = screenWidth / 6;
        padding = screenWidth / 27;
        typeface = launcher.getTypeface();
        textSize = launcher.getFontSize();
        accentColor = launcher.getThemeColor();
        // Dark mode forces black and white, whatever the accent; only accentColor comes from the
        // launcher.
        if (theme.isDarkMode()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
        }
        // Both bars take the page background.
        HexFormat.setBarColors(backgroundColor, backgroundColor);
        rootView = new RelativeLayout(launcher);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        rootView.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        HexFormat.setupRoot(rootView);
        header = new LinearLayout(launcher);
        // The header is full width and topOffset tall, which is why content goes below topOffset.
        header.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, topOffset));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        rootView.addView(header);
        // A quarter of the button on each side leaves the icon the middle half: 45 px padding and
        // a 90 px icon in a 180 px button.
        int iconPadding = topOffset / 4;
        backButton = new ImageView(launcher);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(topOffset, topOffset));
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + textColor));
        header.addView(backButton);
        titleView = new TextView(launcher);
        // Width 0 with weight 1 gives the title the header width left after the back button.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, topOffset, 1.0f);
        // The right margin balances the back button, so the title is centred on the screen.
        titleParams.setMargins(0, 0, topOffset, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        HexFormat.styleText(titleView, 18, textSize, textColor, typeface, Typeface.BOLD);
        header.addView(titleView);
        // Runs on every page open.
        launcher.refreshBannerAd();
    }

    /** Sets the header title and keeps the header above the page's content. */
    public final void setTitle(String title) {
        titleView.setText(title);
        // The header is added before the page's views, so later views would draw over it; this
        // puts it back on top.
        header.bringToFront();
    }
}
