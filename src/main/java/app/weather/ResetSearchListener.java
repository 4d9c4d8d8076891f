package app.weather;

import android.view.View;

/**
 * Clears the search and shows the search bar again with the result hidden.
 */
public final class ResetSearchListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public ResetSearchListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchInput.setText("");
        owner.weatherLayout.setVisibility(View.GONE);
        owner.searchBar.setVisibility(View.VISIBLE);
        owner.searchButtons.setVisibility(View.VISIBLE);
        owner.cityText.setText("");
        owner.conditionText.setText("");
    }
}
