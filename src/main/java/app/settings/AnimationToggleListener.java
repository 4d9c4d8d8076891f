/*
 * Listens to an animation switch. On each change it first sets the given label to the enabled or
 * disabled string through the owner screen's context. It then writes a boolean preference through
 * the owner's theme.
 */
package app.settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.geometry.DrawHelper;

import com.lw.anglelauncher2.R;

public final class AnimationToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final TextView label;
    public final SettingsScreen owner;

    public AnimationToggleListener(SettingsScreen owner, TextView label)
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

        boolean animationEnabled = !isChecked;

        screen.theme.putBooleanPref(R.string.pref_key__animation_status, animationEnabled);
    }
}
