// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. No load ever succeeds, so no instance of it is ever made; the instance methods
 * exist only for the callers' onAdLoaded branch.
 */
public abstract class InterstitialAd {
    /** The SDK's code for "the request was fine, but there was no ad to serve". */
    private static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Ends, later on the main thread as a real load would, with callback.onAdFailedToLoad and a
     * "no fill" error.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
