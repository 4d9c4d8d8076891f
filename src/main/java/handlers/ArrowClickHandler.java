package handlers;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.launcher.overlay.SettingsPanel;

/**
 * The arrow on the home band. Mode 1 scrolls the band between its first page (date and current
 * weather) and its second page (forecast); other modes do nothing.
 */
public final class ArrowClickHandler implements View.OnClickListener {

    public final SettingsPanel panel;

    public final int mode;

    public ArrowClickHandler(SettingsPanel panel, int mode) {
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            HorizontalScrollView scrollView = panel.scrollView;
            // Before the band is built there is no scroll view, and the tap is ignored.
            if (scrollView == null) {
                return;
            }
            // On the first page the arrow goes on to the forecast, anywhere else back to the start.
            if (scrollView.getScrollX() == 0) {
                // One view width to the right is the start of the forecast page when each page
                // fills the view.
                scrollView.scrollTo(scrollView.getWidth(), 0);
            } else {
                scrollView.scrollTo(0, 0);
            }
        }
    }
}
