/*
 * On click, opens a VIEW intent on the URI parsed from
 * StringCrypto.decrypt(Launcher.instance.encryptedValueB).
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

import com.lw.anglelauncher2.Launcher;

public final class OpenSecondUrlClickListener implements View.OnClickListener {
  
  public final Context context;
  
  public OpenSecondUrlClickListener(Context context) {
    this.context = context;
  }
  
  @Override
  public void onClick(View paramView) {
    // Any failure, including no activity able to handle the URI, is only logged, so the click has
    // no visible effect.
    try {
    	context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
    		StringCrypto.decrypt(
    			Launcher.instance.encryptedValueB
    		)
    	)));    
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
}
