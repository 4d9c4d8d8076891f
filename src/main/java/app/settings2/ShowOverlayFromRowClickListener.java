/*
 * Same behavior as ShowOverlayClickListener but attached to the version label: when
 * navigator.canNavigate() is true, a new overlay is added to contentLayout.
 */
package app.settings2;

import android.view.View;

public final class ShowOverlayFromRowClickListener implements View.OnClickListener {
  public final AboutPanel panel;

  @Override
  public final void onClick(View view) {
    if (panel.navigator.canNavigate()) {
      panel.contentLayout.addView(panel.buildOverlay());
    }
  }

  public ShowOverlayFromRowClickListener(AboutPanel panel) {
    this.panel = panel;
  }
}
