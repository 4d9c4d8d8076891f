/*
 * Mirrors a switch into a status label and the theme's wallpaper-change setting. Checked shows the
 * enabled string and passes true. Unchecked shows the disabled string and passes false.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.geometry.DrawHelper;

import com.lw.anglelauncher2.R;

public final class StatusToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final TextView statusView;
    public final SettingsScreen owner;

    public StatusToggleListener(SettingsScreen owner, TextView statusView)
    {
        this.owner = owner;
        this.statusView = statusView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SettingsScreen screen = owner;
        TextView status = statusView;

        // The label and the setting follow the same branch, so after each change both match the
        // switch state.
        if (isChecked)
        {
            DrawHelper.setTextFromRes(screen.context, R.string.enabled, status);
            screen.theme.setWallpaperChange(true);
        }
        else
        {
            DrawHelper.setTextFromRes(screen.context, R.string.disabled, status);
            screen.theme.setWallpaperChange(false);
        }
    }
}
