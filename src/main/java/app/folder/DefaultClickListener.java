/*
 * Click listener that ignores its view and only calls HexFormat.reset().
 */
package app.folder;

import android.view.View;

import app.format.HexFormat;

public final class DefaultClickListener implements View.OnClickListener {
    @Override public final void onClick(View view) { HexFormat.reset(); }
}
