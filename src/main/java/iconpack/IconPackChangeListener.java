package iconpack;

import com.lw.anglelauncher2.Launcher;

import java.util.List;

import app.format.AppListListener;
import icons.LauncherIcon;

/**
 * Told when the app list has been reloaded with the new icons: the icon pack page shows them and
 * the dock's icons load theirs again (the drawer redraws through its own listener).
 */
public final class IconPackChangeListener implements AppListListener {
    public final IconPackPage page;

    public IconPackChangeListener(IconPackPage page) {
        this.page = page;
    }

    @Override
    public void onAppsLoaded(List apps) {
        page.onIconsReloaded();
        // The icon list may not be set yet; then only the page and the launcher items are redrawn.
        if (Launcher.launcherState.icons != null) {
            for (LauncherIcon icon : Launcher.launcherState.icons) {
                // Each dock icon loads its icon again from the reloaded pack.
                icon.refreshView();
            }
        }
        Launcher.instance.refreshAllItems();
    }
}
