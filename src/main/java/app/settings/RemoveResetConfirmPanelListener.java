/*
 * On click, removes the owner's reset confirmation panel when it is still a direct child of the
 * owner's root layout. It then clears the owner's panel field and asks the launcher to refresh its
 * banner ad. In every other case it does nothing.
 */
package app.settings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

/**
 * Closes the reset confirmation sub-panel if it is still attached to the root layout.
 */
public final class RemoveResetConfirmPanelListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public RemoveResetConfirmPanelListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        SettingsScreen screen = owner;

        if (screen.rootLayout != null && screen.resetConfirmPanel != null)
        {
            // Skips a panel that has already been detached or is attached elsewhere, so repeated
            // clicks remove it only once.
            if (screen.resetConfirmPanel.getParent() == screen.rootLayout)
            {
                screen.rootLayout.removeView(screen.resetConfirmPanel);
                // Clearing the field makes the null check above stop any later click.
                screen.resetConfirmPanel = null;

                Launcher.instance.refreshBannerAd();
            }
        }
    }
}
