/*
 * Click handler whose onClick body is empty, so a click does nothing.
 */
package app.weather;

import android.view.View;

/**
 * NoOp implementation of OnClickListener
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {}
}
