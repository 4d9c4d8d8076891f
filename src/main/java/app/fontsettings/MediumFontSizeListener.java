/*
 * Handles changes to the medium-size radio button. When the button becomes checked, it unchecks
 * the small and large buttons. On every change it stores size level 2 and restyles the preview
 * text at the resulting size.
 */
package app.fontsettings;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;

/**
 * OnCheckedChangeListener for medium font size radio button selection.
 * Applies medium font size when selected and updates UI accordingly.
 */
public final class MediumFontSizeListener implements CompoundButton.OnCheckedChangeListener {
    //decalre global variable
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final FontSizePage settings;

    public MediumFontSizeListener(FontSizePage frontSizePage, AppCompatRadioButton smallAppCompatRadioButton, AppCompatRadioButton largeAppCompatRadioButton) {
        super();
        this.settings = frontSizePage;
        this.firstRadio = smallAppCompatRadioButton;
        this.secondRadio = largeAppCompatRadioButton;
    }

    /**
     * Handle medium font size selection change
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // If the small and large buttons carry their own size listeners, unchecking them fires
        // those listeners first. Applying level 2 afterwards makes 2 the value that stays stored.
        if (compoundButton.isChecked()){
            firstRadio.setChecked(false);
            secondRadio.setChecked(false);

        }
        FontSizePage.applyFontSize(settings, 2);
        // The launcher's reported size, not the literal 2, drives the preview restyle; setMaxLines
        // then lets the preview grow without a line cap.
        settings.textSize = Launcher.instance.getFontSize();
        HexFormat.styleText(settings.previewView, 22, settings.textSize, settings.textColor, settings.typeface, Typeface.NORMAL);
        settings.previewView.setMaxLines(Integer.MAX_VALUE);

    }
}
