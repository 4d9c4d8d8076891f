// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the members this project calls, under the internal names it uses; consent is never required, so ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

/** ConsentInfoListener calls zza() before loading a form and uses no result; it does nothing here. */
public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
