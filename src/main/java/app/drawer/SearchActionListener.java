/*
 * Editor action listener that returns true, consuming the event, only for action id 3; every other
 * action gets its default handling.
 */
package app.drawer;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActionListener implements
        TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId,
                                  KeyEvent keyEvent) {
        return actionId == 3;
    }
}
