/*
 * Panel that returns false for new intents and, on back, dismisses the current panel and still
 * returns false.
 */
package app.gridsize;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.PanelBase;

public final class MenuPanel extends PanelBase implements BackHandler {


    @Override
    public final boolean handleNewIntent() {
        return false;
    }

    @Override
    public final boolean handleBack() {
        HexFormat.dismissPanel();
        return false;
    }
}
