/*
 * Closes the owner's wallpaper panel. It removes the panel from rootLayout, nulls the field so
 * handleBack skips it, and refreshes the banner ad.
 */
package app.settings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class RemoveWallpaperPanelListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public RemoveWallpaperPanelListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        SettingsScreen screen = owner;

        if (screen.rootLayout != null && screen.wallpaperPanel != null)
        {
            // The panel must be a direct child of rootLayout; after one removal the field is null
            // and repeat clicks do nothing.
            if (screen.wallpaperPanel.getParent() == screen.rootLayout)
            {
                screen.rootLayout.removeView(screen.wallpaperPanel);
                screen.wallpaperPanel = null;

                Launcher.instance.refreshBannerAd();
            }
        }
    }
}
