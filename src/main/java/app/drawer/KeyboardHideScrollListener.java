/*
 * Scroll listener that hides the soft keyboard as soon as the user starts dragging the list, but
 * only while AppState.isEnabled is set.
 */
package app.drawer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppState;
import drawer.AppOverlay;

public final class KeyboardHideScrollListener extends RecyclerView.OnScrollListener {

    public final AppOverlay drawer;

    public KeyboardHideScrollListener(AppOverlay drawer) {
        super();
        this.drawer = drawer;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        // Only a change into the dragging state counts, so settling after a fling or a
        // programmatic scroll leaves the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (AppState.isEnabled) {
                InputMethodManager imm = (InputMethodManager) drawer.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the service is checked before
                // hideSoftInputFromWindow is called.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
                }
            }
        }
    }



}
