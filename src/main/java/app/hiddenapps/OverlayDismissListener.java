/*
 * Handles a tap on the dimmed background of the password popup by removing the search overlay,
 * clearing its reference and refreshing the banner ad.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class OverlayDismissListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public OverlayDismissListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage.removeOverlay(this.host, this.host.searchOverlay);
        // Clearing the field lets PasswordDialogListener build the popup again, because it only
        // does so while searchOverlay is null.
        this.host.searchOverlay = null;
        Launcher.instance.refreshBannerAd();
    }
}
