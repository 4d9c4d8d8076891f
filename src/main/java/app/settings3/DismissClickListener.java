/*
 * Empty click handler: the view it is attached to takes taps without acting on them.
 */
package app.settings3;

import android.view.View;

/**
 * Set on the dialog's black backdrop by ShowOptionsDialogListener.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
