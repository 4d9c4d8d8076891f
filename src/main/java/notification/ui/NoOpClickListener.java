/*
 * Does nothing when clicked, so the view it is attached to swallows taps.
 */
package notification.ui;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
