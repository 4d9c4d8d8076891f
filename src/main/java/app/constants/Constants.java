package app.constants;

/**
 * Holds a zero constant; the static block runs once when the class is first loaded.
 */
public final class Constants {

    public static final int ZERO = 0x0;

    static {
        // The converted array is not kept anywhere
        final String LOWER_CASE = "0123456789abcdef";
        LOWER_CASE.toCharArray();
    }

}
