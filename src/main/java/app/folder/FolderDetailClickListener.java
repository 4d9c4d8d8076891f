/*
 * Click listener that passes the folder's configured activityName to HexFormat as the selected
 * package, resets HexFormat, then may reshow the launcher's main pager.
 */
package app.folder;

import android.view.View;

import app.format.AppState;
import app.format.HexFormat;
import com.lw.anglelauncher2.Launcher;
import views.FolderItemView;

public final class FolderDetailClickListener implements View.OnClickListener {
    public final FolderItemView folderView;

    public FolderDetailClickListener(FolderItemView folderView) {
        this.folderView = folderView;
    }

    @Override
    public final void onClick(View view) {
        HexFormat.setSelectedPackage(folderView.getConfiguredApp().activityName);
        HexFormat.reset();
        // The pager is made visible only when AppState.config is set and Launcher.instance has a
        // mainPager.
        if (AppState.config != null) {
            View view1 = 
                    Launcher.instance.mainPager;
            if (view1 != null) {
                View view2 = view1;
                view2.setVisibility(View.VISIBLE);
            }
        }
    }
}
