/*
 * Opens the free color picker for ThemePickerView. It hides the banner while the dialog is up. A
 * picked color is turned into a six-digit hex string and passed to an ApplyThemeTask. Cancelling
 * brings the banner back.
 */
package app.theme;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.picker.ColorPickerDialog;

final public class OpenColorPickerListener implements View.OnClickListener {

    public final ThemePickerView themeView;

    @Override
    final public void onClick(final View view) {
        themeView.colorDialog = new ColorPickerDialog(themeView.context, new ColorPickerDialog.ColorPickerListener() {

            @Override
            final public void onColorPicked(final int color) {
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte. For example, 0xFF1BA1E2
                // becomes "#1BA1E2", and the substring becomes "1BA1E2", the same form as the
                // preset colors.
                String hex = String.format("#%06X", color & 16777215);
                themeView.new ApplyThemeTask(hex.substring(1)).execute(new Void[0]);
            }

            @Override
            final public void onCancel() {
                Launcher.instance.refreshBannerAd();
            }
        });
        // The dialog is kept in colorDialog so the picker's handleBack can cancel it.
        themeView.colorDialog.show();
        Launcher.instance.hideBannerAd();
    }

    public OpenColorPickerListener(ThemePickerView picker) {
        this.themeView = picker;
    }
}
