package grid;

import app.settings4.PageBase;

/**
 * Grid page: the GridSizeView preview under the header (built by SettingsAdapter).
 */
public final class GridPage extends PageBase {
}
