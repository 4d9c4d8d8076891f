/*
 * Builds the launcher's notification settings screen. createContentView picks a dark or light
 * palette, adds three menu entries to items, and returns a full-screen containerLayout holding a
 * header row (back icon and title) above a RecyclerView driven by NotificationSettingsAdapter. The
 * colorPanel and notificationPanel fields hold overlays shown on top of containerLayout;
 * handleBack and the listeners in this package remove them and null the fields.
 * openNotificationSettings launches the system notification-listener screen. createContentView
 * must run first, because the colors and containerLayout the other methods use are set there.
 */
package notification.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.format.AppSettings;
import app.format.HexFormat;
import app.format.BackHandler;
import launcher.gestures.MenuActionClickListener;
import app.geometry.PathPoints;
import app.settings2.MenuItem;
import app.settings2.PanelBase;
import app.settings2.StrokeGlyphView;
import text.StringBuilders;

public final class NotificationPage extends PanelBase implements BackHandler {
    /**
     * MenuItem entries handed to the adapter; addItem only appends, so each createContentView call
     * adds three more entries.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The four color fields hold hex digits without the leading "#", which is prepended before
     * Color.parseColor; they stay null until createContentView runs.
     */
    public String textColor3;
    public String iconColor;
    public String panelColor;
    public String backgroundColor3;
    /**
     * Root view returned by createContentView; overlays are added to it, and the listeners check
     * it for null before touching panels.
     */
    public RelativeLayout containerLayout;
    /**
     * Color overlay currently placed over containerLayout, or null once it has been removed.
     */
    public RelativeLayout colorPanel;
    /**
     * Notification overlay currently placed over containerLayout, or null; handleBack closes it
     * before colorPanel.
     */
    public RelativeLayout notificationPanel;

