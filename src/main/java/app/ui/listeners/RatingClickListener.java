/*
 * Records the rater state with HexFormat.updateRaterState(0, 1), then dismisses the dialog.
 */
package app.ui.listeners;

import android.view.View;

import app.format.HexFormat;

public final class RatingClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
  	HexFormat.updateRaterState(0, 1);
  	HexFormat.dismissDialog();
  }
}
