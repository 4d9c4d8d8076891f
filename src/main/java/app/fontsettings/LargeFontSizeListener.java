/*
 * Handles changes to the large-size radio button. When the button becomes checked, it unchecks the
 * other two size buttons. On every change it stores size level 4 and restyles the page's preview
 * text to match.
 */
package app.fontsettings;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;

/**
 * OnCheckedChangeListener for large font size radio button selection.
 * Applies large font size when selected and updates UI accordingly.
 */
public final class LargeFontSizeListener implements CompoundButton.OnCheckedChangeListener {

    //declare global variable
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final FontSizePage settings;



    public LargeFontSizeListener(FontSizePage frontSizePage, AppCompatRadioButton mediumAppCompatRadioButton, AppCompatRadioButton smallAppCompatRadioButton) {
        super();
        this.settings = frontSizePage;
        this.firstRadio = mediumAppCompatRadioButton;
        this.secondRadio = smallAppCompatRadioButton;
    }

    /**
     * Handle large font size selection change
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the sibling buttons have their own size listeners, unchecking them runs those
        // listeners first. Applying level 4 after that leaves 4 as the stored value.
        if (compoundButton.isChecked()){
            firstRadio.setChecked(false);
            secondRadio.setChecked(false);

        }
        FontSizePage.applyFontSize(settings, 4);

        // The size is read back from the launcher rather than set to 4 directly, so the preview
        // shows whatever getFontSize reports, with line limits lifted.
        settings.textSize = Launcher.instance.getFontSize();
        HexFormat.styleText(settings.previewView, 22, settings.textSize, settings.textColor, settings.typeface, Typeface.NORMAL);
        settings.previewView.setMaxLines(Integer.MAX_VALUE);

    }
}
