/*
 * Handles a click by removing the host's options overlay and refreshing the banner ad. Unlike
 * OverlayDismissListener, it does not clear the overlay field.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class SecondaryDismissListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public SecondaryDismissListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage.removeOverlay(this.host, this.host.optionsOverlay);
        Launcher.instance.refreshBannerAd();
    }
}
