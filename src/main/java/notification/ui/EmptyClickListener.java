/*
 * Does nothing when clicked; attaching it makes a view clickable, so that view consumes taps
 * instead of passing them on.
 */
package notification.ui;

import android.view.View;

public final class EmptyClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
