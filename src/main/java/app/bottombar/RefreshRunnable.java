/*
 * Refreshes and redraws a MemoryView only while its attached flag is set; the held View must be a
 * MemoryView, or the cast throws ClassCastException.
 */
package app.bottombar;

import android.view.View;

import app.widget.MemoryView;

public final class RefreshRunnable implements Runnable {
    public final View view;

    public RefreshRunnable(View view) { this.view = view; }

    @Override
    public final void run() {
        MemoryView v = (MemoryView) view;
        if (v.attached) {
            v.refresh();
            v.invalidate();
        }
    }
}
