/*
 * Shows a dialog with three sliders that edit one shared hsv array. A colour preview and a hex
 * label sit above the sliders. Each slider move writes its component into hsv and calls
 * updatePreview, which redraws both from getColor. OK passes getColor to the listener. Cancel,
 * Back and taps outside all go through dialog cancellation to the listener's onCancel. preview and
 * hexLabel are created before the sliders and before the first updatePreview, which draws with
 * them.
 */
package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A colour picker dialog: hue, saturation and brightness sliders over a preview of the colour.
 * OK hands the colour to the listener's onColorPicked; Cancel, Back or a tap outside call its
 * onCancel.
 */
public final class ColorPickerDialog {

    /** Told the outcome of the picker. */
    public interface ColorPickerListener {
        void onColorPicked(int color);

        void onCancel();
    }

    public final AlertDialog dialog;

    public final ColorPickerListener listener;

    /** Hue (0-360), saturation and value (0-1) of the colour shown. */
    public final float[] hsv = new float[]{0f, 1f, 1f};

    public final View preview;

    public final TextView hexLabel;

    public ColorPickerDialog(Context context, ColorPickerListener listener) {
        this.listener = listener;
        // 16 dp in pixels; at density 2 this is 32 px, and the preview is pad * 4 (64 dp) tall.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
        layout.addView(preview);
        hexLabel = new TextView(context);
        hexLabel.setPadding(0, pad / 2, 0, pad / 2);
        layout.addView(hexLabel);
        // Hue slider runs 0 to 360 degrees. Saturation and value run 0 to 100 and are divided by
        // 100 into hsv.
        layout.addView(slider(context, 360, 0));
        layout.addView(slider(context, 100, 1));
        layout.addView(slider(context, 100, 2));
        // Draws the starting colour before the dialog is shown; hsv 0, 1, 1 gives #FF0000.
        updatePreview();
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ColorPickerDialog.this.listener.onColorPicked(getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // cancel() fires the OnCancelListener below, so the Cancel button reaches
                        // onCancel by the same path as Back.
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        ColorPickerDialog.this.listener.onCancel();
                    }
                })
                .create();
    }

    /** A slider for one HSV component (0 hue, 1 saturation, 2 value). */
    private SeekBar slider(Context context, final int max, final int component) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        // Progress is set before the listener is attached, so this start value does not call
        // updatePreview. Hue starts at 0, saturation and value at 100.
        bar.setProgress(component == 0 ? (int) hsv[0] : (int) (hsv[component] * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 50 on the saturation slider stores 0.5; hue progress is
                // stored as degrees.
                hsv[component] = component == 0 ? progress : progress / 100f;
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    /** The colour chosen so far, opaque. */
    public int getColor() {
        // HSVToColor gives full alpha.
        return Color.HSVToColor(hsv);
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
        // Masking off the alpha byte leaves six hex digits, for example #FF0000.
        hexLabel.setText(String.format("#%06X", getColor() & 0xFFFFFF));
    }

    public void show() {
        dialog.show();
    }
}
