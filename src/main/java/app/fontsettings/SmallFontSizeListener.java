/*
 * Handles changes to the small-size radio button. When the button becomes checked, it unchecks the
 * medium and large buttons. On every change it stores size level 0 and restyles the page's preview
 * text.
 */
package app.fontsettings;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;

/**
 * OnCheckedChangeListener for small font size radio button selection.
 * Applies small font size when selected and updates UI accordingly.
 */
public final class SmallFontSizeListener implements CompoundButton.OnCheckedChangeListener {

    //declare global variable
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final FontSizePage settings;



    public SmallFontSizeListener(FontSizePage frontSizePage, AppCompatRadioButton mediumAppCompatRadioButton, AppCompatRadioButton largeAppCompatRadioButton) {
        super();
        this.settings = frontSizePage;
        this.firstRadio = mediumAppCompatRadioButton;
        this.secondRadio = largeAppCompatRadioButton;
    }

    /**
     * Handle small font size selection change
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the other two buttons carry their own size listeners, unchecking them triggers those
        // listeners first. Applying 0 afterwards keeps 0 as the final stored level.
        if (compoundButton.isChecked()){
            firstRadio.setChecked(false);
            secondRadio.setChecked(false);

        }
        FontSizePage.applyFontSize(settings, 0);
        // The preview takes the size the launcher now reports instead of the literal 0, and its
        // line limit is then lifted with setMaxLines.
        settings.textSize = Launcher.instance.getFontSize();
        HexFormat.styleText(settings.previewView, 22, settings.textSize, settings.textColor, settings.typeface, Typeface.NORMAL);
        settings.previewView.setMaxLines(Integer.MAX_VALUE);

    }
}
