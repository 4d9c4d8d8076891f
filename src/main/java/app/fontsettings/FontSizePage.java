/*
 * Stores a font size level on the launcher and saves it under the font-size preference. It then
 * re-applies the launcher's typeface and size to its views.
 */
package app.fontsettings;

import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.settings2.PanelBase;

/**
 * Font size settings page.
 */
public final class FontSizePage extends PanelBase {
    //declare global variables
    public TextView previewView;

    public static void applyFontSize(FontSizePage settings4, int i) {
        Launcher.instance.fontSize = i;
        Launcher.instance.prefs.putIntPref(R.string.pref_key__font_size, i);
        Launcher.instance.applyTypefaceToViews();
    }


}
