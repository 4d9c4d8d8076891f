/*
 * Clears the search field, keeps focus on it and resets searchActive; clearing the text also fires
 * any text watcher attached to the field.
 */
package app.drawer;

import android.view.View;
import drawer.AppOverlay;

public final class ClearSearchClickListener implements
        View.OnClickListener {
    public final AppOverlay d;

    public ClearSearchClickListener(AppOverlay drawer) {
        d = drawer;
    }

    @Override
    public final void onClick(View v) {

        d.searchField.setText("");
        d.searchField.requestFocus();
        d.searchActive = false;
    }
}
