/*
 * Starts a weather lookup for the typed city, or asks for a city name when the field is empty.
 */
package app.weather;

import android.view.View;
import android.widget.Toast;

import com.lw.anglelauncher2.R;

import app.format.HexFormat;

public final class SearchCityListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public SearchCityListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // defaultCity is overwritten before the emptiness check, so an empty entry still leaves it
        // set to the empty string.
        WeatherFragment.defaultCity = owner.cityInput.getText().toString();
        if (!WeatherFragment.defaultCity.equals("")) {
            HexFormat.clearState();
            // The search buttons stay hidden while FetchWeatherTask(false, true) runs;
            // SearchTextWatcher shows them again on the next edit.
            owner.searchButton.setVisibility(View.GONE);
            owner.searchButtonsLayout.setVisibility(View.GONE);
            owner.new FetchWeatherTask(false, true).execute(WeatherFragment.defaultCity);
        } else {
            Toast.makeText(
                    owner.context,
                    owner.context.getResources().getString(R.string.enterCityName),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