    public final View createContentView() {
        init();
        // Dark mode gives a black background, white text, light grey icons and dark grey panels;
        // light mode uses a white background, black text and icons, and light grey panels.
        if (theme.isDarkMode()) {
            backgroundColor3 = "000000";
            textColor3 = "FFFFFF";
            iconColor = "D3D3D3";
            panelColor = "282828";
        } else {
            backgroundColor3 = "FFFFFF";
            textColor3 = "000000";
            iconColor = "000000";
            panelColor = "E8E8E8";
        }
        String str = backgroundColor3;
        HexFormat.setStatusColors(str, str);
        HexFormat.beginPanel();
        // Labels come from string resources, so they follow the device locale, while the
        // upper-case keys are fixed identifiers.
        addItem(Launcher.instance.getResources().getString(R.string.notification), "NOTIFICATION", R.drawable.ic_notification, false);
        addItem(Launcher.instance.getResources().getString(R.string.notification_color), "NOTIFICATION_COLOR", R.drawable.set_notification_color, false);
        addItem(Launcher.instance.getResources().getString(R.string.notification_type), "NOTIFICATION_TYPE", R.drawable.set_notification_dot, false);
        Launcher launcher = Launcher.instance;
        PathPoints.setSize(-1, -1, containerLayout = new RelativeLayout(launcher));
        // Giving the root a click listener makes it clickable, so taps on its empty areas stop
        // here instead of reaching views behind the page.
        containerLayout.setOnClickListener(MenuActionClickListener.noOpAction);
        Launcher.instance.activeScreen = this;
        Launcher launcher2 = Launcher.instance;
        LinearLayout linearLayout = new LinearLayout(launcher2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundColor(Color.parseColor(StringBuilders.of("#").append(backgroundColor3).toString()));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.addView(linearLayout);
        // The header height i2 is one sixth of the screen width and the header is 96% wide,
        // shifted right by 2% of screenWidth so it sits centered; for example, a 1080 px screen
        // gives a 1036 by 180 header at x 21.6.
        int i = Launcher.instance.screenWidth;
        int i2 = i / 6;
        Launcher launcherContext = context;
        int i3 = (i * 96) / 100;
        String str2 = themeColor;
        AppSettings appSettings = theme;
        StrokeGlyphView strokeGlyphView = new StrokeGlyphView(launcherContext, i3, i2, str2, appSettings);
        int i4 = Launcher.instance.screenWidth;
        strokeGlyphView.setLayoutParams(new android.widget.LinearLayout.LayoutParams((i4 * 96) / 100, i2));
        strokeGlyphView.setOrientation(LinearLayout.HORIZONTAL);
        strokeGlyphView.setX(screenWidth * 2 / 100.0F);
        strokeGlyphView.setBackgroundColor(Color.parseColor("#" + backgroundColor3));
        linearLayout.addView(strokeGlyphView);
        // The back icon is a square as tall as the header with quarter-height padding, e.g. 180 px
        // with 45 px padding, tinted with iconColor.
        int i5 = i2 / 4;
        Launcher launcher3 = Launcher.instance;
        ViewGroup.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(i2, i2);
        ImageView imageView = new ImageView(launcher3);
        imageView.setLayoutParams(layoutParams3);
        imageView.setPadding(i5, i5, i5, i5);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setColorFilter(Color.parseColor("#" + iconColor));
        strokeGlyphView.addView(imageView);
        imageView.setOnClickListener(SettingsActionListener.PRIMARY);
        Launcher launcher4 = Launcher.instance;
        int i6 = Launcher.instance.screenWidth;
        TextView textView = new TextView(launcher4);
        // The title takes weight 1, and its right margin equals the icon width, which balances the
        // back icon on the left so the centered text sits in the middle of the header.
        LinearLayout.LayoutParams layoutParams4 = new android.widget.LinearLayout.LayoutParams(i6 - (i6 / 12), i2, 1.0f);
        layoutParams4.setMargins(0, 0, i2, 0);
        textView.setLayoutParams(layoutParams4);
        StringBuilder sb = new StringBuilder();
        sb.append(Launcher.instance.getResources().getString(R.string.notification));
        sb.append(' ');
        sb.append(Launcher.instance.getResources().getString(R.string.settings));
        textView.setText(sb.toString());
        HexFormat.styleText(textView, 18, textSize, textColor3, typeface, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        strokeGlyphView.addView(textView);
        // Tapping the title builds the info overlay in SettingsPanelClickListener.
        textView.setOnClickListener(new SettingsPanelClickListener(this));
        Launcher launcher5 = Launcher.instance;
        int i7 = Launcher.instance.screenWidth;
        LinearLayout linearLayout2 = new LinearLayout(launcher5);
        linearLayout2.setLayoutParams(new android.widget.LinearLayout.LayoutParams(i7, -2));
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout2);
        int i8 = Launcher.instance.screenWidth / 6;
        RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        // Height -1 combined with weight 1 lets the list fill the vertical space left below the
        // header.
        recyclerView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(Launcher.instance.screenWidth, -1, 1.0f));
        Launcher launcher6 = Launcher.instance;
        int i9 = launcher6.screenWidth;
        // i10, one fifteenth of the screen width (72 px at 1080), goes to the adapter together
        // with the palette, the items, the root layout and this page.
        int i10 = i9 / 15;
        ArrayList arrayList = items;
        Typeface typeface2 = typeface;
        int i11 = textSize;
        String str3 = textColor3;
        String str4 = panelColor;
        String str5 = iconColor;
        AppSettings appSettings10 = theme;
        RelativeLayout relativeLayout2 = containerLayout;
        String str6 = themeColor;
        NotificationSettingsAdapter notificationSettingsAdapter = new NotificationSettingsAdapter(arrayList, launcher6, i9, typeface2, i11, i10, str3, str4, str5, appSettings10, relativeLayout2, this, str6);
        Launcher launcher7 = Launcher.instance;
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(launcher7, 1, false));
        recyclerView.setAdapter(notificationSettingsAdapter);
        linearLayout.addView(recyclerView);
        RelativeLayout relativeLayout3 = containerLayout;
        return relativeLayout3;
    }

    /**
     * Wraps a label, key and drawable id in a MenuItem with checked and selected both false, then
     * appends it; the boolean argument does not change the result.
     */
    public final void addItem(String str, String str2, int i, boolean z) {
        MenuItem menuItem = new MenuItem();
        menuItem.label = str;
        menuItem.key = str2;
        menuItem.iconRes = i;
        menuItem.checked = false;
        menuItem.selected = false;
        items.add(menuItem);
    }

    /**
     * Returns a 3 px tall strip of the given width in panelColor; panelColor must already be set,
     * because "#null" makes parseColor throw.
     */
    public final RelativeLayout createDivider(int i) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i, 3));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + panelColor));
        return relativeLayout;
    }

    /**
     * Closes at most one overlay per back press, checking notificationPanel before colorPanel.
     * Each overlay is removed only while containerLayout is its parent, and its field is then
     * nulled. It returns true when an overlay was closed, and false otherwise so the back press
     * can go further; the banner is refreshed on every path.
     */
    @Override
    public final boolean handleBack() {
        RelativeLayout relativeLayout = notificationPanel;
        if (relativeLayout != null && relativeLayout.getParent() != null) {
            ViewParent parent = notificationPanel.getParent();
            ViewGroup viewGroup = containerLayout;
            if (parent == viewGroup) {
                viewGroup.removeView(notificationPanel);
                notificationPanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        RelativeLayout relativeLayout2 = colorPanel;
        if (relativeLayout2 != null && relativeLayout2.getParent() != null) {
            ViewParent parent2 = colorPanel.getParent();
            ViewGroup viewGroup2 = containerLayout;
            if (parent2 == viewGroup2) {
                viewGroup2.removeView(colorPanel);
                colorPanel = null;
                Launcher.instance.refreshBannerAd();
                return true;
            }
        }
        Launcher.instance.refreshBannerAd();
        return false;
    }

    /**
     * Resets HexFormat and returns false, so the new intent is not treated as consumed here.
     */
    @Override
    public final boolean handleNewIntent() {
        HexFormat.reset();
        return false;
    }

    /**
     * Static and given the page explicitly, so listeners such as NotificationCheckedListener can
     * call it.
     */
    public static void openNotificationSettings(NotificationPage notificationPage) {
        Intent intent = new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
        intent.addFlags(268435456);
        // resolveActivity returns null when no activity handles this action; then nothing is
        // launched, but the banner is still refreshed.
        if (notificationPage.context.getPackageManager().resolveActivity(intent, 0) != null) {
            // An open notificationPanel is removed and its field nulled before leaving, so the
            // overlay is gone when the user comes back.
            if (notificationPage.containerLayout != null) {
                RelativeLayout relativeLayout = notificationPage.notificationPanel;
                if (relativeLayout != null) {
                    ViewParent parent = relativeLayout.getParent();
                    ViewGroup viewGroup = notificationPage.containerLayout;
                    if (parent == viewGroup) {
                        viewGroup.removeView(notificationPage.notificationPanel);
                        notificationPage.notificationPanel = null;
                    }
                }
            }
            notificationPage.context.startActivity(intent);
        }
        Launcher.instance.refreshBannerAd();
    }
}
