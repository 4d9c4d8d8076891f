/*
 * Clears the city search field and puts the search panel back in its starting state: the clear
 * button is hidden and the search button and its layout are shown again.
 */
package app.weather;

import android.view.View;

public final class CancelSearchListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public CancelSearchListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cityInput.setText("");
        owner.clearButton.setVisibility(View.GONE);
        owner.searchButton.setVisibility(View.VISIBLE);
        owner.searchButtonsLayout.setVisibility(View.VISIBLE);
    }
}
