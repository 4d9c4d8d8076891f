/*
 * On tap, if the panel's navigator allows navigation, builds a new overlay and adds it to the
 * panel's contentLayout.
 */
package app.settings2;

import android.view.View;

public final class ShowOverlayClickListener implements View.OnClickListener {
  public final AboutPanel panel;

  @Override
  public final void onClick(View view) {
    if (panel.navigator.canNavigate()) {
      panel.contentLayout.addView(panel.buildOverlay());
    }
  }

  public ShowOverlayClickListener(AboutPanel panel) {
    this.panel = panel;
  }
}
