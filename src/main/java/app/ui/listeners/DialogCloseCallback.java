/*
 * Dismisses the dialog on back and on a new intent; back reports false and a new intent reports
 * true.
 */
package app.ui.listeners;

import app.format.BackHandler;
import app.format.HexFormat;

public final class DialogCloseCallback implements BackHandler {
  @Override
  public boolean handleBack() {
    HexFormat.dismissDialog();
    return false;
  }
  
  @Override
  public boolean handleNewIntent() {
    HexFormat.dismissDialog();
    return true;
  }
}
