/*
 * Handles a tap on the apply row of a keyboard preview screen. It reads the stored keyboard number
 * from the dialog's theme and compares it with the number the dialog shows. When they match, it
 * only shows an "already applied" message card in the overlay. Otherwise it builds a progress
 * card, saves the new number under the keyboard preference, updates the keyboard through
 * KeyboardFactoryUpdateThemeColor, swaps the row label to applied and shows a confirmation card.
 * All state lives on the shared KeyboardPreviewDialog, whose overlayView and keyboardPreview
 * KeyboardListAdapter must have built first, since they are used without null checks.
 */
package app.ui.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.settings2.DialogCard;

public final class ApplyKeyboardClickListener implements View.OnClickListener {
    /**
     * Screen whose fields this listener reads and rewrites.
     */
    public final KeyboardPreviewDialog dialog;

    /**
     * Used for string resources and for building the applied status row.
     */
    public final Context context;

    public ApplyKeyboardClickListener(KeyboardPreviewDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Re-read on every tap, so a keyboard applied earlier on this screen counts as applied on
        // the next tap.
        this.dialog.appliedNumber = this.dialog.theme.getKeyboardNumber();

        // Set before either branch and kept by createMessageView, so back leaves the message card
        // open until its OK button closes it.
        this.dialog.dialogShown = true;
        // Example: stored number 4 with shown number 4 takes this branch, while shown number 7
        // goes on to apply.
        if (this.dialog.appliedNumber == this.dialog.keyboardNumber) {
            // Clearing first keeps a single card in the overlay when the row is tapped again.
            this.dialog.overlayView.removeAllViews();
            this.dialog.overlayView.setVisibility(View.VISIBLE);
            this.dialog.overlayView.addView(KeyboardPreviewDialog.createMessageView(this.dialog,
                                                                                    this.context.getResources()
                                                                                                .getString(R.string.already_applied_keyboard)
            ));
        } else {
            this.dialog.overlayView.removeAllViews();
            this.dialog.overlayView.setVisibility(View.VISIBLE);


            //dialog creation
            ViewGroup dialogView = this.dialog.overlayView;
            Launcher.instance.hideBannerAd();

            HexFormat.applyOverlay("D9000000", "D9000000");

            // Card width leaves four fortieths of the screen as side space; with screenWidth 1080
            // it is 1080 - 27*4 = 972, then s2 = 486 and the height s3 = 486 + 194 = 680.
            int s = this.dialog.screenWidth - (dialog.screenWidth / 40) * 4;
            int s2 = s / 2;
            int s3 = s2 + s / 5;

            DialogCard card = new DialogCard(this.dialog.context, s, s3, dialog.themeColor);
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(s, s3);
            cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            card.setLayoutParams(cardParams);
            card.setClickable(true);
            card.setBackgroundColor(Color.parseColor("#" + dialog.headerColor));

            //add progress bar
            ProgressBar progressBar = new ProgressBar(dialog.context);
            // Progress bar is a sixth of the screen square, 180 for width 1080, and moved up a
            // twelfth (90), while the label is moved down by the same plus one unit, so the two
            // sit either side of the card centre.
            int s4 = dialog.screenWidth / 6;
            RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(s4, s4);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#" + dialog.textColor), PorterDuff.Mode.MULTIPLY);
            progressBar.setLayoutParams(progressBarParams);
            progressBar.setY(-dialog.screenWidth / 12f);
            card.addView(progressBar);

            TextView message = new TextView(dialog.context);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            message.setLayoutParams(labelParams);
            DrawHelper.setTextFromRes(dialog.context, R.string.applying_theme, message);
            HexFormat.styleText(message, 16, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.BOLD);
            message.setGravity(Gravity.CENTER);

            message.setY(dialog.screenWidth / 12f + dialog.unit);
            card.addView(message);
            dialogView.addView(card);

            // The chosen number is saved before the keyboard is updated, so appliedNumber read on
            // the next tap equals keyboardNumber.
            this.dialog.theme.putIntPref(R.string.pref_key__keyboard_number, this.dialog.keyboardNumber);

            KeyboardFactoryUpdateThemeColor.updateKeyboard(this.dialog.keyboardNumber, this.dialog.themeColor);
            this.dialog.overlayView.removeAllViews();
            this.dialog.overlayView.setVisibility(View.VISIBLE);

            // Drops the old apply label so addAppliedStatusRow puts the applied label in its place
            // instead of beside it.
            this.dialog.keyboardPreview.removeAllViews();
            this.dialog.addAppliedStatusRow(this.context, this.dialog.typeface, this.dialog.unit, this.context.getResources().getString(R.string.applied));
            this.dialog.overlayView.addView(KeyboardPreviewDialog.createMessageView(this.dialog,
                                                                                    this.context.getResources()
                                                                                                .getString(R.string.keyboard_applied)
            ));
        }
    }
}
