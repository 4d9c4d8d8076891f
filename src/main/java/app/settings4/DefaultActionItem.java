/*
 * Panel whose back handling closes the open launcher dialog; both handleBack and handleNewIntent
 * return false.
 */
package app.settings4;

import app.format.BackHandler;
import app.format.LauncherUtils;
import app.settings2.PanelBase;

public final class DefaultActionItem extends PanelBase implements BackHandler {

    public DefaultActionItem() {

    }

    @Override
    public boolean handleBack() {
        LauncherUtils.closeDialog();
        return false;
    }

    @Override
    public boolean handleNewIntent() {
        return false;
    }

}
