package icons;

import app.model.AppEntry;

/** An icon bound to an app entry (a single app, or a folder with its children). */
public interface ConfiguredIcon {

    /**
     * For a folder, the entry that carries its children.
     */
    AppEntry getConfiguredApp();
}
