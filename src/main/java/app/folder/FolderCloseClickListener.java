/*
 * Click handler that detaches the popup's extra view through removeFolderView; it does nothing
 * when that view is not attached.
 */
package app.folder;

import android.view.View;

public final class FolderCloseClickListener implements View.OnClickListener {
	public final FolderPopup popup;

	public FolderCloseClickListener(FolderPopup folderPopup) {
		popup = folderPopup;
	}

	@Override
	public final void onClick(View view) {
		popup.removeFolderView();
	}
}
