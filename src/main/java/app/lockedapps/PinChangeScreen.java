/*
 * Four-digit PIN change screen that asks for the PIN twice. Callers feed digits into enterDigit,
 * which fills the slots in order. Once the fourth slot is filled, it either stores the PIN for
 * confirmation or compares it with the stored PIN and saves it. The text of each slot view ("_"
 * for empty, "*" for filled) is the only record of which slots are filled, while the four digit
 * strings hold the actual values. createKeyButton builds the keypad cells, and vibrateOnKeyPress
 * gives optional haptic feedback.
 */
package app.lockedapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.AppContext;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.MyApplication;
import app.format.ColorText;
import app.geometry.DrawHelper;
import app.settings2.PanelBase;
import text.StringBuilders;
import app.format.BackHandler;
import app.format.HexFormat;

import java.util.Objects;

public final class PinChangeScreen extends PanelBase implements BackHandler {

    public int attemptCount;
    /**
     * Digit values for slots one to four. Each is "" until its slot is filled, and all four go
     * back to "" after every complete four-digit entry, whichever branch runs.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";
    /**
     * Slot views: "_" marks an empty slot and "*" a filled one. enterDigit decides which slot is
     * next purely by comparing this text with "_".
     */
    public TextView firstDigitView;
    public TextView secondDigitView;
    public TextView thirdDigitView;
    public TextView fourthDigitView;
    /**
     * PIN from the first pass. A mismatching second pass keeps it; only a matching second pass
     * saves it and resets it to "".
     */
    public String confirmedPin = "";
    /**
     * True while the next complete entry is the first pass, false while it is the confirmation
     * pass.
     */
    public boolean awaitingConfirmation = true;
    public int selectedIndex;
    public TextView messageView;
    public int keypadRows;
    public int keypadColumns;
    public int pinBoxSize;
    public int keyWidth;
    public int keyHeight;

    /**
     * Sections switched after a successful change: the pin and security layouts are hidden and the
     * main layout is shown.
     */
    public LinearLayout pinLayout;
    public LinearLayout securityLayout;
    public LinearLayout mainLayout;

