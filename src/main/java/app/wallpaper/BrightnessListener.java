/*
 * Keeps the fragment's brightness in step with its seek bar: each progress change, whether from
 * the user or from code, is stored and the preview is redrawn.
 */
package app.wallpaper;

import android.widget.SeekBar;

public final class BrightnessListener implements SeekBar.OnSeekBarChangeListener
{
  public final WallpaperFragment fragment;

  public BrightnessListener(WallpaperFragment parent)
  {
    fragment = parent;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    fragment.brightness = progress;
    // Progress runs from 0 to 100, the maximum that createView sets on the bar.
    WallpaperFragment.refreshPreview(fragment, progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
