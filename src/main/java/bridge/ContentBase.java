/*
 * Abstract subclass of BridgeBase that adds no members of its own.
 */
package bridge;

public abstract class ContentBase extends BridgeBase {
}
