/*
 * Watches the city field, and on any edit made while a search result is showing, puts the panel
 * back into search mode.
 */
package app.weather;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {

    public final WeatherFragment owner;

    public SearchTextWatcher(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A hidden search button marks the result state. Once the reset makes it visible, later
        // keystrokes skip this block. Setting the text from code also fires this watcher.
        if (owner.searchButton.getVisibility() != View.VISIBLE) {
            owner.confirmButtons.setVisibility(View.GONE);
            owner.searchButton.setVisibility(View.VISIBLE);
            owner.searchButtonsLayout.setVisibility(View.VISIBLE);
            owner.clearButton.setVisibility(View.GONE);
            owner.cityNameText.setText("");
            owner.confirmText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
