/*
 * Touch handler for the grid view that keeps a reference to it; its press and release callbacks do
 * nothing.
 */
package app.gridsize;

import android.content.Context;

import app.format.BaseTouchView;

public final class GridTouchListener extends BaseTouchView {
    public final GridSizeView gridView;

    @Override
    public final void onGridPressed() {
    }

    @Override
    public final void onGridReleased() {
    }

    public GridTouchListener(GridSizeView gridView, Context ctx) {
        super(ctx);
        this.gridView = gridView;
    }

}
