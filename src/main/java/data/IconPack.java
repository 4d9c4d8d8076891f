package data;

/**
 * One icon pack: its label, the app that holds it and, for the launcher's own packs, the name of
 * their appfilter xml (null for installed icon-pack apps).
 */
public final class IconPack {
    public final String label;
    public final String packageName;
    /**
     * A null value marks an installed icon-pack app; non-null marks a built-in pack.
     */
    public final String xmlName;

    public IconPack(String label, String packageName, String xmlName) {
        this.label = label;
        this.packageName = packageName;
        this.xmlName = xmlName;
    }
}
