/*
 * Empty click handler, attached to the last row of the options dialog, so tapping that row does
 * nothing.
 */
package app.settings3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
