package com.lw.anglelauncher2.customkeyboard;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The custom keyboards 1 to 9: each has its own background shade, edged in the theme colour.
 * Odd numbers draw outlined keys (CustomKeyboardView1), even numbers filled keys
 * (CustomKeyboardView2).
 */
public final class KeyboardFactory {
    /** Background shade of keyboard n at index n - 1. */
    public static final String[] BACKGROUNDS = {
            "#000000", "#101010", "#1A1A2E", "#0F2027", "#2C2C2C",
            "#1B1B1B", "#232526", "#141E30", "#0B0B0B"
    };

    public static int keyboardNumber = 1;
    public static String themeColor = "00FF00";

    private KeyboardFactory() {
    }

    /** The background of keyboard number (1..9; others wrap round). */
    public static Drawable getKeyboard(int number) {
        // floorMod keeps the index in 0..8 even for zero or negative numbers. Number 0 gives index
        // 8 and number 10 gives index 0.
        int index = Math.floorMod(number - 1, BACKGROUNDS.length);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(BACKGROUNDS[index]));
        // themeColor must be bare hex digits, because parseColor throws on anything else.
        drawable.setStroke(2, Color.parseColor("#" + themeColor));
        return drawable;
    }

    /** True for the keyboards drawn with filled keys. */
    public static boolean isFilled(int number) {
        // This is not wrapped like getKeyboard. Any even number is filled, negatives included,
        // since -2 % 2 is 0.
        return number % 2 == 0;
    }
}
