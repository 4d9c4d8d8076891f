/*
 * Builds and shows an info overlay when the page title is tapped: a full-screen black backdrop
 * with a white rounded card in its center holding six text rows, with dividers between rows two
 * through six. Each row's text is decrypted by StringCrypto while the overlay is built. The first,
 * second, fourth and fifth rows use the Open*LinkListener classes, the third uses
 * OpenLinkListener, and the sixth uses NoOpClickListener. The overlay is added to containerLayout
 * but stored in neither colorPanel nor notificationPanel, so handleBack and the remove listeners
 * do not close it.
 */
package notification.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import crypto.StringCrypto;

import app.format.HexFormat;

public final class SettingsPanelClickListener implements android.view.View.OnClickListener {
    public final NotificationPage page;

    @Override
    public final void onClick(View view) {
        // Nothing is built unless page.navigator.canNavigate() returns true, so a tap while
        // navigation is blocked has no effect.
        if (page.navigator.canNavigate()) {
            NotificationPage notificationPage = page;
            ViewGroup viewGroup = notificationPage.containerLayout;
            // i is one fortieth of the width and i * 3 is the last argument to
            // setRoundedBackground; the card width i2 is five sixths of the width. For a 1080 px
            // screen that gives i = 27, 81 and a 900 px card.
            int i = notificationPage.screenWidth / 40;
            int i2 = notificationPage.screenWidth - notificationPage.screenWidth / 6;
            RelativeLayout relativeLayout = new RelativeLayout(notificationPage.context);
            relativeLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
            relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
            // The click listener makes the backdrop clickable, so taps outside the card are
            // absorbed instead of reaching the settings list underneath.
            relativeLayout.setOnClickListener(new EmptyClickListener());
            LinearLayout linearLayout = new LinearLayout(notificationPage.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, -2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            // Being clickable too, the card stops touches on itself rather than letting them fall
            // through to the backdrop.
            linearLayout.setClickable(true);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            HexFormat.setRoundedBackground(linearLayout, "FFFFFF", "FFFFFF", 0, i * 3);
            relativeLayout.addView(linearLayout);
            // i4 is 2% of the width (21 px at 1080) and serves as the row margin; the first row
            // gets twice that on top.
            int i4 = (notificationPage.screenWidth * 2) / 100;
            TextView textView = new TextView(notificationPage.context);
            // These RelativeLayout params are shared by every row, and LinearLayout copies them
            // into its own type when each row is added, so each row keeps the margins set just
            // before its addView.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams2.setMargins(i4, i4 * 2, i4, i4);
            textView.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(StringCrypto.decrypt("gcBv7hGA3XwDh8+a+HJmHZE8YIV+J75tNcoK4MQUSyP1DYfPmVIXe/nsPUQRnxtATLe07tV5CA+yiS2RDAOvvYqji6QtpJU+8i8RDpjaB3NTE1mMyd0ULTtNGsccRCvbHetViEyX9Krz7hOje0tBSEjTVtl38+mDIFv9qfsBDmk="));
            // -16777216 is 0xFF000000, opaque black, so the text reads on the white card.
            textView.setTextColor(-16777216);
            linearLayout.addView(textView);
            textView.setOnClickListener(new OpenThirdLinkListener(notificationPage));
            TextView textView2 = new TextView(notificationPage.context);
            layoutParams2.setMargins(i4, i4, i4, i4);
            textView2.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text comes from the same ciphertext as OpenFourthLinkListener's link, so this
            // row shows the target it opens.
            textView2.setText(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
            textView2.setTextColor(-16777216);
            linearLayout.addView(textView2);
            textView2.setOnClickListener(new OpenFourthLinkListener(notificationPage));
            // A 3 px strip in the page's panelColor separates this row from the next.
            linearLayout.addView(notificationPage.createDivider(notificationPage.screenWidth));
            TextView textView3 = new TextView(notificationPage.context);
            layoutParams2.setMargins(i4, i4, i4, i4);
            textView3.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView3.setGravity(Gravity.CENTER_HORIZONTAL);
            textView3.setText(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="));
            textView3.setTextColor(-16777216);
            linearLayout.addView(textView3);
            textView3.setOnClickListener(new OpenLinkListener(notificationPage));
            linearLayout.addView(notificationPage.createDivider(notificationPage.screenWidth));
            TextView textView4 = new TextView(notificationPage.context);
            layoutParams2.setMargins(i4, i4, i4, i4);
            textView4.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView4.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text comes from the same ciphertext as OpenFirstLinkListener's link.
            textView4.setText(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="));
            textView4.setTextColor(-16777216);
            linearLayout.addView(textView4);
            textView4.setOnClickListener(new OpenFirstLinkListener(notificationPage));
            linearLayout.addView(notificationPage.createDivider(notificationPage.screenWidth));
            TextView textView5 = new TextView(notificationPage.context);
            layoutParams2.setMargins(i4, i4, i4, i4);
            textView5.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView5.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text comes from the same ciphertext as OpenSecondLinkListener's link.
            textView5.setText(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="));
            textView5.setTextColor(-16777216);
            linearLayout.addView(textView5);
            textView5.setOnClickListener(new OpenSecondLinkListener(notificationPage));
            linearLayout.addView(notificationPage.createDivider(notificationPage.screenWidth));
            TextView textView6 = new TextView(notificationPage.context);
            layoutParams2.setMargins(i4, i4, i4, i4);
            textView6.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView6.setGravity(Gravity.CENTER_HORIZONTAL);
            textView6.setText(StringCrypto.decrypt("t0pEC5ktnxompMcVIEfcLcbqW+Cu41hL7y2HePubeq/G5wuCuJFRyZMjOhaC9OplpevbqAAaNsgq3jvKIMyIwi+5SumRqqDjAzfz8wOjrymx0xCBqL+PyZ7QutlmxlX9ZfsYwzphfj7ydrYIvZt5+mjkRCXXadIDREaPbBZGpwQ="));
            textView6.setTextColor(-16777216);
            linearLayout.addView(textView6);
            // The last row gets a listener that does nothing, so tapping it has no effect.
            textView6.setOnClickListener(new NoOpClickListener());
            // The overlay is attached only after all rows exist, and it becomes the topmost child
            // of the page root.
            viewGroup.addView(relativeLayout);
        }
    }

    public SettingsPanelClickListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
