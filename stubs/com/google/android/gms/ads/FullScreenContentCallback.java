// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

/**
 * Callbacks of a shown full-screen ad; all empty, to be overridden. No ad is ever loaded here, so
 * none of them is ever called.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
