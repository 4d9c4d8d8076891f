package app.settings2;

/**
 * One entry of a settings list: its text, the key its click passes on, its icon and its flags.
 */
public final class MenuItem {
    /**
     * A plain holder. Fields start at Java defaults: null, 0 and false.
     */
    public String title;
    public String label;
    public String key;
    public int iconRes;
    public boolean toggle;
    public boolean checked;
    public boolean selected;
    public boolean isHeader;
    public boolean isIcon;
    public boolean isDefaultLauncher;
}
