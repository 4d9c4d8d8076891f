/*
 * Handles Continue in the no-screen-lock dialog. It removes the settings overlay, opens the system
 * screen for setting a new password through the host context, and refreshes the banner ad.
 */
package app.hiddenapps;

import android.content.Intent;
import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public SetPasswordClickListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The overlay is removed before the system screen is launched, so the dialog is already
        // gone when that screen opens.
        HiddenAppsPage.removeOverlay(this.host, this.host.settingsOverlay);
        // Opens the system screen for choosing a screen lock
        Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
        host.context.startActivity(intent);
        Launcher.instance.refreshBannerAd();
    }
}
