/*
 * Starts an ApplyTask on the panel with the panel's current brightness field, which the seek bar
 * last set.
 */
package app.wallpaper;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final WallpaperBrightnessPanel view;

    public ApplyClickListener(final WallpaperBrightnessPanel view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.new ApplyTask(this.view.brightness).execute();
    }

}
