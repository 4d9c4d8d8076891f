package app.settings4;

import app.format.BackHandler;
import app.format.LauncherUtils;
import app.settings2.PanelBase;

public final class DefaultActionItem extends PanelBase implements BackHandler {

    public DefaultActionItem() {

    }

    @Override
    public boolean onBackPressed() {
        LauncherUtils.closeDialog();
        return false;
    }

    @Override
    public boolean onHomePressed() {
        return false;
    }

}
