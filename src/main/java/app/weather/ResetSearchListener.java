/*
 * Undoes a search result: empties the city field, the name text and the confirmation text, hides
 * the confirm buttons, and shows the search button and its layout again.
 */
package app.weather;

import android.view.View;

public final class ResetSearchListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public ResetSearchListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cityInput.setText("");
        owner.confirmButtons.setVisibility(View.GONE);
        owner.searchButton.setVisibility(View.VISIBLE);
        owner.searchButtonsLayout.setVisibility(View.VISIBLE);
        owner.cityNameText.setText("");
        owner.confirmText.setText("");
    }
}
