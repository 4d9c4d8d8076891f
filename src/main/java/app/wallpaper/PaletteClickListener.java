package app.wallpaper;

import android.view.View;

/**
 * A colour choice in the wallpaper panel: shows the preview in that palette (-1 = the theme colour).
 */
public final class PaletteClickListener implements View.OnClickListener
{
    public final WallpaperFragment fragment;

    /**
     * Fixed for this swatch and handed unchanged to selectVariant.
     */
    public final int variant;

    public PaletteClickListener(WallpaperFragment f, int variant)
    {
        fragment = f;
        this.variant = variant;
    }

    @Override
    public void onClick(View v)
    {
        fragment.selectVariant(variant);
    }
}
