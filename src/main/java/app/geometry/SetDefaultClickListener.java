/*
 * Click listener that clears the default-changed preference for its app kind, then closes the
 * popup. For CLOCK, MEMORY, MAP, BATTERY and BRIGHTNESS it writes false to the same key that
 * ChangeAppDialog.isDefaultChanged reads, so the next dialog for that kind shows a single button.
 */
package app.geometry;

import android.view.View;

import com.lw.anglelauncher2.R;

import java.util.Objects;

import app.format.AppSetup;
import app.format.PreferenceStore;
import app.format.UiStyle;

public final class SetDefaultClickListener implements View.OnClickListener {
    public final String appKind;

    @Override
    public void onClick(View v) {
        // Kinds must match ChangeAppDialog's spellings, including CALENDER. An unknown kind writes
        // nothing but still closes the popup, and a null kind throws NullPointerException.
        switch (appKind) {
            case "CALENDER":
                PreferenceStore settings = AppSetup.getSettings();
                // Fails fast with NullPointerException, before any write, if no settings store is
                // returned.
                Objects.requireNonNull(settings);
                settings.putBooleanPref(R.string.pref_key__is_default_calender_changed, false);
                break;
            case "CLOCK":
                PreferenceStore settings2 = AppSetup.getSettings();
                Objects.requireNonNull(settings2);
                settings2.putBooleanPref(R.string.pref_key__is_default_clock_changed, false);
                break;
            case "BATTERY":
                PreferenceStore settings3 = AppSetup.getSettings();
                Objects.requireNonNull(settings3);
                settings3.putBooleanPref(R.string.pref_key__is_default_battery_changed, false);
                break;
            case "BRIGHTNESS":
                PreferenceStore settings4 = AppSetup.getSettings();
                Objects.requireNonNull(settings4);
                settings4.putBooleanPref(R.string.pref_key__is_default_brightness_changed, false);
                break;
            case "MEMORY":
                PreferenceStore settings5 = AppSetup.getSettings();
                Objects.requireNonNull(settings5);
                settings5.putBooleanPref(R.string.pref_key__is_default_memory_changed, false);
                break;
            case "MAP":
                PreferenceStore settings6 = AppSetup.getSettings();
                Objects.requireNonNull(settings6);
                settings6.putBooleanPref(R.string.pref_key__is_default_map_changed, false);
                break;
        }
        // Runs for every kind, after any write.
        UiStyle.closePopup();
    }

    public SetDefaultClickListener(String str) {
        this.appKind = str;
    }
}
