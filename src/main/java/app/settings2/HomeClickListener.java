/*
 * On tap, hands control to the launcher's back stack handling, like AboutPanel.handleBack.
 */
package app.settings2;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class HomeClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    Launcher.instance.handleBackStack();
  }
}
