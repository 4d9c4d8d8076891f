/*
 * Opens the change-password popup of a LockedAppsFragment: a dim full-height layer holding a
 * white, black-bordered box with one change-password entry. It builds nothing while the fragment
 * already has an overlay; otherwise the new layer is stored in that field and added to the
 * fragment's container. Tapping the layer runs DismissChangePasswordListener, which removes it
 * again. The entry opens the security-answer screen through ForgotPasswordDialogListener.
 */
package app.lockedapps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.format.HexFormat;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class ShowChangePasswordListener implements View.OnClickListener {
    public final LockedAppsFragment lockedAppsFragment;

    public ShowChangePasswordListener(LockedAppsFragment lockedAppsFragment) {
        this.lockedAppsFragment = lockedAppsFragment;
    }

    @Override
    public void onClick(View view) {
        int i;
        // Click feedback plays on every tap, even when a popup is already open and nothing else
        // happens.
        this.lockedAppsFragment.theme.playClickFeedback();
        if (this.lockedAppsFragment.overlay == null) {
            i = Launcher.instance.screenWidth;
            Typeface typeface = this.lockedAppsFragment.typeface;
            int textSize = this.lockedAppsFragment.textSize;
            Launcher.instance.hideBannerAd();
            RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
            relativeLayout.setBackgroundColor(Color.parseColor("#30000000"));
            relativeLayout.setOnClickListener(new DismissChangePasswordListener(this.lockedAppsFragment));
            LinearLayout linearLayout = new LinearLayout(Launcher.instance);
            // The box is half the screen width, aligned to the right edge and moved down by a
            // sixth of the width; on a screen 1080 px wide it is 540 px wide and 180 px down.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i / 2, -2);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setY(((float) Launcher.instance.screenWidth) / 6.0f);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayout.addView(linearLayout);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(0.0f);
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setStroke(4, Color.parseColor("#000000"));
            linearLayout.setBackground(gradientDrawable);
            // i2 is a fiftieth of the width, 21 at 1080 px after integer division. The entry gets
            // i2 at the sides and twice that above and below.
            int i2 = i / 50;
            TextView textView2 = new TextView(Launcher.instance);
            textView2.setLayoutParams(new LinearLayout.LayoutParams(i / 2, -2));
            textView2.setText(Launcher.instance.getResources().getString(R.string.change_password));
            textView2.setGravity(Gravity.CENTER);
            HexFormat.styleText(textView2, 16, textSize, "000000", typeface, Typeface.NORMAL);
            textView2.setPadding(i2, i2 * 2, i2, i2 * 2);
            linearLayout.addView(textView2);
            textView2.setOnClickListener(new ForgotPasswordDialogListener());
            this.lockedAppsFragment.overlay = relativeLayout;
            this.lockedAppsFragment.container.addView(this.lockedAppsFragment.overlay);
        }
    }
}
