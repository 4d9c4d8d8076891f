package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.HexFormat;
import app.geometry.DrawHelper;

/**
 * Applies the Celsius choice from the unit dialog and then closes the dialog.
 */
public final class CelsiusCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WeatherFragment owner;
    public final AppCompatRadioButton celsiusButton;
    public final AppCompatRadioButton fahrenheitButton;

    public CelsiusCheckListener(WeatherFragment owner,
                                AppCompatRadioButton celsius_radio,
                                AppCompatRadioButton fahrenheit_radio) {
        this.owner = owner;
        this.celsiusButton = celsius_radio;
        this.fahrenheitButton = fahrenheit_radio;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The unit is changed only while online; offline, the radio state changes but nothing is
        // saved.
        if (HexFormat.isOnline()) {
            // Fires for both check and uncheck; unchecking Celsius sets "F" here.
            if (celsiusButton.isChecked()) {
                fahrenheitButton.setChecked(false);
                WeatherFragment.tempUnit = "C";
            } else {
                WeatherFragment.tempUnit = "F";
            }
            // The label is always set to the Celsius string, whichever branch above set the unit.
            DrawHelper.setTextFromRes(owner.context, R.string.celsius, owner.unitText);
            // Stored before refreshState and applyUnit, so they read the new unit.
            owner.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.tempUnit);
            Launcher.instance.refreshState();
            WeatherFragment.applyUnit(owner);
            // The overlay is detached only if it is still a child of contentLayout, and the
            // reference is cleared so it is not reused.
            if (owner.contentLayout != null && owner.dialogOverlay != null
                    && owner.dialogOverlay.getParent() == owner.contentLayout) {
                owner.contentLayout.removeView(owner.dialogOverlay);
                owner.dialogOverlay = null;
            }
            owner.refreshView();
            Launcher.instance.refreshBannerAd();
        } else {
            Toast.makeText(
                    owner.context,
                    owner.context.getResources().getString(R.string.connectToInternet),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
