/*
 * Closes the owner's reset panel. It removes the panel from rootLayout, nulls the field so
 * handleBack skips it, and refreshes the banner ad.
 */
package app.settings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class RemoveResetPanelListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public RemoveResetPanelListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        SettingsScreen screen = owner;

        if (screen.rootLayout != null && screen.resetPanel != null)
        {
            // The panel must be a direct child of rootLayout; after one removal the field is null
            // and repeat clicks do nothing.
            if (screen.resetPanel.getParent() == screen.rootLayout)
            {
                screen.rootLayout.removeView(screen.resetPanel);
                screen.resetPanel = null;

                Launcher.instance.refreshBannerAd();
            }
        }
    }
}
