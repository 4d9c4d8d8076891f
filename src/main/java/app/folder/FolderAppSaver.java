/*
 * Writes a folder's chosen apps to the database and refreshes the folder on screen. saveApps
 * copies each app in appsByKey, tags the copies with the folder's id, replaces that folder's rows
 * in TAB_APP_FOLDER with one multi-row INSERT, gives the folder view a new configured entry whose
 * children are the copies, and reopens it as a dialog; with nothing selected it closes the folder
 * instead. Back and new-intent events both trigger saveApps, so folder and appsByKey must be set
 * before either arrives.
 */
package app.folder;

import android.database.DatabaseUtils;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.db.LauncherDatabase;
import app.format.BackHandler;
import app.format.HexFormat;
import app.lockedapps.TextHelper;
import app.model.AppEntry;
import views.FolderItemView;

public final class FolderAppSaver implements BackHandler {

    public FolderItemView folder;
    public HashMap appsByKey;

    public FolderAppSaver() {}

    @Override
    public final boolean handleNewIntent() {
        saveApps();
        HexFormat.reset();
        return false;
    }

    public final void saveApps() {
        ArrayList parentApps = new ArrayList();
        ArrayList list = parentApps;
        Iterator iter = appsByKey.values().iterator();
        while (iter.hasNext()) {
            AppEntry selected = (AppEntry) iter.next();
            // Each selected app is copied and the copy stamped with this folder's id, which is
            // written as FOLDER_ID; the drawer's shared entries are left as they are.
            AppEntry app = new AppEntry(selected.id, selected.label, selected.activityName, selected.packageName, selected.category, selected.summary, null);
            app.summary = folder.getFolderId();
            list.add(app);
        }

        ArrayList folderApps = parentApps;

        // With an empty selection this method deletes and inserts no rows, so the folder's stored
        // apps stay as they were.
        if (folderApps.size() > 0) {
            FolderItemView folderView = folder;
            LauncherDatabase db = LauncherDatabase.INSTANCE;
            // Old rows are dropped first so the insert below replaces the folder's contents
            // instead of adding to them.
            db.deleteFolder(folderView.getFolderId());
            StringBuilder stringbuilder = new StringBuilder();
            StringBuilder sbValues = new StringBuilder();
            for (int i = 0; i < folderApps.size(); i++) {
                AppEntry entry = (AppEntry) folderApps.get(i);
                // The entry keeps its SEQ_NO as its id, as entries read back from the table do,
                // so removing one app later deletes its own row.
                entry.id = i;
                // Every text value goes through sqlEscapeString, which quotes it and doubles
                // single quotes, since the statement is built by concatenation.
                String folderIdEsc = DatabaseUtils.sqlEscapeString(entry.summary);
                String labelEsc = DatabaseUtils.sqlEscapeString(entry.label);
                String activityNameEsc = DatabaseUtils.sqlEscapeString(entry.activityName);
                String packageNameEsc = DatabaseUtils.sqlEscapeString(entry.packageName);
                sbValues.append("(");
                sbValues.append(folderIdEsc);
                sbValues.append(",");
                sbValues.append(i);
                TextHelper.appendFour(sbValues, ",", labelEsc, ",", activityNameEsc);
                sbValues.append(",");
                sbValues.append(packageNameEsc);
                sbValues.append(")");
                // Rows are separated by a comma and newline and the last ends with a semicolon,
                // e.g. two apps yield "(f,0,...),\n(f,1,...);".
                if (i == folderApps.size() - 1) sbValues.append(";");
                else sbValues.append(",\n");

            }
            TextHelper.appendFour(stringbuilder, "INSERT INTO ", "TAB_APP_FOLDER", "(", "FOLDER_ID");
            TextHelper.appendFour(stringbuilder, ",", "SEQ_NO", ",", "APP_NAME");
            TextHelper.appendFour(stringbuilder, ",", "PACKAGE_NAME", ",", "COL_ACTIVITY_NAME");
            stringbuilder.append(") VALUES ");
            StringBuilder stringbuilder2 = stringbuilder.append(sbValues);
            db.db.execSQL(stringbuilder2.toString());
            AppEntry apps = folderView.getConfiguredApp();
            // A fresh entry is built rather than changing the old one, and its children is the
            // same list whose ids were just set to SEQ_NO.
            AppEntry updated = new AppEntry(apps.id, apps.label, apps.activityName, apps.packageName, apps.category, apps.summary, null);
            updated.children = list;
            folderView.setConfiguredApp(updated);
            FolderPopup popup = new FolderPopup();
            RelativeLayout createPopup = popup.showFolder(folderView);
            HexFormat.showDialog(createPopup, "DIALOG_FOLDER_LIST");
        } else {
            FolderItemView folderView = folder;
            FolderCloser.close(folderView);
        }
    }

    @Override
    public final boolean handleBack() {
        saveApps();
        return true;
    }
}
