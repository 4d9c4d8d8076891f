/*
 * Checked exception that carries a message and, optionally, a cause.
 */
package app.ui;

public final class WidgetException extends Exception {

    public WidgetException(String message) { super(message); }
    public WidgetException(String message, Throwable cause) { super(message, cause); }
}
