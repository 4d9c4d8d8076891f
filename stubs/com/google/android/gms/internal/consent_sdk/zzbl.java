// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the members this project calls, under the internal names it uses; consent is never required, so ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentForm;

/**
 * What to do once a consent form has loaded: show it over the activity and tell listener when it is
 * dismissed. No form ever needs showing here: zzbn.zzb tells listener straight away that the flow ended, with no error.
 */
public final class zzbl {
    final ConsentForm.FormResultListener listener;

    public zzbl(Activity activity, ConsentForm.FormResultListener listener) {
        this.listener = listener;
    }
}
