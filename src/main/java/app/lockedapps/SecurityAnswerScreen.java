/*
 * Builds a panel that asks for a numeric security answer and, when it matches the saved one, moves
 * on to a freshly built PIN-reset screen. buildView assembles the form inside the inherited root;
 * the Next button's listener compares the typed text with the stored preference. On a match it
 * pops the launcher back stack, sizes a new PinChangeScreen from its screen dimensions, wires a
 * four-slot PIN display and a keypad of four rows of three keys to it, and shows it under the
 * RESET_PASSWORD tag. A wrong answer instead reveals a tappable hint line and shows a toast.
 */
package app.lockedapps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.Stack;

/**
 * answerField and hintView are fields so that the click listeners created in buildView can still
 * read and change them after buildView returns.
 */
public final class SecurityAnswerScreen extends PanelBase implements BackHandler {
    public EditText answerField;
    /**
     * Hidden until a failed check; tapping it replaces its text with the hint string plus the
     * saved answer's first character.
     */
    public TextView hintView;

    /**
     * Builds the whole form and returns the inherited root that holds it; nothing is validated
     * until Next is tapped.
     */
    public final View buildView() {
        // init() runs first because every following line reads inherited fields such as context,
        // root, unit, rowHeight, screenWidth and headerColor.
        init();
        final LinearLayout mainLayout = new LinearLayout(context);
        // The form copies root's layout params so it covers the same area, and setY moves it down
        // by rowHeight without changing its layout size.
        mainLayout.setLayoutParams(root.getLayoutParams());
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setY(rowHeight);
        // headerColor must be bare hex digits, since "#" is prepended here; Color.parseColor
        // throws IllegalArgumentException if the joined string is not a valid colour.
        mainLayout.setBackgroundColor(Color.parseColor("#" + headerColor));
        root.addView(mainLayout);
        addHeader(context.getResources().getString(R.string.resetPassw));
        TextView header = new TextView(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        DrawHelper.setTextFromRes(this.context, R.string.lucky_number, header);
        // Padding is in unit multiples: with unit 12 this gives 36 left, 96 top, 12 right and 18
        // bottom, and (unit * 3) / 2 rounds down for odd units.
        header.setPadding(this.unit * 3, this.unit * 8, this.unit, (this.unit * 3) / 2);
        mainLayout.addView(header);
        HexFormat.styleText(header, 14, this.textSize, textColor, typeface, Typeface.NORMAL);

        final TextView inputLabelView = new TextView(this.context);
        LinearLayout.LayoutParams inputLabelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
        inputLabelParams.setMargins(this.unit, (this.unit * 5) / 2, this.unit, this.unit);
        inputLabelView.setLayoutParams(inputLabelParams);
        DrawHelper.setTextFromRes(this.context, R.string.answer, inputLabelView);
        HexFormat.styleText(inputLabelView, 14, this.textSize, textColor, typeface, Typeface.NORMAL);

        // One unit of padding is used on all four sides of the answer field and reused for the
        // confirm row.
        final int padding = this.unit;
        answerField = new EditText(this.context);
        // Width is 90% of screenWidth and setX shifts the field right by 5%, centring it: on a
        // 1080 px screen the field is 972 px wide and starts at x 54. Multiplying before dividing
        // keeps the integer result exact.
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(90 * this.screenWidth / 100, -2);
        answerField.setPadding(padding, padding, padding, padding);
        answerField.setLayoutParams(answerParams);
        answerField.setX((this.screenWidth * 5) / (float) 100);
        answerField.setHint(this.context.getResources().getString(R.string.writeAnswerHint));
        answerField.setHintTextColor(Color.GRAY);
        // The number input class makes the soft keyboard offer digits; the later comparison is
        // still a plain string comparison.
        answerField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mainLayout.addView(answerField);
        HexFormat.styleText(answerField, 14, this.textSize, textColor, typeface, Typeface.NORMAL);
        HexFormat.setBorder(answerField, textColor, 2, 10);
        // The hint line is built now but set to GONE, so it takes no space until the Next listener
        // reveals it after a failed check.
        hintView = new TextView(context);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
        hintView.setLayoutParams(hintParams);
        TextView answerHintTV = hintView;
        DrawHelper.setTextFromRes(context, R.string.answerHintNeed, answerHintTV);
        hintView.setVisibility(View.GONE);
        hintView.setGravity(Gravity.CENTER);
        mainLayout.addView(hintView);
        HexFormat.styleText(hintView, 14, textSize, textColor, typeface, Typeface.NORMAL);
        // The saved answer is read when the hint is tapped, not when the view is built, so the
        // shown letter follows the current preference value.
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                String hintText = theme.getStringPref(R.string.pref_key__saved_security_answer, "");
                // No saved answer leaves the hint without a first letter.
                hintText = context.getResources().getString(R.string.answerHint)
                        + " " + (hintText.isEmpty() ? "" : hintText.charAt(0));
                // For a saved answer of 2468 the view shows the answerHint string followed by a
                // space and "2".
                hintView.setText(hintText);
            }
        });

        // The confirm row is screenWidth / 6 tall (180 px for a 1080 px screen) and right-aligned,
        // so the Next button sits at the right edge.
        LinearLayout confirmLayout = new LinearLayout(context);
        confirmLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.screenWidth / 6));
        confirmLayout.setPadding(padding, (this.unit * 3) / 2, this.unit * 3, padding);
        mainLayout.addView(confirmLayout);
        confirmLayout.setGravity(Gravity.RIGHT);
        TextView confirmSpacer = new TextView(context);
        confirmSpacer.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView confirmTV = new TextView(context);
        int verticalPadding = this.unit * 2;
        // Horizontal padding scales with screenHeight and vertical padding with unit: a 1920 px
        // screen gives 1920 / 25 = 76 px on each side, rounded down from 76.8.
        int horizontalPadding = this.screenHeight / 25;
        confirmTV.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        confirmTV.setText(context.getResources().getString(R.string.next));
        confirmLayout.addView(confirmTV);
        HexFormat.setBorder(confirmTV, textColor, 2, 10);
        HexFormat.styleText(confirmTV, 14, textSize, textColor, typeface, Typeface.NORMAL);
        // Next handler: it either builds and shows the PIN-reset screen or reveals the hint and
        // reports a mismatch.
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // It passes only when the field is non-empty and equals the saved answer ignoring
                // case. Because the preference defaults to "", a missing saved answer can never be
                // matched: an empty field fails the first test.
                if (!answerField.getText().toString().isEmpty()
                        && theme.getStringPref(R.string.pref_key__saved_security_answer, "")
                        .equalsIgnoreCase(answerField.getText().toString())) {
                    // This is the same call this class's handleBack makes. Only after it and the
                    // stack pop below does the PIN screen get built.
                    HexFormat.handleBack();
                    // Drop this screen's entry from the navigation stack
                    Stack<String> screenStack = Launcher.backStack;
                    // Null and empty stacks are both skipped, so pop() cannot throw
                    // EmptyStackException.
                    if (screenStack != null) {
                        if (!screenStack.isEmpty()) {
                            screenStack.pop();
                        }
                    }
                    // A new PinChangeScreen is created for each successful answer. Its init() must
                    // come before the sizing lines, which read its screenWidth and screenHeight.
                    final PinChangeScreen pinChangeScreen = new PinChangeScreen();
                    pinChangeScreen.init();
                    // Every keypad size comes from the screen: at width 1080, keypadColumns is 36,
                    // pinBoxSize 180 and keyWidth 270. keyHeight is screenHeight / 8, so 240 for
                    // 1920; each division rounds down.
                    int width = pinChangeScreen.screenWidth;
                    pinChangeScreen.keypadColumns = width / 30;
                    pinChangeScreen.pinBoxSize = width / 6;
                    pinChangeScreen.keyWidth = width / 4;
                    pinChangeScreen.keyHeight = pinChangeScreen.screenHeight / 2 / 4;
                    // From here the launcher's activeScreen refers to the PIN screen rather than
                    // this panel.
                    Launcher.instance.activeScreen = pinChangeScreen;
                    RelativeLayout screenLayout = new RelativeLayout(pinChangeScreen.context);
                    screenLayout.setLayoutParams(pinChangeScreen.root.getLayoutParams());
                    // Top padding of rowHeight leaves a header-height strip at the top. The
                    // background follows the same bare-hex headerColor rule as the form above.
                    screenLayout.setPadding(0, pinChangeScreen.rowHeight, 0, 0);
                    screenLayout.setBackgroundColor(Color.parseColor("#" + pinChangeScreen.headerColor));
                    pinChangeScreen.root.addView(screenLayout);
                    pinChangeScreen.addHeader(pinChangeScreen.context.getResources().getString(R.string.resetPassw));
                    // The PIN screen's back icon gets the same handler as this panel's, which only
                    // calls handleBackStack.
                    pinChangeScreen.backIcon.setOnClickListener(new CloseClickListener());
                    RelativeLayout contentLayout = new RelativeLayout(pinChangeScreen.context);
                    contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    screenLayout.addView(contentLayout);
                    // centerLayout is centred in contentLayout and wraps a ScrollView, so the PIN
                    // display and keypad can scroll when they are taller than the space available.
                    LinearLayout centerLayout = new LinearLayout(Launcher.instance);
                    RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    centerLayout.setLayoutParams(centerParams);
                    centerLayout.setOrientation(LinearLayout.VERTICAL);
                    contentLayout.addView(centerLayout);
                    ScrollView scrollView = new ScrollView(pinChangeScreen.context);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    centerLayout.addView(scrollView);
                    LinearLayout scrollContent = new LinearLayout(Launcher.instance);
                    scrollContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    scrollContent.setOrientation(LinearLayout.VERTICAL);
                    scrollView.addView(scrollContent);

                    // pinLayout stacks the instruction text above the four-slot PIN display, with
                    // two units of padding above and one below.
                    pinChangeScreen.pinLayout = new LinearLayout(pinChangeScreen.context);
                    LinearLayout.LayoutParams pinLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pinChangeScreen.pinLayout.setLayoutParams(pinLayoutParams);
                    pinChangeScreen.pinLayout.setGravity(Gravity.CENTER);
                    pinChangeScreen.pinLayout.setPadding(0, pinChangeScreen.unit * 2,
                            0, pinChangeScreen.unit);
                    pinChangeScreen.pinLayout.setOrientation(LinearLayout.VERTICAL);

                    pinChangeScreen.messageView = new TextView(pinChangeScreen.context);
                    LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    messageParams.setMargins(0, pinChangeScreen.unit, 0, 0);
                    pinChangeScreen.messageView.setLayoutParams(messageParams);
                    pinChangeScreen.messageView.setGravity(Gravity.CENTER);
                    // Appends textColor to "#" and applies it as the message colour; styleText on
                    // the next line receives the same colour.
                    TextHelper.setColoredText(new StringBuilder().append("#"), pinChangeScreen.textColor, pinChangeScreen.messageView);
                    HexFormat.styleText(pinChangeScreen.messageView, 14, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    DrawHelper.setTextFromRes(pinChangeScreen.context, R.string.enterNewPasstoset, pinChangeScreen.messageView);
                    // Bottom padding is half of keypadColumns, which is 18 px at width 1080.
                    pinChangeScreen.messageView.setPadding(0, 0, 0, pinChangeScreen.keypadColumns / 2);
                    pinChangeScreen.pinLayout.addView(pinChangeScreen.messageView);

                    LinearLayout digitLayout = new LinearLayout(pinChangeScreen.context);
                    // The display box is screenWidth minus pinBoxSize wide and pinBoxSize / 6 +
                    // pinBoxSize / 2 tall: at width 1080 that is 900 by 30 + 90 = 120 px.
                    int attemptWidth = pinChangeScreen.screenWidth - pinChangeScreen.pinBoxSize;
                    int attemptHeight = pinChangeScreen.pinBoxSize / 6 + pinChangeScreen.pinBoxSize / 2;
                    LinearLayout.LayoutParams digitLayoutParams = new LinearLayout.LayoutParams(attemptWidth, attemptHeight);
                    digitLayoutParams.setMargins(0, pinChangeScreen.keypadColumns / 2, 0, 0);
                    digitLayout.setLayoutParams(digitLayoutParams);
                    digitLayout.setGravity(Gravity.CENTER);
                    digitLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Outline only: a 2 px stroke in textColor with a 10 px corner radius. No fill
                    // colour is set, so the header colour shows through.
                    GradientDrawable dotDrawable = new GradientDrawable();
                    dotDrawable.setStroke(2, Color.parseColor(new StringBuilder().append("#").append(pinChangeScreen.textColor).toString()));
                    dotDrawable.setShape(GradientDrawable.RECTANGLE);
                    dotDrawable.setCornerRadius(10.0f);
                    digitLayout.setBackgroundDrawable(dotDrawable);
                    pinChangeScreen.pinLayout.addView(digitLayout);

                    // Each of the four slots starts as "_" and is stored as a field on
                    // pinChangeScreen rather than a local, so it stays reachable after this
                    // builder returns.
                    pinChangeScreen.firstDigitView = new TextView(pinChangeScreen.context);
                    LinearLayout.LayoutParams firstDigitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pinChangeScreen.firstDigitView.setLayoutParams(firstDigitParams);
                    pinChangeScreen.firstDigitView.setGravity(Gravity.CENTER);
                    HexFormat.styleText(pinChangeScreen.firstDigitView, 14, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.firstDigitView.setText("_");
                    digitLayout.addView(pinChangeScreen.firstDigitView);

                    pinChangeScreen.secondDigitView = new TextView(pinChangeScreen.context);
                    LinearLayout.LayoutParams secondDigitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins on both sides of the second slot plus the third slot's right margin
                    // give three equal gaps of keypadColumns between the four slots, which is 36
                    // px at width 1080.
                    secondDigitParams.setMargins(pinChangeScreen.keypadColumns, 0, pinChangeScreen.keypadColumns, 0);
                    pinChangeScreen.secondDigitView.setLayoutParams(secondDigitParams);
                    pinChangeScreen.secondDigitView.setGravity(Gravity.CENTER);
                    HexFormat.styleText(pinChangeScreen.secondDigitView, 14, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.secondDigitView.setText("_");
                    digitLayout.addView(pinChangeScreen.secondDigitView);

                    pinChangeScreen.thirdDigitView = new TextView(pinChangeScreen.context);
                    LinearLayout.LayoutParams thirdDigitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    thirdDigitParams.setMargins(0, 0, pinChangeScreen.keypadColumns, 0);
                    pinChangeScreen.thirdDigitView.setLayoutParams(thirdDigitParams);
                    pinChangeScreen.thirdDigitView.setGravity(Gravity.CENTER);
                    HexFormat.styleText(pinChangeScreen.thirdDigitView, 14, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.thirdDigitView.setText("_");
                    digitLayout.addView(pinChangeScreen.thirdDigitView);

                    pinChangeScreen.fourthDigitView = new TextView(pinChangeScreen.context);
                    LinearLayout.LayoutParams fourthDigitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The last slot has no margins, so the row ends directly after it.
                    fourthDigitParams.setMargins(0, 0, 0, 0);
                    pinChangeScreen.fourthDigitView.setLayoutParams(fourthDigitParams);
                    pinChangeScreen.fourthDigitView.setGravity(Gravity.CENTER);
                    HexFormat.styleText(pinChangeScreen.fourthDigitView, 14, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.fourthDigitView.setText("_");
                    digitLayout.addView(pinChangeScreen.fourthDigitView);
                    scrollContent.addView(pinChangeScreen.pinLayout);

                    // securityLayout holds four rows of three keys. Each row is screenWidth wide
                    // and keyHeight tall, and centre gravity splits the spare width equally: (1080
                    // − 3 × 270) / 2 = 135 px on each side.
                    pinChangeScreen.securityLayout = new LinearLayout(pinChangeScreen.context);
                    LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pinChangeScreen.securityLayout.setLayoutParams(keypadParams);
                    pinChangeScreen.securityLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout keyRow1 = new LinearLayout(pinChangeScreen.context);
                    keyRow1.setLayoutParams(new LinearLayout.LayoutParams(pinChangeScreen.screenWidth, pinChangeScreen.keyHeight));
                    keyRow1.setGravity(Gravity.CENTER);
                    keyRow1.setOrientation(LinearLayout.HORIZONTAL);
                    pinChangeScreen.securityLayout.addView(keyRow1);
                    // createKeyButton returns the key view, so each key gets its own listener
                    // object bound to pinChangeScreen; keys 5 to 8 use the DigitKeyListener
                    // classes, which call enterDigit.
                    pinChangeScreen.createKeyButton(keyRow1, "1", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new PinDigit1Listener(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow1, "2", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new TabClick2Listener(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow1, "3", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new TabClick3Listener(pinChangeScreen));

                    LinearLayout keyRow2 = new LinearLayout(pinChangeScreen.context);
                    keyRow2.setLayoutParams(new LinearLayout.LayoutParams(pinChangeScreen.screenWidth, pinChangeScreen.keyHeight));
                    keyRow2.setGravity(Gravity.CENTER);
                    keyRow2.setOrientation(LinearLayout.HORIZONTAL);
                    pinChangeScreen.securityLayout.addView(keyRow2);
                    pinChangeScreen.createKeyButton(keyRow2, "4", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new TabClick4Listener(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow2, "5", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new DigitKeyListener5(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow2, "6", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new DigitKeyListener6(pinChangeScreen));

                    LinearLayout keyRow3 = new LinearLayout(pinChangeScreen.context);
                    keyRow3.setLayoutParams(new LinearLayout.LayoutParams(pinChangeScreen.screenWidth, pinChangeScreen.keyHeight));
                    keyRow3.setOrientation(LinearLayout.HORIZONTAL);
                    keyRow3.setGravity(Gravity.CENTER);
                    pinChangeScreen.securityLayout.addView(keyRow3);
                    pinChangeScreen.createKeyButton(keyRow3, "7", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new DigitKeyListener7(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow3, "8", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new DigitKeyListener8(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow3, "9", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new PinDigit9Listener(pinChangeScreen));

                    LinearLayout keyRow4 = new LinearLayout(pinChangeScreen.context);
                    keyRow4.setLayoutParams(new LinearLayout.LayoutParams(pinChangeScreen.screenWidth, pinChangeScreen.keyHeight));
                    keyRow4.setGravity(Gravity.CENTER);
                    keyRow4.setOrientation(LinearLayout.HORIZONTAL);
                    pinChangeScreen.securityLayout.addView(keyRow4);
                    // The bottom row holds back, 0 and clear; the back and clear labels come from
                    // string resources, while the digit labels are literals.
                    pinChangeScreen.createKeyButton(keyRow4, pinChangeScreen.context.getResources().getString(R.string.back), pinChangeScreen.keyWidth, pinChangeScreen.keyHeight)
                            .setOnClickListener(new PinBackspaceListener(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow4, "0", pinChangeScreen.keyWidth, pinChangeScreen.keyHeight).setOnClickListener(new PinDigit0Listener(pinChangeScreen));
                    pinChangeScreen.createKeyButton(keyRow4, pinChangeScreen.context.getResources().getString(R.string.clr), pinChangeScreen.keyWidth, pinChangeScreen.keyHeight)
                            .setOnClickListener(new PinClearListener(pinChangeScreen));
                    scrollContent.addView(pinChangeScreen.securityLayout);

                    // mainLayout is a success panel added to contentLayout after centerLayout and
                    // centred over it. It starts GONE and holds the password-changed message and a
                    // Continue button.
                    pinChangeScreen.mainLayout = new LinearLayout(pinChangeScreen.context);
                    RelativeLayout.LayoutParams successParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    successParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    pinChangeScreen.mainLayout.setLayoutParams(successParams);
                    pinChangeScreen.mainLayout.setBackgroundColor(Color.parseColor(new StringBuilder().append("#").append(pinChangeScreen.headerColor).toString()));
                    pinChangeScreen.mainLayout.setVisibility(View.GONE);
                    pinChangeScreen.mainLayout.setGravity(Gravity.CENTER);
                    pinChangeScreen.mainLayout.setOrientation(LinearLayout.VERTICAL);
                    contentLayout.addView(pinChangeScreen.mainLayout);
                    TextView textView2 = new TextView(pinChangeScreen.context);
                    // The message width is 80% of screenWidth (864 px at 1080), and the text is
                    // capped at three lines.
                    int textWidth = (pinChangeScreen.screenWidth * 80) / 100;
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView2.setLayoutParams(relativeParams);
                    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textView2.setPadding(0, 0, 0, pinChangeScreen.unit * 2);
                    textView2.setText(pinChangeScreen.context.getResources().getString(R.string.passChanged));
                    textView2.setGravity(Gravity.CENTER);
                    HexFormat.styleText(textView2, 20, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.mainLayout.addView(textView2);
                    textView2.setMaxLines(3);
                    final TextView messageView2 = new TextView(pinChangeScreen.context);
                    // The Continue button is 45% of the width and 7% of the height: 486 by 134 px
                    // for a 1080 × 1920 screen, with the height rounded down from 134.4.
                    int continueWidth = (pinChangeScreen.screenWidth * 45) / 100;
                    int continueHeight = (pinChangeScreen.screenHeight * 7) / 100;
                    final RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(continueWidth, continueHeight);
                    messageView2.setLayoutParams(confirmParams);
                    confirmParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    messageView2.setText(pinChangeScreen.context.getResources().getString(R.string.continu));
                    messageView2.setGravity(Gravity.CENTER);
                    HexFormat.styleText(messageView2, 16, pinChangeScreen.textSize, pinChangeScreen.textColor, pinChangeScreen.typeface, Typeface.NORMAL);
                    pinChangeScreen.mainLayout.addView(messageView2);
                    messageView2.setOnClickListener(new CloseLauncherListener());
                    // The border width here is unit / 6 (2 for unit 12), while the other borders
                    // in this file pass a fixed 2.
                    HexFormat.setBorder(messageView2, pinChangeScreen.textColor, pinChangeScreen.unit / 6, 7);
                    // Runs last, once every view of the PIN screen has been attached to its root.
                    HexFormat.showView(pinChangeScreen.root, "RESET_PASSWORD");
                } else {
                    // A wrong or empty answer reveals the hint line and shows a long toast; the
                    // typed text is left in the field.
                    hintView.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, context.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
            }
        });
        // The panel's own back icon also just calls handleBackStack.
        backIcon.setOnClickListener(new CloseClickListener());

        // Returns the inherited root, which now contains the form built above.
        return root;
    }

    @Override
    public final boolean handleBack() {
        HexFormat.handleBack();
        return false;
    }

    @Override
    public final boolean handleNewIntent() {
        return false;
    }
}
