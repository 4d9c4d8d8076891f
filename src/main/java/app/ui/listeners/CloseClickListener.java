/*
 * Click handler whose only action is HexFormat.dismissDialog.
 */
package app.ui.listeners;

import android.view.View;

import app.format.HexFormat;

public final class CloseClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
  	HexFormat.dismissDialog();
  }
}
