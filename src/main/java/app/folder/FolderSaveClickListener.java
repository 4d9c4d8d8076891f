/*
 * Click listener that closes its folder via FolderCloser, then applies two fixed color strings
 * through HexFormat and resets it.
 */
package app.folder;

import android.view.View;

import app.format.HexFormat;
import views.FolderItemView;

public final class FolderSaveClickListener implements View.OnClickListener {
    public final FolderItemView folder;
    public FolderSaveClickListener(FolderItemView folder) { this.folder = folder; }
    @Override public final void onClick(View view) {
        FolderCloser.close(folder);
        HexFormat.applyColors("00000000", "02000000");
        HexFormat.reset();
    }
}
