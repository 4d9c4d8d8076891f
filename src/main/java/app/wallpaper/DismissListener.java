/*
 * Closes the apply result dialog by clearing and hiding the fragment's overlay. It then resets
 * HexFormat state and sets both bar colours to "00000000".
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import app.format.HexFormat;

public final class DismissListener implements View.OnClickListener
{
    public final WallpaperFragment fragment;

    public DismissListener(WallpaperFragment f)
    {
        fragment = f;
    }

    @Override
    public void onClick(View view)
    {
        ViewGroup overlay = fragment.overlayLayout;
        // The overlay stays null until createView has run.
        if (overlay != null)
        {
            overlay.removeAllViews();
            fragment.overlayLayout.setVisibility(View.GONE);
        }
        HexFormat.reset();
        HexFormat.setBarColors("00000000", "00000000");
    } // end method onClick
}
