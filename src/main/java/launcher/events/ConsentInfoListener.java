/*
 * Runs after consent information has been updated successfully. If ads can already be requested,
 * it calls ConsentFormCallback at once with no error. Otherwise it passes a zzbl, built from the
 * launcher and the callback, to zzbn.zzb together with the callback's result method. Either way,
 * the result ends up in ConsentFormCallback.
 */
package launcher.events;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.lw.anglelauncher2.Launcher;

import consent.ConsentForm;
import consent.ConsentManager;

public final class ConsentInfoListener implements ConsentManager.UpdateListener {
    public final Launcher launcher;

    public ConsentInfoListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentFormCallback callback = new ConsentFormCallback(launcher);
        // The interface-typed alias lets the call below pass onConsentFormResult as a method
        // reference.
        ConsentForm.FormResultListener listener = callback;

        if (zza.zza(launcher).zzb().canRequestAds()) {
            callback.onConsentFormResult(null);
        } else {
            zzbn consentInformation = zza.zza(launcher).zzc();
            zzcr.zza();
            consentInformation.zzb(new zzbl(launcher, callback), listener::onConsentFormResult);
        }
    }
}
