/*
 * On each click, starts a new FetchTask on the owning ColorPanel with the color string stored at
 * this listener's fixed position in owner.colors.
 */
package notification.ui;

import android.view.View;

public final class ExecuteTaskListener implements android.view.View.OnClickListener {
    public final ColorPanel owner;
    public final int position;

    @Override
    public final void onClick(View v) {
        owner.new FetchTask((String) owner.colors.get(position)).execute(new Void[0]);
    }

    public ExecuteTaskListener(ColorPanel host, int position) {
        this.owner = host;
        this.position = position;
    }
}
