/*
 * Closes the unit or city overlay through owner.hideSearchOverlay, then calls refreshBannerAd,
 * because the banner ad is hidden while the unit dialog is open.
 */
package app.weather;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class OverlayCloseListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public OverlayCloseListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hideSearchOverlay();
        Launcher.instance.refreshBannerAd();
    }
}
