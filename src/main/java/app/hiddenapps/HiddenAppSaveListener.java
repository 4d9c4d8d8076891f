/*
 * Handles a click by closing the host's options overlay and refreshing the banner ad. It then adds
 * the bound package name to HexFormat's hidden apps and persists that state.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;

public final class HiddenAppSaveListener implements View.OnClickListener {
    public final HiddenAppsPage host;
    public final String packageName;

    public HiddenAppSaveListener(HiddenAppsPage host, String packageName) {
        this.host = host;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage.removeOverlay(this.host, this.host.optionsOverlay);
        Launcher.instance.refreshBannerAd();
        HexFormat.addHiddenApp(this.packageName);
        // persist runs after addHiddenApp so that the newly added package is part of what is
        // saved.
        HexFormat.persist();
    }
}
