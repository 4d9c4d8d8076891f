/*
 * Closes the change-password popup of a LockedAppsFragment and then refreshes the banner ad.
 */
package app.lockedapps;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class DismissChangePasswordListener implements View.OnClickListener {
    public final LockedAppsFragment lockedAppsFragment;

    public DismissChangePasswordListener(LockedAppsFragment lockedAppsFragment) {
        this.lockedAppsFragment = lockedAppsFragment;
    }

    @Override
    public void onClick(View view) {
        // All three checks must pass, so a second tap after removal does nothing. Setting overlay
        // back to null lets ShowChangePasswordListener build a new popup next time.
        if (this.lockedAppsFragment.container != null && this.lockedAppsFragment.overlay != null && this.lockedAppsFragment.overlay.getParent() == this.lockedAppsFragment.container) {
            this.lockedAppsFragment.container.removeView(this.lockedAppsFragment.overlay);
            this.lockedAppsFragment.overlay = null;
            Launcher.instance.refreshBannerAd();
        }
    }
}
