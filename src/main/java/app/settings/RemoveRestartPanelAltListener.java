/*
 * Closes the owner's restart panel. It removes the panel from rootLayout, nulls the field so
 * handleBack skips it, and refreshes the banner ad.
 */
package app.settings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class RemoveRestartPanelAltListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public RemoveRestartPanelAltListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        SettingsScreen screen = owner;

        if (screen.rootLayout != null && screen.restartPanel != null)
        {
            // The panel must be a direct child of rootLayout; after one removal the field is null
            // and repeat clicks do nothing.
            if (screen.restartPanel.getParent() == screen.rootLayout)
            {
                screen.rootLayout.removeView(screen.restartPanel);
                screen.restartPanel = null;

                Launcher.instance.refreshBannerAd();
            }
        }
    }
}
