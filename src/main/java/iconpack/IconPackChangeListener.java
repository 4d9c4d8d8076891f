package iconpack;

import com.lw.anglelauncher2.Launcher;

import java.util.List;

import app.format.AppListListener;

/**
 * Told when the app list has been reloaded with the new icons: the icon pack page shows them and
 * the dock redraws (the drawer redraws through its own listener).
 */
public final class IconPackChangeListener implements AppListListener {
    public final IconPackPage page;

    public IconPackChangeListener(IconPackPage page) {
        this.page = page;
    }

    @Override
    public void onAppsLoaded(List apps) {
        page.onIconsReloaded();
        Launcher.instance.refreshAllItems();
    }
}
