package app.weather;

import android.view.View;

/**
 * Clears the input and hides results, leaving the search bar visible.
 */
public final class CancelSearchListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public CancelSearchListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchInput.setText("");
        owner.searchResultsView.setVisibility(View.GONE);
        owner.searchBar.setVisibility(View.VISIBLE);
        owner.searchButtons.setVisibility(View.VISIBLE);
    }
}
