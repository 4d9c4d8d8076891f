/*
 * Restores the pattern's default brightness on click, moves the seek bar to that value and redraws
 * the preview.
 */
package app.wallpaper;

import android.view.View;

public final class ResetBrightnessListener implements View.OnClickListener
{

    public final WallpaperFragment fragment;

    public ResetBrightnessListener(WallpaperFragment f)
    {
        fragment = f;
    }

    @Override
    public void onClick(View v)
    {
        fragment.brightness = fragment.wallpaperView.getDefaultBrightness();
        // When the value differs from the bar's current one, setProgress also calls
        // BrightnessListener, which stores the value and redraws as well.
        fragment.brightnessBar.setProgress(fragment.brightness);
        WallpaperFragment.refreshPreview(fragment, fragment.brightness);
    } // end method onClick
}
