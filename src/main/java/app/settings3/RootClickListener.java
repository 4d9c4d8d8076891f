/*
 * Empty click handler set on the settings root layout, so taps that reach the root do nothing.
 */
package app.settings3;

import android.view.View;

public final class RootClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
