/*
 * UnitDialogOpenListener sets this on the dimmed backdrop of the unit dialog, so a tap outside the
 * card hides the overlay and refreshes the banner ad.
 */
package app.weather;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class OverlayDismissListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public OverlayDismissListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hideSearchOverlay();
        Launcher.instance.refreshBannerAd();
    }
}