    /**
     * Puts digit into the lowest-numbered slot whose view still shows "_" and masks that view with
     * "*". Nothing further happens until the fourth slot is no longer blank.
     */
    public static void enterDigit(PinChangeScreen pinChanger, String digit) {
        if (ColorText.textEquals(pinChanger.firstDigitView, "_")) {
            pinChanger.firstDigit = digit;
            pinChanger.firstDigitView.setText("*");
        } else if (ColorText.textEquals(pinChanger.secondDigitView, "_")) {
            pinChanger.secondDigit = digit;
            pinChanger.secondDigitView.setText("*");
        } else if (ColorText.textEquals(pinChanger.thirdDigitView, "_")) {
            pinChanger.thirdDigit = digit;
            pinChanger.thirdDigitView.setText("*");
        } else if (ColorText.textEquals(pinChanger.fourthDigitView, "_")) {
            pinChanger.fourthDigit = digit;
            pinChanger.fourthDigitView.setText("*");
        }
        // wait until all four digits are entered
        if (ColorText.textEquals(pinChanger.fourthDigitView, "_")) {
            return;
        }
        // Example: entering 1, 2, 3 and 4 in turn gives "1234".
        String pin = StringBuilders.concat(pinChanger.firstDigit, pinChanger.secondDigit, pinChanger.thirdDigit, pinChanger.fourthDigit);
        // First pass: keep the PIN, blank all slots and show the enterAgain prompt, so the next
        // four digits form the confirmation.
        if (pinChanger.awaitingConfirmation) {
            // first entry: remember it and ask for the same PIN again
            pinChanger.confirmedPin = pin;
            pinChanger.firstDigit = "";
            pinChanger.secondDigit = "";
            pinChanger.thirdDigit = "";
            pinChanger.fourthDigit = "";
            pinChanger.firstDigitView.setText("_");
            pinChanger.secondDigitView.setText("_");
            pinChanger.thirdDigitView.setText("_");
            pinChanger.fourthDigitView.setText("_");
            DrawHelper.setTextFromRes(pinChanger.context, R.string.enterAgain, pinChanger.messageView);
            HexFormat.styleText(pinChanger.messageView, 14, pinChanger.textSize, pinChanger.textColor, pinChanger.typeface, Typeface.NORMAL);
            pinChanger.awaitingConfirmation = false;
        } else if (pinChanger.confirmedPin.equals(pin)) {
            pinChanger.theme.setSavedPassword(pin);
            // Resets to first-pass defaults, so a later change starts from scratch.
            pinChanger.awaitingConfirmation = true;
            pinChanger.confirmedPin = "";
            pinChanger.firstDigit = "";
            pinChanger.secondDigit = "";
            pinChanger.thirdDigit = "";
            pinChanger.fourthDigit = "";
            pinChanger.firstDigitView.setText("_");
            pinChanger.secondDigitView.setText("_");
            pinChanger.thirdDigitView.setText("_");
            pinChanger.fourthDigitView.setText("_");

            AppContext appContext = pinChanger.context;
            Toast.makeText(appContext, appContext.getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();

            pinChanger.pinLayout.setVisibility(View.GONE);
            pinChanger.securityLayout.setVisibility(View.GONE);
            pinChanger.mainLayout.setVisibility(View.VISIBLE);
            pinChanger.addHeader(pinChanger.context.getResources().getString(R.string.passChanged));
        } else {
            pinChanger.firstDigit = "";
            pinChanger.secondDigit = "";
            pinChanger.thirdDigit = "";
            pinChanger.fourthDigit = "";
            pinChanger.firstDigitView.setText("_");
            pinChanger.secondDigitView.setText("_");
            pinChanger.thirdDigitView.setText("_");
            pinChanger.fourthDigitView.setText("_");

            AppContext appContext2 = pinChanger.context;
            Toast.makeText(appContext2, appContext2.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Vibrates for 100 ms unless the pref_key__is_app_vib preference is false; a missing
     * preference counts as true. Any exception from the preference read or the vibrator is printed
     * and not rethrown.
     */
    public static void vibrateOnKeyPress(PinChangeScreen pinChanger) {
        Objects.requireNonNull(pinChanger);
        try {
            if (pinChanger.theme.getBooleanPref(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one keypad cell of width x height with padding of unit on every side and a grey,
     * bordered, centred label. The cell is already added to parent when returned, so callers must
     * not add it again, since Android rejects a view that has a parent.
     */
    public LinearLayout createKeyButton(LinearLayout parent, String label, int width, int height) {
        LinearLayout keyContainer = new LinearLayout(this.context);
        int padding = unit;
        keyContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        keyContainer.setGravity(Gravity.CENTER);
        keyContainer.setOrientation(LinearLayout.VERTICAL);
        keyContainer.setPadding(padding, padding, padding, padding);
        parent.addView(keyContainer);
        // Example: a height of 200 gives a 140x140 face inside a width x 200 cell.
        TextView keyText = new TextView(this.context);
        // square key face, 70% of the cell height
        keyText.setLayoutParams(new LinearLayout.LayoutParams((height * 70) / 100, (height * 70) / 100));
        keyText.setText(label);
        HexFormat.styleText(keyText, 18, textSize, textColor, typeface, Typeface.NORMAL);
        keyText.setGravity(Gravity.CENTER);
        keyText.setBackgroundColor(Color.GRAY);
        // The border width uses integer division: unit 10 gives 3, and unit 2 gives 0.
        HexFormat.setBorder(keyText, themeColor, unit / 3);
        keyContainer.addView(keyText);
        return keyContainer;
    }

    @Override
    public boolean handleNewIntent() {
        HexFormat.reset();
        return false;
    }

    @Override
    public boolean handleBack() {
        // Calls the launcher's handleBackStack twice, then returns true, whereas
        // SecurityAnswerScreen2.handleBack returns false.
        Launcher launcher = Launcher.instance;
        launcher.handleBackStack();
        Launcher launcher2 = Launcher.instance;
        launcher2.handleBackStack();
        return true;
    }

}
