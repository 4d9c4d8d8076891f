package app.format;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;

/**
 * Popup, bar and text helpers for the widget dialogs (change app, app picker).
 */
public final class UiStyle {

    private UiStyle() {
    }

    /**
     * Shows a popup over the home screen in the launcher's fragment holder, under the given back
     * stack tag. A popup already open (tags "BIND_...") is replaced, so back closes this one
     * straight to home.
     */
    public static void showPopup(View view, String tag) {
        Launcher launcher = Launcher.instance;
        // Only a "BIND_" tag on top is popped. Any other screen keeps its entry below the new
        // popup.
        if (!Launcher.backStack.isEmpty() && Launcher.backStack.lastElement().startsWith("BIND_")) {
            Launcher.backStack.pop();
        }
        // The holder shows one view at a time. Whatever it held is removed, even if its tag stays
        // on the stack.
        launcher.fragmentHolder.removeAllViews();
        launcher.fragmentHolder.addView(view);
        Launcher.backStack.push(tag);
    }

    /**
     * Closes the open popup: its view, its back stack entry and its back handler, and gives the
     * bars their home colours again.
     */
    public static void closePopup() {
        Launcher launcher = Launcher.instance;
        // If the top tag is not "BIND_", the stack is left as it is, yet the holder is still
        // emptied.
        if (!Launcher.backStack.isEmpty() && Launcher.backStack.lastElement().startsWith("BIND_")) {
            Launcher.backStack.pop();
        }
        launcher.activeScreen = null;
        launcher.fragmentHolder.removeAllViews();
        setSystemBarColors("00000000", "02000000");
    }

    public static void setSystemBarColors(String statusColor, String navigationColor) {
        HexFormat.setStatusColors(statusColor, navigationColor);
    }

    public static void styleText(TextView textView, int sizeSp, int fontSize, String colorHex, Typeface typeface, int style) {
        HexFormat.styleText(textView, sizeSp, fontSize, colorHex, typeface, style);
    }
}
