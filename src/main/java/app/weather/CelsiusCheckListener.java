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
        // Only the button being checked acts. Unchecking the other button below fires that
        // button's listener, which stops here, so the unit is stored once.
        if (!b) {
            return;
        }
        // The unit is changed only while online; offline, the radio state changes but nothing is
        // saved.
        if (HexFormat.isOnline()) {
            if (celsiusButton.isChecked()) {
                fahrenheitButton.setChecked(false);
                WeatherFragment.defaultUnit = "C";
            } else {
                WeatherFragment.defaultUnit = "F";
            }
            DrawHelper.setTextFromRes(owner.context, R.string.celsius, owner.tempUnitText);
            // Stored before refreshState and replaceHeaderView, so they read the new unit.
            owner.theme.putStringPref(R.string.pref_key__temp_unit, WeatherFragment.defaultUnit);
            Launcher.instance.refreshState();
            WeatherFragment.replaceHeaderView(owner);
            // The overlay is detached only if it is still a child of contentContainer, and the
            // reference is cleared so it is not reused.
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
