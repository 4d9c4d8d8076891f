// Stand-in for a class of the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. a_4 is the consent-update failure listener Launcher passes (it logs).
package com.google.android.gms.internal.ads;

import android.util.Log;

import consent.ConsentForm;

public final class a {
    private a() {
    }

    /** Told when a consent info update fails (Launcher.onCreate); it only logs. */
    public static final ConsentForm.FormResultListener a_4 =
            error -> Log.w("CONSENT", String.format("%s: %s", error.code, error.message));
}
