package app.format;

/**
 * The screen shown on top of the launcher (Launcher.activeScreen). Launcher asks it first on a
 * back press (handleBack) and on a Home press (handleNewIntent); true means the screen consumed
 * the press. A screen that overrides neither consumes nothing.
 */
public interface BackHandler {

    default boolean handleBack() {
        return false;
    }

    default boolean handleNewIntent() {
        return false;
    }
}
