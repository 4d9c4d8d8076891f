// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ads SDK. Initialising does nothing: there is no ad service to set up. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Called once per activity by Launcher.initAds; no listener is passed, so there is nothing to report. */
    public static void initialize(Context context) {
    }
}
