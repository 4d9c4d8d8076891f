/*
 * Replaces the panel's brightness field with the preview pattern's default value and starts an
 * ApplyTask with it at once, so reset is applied without pressing Apply.
 */
package app.wallpaper;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final WallpaperBrightnessPanel view;

    public ResetClickListener(final WallpaperBrightnessPanel view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.brightness = this.view.previewView.getDefaultBrightness();
        this.view.new ApplyTask(this.view.brightness).execute();
    }

}
