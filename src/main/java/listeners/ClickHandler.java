/*
 * Click listener whose behaviour is picked by an integer mode. Mode 1 treats the target as a
 * PasswordField and flips its input between masked and plain text. Any other mode treats the
 * target as a SettingsPanel and switches the launcher's main pager to page 1.
 */
package listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;

import app.launcher.overlay.SettingsPanel;

import fields.PasswordField;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;

    public final int mode;

    public ClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = mode;
        // Mode 1 toggles password visibility; every other mode jumps to the second pager page
        if (i == 1) {
            PasswordField passwordField = (PasswordField) target;
            TextView input = passwordField.input;
            if (input != null) {
                // The caret is saved before the transformation is swapped and put back afterwards,
                // but only when it is non-negative, since -1 means there is no selection.
                int selectionEnd = input.getSelectionEnd();
                TextView currentInput = passwordField.input;
                boolean isMasked = false;
                if (currentInput != null && (currentInput.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    isMasked = true;
                }
                if (!isMasked) {
                    currentInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    currentInput.setTransformationMethod(null);
                }
                if (selectionEnd >= 0) {
                    passwordField.input.setSelection(selectionEnd);
                }
                passwordField.refresh();
                return;
            }
            return;
        }
        SettingsPanel settingsPanel = (SettingsPanel) target;
        // getClass only makes a null target fail at once with a NullPointerException; the panel is
        // not otherwise used.
        settingsPanel.getClass();
        Launcher.instance.mainPager.setCurrentItem(1);
    }
}
