package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.HexFormat;
import app.geometry.DrawHelper;

/**
 * Applies the Fahrenheit choice from the unit dialog and then closes the dialog.
 */
public final class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WeatherFragment owner;
    public final AppCompatRadioButton fahrenheitButton;
    public final AppCompatRadioButton celsiusButton;

    public FahrenheitCheckListener(WeatherFragment owner,
                                   AppCompatRadioButton fahrenheit_radio,
                                   AppCompatRadioButton celsius_radio) {
        this.owner = owner;
        this.fahrenheitButton = fahrenheit_radio;
        this.celsiusButton = celsius_radio;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Offline, the toggle is not saved; only a toast is shown.
        if (HexFormat.isOnline()) {
            // Fires for both check and uncheck; unchecking Fahrenheit sets "C" here.
            if (fahrenheitButton.isChecked()) {
                celsiusButton.setChecked(false);
                WeatherFragment.tempUnit = "F";
            } else {
                WeatherFragment.tempUnit = "C";
            }
            // The label is always set to the Fahrenheit string, whichever branch above set the
            // unit.
            DrawHelper.setTextFromRes(owner.context, R.string.fahrenheit, owner.unitText);
            // Stored before refreshState and applyUnit, so they read the new unit.
            owner.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.tempUnit);
            Launcher.instance.refreshState();
            WeatherFragment.applyUnit(owner);
            // The overlay is removed only while contentLayout is still its parent, and the
            // reference is cleared afterward.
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
