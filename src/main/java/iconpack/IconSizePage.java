package iconpack;

import app.settings4.PageBase;

/**
 * Icon size page: the IconSizeView preview under the header (built by SettingsAdapter).
 */
public final class IconSizePage extends PageBase {
}
