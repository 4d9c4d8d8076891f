/*
 * Removes one app from an open folder when its remove control is clicked, in a way chosen by the
 * popup's entry count.
 */
package app.folder;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.db.LauncherDatabase;
import app.model.AppEntry;
import views.FolderItemView;

public final class FolderAppRemoveListener implements View.OnClickListener {
	public final FolderPopup folderPopup;
	public final FolderItemView sourceItem;
	public final FolderItemView targetItem;

	public FolderAppRemoveListener(
			FolderPopup folderPopup,
			FolderItemView sourceItem,
			FolderItemView targetItem
	) {
		this.folderPopup = folderPopup;
		this.sourceItem = sourceItem;
		this.targetItem = targetItem;
	}

	@Override
	public final void onClick(View view) {
		// With one entry left, the folder item becomes a plain app that keeps its own id and takes
		// the remaining app's label, activity and package. The change is stored through updateApp,
		// and the popup closes with the main pager shown again. An empty list runs neither branch.
		if (folderPopup.appEntries.size() == 1) {
			AppEntry sourceApp = sourceItem.getConfiguredApp();
			AppEntry replacement = new AppEntry(
					targetItem.getConfiguredApp().id,
					sourceApp.label,
					sourceApp.activityName,
					sourceApp.packageName,
					"ICON",
					null,
					null
			);
			LauncherDatabase.INSTANCE.updateApp(replacement, sourceApp.summary);
			targetItem.setConfiguredApp(replacement);
			View mainPager = Launcher.instance.mainPager;
			if (mainPager != null) {
				mainPager.setVisibility(View.VISIBLE);
			}
			folderPopup.closeFolder();
		} else if (folderPopup.appEntries.size() > 1) {
			// With more entries, the app leaves the popup list and the item redraws with that list
			// as its children. Its TAB_APP_FOLDER row is deleted by id, using summary as
			// FOLDER_ID.
			folderPopup.appEntries.remove(sourceItem.getConfiguredApp());
			targetItem.getConfiguredApp().children = folderPopup.appEntries;
			targetItem.refresh();
			LauncherDatabase dbHelper = LauncherDatabase.INSTANCE;
			int i = sourceItem.getConfiguredApp().id;
			String str = sourceItem.getConfiguredApp().summary;
			dbHelper.db.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?  ", new Object[]{i, String.valueOf(str)});
			folderPopup.adapter.refreshItems();
			folderPopup.removeFolderView();
		}
	}
}
