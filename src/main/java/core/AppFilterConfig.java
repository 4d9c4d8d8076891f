package core;

/**
 * Which icon pack is in use: whether an outside pack is applied, and the package of the pack
 * (the launcher's own package for its built-in packs). The reset puts back the launcher's own.
 */
public final class AppFilterConfig {
    /**
     * Static fields start as false and null until assigned.
     */
    public static boolean isIconPackApplied;
    public static String iconPackName;

    private AppFilterConfig() {
    }
}
