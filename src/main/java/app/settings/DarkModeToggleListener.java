/*
 * Mirrors a dark mode switch into a label and two preferences. The label reads enabled or
 * disabled, the switch state is saved as the dark mode preference, and a separate flag records
 * that it changed.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.geometry.DrawHelper;

import com.lw.anglelauncher2.R;

public final class DarkModeToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final TextView label;
    public final SettingsScreen owner;

    public DarkModeToggleListener(SettingsScreen owner, TextView label)
    {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SettingsScreen screen = owner;

        if (isChecked)
        {
            DrawHelper.setTextFromRes(screen.context, R.string.enabled, label);
        }
        else
        {
            DrawHelper.setTextFromRes(screen.context, R.string.disabled, label);
        }

        // Both preferences are written on every change, so the changed flag is set even when the
        // user toggles back to the original value.
        screen.theme.putBooleanPref(R.string.pref_key__dark_mode, isChecked);

        // Flag that the dark mode setting was changed
        screen.theme.putBooleanPref(R.string.pref_key__is_dark_mode_changed, true);
    }
}
