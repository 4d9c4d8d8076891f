/*
 * Full-screen PIN pad that must be passed before a guarded action on an app runs. showPinPad
 * records the target app and the pending action, makes this panel Launcher's active screen and
 * builds the layout: a prompt, a box of four masked slots, a forgot-password link and four rows of
 * three keys whose listeners are given this fragment. onDigitEntered keeps the digit fields and
 * the slot views in step by filling the first empty slot. Once slot four is filled, it compares
 * the joined digits with the saved password pref and either carries out the action or clears every
 * slot and shows a wrong-password toast.
 */
package app.lockedapps;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.format.BackHandler;
import app.format.ColorText;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.format.LauncherUtils;
import app.geometry.DrawHelper;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.MyApplication;

public final class PinPadFragment extends PanelBase implements BackHandler {

    /**
     * Digits typed so far, one per slot. Each is "" until onDigitEntered stores a digit in it, and
     * all four return to "" after a wrong PIN.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    /**
     * Gap between adjacent PIN slots, a thirtieth of the screen width, set in showPinPad.
     */
    public int margin;
    /**
     * Slot views that read "_" while empty and "*" once filled. onDigitEntered tests their text,
     * not the digit fields, to find the next free slot and to see when slot four is filled.
     */
    public TextView pinView1;
    public TextView pinView2;
    public TextView pinView3;
    public TextView pinView4;
    /**
     * Target app details copied from showPinPad's arguments. After a match they become the result
     * intent's extras and feed the launch or uninstall call.
     */
    public String pkgName = "";
    public String activityName = "";
    public String appName = "";
    /**
     * Sizes in pixels, derived from the screen size each time showPinPad runs.
     */
    public int boxSize;
    public int keyWidth;
    public int keyHeight;
    /**
     * Chooses what happens after a match: "launch", "locked_app_fragment" or "uninstall". Any
     * other value still sets the activity result but does nothing further.
     */
    public String action = "";

    public PinPadFragment() {
    }

