package consent;

/**
 * Holder of the consent-form listener type: the form flow (load, show, dismiss) ends by telling a
 * FormResultListener, with a ConsentError or null when it ended without one.
 */
public final class ConsentForm {

    /**
     * This is never instantiated; it only holds FormResultListener.
     */
    private ConsentForm() {
    }

    /** Told how a consent form flow or a consent info update ended; error is null on success. */
    public interface FormResultListener {
        void onConsentFormResult(ConsentError error);
    }
}
