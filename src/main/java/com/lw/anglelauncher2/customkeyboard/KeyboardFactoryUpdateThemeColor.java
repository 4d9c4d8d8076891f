package com.lw.anglelauncher2.customkeyboard;

/**
 * Records the chosen keyboard and the theme colour, so every custom keyboard built or drawn
 * afterwards uses them (Launcher on create and on a theme change, the keyboard page on apply).
 */
public final class KeyboardFactoryUpdateThemeColor {

    private KeyboardFactoryUpdateThemeColor() {
    }

    /**
     * This sets the factory's keyboard and colour and the views' shared colour together. Keyboards
     * already on screen change on their next draw.
     */
    public static void updateKeyboard(int keyboardNumber, String themeColor) {
        KeyboardFactory.keyboardNumber = keyboardNumber;
        KeyboardFactory.themeColor = themeColor;
        CustomKeyboardView1.setColor(themeColor);
        CustomKeyboardView2.setColor(themeColor);
    }
}
