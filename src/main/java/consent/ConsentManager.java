package consent;

/**
 * The consent information the launcher asks (Launcher.consentInformation): whether the privacy
 * options form must be offered, and the listener told when an update succeeded.
 */
public interface ConsentManager {

    /** Whether the privacy options entry point is required. */
    enum Entry {
        REQUIRED,
        NOT_REQUIRED
    }

    /** Told when a consent info update succeeded. */
    interface UpdateListener {
        void onConsentInfoUpdateSuccess();
    }

    /**
     * REQUIRED means the launcher offers the privacy options form. NOT_REQUIRED means it leaves it
     * out.
     */
    Entry getPrivacyOptionsRequirementStatus();
}
