/*
 * Opens the market details page for the launcher's package, records the rater state, and then
 * dismisses the dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.format.HexFormat;

import com.lw.anglelauncher2.Launcher;

import java.util.Objects;

public final class RateAppClickListener implements View.OnClickListener {
  public final DialogCloseCallback listener;
  
  public RateAppClickListener(DialogCloseCallback listener) {
    this.listener = listener;
  }
  
  @Override
  public void onClick(View view) {
  	DialogCloseCallback dialogCloseCallback = listener;   
  	Context context = Launcher.instance;
    // Throws NullPointerException before anything opens if the listener was built with a null
    // callback.
    Objects.requireNonNull(dialogCloseCallback);
    try {
      context.startActivity(new Intent("android.intent.action.VIEW", 
      	Uri.parse("market://details?id=" + Launcher.instance.packageName)));
      // Reached only when startActivity did not throw, so the rater state changes only when the
      // page opened.
      HexFormat.updateRaterState(0, 3);
    } catch (Exception activityNotFoundException) {
      activityNotFoundException.printStackTrace();
    }
    // Runs whether or not the page opened.
    HexFormat.dismissDialog();
    return;
  }
}
