/*
 * Ends a theme apply when the user taps OK. It clears the picker's applying flag so back presses
 * stop being swallowed, empties and hides the preview overlay if one exists, then hands off to
 * HexFormat.handleBack.
 */
package app.theme;

import android.view.View;
import android.view.ViewGroup;

import app.format.HexFormat;

final public class CloseOverlayListener implements View.OnClickListener {

    public final ThemePickerView themeView;

    @Override
    final public void onClick(final View view) {
        themeView.applying = false;
        ViewGroup view_group = themeView.previewOverlay;
        if (view_group != null) {
            view_group.removeAllViews();
            themeView.previewOverlay.setVisibility(View.GONE);
        }

        HexFormat.handleBack();
    }

    public CloseOverlayListener(final ThemePickerView picker) {
        this.themeView = picker;
    }
}
