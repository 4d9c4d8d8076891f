package fields;

import android.widget.EditText;

/**
 * A password input whose masking can be switched (ClickHandler mode 1 toggles it and then calls
 * refresh).
 */
public final class PasswordField {
    public EditText input;

    public PasswordField(EditText input) {
        this.input = input;
    }

    /** Redraws the input after its masking changed. */
    public void refresh() {
        // The input may be null when the field is built; refresh then does nothing.
        if (input != null) {
            input.invalidate();
        }
    }
}
