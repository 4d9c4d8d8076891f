package crypto;

/**
 * Holder of the call through which the code reads its hidden strings (links, addresses and the
 * package check's expected name). NOTE: this class decodes nothing. decrypt returns the text it is
 * given, unchanged; no decoder is written here. Every comparison against a hidden string therefore
 * compares with the ciphertext itself, and the package checks stay in force.
 */
public final class StringCrypto {

    private StringCrypto() {
    }

    /** Returns text unchanged: nothing is decoded. */
    public static String decrypt(String text) {
        // Callers get the argument back as is, so every stored string is used exactly as written.
        return text;
    }
}
