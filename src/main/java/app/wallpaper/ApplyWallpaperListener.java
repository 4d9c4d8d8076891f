/*
 * Starts a new ApplyTask on the held fragment on every click, which saves the selection and
 * applies the wallpaper.
 */
package app.wallpaper;

import android.view.View;

public final class ApplyWallpaperListener implements View.OnClickListener
{

    public final WallpaperFragment fragment;

    public ApplyWallpaperListener(WallpaperFragment f)
    {
        fragment = f;
    }

    @Override
    public void onClick(View v)
    {
        fragment.new ApplyTask().execute();
    }
}
