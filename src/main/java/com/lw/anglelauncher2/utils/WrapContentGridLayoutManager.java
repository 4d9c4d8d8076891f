package com.lw.anglelauncher2.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid manager for lists whose backing list is changed in place (a folder losing an app): a layout
 * pass that finds the adapter one step behind is dropped instead of crashing, and the next pass
 * catches up.
 */
public final class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A layout pass that throws IndexOutOfBoundsException leaves the list as last drawn. Any
        // other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