    /**
     * Arguments are package name, activity name, app name and action, in that order. init() runs
     * first, before root, context and the inherited style fields are read. The method returns root
     * with the whole pad added to it.
     */
    public final View showPinPad(String str, String str2, String str3, String str4) {
        init();

        this.pkgName = str;
        this.activityName = str2;
        this.appName = str3;
        this.action = str4;
        Launcher.instance.activeScreen = this;
        int i = Launcher.instance.screenWidth;
        int i2 = Launcher.instance.screenHeight;
        // Worked sizes for a 1080x1920 screen, all from integer division: margin 36, boxSize 180,
        // keyWidth 270 and keyHeight 240.
        this.margin = i / 30;
        int i3 = i / 10;
        this.boxSize = i / 6;
        this.keyWidth = i / 4;
        this.keyHeight = i2 / 8;
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The background layer copies root's layout params, so it is sized as root is, and takes
        // the inherited header colour.
        relativeLayout.setLayoutParams(this.root.getLayoutParams());
        relativeLayout.setBackgroundColor(Color.parseColor("#" + this.headerColor));
        this.root.addView(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // CENTER_IN_PARENT centres the whole column inside the screen.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);
        // The ScrollView lets the prompt, slots and keys scroll when together they are taller than
        // the space given.
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.addView(scrollView);
        LinearLayout linearLayout2 = new LinearLayout(Launcher.instance);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout2);
        LinearLayout linearLayout3 = new LinearLayout(Launcher.instance);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        int i4 = this.unit;
        linearLayout3.setPadding(0, i4 * 2, 0, i4 * 2);
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(Launcher.instance);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(0, this.unit, 0, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setGravity(Gravity.CENTER);
        HexFormat.styleText(textView, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        DrawHelper.setTextFromRes(this.context, R.string.pleaseEnterPass, textView);
        int i5 = this.margin / 2;
        textView.setPadding(0, i5, 0, i5);
        linearLayout3.addView(textView);
        LinearLayout linearLayout4 = new LinearLayout(Launcher.instance);
        // The slot box is screen width minus boxSize wide and boxSize/2 + boxSize/6 tall; on a
        // screen 1080 px wide that is 900 by 120.
        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth - this.boxSize, (this.boxSize / 2) + (this.boxSize / 6)));
        ((LinearLayout.LayoutParams) linearLayout4.getLayoutParams()).setMargins(0, 0, 0, 0);
        linearLayout4.setGravity(Gravity.CENTER);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A 2 px outline in the text colour with 10 px rounded corners frames the four slots.
        gradientDrawable.setStroke(2, Color.parseColor("#" + this.textColor));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10.0f);
        linearLayout4.setBackground(gradientDrawable);
        linearLayout3.addView(linearLayout4);
        this.pinView1 = new TextView(Launcher.instance);
        this.pinView1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.pinView1.setGravity(Gravity.CENTER);
        HexFormat.styleText(this.pinView1, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // Each slot starts as "_", the empty marker onDigitEntered looks for; a slot holding
        // anything else counts as filled.
        this.pinView1.setText("_");
        linearLayout4.addView(this.pinView1);
        this.pinView2 = new TextView(Launcher.instance);
        this.pinView2.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ((LinearLayout.LayoutParams) this.pinView2.getLayoutParams()).setMargins(this.margin, 0, this.margin, 0);
        this.pinView2.setGravity(Gravity.CENTER);
        HexFormat.styleText(this.pinView2, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.pinView2.setText("_");
        linearLayout4.addView(this.pinView2);
        this.pinView3 = new TextView(Launcher.instance);
        this.pinView3.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ((LinearLayout.LayoutParams) this.pinView3.getLayoutParams()).setMargins(0, 0, this.margin, 0);
        this.pinView3.setGravity(Gravity.CENTER);
        HexFormat.styleText(this.pinView3, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.pinView3.setText("_");
        linearLayout4.addView(this.pinView3);
        this.pinView4 = new TextView(Launcher.instance);
        this.pinView4.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ((LinearLayout.LayoutParams) this.pinView4.getLayoutParams()).setMargins(0, 0, 0, 0);
        this.pinView4.setGravity(Gravity.CENTER);
        HexFormat.styleText(this.pinView4, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        this.pinView4.setText("_");
        linearLayout4.addView(this.pinView4);
        TextView textView2 = new TextView(Launcher.instance);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, -2));
        ((LinearLayout.LayoutParams) textView2.getLayoutParams()).setMargins(0, 0, 0, 0);
        // The gravity keeps the forgot-password link at the right edge.
        textView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        DrawHelper.setTextFromRes(this.context, R.string.forgotPass, textView2);
        HexFormat.styleText(textView2, 14, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // Padding is counted in sixtieths of the screen width: at 1080 px that is 18 left, 27 top,
        // 90 right and 18 bottom, which keeps the link's text in from the right edge.
        int i6 = Launcher.instance.screenWidth / 60;
        textView2.setPadding(i6, (i6 * 3) / 2, i6 * 5, i6);
        linearLayout3.addView(textView2);
        textView2.setOnClickListener(new ForgotPasswordListener(this));
        linearLayout2.addView(linearLayout3);
        LinearLayout linearLayout5 = new LinearLayout(Launcher.instance);
        linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout5.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout6 = new LinearLayout(Launcher.instance);
        // Digit rows are 90% of keyHeight tall while each key cell is a full keyHeight; for
        // example, 216 against 240 px on a screen 1920 px tall.
        linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        linearLayout6.setGravity(Gravity.CENTER);
        linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout5.addView(linearLayout6);
        // Listeners sit on the cell that createKey returns, not on its inner label, and each one
        // is given this fragment.
        createKey(linearLayout6, "1", this.keyWidth, this.keyHeight).setOnClickListener(new PinPadOneListener(this));
        createKey(linearLayout6, "2", this.keyWidth, this.keyHeight).setOnClickListener(new PinPadTwoListener(this));
        createKey(linearLayout6, "3", this.keyWidth, this.keyHeight).setOnClickListener(new PinPadThreeListener(this));
        LinearLayout linearLayout7 = new LinearLayout(Launcher.instance);
        linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        linearLayout7.setGravity(Gravity.CENTER);
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout5.addView(linearLayout7);
        createKey(linearLayout7, "4", this.keyWidth, this.keyHeight).setOnClickListener(new PinPadFourListener(this));
        createKey(linearLayout7, "5", this.keyWidth, this.keyHeight).setOnClickListener(new Digit5Listener(this));
        createKey(linearLayout7, "6", this.keyWidth, this.keyHeight).setOnClickListener(new Digit6Listener(this));
        LinearLayout linearLayout8 = new LinearLayout(Launcher.instance);
        linearLayout8.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        linearLayout8.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout8.setGravity(Gravity.CENTER);
        linearLayout5.addView(linearLayout8);
        createKey(linearLayout8, "7", this.keyWidth, this.keyHeight).setOnClickListener(new Digit7Listener(this));
        createKey(linearLayout8, "8", this.keyWidth, this.keyHeight).setOnClickListener(new Digit8Listener(this));
        createKey(linearLayout8, "9", this.keyWidth, this.keyHeight).setOnClickListener(new DigitKeyListener9(this));
        // The last row holds back, 0 and clear, with the first and last labels taken from string
        // resources. Unlike the digit rows, it gets the full keyHeight.
        LinearLayout linearLayout9 = new LinearLayout(Launcher.instance);
        linearLayout9.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, this.keyHeight));
        linearLayout9.setGravity(Gravity.CENTER);
        linearLayout9.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout5.addView(linearLayout9);
        createKey(linearLayout9, this.context.getResources().getString(R.string.back), this.keyWidth, this.keyHeight).setOnClickListener(new BackKeyListener(this));
        createKey(linearLayout9, "0", this.keyWidth, this.keyHeight).setOnClickListener(new PinPadZeroListener(this));
        createKey(linearLayout9, this.context.getResources().getString(R.string.clr), this.keyWidth, this.keyHeight).setOnClickListener(new PinPadClearListener(this));
        linearLayout2.addView(linearLayout5);
        return this.root;
    }

