package com.lw.anglelauncher2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows a shown interstitial. Once it is dismissed or fails to show, the launcher drops it and
 * loads the next one, so an ad is ready when the counter next allows one.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final Launcher launcher;

    public AdContentCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so the ad that was shown cannot be shown again while the next one loads.
        launcher.interstitialAd = null;
        launcher.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show: " + adError);
        // Dropped so no later attempt reuses the ad that failed.
        launcher.interstitialAd = null;
    }
}
