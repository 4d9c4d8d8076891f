/*
 * Every action id and key event is handled alike: the input method service comes from the field's
 * context and hides using the field's window token.
 */
package search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** The search field's keyboard action (search / done): the system keyboard goes away. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning true consumes the action, so the field skips its default handling.
        return true;
    }
}
