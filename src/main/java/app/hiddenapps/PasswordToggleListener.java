/*
 * Decides what a tap on the password popup's text does, in three branches. If a hidden-app lock is
 * recorded, it clears the flag, shows a long toast and closes the popup. If there is no lock and
 * the keyguard is secure, it closes the popup and starts device-credential confirmation with
 * request code 241, whose result goes back to the host activity. If the keyguard is not secure, it
 * closes the popup and builds a dimmed settings overlay: a centred card, two explanatory texts,
 * and Continue and Cancel buttons wired to SetPasswordClickListener and DialogDismissListener.
 * Each branch that closes the popup also refreshes the banner ad and sets searchOverlay to null.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import base.AppContext;
import app.format.HexFormat;
import app.geometry.PathPoints;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.geometry.DrawHelper;

public final class PasswordToggleListener implements View.OnClickListener {
    public final HiddenAppsPage host;
    public final RelativeLayout dialogLayout;

    public PasswordToggleListener(HiddenAppsPage host, RelativeLayout dialogLayout) {
        this.host = host;
        this.dialogLayout = dialogLayout;
    }

    @Override
    public final void onClick(View v) {
        // A recorded lock means this tap removes it.
        if (this.host.theme.isHiddenAppLockDone()) {
            this.host.theme.setHiddenAppLockDone(false);
            AppContext appContext = this.host.context;
            Toast.makeText(appContext, appContext.getResources().getString(R.string.passRemoved), Toast.LENGTH_LONG).show();
            HiddenAppsPage.removeOverlay(this.host, this.dialogLayout);
            Launcher.instance.refreshBannerAd();
            // Resetting searchOverlay lets PasswordDialogListener open the popup again.
            this.host.searchOverlay = null;
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) this.host.activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Without a KeyguardManager the click does nothing, and the popup stays open.
        if (keyguardManager == null) {
            return;
        }
        if (keyguardManager.isKeyguardSecure()) {
            // Ask the user to confirm the device credential before enabling the password
            Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
            // 241 is the request code that the activity's result handler must match in order to
            // act on the confirmation.
            this.host.activity.startActivityForResult(authIntent, 241);
            HiddenAppsPage.removeOverlay(this.host, this.dialogLayout);
            Launcher.instance.refreshBannerAd();
            this.host.searchOverlay = null;
            return;
        }
        // No screen lock set: show a dialog offering to set one up
        HiddenAppsPage hiddenAppsPage = this.host;
        HiddenAppsPage.removeOverlay(hiddenAppsPage, this.dialogLayout);
        Launcher.instance.refreshBannerAd();
        hiddenAppsPage.searchOverlay = null;
        ViewGroup rootView = hiddenAppsPage.rootContainer;
        int screenWidth = hiddenAppsPage.screenWidth;
        // hideBannerAd runs right after refreshBannerAd so the ad stays hidden while the second
        // overlay is shown.
        Launcher.instance.hideBannerAd();
        // Despite their names, dialogHeight is used as the card width and rowHeight as its height.
        // They are 80% and 75% of the screen width, so 864 and 810 px at a width of 1080.
        int dialogHeight = (screenWidth * 80) / 100;
        int rowHeight = (screenWidth * 75) / 100;
        // padding_5 is width/60, which is 18 px at 1080. It offsets the buttons and pads the
        // button row, while padding_10 below is width/50.
        int padding_5 = screenWidth / 60;
        hiddenAppsPage.settingsOverlay = new RelativeLayout(hiddenAppsPage.context);
        PathPoints.setSize(-1, -1, hiddenAppsPage.settingsOverlay);
        hiddenAppsPage.settingsOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
        // A tap on the dim area outside the card closes the overlay through OverlayCloseListener.
        hiddenAppsPage.settingsOverlay.setOnClickListener(new OverlayCloseListener(hiddenAppsPage));
        DialogCard dialogCard = new DialogCard(hiddenAppsPage.context, dialogHeight, rowHeight, hiddenAppsPage.themeColor);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(dialogHeight, rowHeight);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogCard.setLayoutParams(cardParams);
        // A clickable card consumes taps on itself, so those taps do not reach the overlay's close
        // listener.
        dialogCard.setClickable(true);
        dialogCard.setBackgroundColor(0);
        hiddenAppsPage.settingsOverlay.addView(dialogCard);
        LinearLayout contentWrapper = new LinearLayout(hiddenAppsPage.context);
        RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(dialogHeight, rowHeight);
        contentWrapper.setLayoutParams(wrapperParams);
        // A vertical, centred wrapper stacks the texts and button row.
        contentWrapper.setGravity(Gravity.CENTER);
        // The rule is added after setLayoutParams, but on the same params object, so it still
        // applies at layout.
        wrapperParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentWrapper.setOrientation(LinearLayout.VERTICAL);
        hiddenAppsPage.settingsOverlay.addView(contentWrapper);
        int padding_10 = screenWidth / 50;
        TextView noPassText = new TextView(hiddenAppsPage.context);
        // Each text takes 85% of the card width, so 734 px for a card 864 px wide.
        int textWidth = (dialogHeight * 85) / 100;

        noPassText.setLayoutParams(new LinearLayout.LayoutParams(textWidth, -2));
        noPassText.setText(hiddenAppsPage.context.getResources().getString(R.string.noPassSet));
        noPassText.setGravity(Gravity.CENTER);
        // The line spacing adds 10 dp and then scales lines by 0.6; the second text uses 0.8.
        noPassText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, hiddenAppsPage.context.getResources().getDisplayMetrics()), 0.6f);
        HexFormat.styleText(noPassText, 16, hiddenAppsPage.textSize, "ffffff", hiddenAppsPage.typeface, Typeface.NORMAL);
        noPassText.setPadding(padding_10, padding_10 * 3, padding_10, padding_10);
        contentWrapper.addView(noPassText);
        noPassText.setMaxLines(3);
        TextView setLockText = new TextView(hiddenAppsPage.context);
        setLockText.setLayoutParams(new LinearLayout.LayoutParams(textWidth, -2));
        setLockText.setText(hiddenAppsPage.context.getResources().getString(R.string.set_phone_lock));
        setLockText.setGravity(Gravity.CENTER);
        setLockText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, hiddenAppsPage.context.getResources().getDisplayMetrics()), 0.8f);
        HexFormat.styleText(setLockText, 14, hiddenAppsPage.textSize, "ffffff", hiddenAppsPage.typeface, Typeface.NORMAL);
        // This is double padding, 42 px at 1080, used on three sides of the second text.
        int padding_10_5 = padding_10 * 2;
        setLockText.setPadding(padding_10_5, padding_10_5, padding_10_5, padding_10);
        contentWrapper.addView(setLockText);
        setLockText.setMaxLines(3);
        LinearLayout buttonRow = new LinearLayout(hiddenAppsPage.context);
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentWrapper.addView(buttonRow);
        // The row padding is derived from padding_5: 72 px above and 54 px below at a width of
        // 1080.
        buttonRow.setPadding(0, padding_5 * 4, 0, padding_5 * 3);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);
        // Each button is a third of the card width and 5% of the screen height, so 288 x 96 px on
        // a 1080 x 1920 screen.
        AppRowView continueBtn = new AppRowView(hiddenAppsPage.context, dialogHeight / 3, (hiddenAppsPage.screenHeight * 5) / 100, hiddenAppsPage.themeColor);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(dialogHeight / 3, (hiddenAppsPage.screenHeight * 5) / 100);
        continueBtn.setLayoutParams(btnParams);
        // Continue moves left by padding_5 and Cancel moves right by the same amount, which widens
        // the gap between them.
        continueBtn.setX((float) (-padding_5));
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        continueBtn.setBackgroundColor(0);
        buttonRow.addView(continueBtn);
        TextView continueText = new TextView(hiddenAppsPage.context);
        RelativeLayout.LayoutParams continueParams = new RelativeLayout.LayoutParams(-1, -2);
        continueText.setLayoutParams(continueParams);
        continueParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        continueText.setGravity(Gravity.CENTER);
        DrawHelper.setTextFromRes(hiddenAppsPage.context, R.string.continu, continueText);
        HexFormat.styleText(continueText, 14, hiddenAppsPage.textSize, "ffffff", hiddenAppsPage.typeface, Typeface.NORMAL);
        continueBtn.addView(continueText);
        // The click listener is set on the Continue text, not on the button view around it.
        continueText.setOnClickListener(new SetPasswordClickListener(hiddenAppsPage));
        AppRowView cancelBtn = new AppRowView(hiddenAppsPage.context, dialogHeight / 3, (hiddenAppsPage.screenHeight * 5) / 100, hiddenAppsPage.themeColor);
        // Cancel reuses Continue's params object, so both buttons get the same size.
        cancelBtn.setLayoutParams(btnParams);
        cancelBtn.setX((float) padding_5);
        cancelBtn.setBackgroundColor(0);
        buttonRow.addView(cancelBtn);
        TextView cancelText = new TextView(hiddenAppsPage.context);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-1, -2);
        cancelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cancelText.setLayoutParams(cancelParams);
        cancelText.setText(hiddenAppsPage.context.getResources().getString(R.string.cancel));
        cancelText.setGravity(Gravity.CENTER);
        HexFormat.styleText(cancelText, 14, hiddenAppsPage.textSize, "ffffff", hiddenAppsPage.typeface, Typeface.NORMAL);
        cancelBtn.addView(cancelText);
        cancelText.setOnClickListener(new DialogDismissListener(hiddenAppsPage));
        // The overlay is attached last, once its whole view tree has been built.
        rootView.addView(hiddenAppsPage.settingsOverlay);
    }
}
