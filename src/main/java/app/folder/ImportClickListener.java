/*
 * Click listener that resets HexFormat, then applies the same two color strings.
 */
package app.folder;

import android.view.View;

import app.format.HexFormat;

public final class ImportClickListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
        HexFormat.reset();
        HexFormat.applyColors("00000000", "02000000");
    }
}
