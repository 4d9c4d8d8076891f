package com.lw.anglelauncher2.customkeyboard;

import android.content.Context;

/** A custom keyboard whose keys are filled with the theme colour, labels in white. */
public class CustomKeyboardView2 extends CustomKeyboardView1 {
    public CustomKeyboardView2(Context context) {
        super(context);
    }

    /** The theme colour (hex without '#') every keyboard of this style draws with. */
    public static void setColor(String themeColor) {
        // This writes the same static field as CustomKeyboardView1.setColor, so both styles always
        // share one colour.
        CustomKeyboardView1.color = themeColor;
    }

    @Override
    public boolean fillKeys() {
        // The keys are painted solid in the theme colour instead of outlined.
        return true;
    }
}
