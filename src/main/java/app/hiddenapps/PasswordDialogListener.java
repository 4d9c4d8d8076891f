/*
 * Opens a small popup that offers to set or remove the hidden-apps password. If the host's search
 * overlay already exists, the click does nothing. Otherwise it hides the banner ad and builds a
 * dimmed full-screen overlay that closes on tap. Inside is a white bordered box with one text,
 * whose label depends on the recorded lock flag and on whether the device has a secure keyguard.
 * The overlay is stored in searchOverlay before it is added to the root container, and tapping the
 * text hands control to PasswordToggleListener.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.HexFormat;
import app.geometry.DrawHelper;

public final class PasswordDialogListener implements View.OnClickListener {
    public final HiddenAppsPage host;

    public PasswordDialogListener(HiddenAppsPage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        HiddenAppsPage hiddenAppsPage = this.host;
        // This null check stops a second popup from stacking on the first. OverlayDismissListener
        // and PasswordToggleListener reset the field to null when they close the popup.
        if (hiddenAppsPage.searchOverlay == null) {
            Launcher.instance.hideBannerAd();
            RelativeLayout overlay = new RelativeLayout(hiddenAppsPage.context);
            // -1 is MATCH_PARENT in both directions, so the dim layer covers the whole page.
            overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            overlay.setBackgroundColor(Color.parseColor("#A9000000"));
            overlay.setOnClickListener(new OverlayDismissListener(hiddenAppsPage));
            RelativeLayout relativeLayouttext = new RelativeLayout(hiddenAppsPage.context);
            // The box is half the screen width wide and wraps its height. Its left edge sits at
            // mid-screen, so it fills the right half. For example, a width of 1080 px gives a 540
            // px box at x=540, y=180.
            relativeLayouttext.setLayoutParams(new LinearLayout.LayoutParams(hiddenAppsPage.screenWidth / 2, -2));
            relativeLayouttext.setX(((float) hiddenAppsPage.screenWidth) / 2.0f);
            relativeLayouttext.setY(((float) hiddenAppsPage.screenWidth) / 6.0f);
            overlay.addView(relativeLayouttext);
            GradientDrawable gradientDrawableSearch = new GradientDrawable();
            gradientDrawableSearch.setCornerRadius(0.0f);
            gradientDrawableSearch.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawableSearch.setStroke(4, Color.parseColor("#000000"));
            relativeLayouttext.setBackground(gradientDrawableSearch);
            // This is one fiftieth of the screen width after integer division, so 21 px at a width
            // of 1080.
            int padding_5 = hiddenAppsPage.screenWidth / 50;
            TextView setPassText = new TextView(hiddenAppsPage.context);
            setPassText.setLayoutParams(new LinearLayout.LayoutParams(hiddenAppsPage.screenWidth / 2, -2));
            if (hiddenAppsPage.theme.isHiddenAppLockDone()) {
                DrawHelper.setTextFromRes(hiddenAppsPage.context, R.string.removePass, setPassText);
            } else {
                DrawHelper.setTextFromRes(hiddenAppsPage.context, R.string.setPass, setPassText);
            }
            // Without a secure screen lock the stored password flag is cleared
            KeyguardManager keyguardManager = (KeyguardManager) hiddenAppsPage.activity.getSystemService(Context.KEYGUARD_SERVICE);
            // A null manager skips this check and keeps the label chosen above.
            if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                hiddenAppsPage.theme.setHiddenAppLockDone(false);
                DrawHelper.setTextFromRes(hiddenAppsPage.context, R.string.setPass, setPassText);
            }
            setPassText.setGravity(Gravity.CENTER);
            HexFormat.styleText(setPassText, 16, hiddenAppsPage.textSize, "000000", hiddenAppsPage.typeface, Typeface.NORMAL);
            setPassText.setPadding(padding_5, padding_5, padding_5, padding_5);
            relativeLayouttext.addView(setPassText);
            setPassText.setOnClickListener(new PasswordToggleListener(hiddenAppsPage, overlay));
            // The overlay is stored before it is attached, so the guard above sees it on any later
            // click.
            hiddenAppsPage.searchOverlay = overlay;
            hiddenAppsPage.rootContainer.addView(hiddenAppsPage.searchOverlay);
        }
    }
}
