/*
 * Click listener that shows an app picker for its stored app kind in a popup.
 */
package app.geometry;

import android.view.View;

import app.format.UiStyle;
import app.picker.AppResolver;

public final class BindAppClickListener implements View.OnClickListener {
    public final String appKind;

    public BindAppClickListener(String appKind) {
        this.appKind = appKind;
    }

    @Override
    public void onClick(View v) {
        // A fresh AppResolver is built on every click, and the resulting picker view is shown as a
        // popup tagged BIND_APP.
        AppResolver appResolver = new AppResolver();
        UiStyle.showPopup(appResolver.createPickerView(null, appKind), "BIND_APP");
    }
}
