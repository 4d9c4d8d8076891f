/*
 * Click listener that closes the current popup, whatever view was clicked.
 */
package app.geometry;

import android.view.View;

import app.format.UiStyle;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        UiStyle.closePopup();
    }
}
