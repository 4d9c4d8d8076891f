/*
 * Previews one keyboard and lets the user apply it; KeyboardListAdapter builds the screen and
 * ApplyKeyboardClickListener updates it. createMessageView builds a centred message card whose OK
 * button closes it through CancelClickListener, and dialogShown records whether such a card is up.
 * While it is, handleBack reapplies the overlay with the header color and returns true, and
 * handleNewIntent returns true. Otherwise back dismisses the overlay and a new intent refreshes
 * the banner ad, both returning false.
 */
package app.ui.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.PanelBase;

public final class KeyboardPreviewDialog extends PanelBase implements BackHandler {
    /**
     * Full-screen layer for cards; it is null until KeyboardListAdapter builds the screen, which
     * CancelClickListener checks for.
     */
    public RelativeLayout overlayView;
    public boolean dialogShown = false;
    /**
     * Tappable apply row; its children are replaced whenever the label changes.
     */
    public AppRowView keyboardPreview;
    /**
     * Keyboard number read from the theme; when it equals keyboardNumber, this keyboard is the one
     * in use.
     */
    public int appliedNumber;
    /**
     * Keyboard this screen previews.
     */
    public int keyboardNumber;

    /**
     * Returns the card without attaching it; callers clear overlayView and add the card
     * themselves.
     */
    public static RelativeLayout createMessageView(KeyboardPreviewDialog dialog, String message) {
        Launcher.instance.hideBannerAd();

        HexFormat.applyOverlay("D9000000", "D9000000");

        // The card counts as dismissable by back press only while dialogShown is true; setting it
        // here keeps back from closing the screen.
        dialog.dialogShown = true;

        // With screenWidth 1080: s = 972, card height s2 = 486, buttonHeight = 121 and buttonWidth
        // = 486 - 121 = 365.
        int s = dialog.screenWidth - (dialog.screenWidth / 40) * 4;
        int s2 = s / 2;
        int buttonHeight = s / 8;
        int buttonWidth = s2 - buttonHeight;

        DialogCard card = new DialogCard(dialog.context, s, s2, dialog.themeColor);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(s, s2);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        card.setLayoutParams(cardParams);
        card.setClickable(true);
        card.setBackgroundColor(Color.LTGRAY);

        //message content
        TextView messageLabel = new TextView(dialog.context);
        RelativeLayout.LayoutParams labelParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are multiples of a fortieth of the width: 54, 108, 54 and 27 for width 1080.
        labelParams1.setMargins((dialog.screenWidth / 40) * 2, (dialog.screenWidth / 40) * 4, (dialog.screenWidth / 40) * 2, dialog.screenWidth / 40);
        messageLabel.setLayoutParams(labelParams1);
        messageLabel.setText(message);
        messageLabel.setGravity(Gravity.CENTER);
        HexFormat.styleText(messageLabel, 16, dialog.textSize, dialog.textColor, dialog.typeface, Typeface.BOLD);

        // Lets long messages wrap onto as many lines as they need.
        messageLabel.setMaxLines(Integer.MAX_VALUE);
        card.addView(messageLabel);

        AppRowView dismissButtonRoot = new AppRowView(dialog.context, buttonWidth, buttonHeight, dialog.themeColor);
        RelativeLayout.LayoutParams btn = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        dismissButtonRoot.setLayoutParams(btn);
        btn.addRule(RelativeLayout.CENTER_VERTICAL);

        dismissButtonRoot.setBackgroundColor(Color.TRANSPARENT);
        // Centres the button horizontally at 486 - 182.5 = 303.5 for width 1080; its Y is a sixth
        // of the card height, 81.
        dismissButtonRoot.setX(s / 2.0F - buttonWidth / 2.0F);
        dismissButtonRoot.setY(s2 / 6);
        card.addView(dismissButtonRoot);

        TextView dismissButton = new TextView(dialog.context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonWidth);
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dismissButton.setLayoutParams(buttonParams);
        dismissButton.setText(dialog.context.getResources().getString(R.string.ok));
        dismissButton.setGravity(Gravity.CENTER);
        // The OK text is a separate view over the button background, pushed down 70% of
        // buttonHeight (84 for 121); the click listener is on this text, not on the background.
        dismissButton.setY(buttonHeight * 70 / 100);
        dismissButton.setBackgroundColor(Color.TRANSPARENT);
        HexFormat.styleText(dismissButton, 15, dialog.textSize, "FFFFFF", dialog.typeface, Typeface.BOLD);
        card.addView(dismissButton);

        dismissButton.setOnClickListener(new CancelClickListener(dialog));
        return card;
    }

    @Override
    public final boolean handleBack() {
        if (dialogShown) {
            HexFormat.applyOverlay(headerColor, headerColor);
            return true;
        } else {
            HexFormat.dismissOverlay();
        }
        return false;
    }

    @Override
    public boolean handleNewIntent() {
        boolean b = false;
        // A new intent is absorbed while a card is open; only without one is the banner ad
        // refreshed.
        if (dialogShown) {
            b = true;
        } else {
            Launcher.instance.refreshBannerAd();
        }
        return b;
    }


    /**
     * w is the spacing unit: the check icon is 3w square and the label sits w/2 to its right, 30
     * and 5 for w = 10. Rows are appended, so callers clear keyboardPreview first to avoid two
     * labels.
     */
    public final void addAppliedStatusRow(Context context, Typeface typeface, int w, String str) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        keyboardPreview.addView(layout);

        ImageView img = new ImageView(context);
        int s = w * 3;
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(s, s);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        img.setLayoutParams(imgParams);
        img.setImageResource(R.drawable.right_check);
        layout.addView(img);

        TextView appliedStatus = new TextView(context);
        RelativeLayout.LayoutParams appliedStatusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appliedStatusParams.setMargins(w / 2, 0, 0, 0);
        appliedStatus.setLayoutParams(appliedStatusParams);
        appliedStatus.setText(str);
        appliedStatus.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        HexFormat.styleText(appliedStatus, 12, textSize, "FFFFFF", typeface, Typeface.BOLD);
        layout.addView(appliedStatus);
    }

    public KeyboardPreviewDialog() {
    }

}
