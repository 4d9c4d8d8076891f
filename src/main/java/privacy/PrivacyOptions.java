package privacy;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Shows the consent privacy options form (settings PRIVACY_SETTINGS, home menu's privacy button).
 */
public final class PrivacyOptions {

    private PrivacyOptions() {
    }

    public static void show(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> {
            if (error != null) {
                // A failure is only logged; the caller gets no result either way.
                Log.w("CONSENT", error.code + ": " + error.message);
            }
        });
    }
}
