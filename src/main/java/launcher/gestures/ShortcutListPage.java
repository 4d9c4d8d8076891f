package launcher.gestures;

import java.util.ArrayList;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.PanelBase;

/**
 * A panel that holds a list of shortcut names, which starts empty. A back press calls
 * HexFormat.handleBack and returns false; new intents return false with no other action.
 */
public final class ShortcutListPage extends PanelBase implements BackHandler {
    public ArrayList<String> shortcutNames = new ArrayList<>();

    @Override
    public final boolean handleBack() {
        HexFormat.handleBack();
        return false;
    }

    @Override
    public final boolean handleNewIntent() {
        return false;
    }
}
