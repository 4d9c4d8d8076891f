package icons;

import android.graphics.Typeface;

import app.model.AppEntry;

/**
 * An app or folder icon on the home page, registered in AppCoordinator.icons. Launcher redraws
 * it on theme, font and badge changes, and rebinds it when its app is uninstalled.
 */
public interface LauncherIcon extends ConfiguredIcon {

    /** "ICON" or "FOLDER" (the entry's category), or null. */
    String getIconType();

    /** Its place in the grid (the entry's id). */
    int getIconNum();

    /** The "activity##package" key of its app. */
    String getActivityPackageName();

    void setConfiguredApp(AppEntry entry);

    /**
     * Turns the notification badge on or off for this icon.
     */
    void setNotificationEnabled(boolean enabled);

    /**
     * Called for every dock icon after an icon pack reload, and on theme and badge changes.
     */
    void refreshView();

    void setTypeface(Typeface typeface);
}
