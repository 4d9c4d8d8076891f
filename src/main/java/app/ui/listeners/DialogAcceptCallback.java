/*
 * Back dismisses the dialog and reports it handled; a new intent is reported handled without
 * dismissing.
 */
package app.ui.listeners;

import app.format.BackHandler;
import app.format.HexFormat;

public final class DialogAcceptCallback implements BackHandler {
  @Override
  public boolean handleBack() {
  	HexFormat.dismissDialog();
    return true;
  }
  
  @Override
  public boolean handleNewIntent() {
    return true;
  }
}
