/*
 * Guards a reset action. With a secure lock screen it starts the system credential check.
 * Otherwise it calls HexFormat.prepareExit and resets the app at once.
 */
package app.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.format.HexFormat;

import com.lw.anglelauncher2.Launcher;

public final class KeyguardLockListener implements View.OnClickListener
{
    public final SettingsScreen owner;

    public KeyguardLockListener(SettingsScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        KeyguardManager km =
                (KeyguardManager) owner.activity.getSystemService(Context.KEYGUARD_SERVICE);

        if (km == null)
        {
            // Without a KeyguardManager the click does nothing.
            return;
        }

        if (km.isKeyguardSecure())
        {
            Intent authIntent =
                    km.createConfirmDeviceCredentialIntent("Authentication required", "password");

            // This path performs no reset: it only launches the check, whose result returns to
            // owner.activity under request code 1005.
            owner.activity.startActivityForResult(authIntent, 1005);
        }
        else
        {
            HexFormat.prepareExit();
            Launcher.instance.resetApp();
        }
    }
}
