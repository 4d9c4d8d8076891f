/*
 * Builds a PIN creation screen with four masked slots and a keypad of digits plus back and clear
 * keys, and runs the two-round entry logic behind it. buildLayout lays out the views and sets
 * settingPassword. The digit listeners for keys 1 to 4 call the static enterDigit, which fills the
 * next empty slot. The first complete PIN is held in savedPassword and the slots reset for
 * confirmation. A matching second PIN is stored through the theme and a recovery-question screen
 * is built and shown; a mismatch clears the slots for another try. Which slots are filled is read
 * from the slot views' text, so the digit strings and the views must be changed together.
 */
package app.lockedapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import app.format.BackHandler;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.settings2.NoOpClickListener;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import text.StringBuilders;

import java.util.Stack;

/**
 * All screen state is kept in public fields so that the static enterDigit and vibrateOnPress,
 * called from separate listener classes, can read and change it.
 */
public final class PasswordSetup extends PanelBase implements BackHandler {
    /**
     * The four slot views show "_" when empty and "*" when filled. enterDigit uses this text, not
     * the digit strings, to decide which slot is next and when the PIN is complete.
     */
    public TextView firstDigitView;
    public TextView fourthDigitView;
    public TextView messageView;
    public TextView secondDigitView;
    public TextView thirdDigitView;
    /**
     * These are the digits of the PIN being typed, one per slot, with "" meaning not yet entered.
     * They are concatenated in slot order once the fourth slot fills.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";

    /**
     * This is the PIN from the first round. It is assigned just before settingPassword turns
     * false, so it is non-null whenever the comparison branch runs.
     */
    public String savedPassword;

    /**
     * The key cell size comes from buildLayout as screenHeight/10 by screenWidth/4. Three cells
     * per row fill three quarters of the width, and the row's centre gravity splits the remaining
     * quarter between the two sides.
     */
    public int keyHeight;
    public int keyWidth;

    /**
     * This is the horizontal gap between slots, screenWidth/30, which is 36 px on a 1080 px wide
     * screen.
     */
    public int slotMargin;
    /**
     * The flag is true during the first entry round and false during confirmation. buildLayout
     * sets it to true, and enterDigit clears it after the first full PIN.
     */
    public boolean settingPassword;
    /**
     * This equals screenWidth/6 and is used only to size the box that holds the four slots.
     */
    public int unit2;

    @Override
    public final boolean handleNewIntent() {
        return false;
    }

