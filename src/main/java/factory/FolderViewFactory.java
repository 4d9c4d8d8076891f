package factory;

import app.format.GridConfig;

import com.lw.anglelauncher2.Launcher;

import views.FolderItemView;

/**
 * Makes the app cells of the drawer, folder popups and app pickers.
 */
public final class FolderViewFactory {

    /**
     * Only the static create is used, so no instance is ever made.
     */
    private FolderViewFactory() {
    }

    public static FolderItemView create(Launcher launcher, GridConfig config, int iconShape) {
        return new FolderItemView(launcher, config, iconShape);
    }
}
