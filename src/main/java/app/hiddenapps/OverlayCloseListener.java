/*
 * Handles a tap on the dimmed background around the no-screen-lock dialog by removing the host's
 * settings overlay and refreshing the banner ad.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class OverlayCloseListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public OverlayCloseListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage.removeOverlay(this.host, this.host.settingsOverlay);
        Launcher.instance.refreshBannerAd();
    }
}
