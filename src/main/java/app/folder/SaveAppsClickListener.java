/*
 * Click listener that runs saveApps() on the FolderAppSaver given at construction, whichever view
 * was clicked.
 */
package app.folder;

import android.view.View;

public final class SaveAppsClickListener implements View.OnClickListener {
    public final FolderAppSaver owner;
    public SaveAppsClickListener(FolderAppSaver owner) { this.owner = owner; }
    @Override public final void onClick(View view) { owner.saveApps(); }
}
