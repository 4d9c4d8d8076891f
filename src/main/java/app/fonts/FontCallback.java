/*
 * Callback contract for font loading: a loaded typeface, a failure, or a new name.
 */
package app.fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
    void onFontFailed();
    void onFontNameChanged(String name);
}
