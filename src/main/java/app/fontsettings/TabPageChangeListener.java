package app.fontsettings;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lw.anglelauncher2.R;

import java.util.Objects;

import app.geometry.GeometryHelper;
import text.StringBuilders;

/**
 * Page change listener for the font settings tabs.
 * Refreshes the adapter and rebuilds the tab icons when the page changes.
 */
public final class TabPageChangeListener implements ViewPager.j_2 {
    //declare global variables
    public final n4.e_2 tabs;
    public final ViewPager pager;
    public final PreviewPagerFragment host;
    public final int padding;

    public TabPageChangeListener(PreviewPagerFragment frontPreviewPage, ViewPager tabViewPager, n4.e_2 tabLayout, int dpSize) {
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
    public final void c(int i, float f) {
    }

    /**
     * Not used
     */
    @Override
    public final void a(int i) {
    }

    /**
     * Handle page selection - refresh adapter and rebuild tab icons
     */
    @Override
    public final void b(int i) {
        // On each page change the adapter's observer is told directly, then its observable is
        // notified, so pages refresh.
        if (pager.getAdapter() != null) {
            s1.a adapter = pager.getAdapter();

            synchronized (adapter) {
                DataSetObserver observableObject = adapter.b;
                if (observableObject != null) {
                    observableObject.onChanged();
                }
            }
            adapter.a_4.notifyChanged();
        }
        ShapeView drawView = new ShapeView(host.context, host.fontFamily);
        drawView.setBackgroundColor(0);
        // Both tab icons are rebuilt on every page change, replacing the previous custom views.
        n4.e_2.g_2 TabItem = tabs.h(0);
        Objects.requireNonNull(TabItem);
        TabItem.a(drawView);

        ImageView imageView = new ImageView(host.context);
        imageView.setImageResource(R.drawable.ic_font_type);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(host.screenWidth, host.screenHeight / 8));
        imageView.setPadding(0, 0, 0, padding);

        drawView.addView(imageView);

        drawView = new ShapeView(host.context, host.fontFamily);
        drawView.setBackgroundColor(0);
        TabItem = tabs.h(1);
        Objects.requireNonNull(TabItem);
        TabItem.a(drawView);

        ImageView imageView2 = new ImageView(host.context);
        imageView2.setImageResource(R.drawable.ic_font_size);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(host.screenWidth, host.screenHeight / 8));
        imageView2.setPadding(0, 0, 0, padding);
        drawView.addView(imageView2);

        // Both icons start white; only the selected tab's icon is then recoloured and its header
        // shown.
        imageView.setColorFilter(Color.parseColor("#ffffff"));
        imageView2.setColorFilter(Color.parseColor("#ffffff"));

        // Only pages 0 and 1 exist; any other index leaves both icons white and adds no header.
        if (i == 0) {
            GeometryHelper.appendColorFilter(StringBuilders.of("#"), host.fontFamily, imageView);
            this.host.addHeader(this.host.context.getResources().getString(R.string.font_type));

        } else if (i == 1) {
            GeometryHelper.appendColorFilter(StringBuilders.of("#"), host.fontFamily, imageView2);
            this.host.addHeader(this.host.context.getResources().getString(R.string.font_size));


        }


    }
}
