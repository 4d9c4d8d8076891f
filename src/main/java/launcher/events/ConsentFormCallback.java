/*
 * Runs when consent handling finishes: it logs any error under the CONSENT tag, starts ads through
 * the launcher when consent allows them, and then queries the privacy options requirement status.
 */
package launcher.events;

import android.util.Log;

import com.lw.anglelauncher2.Launcher;

import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentManager;

public final class ConsentFormCallback implements ConsentForm.FormResultListener {
    public final Launcher launcher;

    public ConsentFormCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onConsentFormResult(ConsentError error) {
        // A null error means the form step succeeded; ConsentInfoListener passes null directly
        // when ads are already allowed.
        if (error != null)
            Log.w("CONSENT", String.format("%s: %s", error.code, error.message));
        if (launcher.consentInformation.canRequestAds())
            launcher.initAds();

        ConsentManager consentInformation = launcher.consentInformation;
        if (consentInformation != null)
            consentInformation.getPrivacyOptionsRequirementStatus();
    }
}
