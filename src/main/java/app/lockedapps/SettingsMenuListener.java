/*
 * On tap, saves the LockedAppsFragment's locked-app list through saveLockedApps before calling
 * Launcher.instance.handleBackStack, then asks Launcher to show an interstitial ad.
 */
package app.lockedapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class SettingsMenuListener implements View.OnClickListener {
    public final LockedAppsFragment lockedAppsFragment;

    public SettingsMenuListener(LockedAppsFragment lockedAppsFragment) {
        this.lockedAppsFragment = lockedAppsFragment;
    }

    @Override
    public void onClick(View view) {
        this.lockedAppsFragment.saveLockedApps();
        Launcher.instance.handleBackStack();
        Launcher.instance.showInterstitialAd();
    }
}
