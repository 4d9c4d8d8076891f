/*
 * Builds the support page as a header with a back icon over a RecyclerView of MenuItem rows. Each
 * row carries a resolved title, a key and an icon, and all of them go to one SettingsAdapter. The
 * rows appear in the order the addItem calls run in createView.
 */
package app.settings2;

import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.format.BackHandler;
import app.format.HexFormat;

/**
 * Support page: the rows that reach the launcher's makers (rate, feedback, more apps, remove ads
 * while ads show, privacy policy, terms), each opened through SettingsAdapter.openSetting.
 */
public final class SupportPage extends PanelBase implements BackHandler {
    public final ArrayList<MenuItem> items = new ArrayList<>();

    /**
     * The title is resolved from the launcher's resources at the time of the call, so it is in
     * whatever locale is current then.
     */
    public final void addItem(int titleRes, String key, int iconRes) {
        MenuItem item = new MenuItem();
        item.title = Launcher.instance.getResources().getString(titleRes);
        item.key = key;
        item.iconRes = iconRes;
        items.add(item);
    }

    public final View createView() {
        init();
        Launcher.instance.activeScreen = this;
        HexFormat.setBarColors(headerColor, headerColor);
        addHeader(context.getResources().getString(R.string.support));
        backIcon.setOnClickListener(new HomeClickListener());
        backIcon.setColorFilter(Color.parseColor("#" + textColor));
        addItem(R.string.rateUs, "RATE_US", R.drawable.set_star_rate);
        addItem(R.string.feedback, "FEEDBACK", R.drawable.set_feedback);
        addItem(R.string.moreApp, "MORE_APPS", R.drawable.moreapps);
        // For premium users this row is left out, so the list has five rows instead of six.
        if (!HexFormat.isPremium()) {
            addItem(R.string.remove_ads, "REMOVE_ADS", R.drawable.set_star_rate);
        }
        addItem(R.string.privacy_policy, "PRIVACY", R.drawable.set_privacy);
        addItem(R.string.terms_and_conditions, "TERMS", R.drawable.set_terms_cond);
        RecyclerView list = new RecyclerView(context, (AttributeSet) null);
        // The width is the full screen; -1 is MATCH_PARENT, so the list takes the height left
        // below its top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, -1);
        // The list starts under the header and its divider.
        params.setMargins(0, rowHeight + 1, 0, 0);
        list.setLayoutParams(params);
        list.setLayoutManager(new LinearLayoutManager(context));
        // screenWidth / 15 is passed unchanged, which is 72 at a width of 1080.
        list.setAdapter(new SettingsAdapter(items, context, screenWidth, typeface, textSize, screenWidth / 15, textColor, backgroundColor, secondaryTextColor, theme, themeColor));
        root.addView(list);
        return root;
    }
}
