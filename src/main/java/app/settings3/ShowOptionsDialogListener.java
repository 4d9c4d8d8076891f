/*
 * On a tap of the settings title, builds and shows an options dialog over the settings page if the
 * page's navigator is ready. It puts a black full-screen overlay in page.dialogLayout, centres a
 * white rounded box in it, and fills the box with six centred black text rows. Dividers from
 * page.createDivider follow rows two to five. Rows two to five each show text decrypted from the
 * same constant as the link their listener opens. The first row opens the second row's link, and
 * the last row does nothing. The overlay is added to page.rootLayout last.
 */
package app.settings3;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import crypto.StringCrypto;

import app.format.HexFormat;
import app.geometry.PathPoints;

public final class ShowOptionsDialogListener implements View.OnClickListener {

    public final SettingsPage page;

    public ShowOptionsDialogListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // When the navigator is not ready, the tap is ignored and no dialog is created.
        if (this.page.navigator.isReady()) {
            ViewGroup rootLayout = this.page.rootLayout;
            // cornerUnit is a fortieth of the width, e.g. 27 px on a 1080 px screen. The last
            // argument passed to setRoundedBackground below is three of these, or 81 px.
            int cornerUnit = this.page.screenWidth / 40;
            int width = this.page.screenWidth;
            // The dialog box is five sixths of the screen width and is centred by CENTER_IN_PARENT.
            int dialogWidth = width - this.page.screenWidth / 6;
            this.page.dialogLayout = new RelativeLayout(this.page.context);
            PathPoints.setSize(-1, -1, this.page.dialogLayout);
            // An opaque black backdrop sits behind the white box.
            this.page.dialogLayout.setBackgroundColor(Color.parseColor("#000000"));
            // The backdrop's empty listener makes it take taps outside the box, so they do nothing
            // and do not reach the settings page below.
            this.page.dialogLayout.setOnClickListener(new DismissClickListener());
            LinearLayout dialogBox = new LinearLayout(this.page.context);
            RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(dialogWidth, -2);
            boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogBox.setLayoutParams(boxParams);
            // Marking the box clickable keeps taps on its empty space from passing through to the
            // backdrop.
            dialogBox.setClickable(true);
            dialogBox.setOrientation(LinearLayout.VERTICAL);
            HexFormat.setRoundedBackground(dialogBox, "FFFFFF", "FFFFFF", 0, 3 * cornerUnit);
            this.page.dialogLayout.addView(dialogBox);
            // The row margin is 2% of the width, e.g. 21 px on a 1080 px screen after integer
            // division.
            int margin = this.page.screenWidth * 2 / 100;
            TextView firstText = new TextView(this.page.context);
            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(-1, -2);
            // The first row's top margin is doubled, e.g. 42 px, to space it from the box's top
            // edge.
            itemParams.setMargins(margin, 2 * margin, margin, margin);
            firstText.setLayoutParams(itemParams);
            // CENTER_HORIZONTAL centres each row; adding it again to the shared params has no
            // further effect.
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            firstText.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text is decrypted inside onClick, so this happens every time the dialog opens.
            firstText.setText(StringCrypto.decrypt("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));

            // Rows use fixed black text on the box's white fill, whatever the page's dark-mode
            // palette.
            firstText.setTextColor(Color.BLACK);
            dialogBox.addView(firstText);
            firstText.setOnClickListener(new OpenSecondUrlListener(this.page));
            TextView secondText = new TextView(this.page.context);
            // Later rows reuse the same params object, now with equal margins on all sides.
            itemParams.setMargins(margin, margin, margin, margin);
            secondText.setLayoutParams(itemParams);
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            secondText.setGravity(Gravity.CENTER_HORIZONTAL);
            secondText.setText(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
            secondText.setTextColor(Color.BLACK);
            dialogBox.addView(secondText);
            secondText.setOnClickListener(new OpenThirdUrlListener(this.page));
            // Each divider is given the full screen width, although the box is only five sixths of
            // it.
            dialogBox.addView(this.page.createDivider(this.page.screenWidth));
            TextView thirdText = new TextView(this.page.context);
            itemParams.setMargins(margin, margin, margin, margin);
            thirdText.setLayoutParams(itemParams);
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            thirdText.setGravity(Gravity.CENTER_HORIZONTAL);
            thirdText.setText(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="));
            thirdText.setTextColor(Color.BLACK);
            dialogBox.addView(thirdText);
            thirdText.setOnClickListener(new OpenFourthUrlListener(this.page));
            dialogBox.addView(this.page.createDivider(this.page.screenWidth));
            TextView fourthText = new TextView(this.page.context);
            itemParams.setMargins(margin, margin, margin, margin);
            fourthText.setLayoutParams(itemParams);
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fourthText.setGravity(Gravity.CENTER_HORIZONTAL);
            fourthText.setText(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
            fourthText.setTextColor(Color.BLACK);
            dialogBox.addView(fourthText);
            fourthText.setOnClickListener(new OpenFifthUrlListener(this.page));
            dialogBox.addView(this.page.createDivider(this.page.screenWidth));
            TextView fifthText = new TextView(this.page.context);
            itemParams.setMargins(margin, margin, margin, margin);
            fifthText.setLayoutParams(itemParams);
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fifthText.setGravity(Gravity.CENTER_HORIZONTAL);
            fifthText.setText(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
            fifthText.setTextColor(Color.BLACK);
            dialogBox.addView(fifthText);
            fifthText.setOnClickListener(new OpenUrlListener(this.page));
            dialogBox.addView(this.page.createDivider(this.page.screenWidth));
            TextView lastText = new TextView(this.page.context);
            itemParams.setMargins(margin, margin, margin, margin);
            lastText.setLayoutParams(itemParams);
            itemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lastText.setGravity(Gravity.CENTER_HORIZONTAL);
            lastText.setText(StringCrypto.decrypt("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
            lastText.setTextColor(Color.BLACK);
            dialogBox.addView(lastText);
            // The last row's listener is empty, so tapping it does nothing.
            lastText.setOnClickListener(new NoOpClickListener());
            // The overlay is attached last, so the finished dialog appears in one step and draws
            // above the earlier children of the root RelativeLayout.
            rootLayout.addView(this.page.dialogLayout);
        }
    }
}
