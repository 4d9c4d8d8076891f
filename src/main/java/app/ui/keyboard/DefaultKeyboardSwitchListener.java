/*
 * Switches between the default keyboard and the custom list by detaching or re-attaching host's
 * recyclerView inside keyboardView, then saves the switch state as a boolean preference.
 */
package app.ui.keyboard;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.lw.anglelauncher2.R;

import app.format.PreferenceStore;

public final class DefaultKeyboardSwitchListener implements CompoundButton.OnCheckedChangeListener {

	public final KeyboardSettingsView host;

	public DefaultKeyboardSwitchListener(final KeyboardSettingsView he)
	{
		host = he;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
	{
		if (isChecked) {
			ViewParent parent = host.recyclerView.getParent();
			ViewGroup keyboardView = host.keyboardView;
			// Detaches only when keyboardView is the list's current parent.
			if (parent == keyboardView)
				keyboardView.removeView(host.recyclerView);
		}
		else {
			// Needs recyclerView to have no parent here, since addView throws if the child is
			// already attached.
			host.keyboardView.addView(host.recyclerView);
		}
		PreferenceStore theme = host.theme;
		// Saved on every toggle, in both directions.
		theme.putBooleanPref(R.string.pref_key__use_default_keyboard, isChecked);
	}
}
