/*
 * Handles the page's back action. When the picker list is visible, it reloads the hidden apps,
 * hides the picker and shows the add button again. Otherwise it refreshes the launcher's app
 * cache, handles the back stack and shows an interstitial ad.
 */
package app.hiddenapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class ToggleViewListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public ToggleViewListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // 0 is View.VISIBLE, so INVISIBLE or GONE lead to the leave-page branch.
        if (this.host.appsPickerList.getVisibility() == 0) {
            this.host.reloadHiddenApps();
            this.host.appsPickerList.setVisibility(View.GONE);
            this.host.addButton.setVisibility(View.VISIBLE);
        } else {
            Launcher.instance.refreshAppCache();
            Launcher.instance.handleBackStack();
            Launcher.instance.showInterstitialAd();
        }
    }
}
