/*
 * Handles the header back button: it goes back through HexFormat.goBack, then replaces the bar
 * colours that buildContent set.
 */
package app.settings3;

import android.view.View;

import app.format.HexFormat;

public final class ResetThemeListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HexFormat.goBack();
        HexFormat.setBarColors("00000000", "00000000");
    }
}
