/*
 * Closes the owner's dark mode panel. It removes the panel from rootLayout, nulls the field so
 * handleBack skips it, and refreshes the banner ad.
 */
package app.settings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class RemoveDarkModePanelListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public RemoveDarkModePanelListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        SettingsScreen screen = owner;

        if (screen.rootLayout != null && screen.darkModePanel != null)
        {
            // The panel must be a direct child of rootLayout; after one removal the field is null
            // and repeat clicks do nothing.
            if (screen.darkModePanel.getParent() == screen.rootLayout)
            {
                screen.rootLayout.removeView(screen.darkModePanel);
                screen.darkModePanel = null;

                Launcher.instance.refreshBannerAd();
            }
        }
    }
}
