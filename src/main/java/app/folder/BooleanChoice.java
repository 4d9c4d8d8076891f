/*
 * Back handler whose two callbacks both call HexFormat.reset(); a new intent is reported unhandled
 * with false, a back press handled with true.
 */
package app.folder;

import app.format.BackHandler;
import app.format.HexFormat;

public final class BooleanChoice implements BackHandler {
    public BooleanChoice() {
    }

    @Override
    public final boolean handleNewIntent() {
        HexFormat.reset();
        return false;
    }

    @Override
    public final boolean handleBack() {
        HexFormat.reset();
        return true;
    }
}
