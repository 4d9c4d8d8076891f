// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the calls this project needs; consent is never required, so ads may always be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import consent.ConsentForm;

/**
 * The public face of the consent SDK. It hands out the same objects as the internal names the
 * project also uses (zza.zza(context).zzb() is getConsentInformation(context)).
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static zzj getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }

    /**
     * Consent is never required, so no form is shown: onDismissed is told, later on the main
     * thread, with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.FormResultListener onDismissed) {
        post(onDismissed);
    }

    /** "Shows" the privacy options form: onDismissed is told, later on the main thread, with no error. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.FormResultListener onDismissed) {
        post(onDismissed);
    }

    private static void post(final ConsentForm.FormResultListener onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormResult(null));
    }
}
