/*
 * Keeps the two font-settings tabs in step with the pager. On each page selection it refreshes the
 * adapter and gives both tabs newly built custom views holding the type and size icons. It tints
 * both icons white, then gives the selected tab's icon the theme colour and sets the host's
 * matching title. The host supplies the context, theme colour and screen size for these views.
 */
package app.fontsettings;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lw.anglelauncher2.R;

import java.util.Objects;

import app.geometry.GeometryHelper;
import text.StringBuilders;

/**
 * Page change listener for the font settings tabs.
 * Refreshes the adapter and rebuilds the tab icons when the page changes.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    //declare global variables
    public final TabLayout tabs;
    public final ViewPager pager;
    public final PreviewPagerFragment host;
    /**
     * Bottom padding applied to both tab icons, taken from the dpSize constructor argument.
     */
    public final int padding;

    public TabPageChangeListener(PreviewPagerFragment frontPreviewPage, ViewPager tabViewPager, TabLayout tabLayout, int dpSize) {
        super();
        this.host = frontPreviewPage;
        this.pager = tabViewPager;
        this.tabs = tabLayout;
        this.padding = dpSize;
    }

    /**
     * Not used
     */
    @Override
    public final void onPageScrolled(int i, float f, int px) {
    }

    /**
     * Not used
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    /**
     * Handle page selection - refresh adapter and rebuild tab icons
     */
    @Override
    public final void onPageSelected(int i) {
        // On each page change the adapter is told its data changed, so pages refresh.
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        // Fresh custom views are created on every selection rather than reused. getTabAt returns
        // null when the layout has fewer tabs, and requireNonNull then throws a
        // NullPointerException.
        ShapeView drawView = new ShapeView(host.context, host.themeColor);
        drawView.setBackgroundColor(0);
        TabLayout.Tab TabItem = tabs.getTabAt(0);
        Objects.requireNonNull(TabItem);
        TabItem.setCustomView(drawView);

        ImageView imageView = new ImageView(host.context);
        imageView.setImageResource(R.drawable.ic_font_type);
        // Each icon is as wide as the screen and one eighth of the screen height tall.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(host.screenWidth, host.screenHeight / 8));
        imageView.setPadding(0, 0, 0, padding);

        drawView.addView(imageView);

        drawView = new ShapeView(host.context, host.themeColor);
        drawView.setBackgroundColor(0);
        TabItem = tabs.getTabAt(1);
        Objects.requireNonNull(TabItem);
        TabItem.setCustomView(drawView);

        ImageView imageView2 = new ImageView(host.context);
        imageView2.setImageResource(R.drawable.ic_font_size);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(host.screenWidth, host.screenHeight / 8));
        imageView2.setPadding(0, 0, 0, padding);
        drawView.addView(imageView2);

        // Both icons start white, so the tab that was selected before loses its tint. Only index 0
        // or 1 then gets the theme colour and a title; any other index leaves both icons white and
        // the title unchanged.
        imageView.setColorFilter(Color.parseColor("#ffffff"));
        imageView2.setColorFilter(Color.parseColor("#ffffff"));

        if (i == 0) {
            GeometryHelper.appendColorFilter(StringBuilders.of("#"), host.themeColor, imageView);
            this.host.setTitle(this.host.context.getResources().getString(R.string.font_type));

        } else if (i == 1) {
            GeometryHelper.appendColorFilter(StringBuilders.of("#"), host.themeColor, imageView2);
            this.host.setTitle(this.host.context.getResources().getString(R.string.font_size));


        }


    }
}