    /**
     * Adds an outer cell of width by height to parentLayout, with a centred square label inside
     * whose side is 80% of height; with height 192 that is 192*80/100 = 153 px. The outer cell is
     * returned so the caller attaches the click listener to it, which makes the whole padded cell
     * the tap target.
     */
    public final LinearLayout createKeyButton(LinearLayout parentLayout, String content, int width, int height) {
        LinearLayout layout = new LinearLayout(Launcher.instance);
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(unit, unit, unit, unit);
        parentLayout.addView(layout);

        TextView textView = new TextView(Launcher.instance);
        textView.setLayoutParams(new LinearLayout.LayoutParams(height * 80 / 100, height * 80 / 100));
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        HexFormat.styleText(textView, 18, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // themeColor is a hex string without the leading "#", so "#" is prefixed before parsing.
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        textView.setBackgroundColor(Color.parseColor("#" + this.themeColor));
        HexFormat.setBorder(textView, this.themeColor, unit / 3);
        layout.addView(textView);
        return layout;
    }

    /**
     * Builds the whole screen into root and returns root. init() is called before any inherited
     * size, colour or typeface is read.
     */
    public final View buildLayout() {
        init();

        // On a 1080 x 1920 screen these give slotMargin 36, unit2 180, keyWidth 270 and keyHeight
        // 192.
        this.slotMargin = screenWidth / 30;

        this.unit2 = screenWidth / 6;
        this.keyWidth = screenWidth / 4;
        this.keyHeight = screenHeight / 10;

        // Each build starts a fresh first round, so a rebuilt screen asks for a new PIN instead of
        // comparing against an older savedPassword.
        this.settingPassword = true;

        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setLayoutParams(root.getLayoutParams());
        // The rowHeight top padding shifts all content of this layout down by one row height.
        relativeLayout.setPadding(0, rowHeight, 0, 0);
        relativeLayout.setBackgroundColor(Color.parseColor("#" + headerColor));

        root.addView(relativeLayout);

        addHeader(this.context.getString(R.string.setPassword));
        // The header's back icon leaves this screen through ExitListener and the launcher's back
        // stack.
        backIcon.setOnClickListener(new ExitListener());

        RelativeLayout mainLayout = new RelativeLayout(this.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        relativeLayout.addView(mainLayout);

        LinearLayout centerLayout = new LinearLayout(Launcher.instance);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                -1, -2);
        // CENTER_IN_PARENT centers the keypad block both ways inside mainLayout.
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLayout.setLayoutParams(layoutParams1);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(centerLayout);
        // The ScrollView lets the title, slots and keypad scroll when together they are taller
        // than the space available.
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        centerLayout.addView(scrollView);
        LinearLayout viewGroup = new LinearLayout(Launcher.instance);

        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        viewGroup.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(viewGroup);
        LinearLayout linearLayout = new LinearLayout(Launcher.instance);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        linearLayout.setPadding(0, 0, 0, unit);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int margin = screenHeight * 6 / 100;
        TextView titleTextView = new TextView(Launcher.instance);
        titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));
        titleTextView.setPadding(unit, unit * 2, unit, unit);
        titleTextView.setText(R.string.create_password);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize + 16);
        titleTextView.setTextColor(Color.parseColor("#" + textColor));
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Falls back to the default typeface when the theme supplies none.
        if (typeface != null) {
            titleTextView.setTypeface(typeface, Typeface.NORMAL);
        } else {
            titleTextView.setTypeface(Typeface.DEFAULT);
        }
        titleTextView.setGravity(Gravity.CENTER);
        linearLayout.addView(titleTextView);
        messageView = new TextView(Launcher.instance);
        messageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        messageView.setGravity(Gravity.CENTER);
        HexFormat.styleText(messageView, 16, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        messageView.setPadding(unit, unit, unit, unit);
        // The prompt starts as the enterPassword text; enterDigit replaces it with the enterAgain
        // text after the first round.
        DrawHelper.setTextFromRes(context, R.string.enterPassword, messageView);
        messageView.setBackgroundColor(Color.TRANSPARENT);
        linearLayout.addView(messageView);
        LinearLayout passwordLayout = new LinearLayout(Launcher.instance);
        // The slot box is screenWidth - unit2 wide and unit2/2 + unit2/3 tall. For a 1080 px width
        // that is 900 x 150 px, since 180/2 + 180/3 = 90 + 60.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth - unit2, unit2 / 2 + unit2 / 3);
        layoutParams.setMargins(0, unit, 0, 0);

        passwordLayout.setLayoutParams(layoutParams);
        passwordLayout.setGravity(Gravity.CENTER);
        passwordLayout.setOrientation(LinearLayout.HORIZONTAL);
        HexFormat.setRoundedBackground(passwordLayout, "00000000", this.themeColor, 2, 7);
        linearLayout.addView(passwordLayout);
        firstDigitView = new TextView(Launcher.instance);
        firstDigitView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        firstDigitView.setGravity(Gravity.CENTER);
        HexFormat.styleText(firstDigitView, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // "_" marks an empty slot; enterDigit compares against exactly this text.
        firstDigitView.setText("_");
        passwordLayout.addView(firstDigitView);
        this.secondDigitView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // slotMargin - slotMargin is 0, so only the side margins apply. This slot's left and right
        // margins, plus the third slot's right margin, put exactly slotMargin between each pair of
        // neighbouring slots.
        layoutParams3.setMargins(slotMargin, slotMargin - slotMargin, slotMargin, slotMargin - slotMargin);
        this.secondDigitView.setLayoutParams(layoutParams3);
        this.secondDigitView.setGravity(Gravity.CENTER);
        TextHelper.setColoredText(StringBuilders.of("#"), this.themeColor, this.secondDigitView);
        HexFormat.styleText(secondDigitView, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.secondDigitView.setText("_");
        passwordLayout.addView(this.secondDigitView);
        this.thirdDigitView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams4.setMargins(0, slotMargin - slotMargin, slotMargin, slotMargin - slotMargin);
        this.thirdDigitView.setLayoutParams(layoutParams4);
        this.thirdDigitView.setGravity(Gravity.CENTER);
        TextHelper.setColoredText(StringBuilders.of("#"), this.themeColor, this.thirdDigitView);
        HexFormat.styleText(thirdDigitView, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.thirdDigitView.setText("_");
        passwordLayout.addView(this.thirdDigitView);
        this.fourthDigitView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams5.setMargins(0, slotMargin - slotMargin, 0, slotMargin - slotMargin);
        this.fourthDigitView.setLayoutParams(layoutParams5);
        this.fourthDigitView.setGravity(Gravity.CENTER);
        TextHelper.setColoredText(StringBuilders.of("#"), this.themeColor, this.fourthDigitView);
        HexFormat.styleText(fourthDigitView, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.fourthDigitView.setText("_");
        passwordLayout.addView(this.fourthDigitView);
        viewGroup.addView(linearLayout);

        RelativeLayout this4_relative_layout = new RelativeLayout(Launcher.instance);
        this4_relative_layout.setLayoutParams(new RelativeLayout.LayoutParams(
                -1,
                -2
        ));
        LinearLayout innerLinearLayout = new LinearLayout(Launcher.instance);
        innerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                -1,
                -2)
        );
        innerLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        innerLinearLayout.setOrientation(LinearLayout.VERTICAL);
        this4_relative_layout.addView(innerLinearLayout);

        // Each row is screenWidth wide and keyHeight tall. Its three keyWidth cells sit in the
        // middle, leaving screenWidth/8 free on each side (135 px at 1080).
        LinearLayout row = new LinearLayout(Launcher.instance);
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        innerLinearLayout.addView(row);
        LinearLayout button1 =
                createKeyButton(row, "1", keyWidth, keyHeight);
        // Keys 1 to 4 use the Digit listeners, which feed enterDigit; the other keys get
        // separately defined listener classes.
        button1.setOnClickListener(new Digit1Listener(this));
        LinearLayout button2 = createKeyButton(row, "2", keyWidth, keyHeight);
        button2.setOnClickListener(new Digit2Listener(this));
        LinearLayout button3 = createKeyButton(row, "3", keyWidth, keyHeight);
        button3.setOnClickListener(new Digit3Listener(this));
        LinearLayout row2 = new LinearLayout(Launcher.instance);
        row2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        innerLinearLayout.addView(row2);
        LinearLayout button4 = createKeyButton(row2, "4", keyWidth, keyHeight);
        button4.setOnClickListener(new Digit4Listener (this));
        LinearLayout button5 = createKeyButton(row2, "5", keyWidth, keyHeight);
        button5.setOnClickListener(new ChangePinDigit5Listener(this));
        LinearLayout button6 = createKeyButton(row2, "6", keyWidth, keyHeight);
        button6.setOnClickListener(new ChangePinDigit6Listener(this));
        LinearLayout row3 = new LinearLayout(Launcher.instance);
        row3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        innerLinearLayout.addView(row3);
        LinearLayout button7 = createKeyButton(row3, "7", keyWidth, keyHeight);
        button7.setOnClickListener(new ChangePinDigit7Listener(this));
        LinearLayout button8 = createKeyButton(row3, "8", keyWidth, keyHeight);
        button8.setOnClickListener(new ChangePinDigit8Listener(this));
        LinearLayout button9 = createKeyButton(row3, "9", keyWidth, keyHeight);
        button9.setOnClickListener(new PinEntryNineListener(this));
        LinearLayout row4 = new LinearLayout(Launcher.instance);
        row4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, keyHeight));
        row4.setBackgroundColor(Color.TRANSPARENT);
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        innerLinearLayout.addView(row4);
        // The bottom row holds the back and clear keys, with 0 between them.
        LinearLayout backButtonLayout =
                createKeyButton(row4, this.context.getResources().getString(R.string.back), keyWidth, keyHeight);
        backButtonLayout.setOnClickListener(new PinEntryBackListener(this));
        LinearLayout zeroButtonLayout = createKeyButton(row4, "0", keyWidth, keyHeight);
        zeroButtonLayout.setOnClickListener(new PinEntryZeroListener(this));
        LinearLayout clearButtonLayout =
                createKeyButton(row4, this.context.getResources().getString(R.string.clr), keyWidth, keyHeight);
        clearButtonLayout.setOnClickListener(new PinEntryClearListener(this));
        viewGroup.addView(this4_relative_layout);
        // root is returned rather than relativeLayout, because the whole built tree hangs from
        // root.
        return root;
    }



    /**
     * Delegates to HexFormat.handleBack and returns false in every case.
     */
    @Override
    public final boolean handleBack() {
        HexFormat.handleBack();
        return false;
    }

    /**
     * Records one digit for screen. It scans the slots left to right, fills the first whose text
     * is "_", stores the digit and masks it with "*". When slot four is no longer "_", the PIN is
     * complete and is handled according to the round. If all four slots already show "*", nothing
     * is stored and the completion check runs again on the same digits.
     */
    public static void enterDigit(PasswordSetup screen, String digit) {
        if (ColorText.textEquals(screen.firstDigitView, "_")) {
            screen.firstDigit = digit;
            screen.firstDigitView.setText("*");
        } else if (ColorText.textEquals(screen.secondDigitView, "_")) {
            screen.secondDigit = digit;
            screen.secondDigitView.setText("*");
        } else if (ColorText.textEquals(screen.thirdDigitView, "_")) {
            screen.thirdDigit = digit;
            screen.thirdDigitView.setText("*");
        } else if (ColorText.textEquals(screen.fourthDigitView, "_")) {
            screen.fourthDigit = digit;
            screen.fourthDigitView.setText("*");
        }

        // All four slots are filled: the first round stores the PIN, the second one confirms it
        if (!ColorText.textEquals(screen.fourthDigitView, "_")) {
            // For example, taps 1, 2, 3, 4 give "1234". Digits are kept as strings, so leading
            // zeros survive: 0, 0, 7, 1 gives "0071".
            String curPassword =
                    StringBuilders.concat(
                            screen.firstDigit,
                            screen.secondDigit, screen.thirdDigit, screen.fourthDigit);
            // In the first round the PIN is kept and both the digit strings and the slot views are
            // reset together. This keeps the "_" text in step with the empty strings.
            if (screen.settingPassword) {
                screen.savedPassword = curPassword;
                screen.firstDigit = "";
                screen.secondDigit = "";
                screen.thirdDigit = "";
                screen.fourthDigit = "";
                screen.firstDigitView.setText("_");
                screen.secondDigitView.setText("_");
                screen.thirdDigitView.setText("_");
                screen.fourthDigitView.setText("_");
                // The prompt switches to the confirmation text and is restyled in red ("ff0000")
                // to mark the second round.
                screen.messageView.setText(screen.context.getString(R.string.enterAgain));
                HexFormat.styleText(screen.messageView, 16, screen.textSize, "ff0000", screen.typeface, Typeface.NORMAL);
                // From here on, every complete PIN is compared with savedPassword until
                // buildLayout runs again.
                screen.settingPassword = false;
            } else if (screen.savedPassword.equals(curPassword)) {
                Toast.makeText(Launcher.instance, screen.context.getResources().getString(R.string.passSet), Toast.LENGTH_SHORT).show();
                // The confirmed PIN is persisted through the theme object.
                screen.theme.setSavedPassword(curPassword);
                screen.theme.setSavedPassword(curPassword);
                // The top back-stack entry, if there is one, is removed before the recovery screen
                // is shown. Stack.pop throws EmptyStackException on an empty stack, hence the null
                // and empty checks.
                Stack<String> stack = Launcher.backStack;
                if (stack != null) {
                    if (!stack.isEmpty()) {
                        stack.pop();
                    }
                }
                // Continue with the security question screen
                SecurityAnswerScreen2 recoveryScreen = new SecurityAnswerScreen2();
                // The recovery screen is assembled here: init() runs first, then its views are
                // added to its root, and that root is shown at the end of this branch.
                recoveryScreen.init();
                // answerAttempts is set to screenWidth/30 and then used as the spacing unit for
                // the paddings, margins and widths below; that is 36 px on a 1080 px width.
                recoveryScreen.answerAttempts = recoveryScreen.screenWidth / 30;
                LinearLayout layout = new LinearLayout(recoveryScreen.context);
                layout.setLayoutParams(recoveryScreen.root.getLayoutParams());
                layout.setOrientation(LinearLayout.VERTICAL);

                layout.setBackgroundColor(Color.parseColor(StringBuilders.of("#").append(recoveryScreen.headerColor).toString()));
                recoveryScreen.root.addView(layout);
                // Setting a click listener makes the backdrop clickable, so taps on it are handled
                // here and do not pass to views underneath.
                layout.setOnClickListener(new NoOpClickListener());
                LinearLayout layout1 = new LinearLayout(recoveryScreen.context);
                layout1.setLayoutParams(new LinearLayout.LayoutParams(
                        -1,
                        -2));
                layout1.setOrientation(LinearLayout.VERTICAL);
                // 0 as an ARGB colour is fully transparent, so the header colour painted on layout
                // shows through.
                int backgroundColor = 0;

                layout1.setBackgroundColor(backgroundColor);
                layout1.addView(recoveryScreen.createLine());
                TextView titleTextView = new TextView(recoveryScreen.context);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        recoveryScreen.screenWidth,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                // The title gets screenWidth/7 of top padding, which is 154 px at 1080, and one
                // spacing unit on the left and bottom.
                titleTextView.setPadding(recoveryScreen.answerAttempts, recoveryScreen.screenWidth / 7, 0, recoveryScreen.answerAttempts);
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setText(recoveryScreen.context.getResources().getString(R.string.password_recovery));
                titleTextView.setLayoutParams(layoutParams1);
                layout1.addView(titleTextView);
                HexFormat.styleText(titleTextView, 18, recoveryScreen.textSize, recoveryScreen.textColor, recoveryScreen.typeface, Typeface.NORMAL);

                TextView subtitleTextView = new TextView(recoveryScreen.context);
                // The subtitle is screenWidth minus two units wide, so 1080 - 72 = 1008 px.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        recoveryScreen.screenWidth - (recoveryScreen.answerAttempts * 2),
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                subtitleTextView.setPadding(recoveryScreen.answerAttempts / 2, recoveryScreen.answerAttempts, recoveryScreen.answerAttempts, recoveryScreen.answerAttempts);
                subtitleTextView.setText(recoveryScreen.context.getResources().getString(R.string.lucky_number));
                subtitleTextView.setLayoutParams(layoutParams2);
                layout1.addView(subtitleTextView);
                HexFormat.styleText(subtitleTextView, 14, recoveryScreen.textSize, recoveryScreen.textColor, recoveryScreen.typeface, Typeface.NORMAL);
                // The answer field is kept in a field of the recovery screen, and that screen
                // object is later passed to SecuritySaveListener.
                recoveryScreen.answerInput = new EditText(recoveryScreen.context);
                // The field is screenWidth minus three units wide (972 px at 1080), with a left
                // margin of 3/2 unit (54 px) and a right margin of one unit.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        recoveryScreen.screenWidth - (recoveryScreen.answerAttempts * 3),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(recoveryScreen.answerAttempts * 3 / 2, 0, recoveryScreen.answerAttempts, 0);
                recoveryScreen.answerInput.setLayoutParams(layoutParams);
                recoveryScreen.answerInput.setHint(R.string.writeAnswerHint);
                // TYPE_CLASS_NUMBER brings up a numeric keyboard for the answer.
                recoveryScreen.answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                recoveryScreen.answerInput.setHintTextColor(Color.parseColor("#808080"));
                layout1.addView(recoveryScreen.answerInput);
                HexFormat.styleText(recoveryScreen.answerInput, 14, recoveryScreen.textSize, recoveryScreen.textColor, recoveryScreen.typeface, Typeface.NORMAL);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(2, Color.parseColor(StringBuilders.of("#").append(recoveryScreen.textColor).toString()));
                // Shape 0 is GradientDrawable.RECTANGLE. With a 2 px stroke and a 5 px corner
                // radius, it draws a rounded outline in the text colour.
                gradientDrawable.setShape(0);
                float f = 5.0f;
                gradientDrawable.setCornerRadius(5.0f);
                recoveryScreen.answerInput.setBackgroundDrawable(gradientDrawable);
                TextView textView3 = new TextView(recoveryScreen.context);
                // layoutParams2 is the same object already given to subtitleTextView, so these
                // margins apply to the subtitle as well as to textView3.
                layoutParams2.setMargins(recoveryScreen.answerAttempts, 0, recoveryScreen.answerAttempts, 0);
                textView3.setPadding(recoveryScreen.answerAttempts / 2, recoveryScreen.answerAttempts, 0, recoveryScreen.answerAttempts);
                textView3.setText(recoveryScreen.context.getResources().getString(R.string.plsProvideAnswer));
                textView3.setLayoutParams(layoutParams2);
                layout1.addView(textView3);
                HexFormat.styleText(textView3, 12, recoveryScreen.textSize, recoveryScreen.textColor, recoveryScreen.typeface, Typeface.NORMAL);
                textView3.setMaxLines(2);
                layout.addView(layout1);
                LinearLayout linearLayout = new LinearLayout(recoveryScreen.context);
                // The width of the Done button's row comes from GeometryHelper.scaleDownInt, given
                // the spacing unit, 3, 2 and the screen width.
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                        GeometryHelper.scaleDownInt(recoveryScreen.answerAttempts, 3, 2, recoveryScreen.screenWidth),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams3.setMargins(0, recoveryScreen.answerAttempts, 0, 0);
                linearLayout.setLayoutParams(layoutParams3);
                // The gravity puts the Done button at the right edge, vertically centred.
                linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                layout.addView(linearLayout);
                TextView textView4 = new TextView(recoveryScreen.context);
                textView4.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setStroke(2, Color.parseColor(StringBuilders.of("#").append(recoveryScreen.textColor).toString()));
                gradientDrawable2.setShape(0);
                // f still holds 5.0f, so the Done button gets the same corner radius as the answer
                // field.
                gradientDrawable2.setCornerRadius(f);
                textView4.setEllipsize(TextUtils.TruncateAt.END);
                textView4.setPadding(recoveryScreen.answerAttempts * 3, recoveryScreen.answerAttempts, recoveryScreen.answerAttempts * 3, recoveryScreen.answerAttempts);
                textView4.setText(R.string.done);
                textView4.setMaxLines(1);
                textView4.setGravity(Gravity.END);
                linearLayout.addView(textView4);
                textView4.setBackgroundDrawable(gradientDrawable2);
                HexFormat.styleText(textView4, 14, recoveryScreen.textSize, recoveryScreen.textColor, recoveryScreen.typeface, Typeface.NORMAL);
                // The Done button hands the whole recovery screen to SecuritySaveListener.
                textView4.setOnClickListener(new SecuritySaveListener(recoveryScreen));
                // Shows the assembled recovery root under the key "SECURITY_QUE_ANS".
                HexFormat.showView(recoveryScreen.root, "SECURITY_QUE_ANS");
            } else {
                // On a mismatch, the digits and slots are cleared but settingPassword stays false
                // and savedPassword is kept. The next four digits are therefore compared against
                // the same first PIN.
                screen.firstDigit = "";
                screen.secondDigit = "";
                screen.thirdDigit = "";
                screen.fourthDigit = "";
                screen.firstDigitView.setText("_");
                screen.secondDigitView.setText("_");
                screen.thirdDigitView.setText("_");
                screen.fourthDigitView.setText("_");
                // The gray slot colour stays for later attempts; nothing in this class sets the
                // slot colour back.
                screen.firstDigitView.setTextColor(Color.GRAY);
                screen.secondDigitView.setTextColor(Color.GRAY);
                screen.thirdDigitView.setTextColor(Color.GRAY);
                screen.fourthDigitView.setTextColor(Color.GRAY);
                Toast.makeText(Launcher.instance, screen.context.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Vibrates for 100 ms per key press when the app-vibration preference is on, which is its
     * default when unset. Any exception raised here is printed and swallowed rather than passed up
     * to the click listener. Examples are a null system service, which causes a
     * NullPointerException on the cast call, or a SecurityException when vibration is not
     * permitted.
     */
    public static void vibrateOnPress(PasswordSetup screen) {
        try {
            if (screen.theme.getBooleanPref(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) Launcher.instance.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