    /**
     * Vibrates for 100 ms through the application context's vibrator service. Any exception from
     * the lookup or the call is printed and dropped, so a failed vibration cannot break key
     * handling.
     */
    public static void vibrateOnPress(PinPadFragment pinPadFragment) {
        {
            try {
                ((Vibrator) MyApplication.appContext.getSystemService("vibrator")).vibrate(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back is handed to Launcher.instance.handleBackStack, and the method then answers false.
     */
    @Override
    public final boolean handleBack() {
        Launcher.instance.handleBackStack();
        return false;
    }

    @Override
    public final boolean handleNewIntent() {
        HexFormat.reset();
        return false;
    }

    /**
     * Adds one key to the given row: an outer cell i by i2 with unit padding that holds a square
     * label 65% of i2 on each side. It returns the cell as the click target. With keyHeight 240,
     * the label is 156 px square.
     */
    public final LinearLayout createKey(LinearLayout linearLayout, String str, int i, int i2) {
        LinearLayout linearLayout2 = new LinearLayout(Launcher.instance);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(i, i2));
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        int i3 = this.unit;
        linearLayout2.setPadding(i3, i3, i3, i3);
        linearLayout.addView(linearLayout2);
        TextView textView = new TextView(Launcher.instance);
        textView.setLayoutParams(new LinearLayout.LayoutParams((i2 * 65) / 100, (i2 * 65) / 100));
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        HexFormat.styleText(textView, 18, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        // This is opaque grey (0xFF888888). setBorder then restyles it.
        textView.setBackgroundColor(-7829368);
        int i4 = this.unit;
        textView.setPadding(i4, i4, i4, i4);
        HexFormat.setBorder(textView, this.themeColor, this.unit / 3);
        linearLayout2.addView(textView);
        return linearLayout2;
    }

    /**
     * Records one pressed digit, given as a string, then tests for a complete PIN. The slot search
     * and the completion test are separate ifs, so the PIN is checked on the very press that fills
     * slot four.
     */
    public static void onDigitEntered(PinPadFragment pinPadFragment, String str) {
        {
            // "_" marks an empty slot; the digit goes into the first free one and is shown masked
            if (ColorText.textEquals(pinPadFragment.pinView1, "_")) {
                pinPadFragment.digit1 = str;
                pinPadFragment.pinView1.setText("*");
            } else if (ColorText.textEquals(pinPadFragment.pinView2, "_")) {
                pinPadFragment.digit2 = str;
                pinPadFragment.pinView2.setText("*");
            } else if (ColorText.textEquals(pinPadFragment.pinView3, "_")) {
                pinPadFragment.digit3 = str;
                pinPadFragment.pinView3.setText("*");
            } else if (ColorText.textEquals(pinPadFragment.pinView4, "_")) {
                pinPadFragment.digit4 = str;
                pinPadFragment.pinView4.setText("*");
            }
            // Reached as soon as slot four is no longer "_"; for example, on the fourth press
            // after slots one to three were set.
            if (!ColorText.textEquals(pinPadFragment.pinView4, "_")) {
                // Digits are joined in slot order, so presses 2, 0, 5, 7 give "2057", and the
                // result must equal the saved password pref exactly.
                if (pinPadFragment.theme.getStringPref(R.string.pref_key__saved_password, "").equals(pinPadFragment.digit1 + pinPadFragment.digit2 + pinPadFragment.digit3 + pinPadFragment.digit4)) {
                    Intent intent = new Intent();
                    intent.putExtra("pkgName", pinPadFragment.pkgName);
                    intent.putExtra("activityName", pinPadFragment.activityName);
                    intent.putExtra("appName", pinPadFragment.appName);
                    // The match is reported as activity result code 1001, carrying the app's
                    // package, activity and name, before the action branch runs.
                    Launcher.instance.setResult(1001, intent);
                    // Carry out the action that asked for the PIN
                    switch (pinPadFragment.action) {
                        case "launch":
                            IntentInfo intentInfo = new IntentInfo();
                            intentInfo.appName = pinPadFragment.appName;
                            intentInfo.packageName = pinPadFragment.pkgName;
                            intentInfo.activityName = pinPadFragment.activityName;
                            intentInfo.locked = false;
                            // Every branch pops the top back-stack entry before it moves on,
                            // skipping the pop when the stack is null or empty.
                            if (Launcher.backStack != null) {
                                if (!Launcher.backStack.isEmpty()) {
                                    Launcher.backStack.pop();
                                }
                            }
                            // launch and uninstall empty fragmentHolder before leaving, while
                            // locked_app_fragment opens the locked-apps view through showView
                            // instead.
                            Launcher.instance.fragmentHolder.removeAllViews();
                            LauncherUtils.launchApp(intentInfo);
                            return;
                        case "locked_app_fragment":
                            if (Launcher.backStack != null) {
                                if (!Launcher.backStack.isEmpty()) {
                                    Launcher.backStack.pop();
                                }
                            }
                            HexFormat.showView(new LockedAppsFragment().createLayout(), "SETTING_LOCKED_APP_VIEW");
                            return;
                        case "uninstall":
                            if (Launcher.backStack != null) {
                                if (!Launcher.backStack.isEmpty()) {
                                    Launcher.backStack.pop();
                                }
                            }
                            Launcher.instance.fragmentHolder.removeAllViews();
                            HexFormat.uninstallApp(pinPadFragment.pkgName, pinPadFragment.activityName);
                            return;
                        // An unknown action leaves the four slots filled and ends here.
                        default:
                            return;
                    }
                } else {
                    // On a mismatch every digit and slot goes back to empty, so the next press
                    // starts a new attempt in slot one.
                    pinPadFragment.digit1 = "";
                    pinPadFragment.digit2 = "";
                    pinPadFragment.digit3 = "";
                    pinPadFragment.digit4 = "";
                    pinPadFragment.pinView1.setText("_");
                    pinPadFragment.pinView2.setText("_");
                    pinPadFragment.pinView3.setText("_");
                    pinPadFragment.pinView4.setText("_");
                    Toast.makeText(Launcher.instance, pinPadFragment.context.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
