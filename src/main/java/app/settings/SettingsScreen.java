/*
 * Builds the miscellaneous settings screen and closes its overlay panels on back. buildView picks
 * a dark or light palette from the theme and fills menuItems with four entries. It then lays out a
 * header with a back icon and title above a RecyclerView fed by SettingsAdapter. Everything sits
 * under rootLayout, which buildView returns. The panel fields hold views expected to be attached
 * to rootLayout. handleBack and the remove listeners close a panel by removing it, nulling its
 * field and refreshing the banner ad.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.ClickActions;
import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.settings2.MenuItem;
import app.settings2.PanelBase;
import app.settings2.StrokeGlyphView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

public final class SettingsScreen extends PanelBase implements BackHandler
{
    /**
     * A panel field is null when that panel is closed; every close path removes the view from
     * rootLayout and then resets the field to null.
     */
    public RelativeLayout rootLayout, restartPanel, resetPanel, wallpaperPanel, timePanel, darkModePanel, resetConfirmPanel;
    /**
     * Palette colors as hex strings without the leading '#', which buildView prepends before each
     * Color.parseColor call.
     */
    public String backgroundColor2, textColor2, iconColor, cardColor;
    /**
     * Raw list of MenuItem entries, replaced with a new list on each buildView call.
     */
    public ArrayList menuItems;
    // Closes the first open sub-panel; returns true if one was removed
    @Override
    public final boolean handleBack()
    {
        // Order sets priority: wallpaper, time, restart, dark mode, reset, then the reset
        // confirmation. Only one panel closes per back press.
        if (wallpaperPanel != null && wallpaperPanel.getParent() != null) {
            // A panel attached to some other parent is left alone, and the search moves on to the
            // next panel.
            if (wallpaperPanel.getParent() == rootLayout) {
                rootLayout.removeView(wallpaperPanel);
                wallpaperPanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        if (timePanel != null && timePanel.getParent() != null) {
            if (timePanel.getParent() == rootLayout) {
                rootLayout.removeView(timePanel);
                timePanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        if (restartPanel != null && restartPanel.getParent() != null) {
            if (restartPanel.getParent() == rootLayout) {
                rootLayout.removeView(restartPanel);
                restartPanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        if (darkModePanel != null && darkModePanel.getParent() != null) {
            if (darkModePanel.getParent() == rootLayout) {
                rootLayout.removeView(darkModePanel);
                Launcher.instance.refreshBannerAd();
                darkModePanel = null;
                return true;
            }
        }
        if (resetPanel != null && resetPanel.getParent() != null) {
            if (resetPanel.getParent() == rootLayout) {
                rootLayout.removeView(resetPanel);
                resetPanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        // For this panel the parent test alone decides; a panel with any other parent stays in
        // place.
        if (resetConfirmPanel != null && resetConfirmPanel.getParent() == rootLayout) {
            rootLayout.removeView(resetConfirmPanel);
            resetConfirmPanel = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }
        // False reports that no panel was closed by this press.
        return false;
    }
    /**
     * Appends one entry to menuItems, so it only works after buildView has created the list;
     * before that menuItems is null.
     */
    public final void addMenuItem(String label, String key, int iconRes, boolean isToggle) {
        MenuItem item = new MenuItem();
        item.label = label;
        item.key = key;
        item.iconRes = iconRes;
        item.toggle = false;
        item.checked = false;
        menuItems.add(item);
    }
    public final View buildView() {
        // init() runs before any inherited field such as theme, context or textSize is read.
        init();
        // Each branch sets all four palette strings, so the parse calls below never see null.
        if (theme.isDarkMode()) {
            backgroundColor2 = "000000";
            textColor2 = "FFFFFF";
            iconColor = "D3D3D3";
            cardColor = "282828";
        } else {
            backgroundColor2 = "FFFFFF";
            textColor2 = "000000";
            iconColor = "000000";
            cardColor = "E8E8E8";
        }
        // Both bar arguments get the screen background string, in the same form without '#'.
        HexFormat.setBarColors(backgroundColor2, backgroundColor2);
        HexFormat.applySystemBars();
        // A fresh list keeps repeated builds from appending duplicate entries.
        menuItems = new ArrayList<>();
        addMenuItem(Launcher.instance.getResources().getString(R.string.time_format), "TIME_FORMAT", R.drawable.set_clock, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.change_wallpaper_daily), "CHANGE_WALLPAPER", R.drawable.set_wallpaper_daily, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.restart), "RESTART", R.drawable.ic_loading, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.reset), "RESET", R.drawable.ic_reset, false);
        rootLayout = new RelativeLayout(Launcher.instance);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The NOOP listener makes the full-screen root clickable, so taps on empty areas are
        // absorbed instead of reaching views behind it.
        rootLayout.setOnClickListener(ActionClickListener.NOOP);
        Launcher.instance.activeScreen = this;
        LinearLayout mainLayout = new LinearLayout(Launcher.instance);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor2));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(mainLayout);
        // widget is one sixth of the screen width and sets the header height and back icon size.
        // At 1080 px wide it is 180, and the header is 1080 * 96 / 100 = 1036 px wide.
        int widget = Launcher.instance.screenWidth / 6;
        StrokeGlyphView head = new StrokeGlyphView(context, Launcher.instance.screenWidth * 96 / 100, widget, themeColor, theme);
        head.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth * 96 / 100, widget));
        head.setOrientation(LinearLayout.HORIZONTAL);
        // The header is 96% of the screen wide and shifted by 2% of the screen width, which
        // centers it.
        head.setX(screenWidth * 2 / 100.0F);
        head.setBackgroundColor(Color.parseColor("#" + backgroundColor2));
        mainLayout.addView(head);
        int iconSize = widget;
        // A quarter padding on every side leaves half the icon for the image: 180 px gives 45 px
        // padding and a 90 px image.
        int padding = iconSize / 4;
        ImageView backIcon = new ImageView(Launcher.instance);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        backIcon.setPadding(padding, padding, padding, padding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        head.addView(backIcon);
        backIcon.setOnClickListener(ClickActions.WITH_ACTION_CLICK);
        TextView title = new TextView(Launcher.instance);
        title.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, widget, 1.0f));
        ((LinearLayout.LayoutParams) title.getLayoutParams()).setMargins(0, 0, widget, 0);
        DrawHelper.setTextFromRes(Launcher.instance, R.string.miscellaneous, title);
        HexFormat.styleText(title, 18, textSize, textColor2, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        head.addView(title);
        LinearLayout listContainer = new LinearLayout(Launcher.instance);
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -2));
        listContainer.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(listContainer);
        RecyclerView recyclerView;
        recyclerView = new RecyclerView(Launcher.instance, null);
        // Height -1 is MATCH_PARENT, and weight 1 lets the list take the vertical space left under
        // the header.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -1, 1f));
        SettingsAdapter adapter = new SettingsAdapter(menuItems, textColor2, cardColor, iconColor, rootLayout, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(Launcher.instance));
        recyclerView.setAdapter(adapter);
        mainLayout.addView(recyclerView);
        // rootLayout is returned rather than mainLayout, so views added to rootLayout later draw
        // over the list.
        return rootLayout;
    }
    @Override
    public final boolean handleNewIntent() {
        // HexFormat.prepareExit runs on every new intent, and false is reported to the caller.
        HexFormat.prepareExit();
        return false;
    }
}
