package notification.ui;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.picker.ColorPickerDialog;

/**
 * Opens the custom colour picker for the badge colour and hides the banner while it is shown; the
 * banner comes back on cancel.
 */
public final class MoreColorsListener implements View.OnClickListener {

    public final ColorPanel panel;

    public MoreColorsListener(ColorPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        panel.colorDialog = new ColorPickerDialog(panel.context, new ColorPickerDialog.ColorPickerListener() {

            @Override
            public final void onColorPicked(int color) {
                // The mask drops the alpha, so 0x80FF8800 gives "FF8800".
                String hex = String.format("%06X", color & 0xFFFFFF);
                // A picked colour is saved the same way as a preset swatch.
                panel.new FetchTask(hex).execute(new Void[0]);
            }

            @Override
            public final void onCancel() {
                Launcher.instance.refreshBannerAd();
            }
        });
        panel.colorDialog.show();
        // The banner is hidden once the dialog shows; onCancel brings it back.
        Launcher.instance.hideBannerAd();
    }
}
