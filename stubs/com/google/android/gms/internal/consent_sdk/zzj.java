// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the members this project calls, under the internal names it uses; consent is never required, so ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentForm;
import consent.ConsentManager;
import consent.RequestConfig;

/**
 * The consent information. Every update succeeds; consent is not required, ads may be requested,
 * and the privacy options are not required.
 */
public final class zzj implements ConsentManager {
    zzj() {
    }

    /**
     * Ends, later on the main thread as a real update would, with onSuccess; onFailure is never
     * called.
     */
    public void requestConsentInfoUpdate(Activity activity, RequestConfig params,
            final ConsentManager.UpdateListener onSuccess, ConsentForm.FormResultListener onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    /**
     * Always true here; the real SDK answers from the consent status it has stored.
     */
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public ConsentManager.Entry getPrivacyOptionsRequirementStatus() {
        return ConsentManager.Entry.NOT_REQUIRED;
    }
}
