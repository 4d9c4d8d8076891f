/*
 * Handles the OK button of the post-apply confirmation card. It empties and hides the panel's
 * overlay when it exists, runs the shared back handling, then resets both bar colors through
 * HexFormat.setBarColors.
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import app.format.HexFormat;

public final class DismissClickListener implements View.OnClickListener {
    public final WallpaperBrightnessPanel view;

    public DismissClickListener(final WallpaperBrightnessPanel view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        ViewGroup overlay = this.view.overlay;
        if (overlay != null) {
            overlay.removeAllViews();
            this.view.overlay.setVisibility(View.GONE);
        }
        HexFormat.handleBack();
        HexFormat.setBarColors("00000000","00000000");
    }

}
