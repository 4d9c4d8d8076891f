// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry here serves: only the members this project calls, under the internal names it uses; consent is never required, so ads may always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * The per-process holder of the consent objects: zzb() is the consent information and zzc() the
 * form loader. UserMessagingPlatform hands out the same objects.
 */
public final class zza {
    private static final zza INSTANCE = new zza();

    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** The consent information (one for the whole process). */
    public zzj zzb() {
        return consentInformation;
    }

    /** The consent form loader. */
    public zzbn zzc() {
        return formLoader;
    }
}
