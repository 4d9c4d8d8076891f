/*
 * Handles the OK button on message cards. It clears dialogShown, empties and hides the overlay if
 * one was built, then calls HexFormat.dismissOverlay.
 */
package app.ui.keyboard;

import android.view.View;

import app.format.HexFormat;

public final class CancelClickListener implements View.OnClickListener {
    public final KeyboardPreviewDialog dialog;

    public CancelClickListener(KeyboardPreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dialogShown = false;
        if (this.dialog.overlayView != null) {
            this.dialog.overlayView.removeAllViews();
            this.dialog.overlayView.setVisibility(View.GONE);
        }
        HexFormat.dismissOverlay();
    }
}
