/*
 * Panel holding the security-answer input, which SecuritySaveListener reads when saving, plus an
 * attempt counter. handleNewIntent resets HexFormat, and both handlers return false.
 */
package app.lockedapps;

import android.widget.EditText;

import app.settings2.PanelBase;
import app.format.BackHandler;
import app.format.HexFormat;

public final class SecurityAnswerScreen2 extends PanelBase implements BackHandler {

    public EditText answerInput;
    public int answerAttempts;

    @Override
    public boolean handleNewIntent() {
        HexFormat.reset();
        return false;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

}
