/*
 * Handles the Cancel button of the no-screen-lock dialog by removing the host's settings overlay
 * and refreshing the launcher's banner ad.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class DialogDismissListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public DialogDismissListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage.removeOverlay(this.host, this.host.settingsOverlay);
        Launcher.instance.refreshBannerAd();
    }
}
