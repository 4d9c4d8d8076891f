/*
 * On tap, decrypts Launcher.instance.encryptedValueA and opens it with an ACTION_VIEW intent
 * started from the panel's context. Any failure, such as no app to handle it, is printed and
 * ignored.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.anglelauncher2.Launcher;

import crypto.StringCrypto;

public final class FirstLinkClickListener implements View.OnClickListener {
  public final AboutPanel panel;

  @Override
  public final void onClick(View view) {
    try {
      panel.context.startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt(Launcher.instance.encryptedValueA))));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public FirstLinkClickListener(AboutPanel panel) {
    this.panel = panel;
  }
}
