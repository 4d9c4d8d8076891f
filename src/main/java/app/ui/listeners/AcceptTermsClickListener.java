/*
 * Accepting stores the terms-dialog flag as false, so isTermConditionDialogOpen returns false from
 * then on. It then dismisses the dialog and applies two colours.
 */
package app.ui.listeners;

import android.view.View;

import app.format.AppSetup;
import app.format.HexFormat;

import com.lw.anglelauncher2.R;

public final class AcceptTermsClickListener implements View.OnClickListener {
  @Override
  public void onClick(View paramView) {
    AppSetup.getSettings().putBooleanPref(R.string.pref_key__is_term_condition_dialog_open, false);
    HexFormat.dismissDialog();
    HexFormat.applyColors("00000000", "02000000");
  }
}
