// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the members this project calls, under the internal names it uses; consent is never required, so ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import consent.ConsentForm;

/** The consent form loader. */
public final class zzbn {
    zzbn() {
    }

    /**
     * Loads the consent form. No consent is required, so there is no form: onLoaded's listener is
     * told, later on the main thread, that the form flow ended with no error. onFailure is never
     * called.
     */
    public void zzb(final zzbl onLoaded, ConsentForm.FormResultListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.listener.onConsentFormResult(null));
    }
}
