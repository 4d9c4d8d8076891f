package com.lw.anglelauncher2.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager (R.id.pager in the launcher layouts): page 0 is the widget page, page 1 the app
 * drawer. Its transition and page listener are set by Launcher.onCreate.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor. Without it, inflating the pager from
     * xml fails.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
