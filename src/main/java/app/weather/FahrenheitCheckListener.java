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
        // Only the button being checked acts. Unchecking the other button below fires that
        // button's listener, which stops here, so the unit is stored once.
        if (!b) {
            return;
        }
        // Offline, the toggle is not saved; only a toast is shown.
        if (HexFormat.isOnline()) {
            if (fahrenheitButton.isChecked()) {
                celsiusButton.setChecked(false);
                WeatherFragment.defaultUnit = "F";
            } else {
                WeatherFragment.defaultUnit = "C";
            }
            DrawHelper.setTextFromRes(owner.context, R.string.fahrenheit, owner.tempUnitText);
            // Stored before refreshState and replaceHeaderView, so they read the new unit.
            owner.theme.putStringPref(R.string.pref_key__temp_unit, WeatherFragment.defaultUnit);
            Launcher.instance.refreshState();
            WeatherFragment.replaceHeaderView(owner);
            // The overlay is removed only while contentContainer is still its parent, and the
            // reference is cleared afterward.
            if (owner.contentContainer != null && owner.cityOverlay != null
                    && owner.cityOverlay.getParent() == owner.contentContainer) {
                owner.contentContainer.removeView(owner.cityOverlay);
                owner.cityOverlay = null;
            }
            owner.hideSearchOverlay();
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
