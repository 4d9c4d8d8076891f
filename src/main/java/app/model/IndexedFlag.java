/*
 * Immutable pair of an int index and a boolean flag.
 */
package app.model;

public final class IndexedFlag {
    public final int index;
    public final boolean enabled;

    public IndexedFlag(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
