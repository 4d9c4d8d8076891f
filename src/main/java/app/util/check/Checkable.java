/*
 * Contract for objects that report through isEnabled() whether they are enabled.
 */
package app.util.check;

public interface Checkable {
    boolean isEnabled();
}
