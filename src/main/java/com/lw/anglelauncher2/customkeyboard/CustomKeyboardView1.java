/*
 * Draws the attached keyboard itself: each key becomes a rounded rectangle in the shared theme
 * colour, outlined or filled as fillKeys answers, with its label centred in white on top. Because
 * color is static, setColor changes it for every instance, and the change shows at each view's
 * next onDraw, which parses the colour afresh.
 */
package com.lw.anglelauncher2.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

/** A custom keyboard whose keys are outlined in the theme colour, labels in white. */
public class CustomKeyboardView1 extends KeyboardView {
    public static String color = "00FF00";

    public final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardView1(Context context) {
        super(context, null);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The theme colour (hex without '#') every keyboard of this style draws with. */
    public static void setColor(String themeColor) {
        color = themeColor;
    }

    /** Fill (true) or outline (false) the keys. */
    public boolean fillKeys() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException when the text after '#' is not a valid
        // colour, so color must hold six or eight hex digits.
        keyPaint.setColor(Color.parseColor("#" + color));
        keyPaint.setStyle(fillKeys() ? Paint.Style.FILL : Paint.Style.STROKE);
        keyPaint.setStrokeWidth(2);
        // Keys shrink by 4 px on each side with an 8 px corner radius: a 100 by 80 key at (0,0)
        // draws from (4,4) to (96,76).
        int inset = 4;
        for (Keyboard.Key key : keyboard.getKeys()) {
            canvas.drawRoundRect(key.x + inset, key.y + inset, key.x + key.width - inset,
                    key.y + key.height - inset, inset * 2, inset * 2, keyPaint);
            if (key.label != null) {
                CharSequence label = keyboard.isShifted() && key.label.length() == 1
                        ? key.label.toString().toUpperCase() : key.label;
                // The text is 40% of the key height, and the baseline drops a third of that below
                // the centre: an 80 px key gets 32 px text with its baseline about 50.7 px down.
                textPaint.setTextSize(key.height * 0.4f);
                canvas.drawText(label.toString(), key.x + key.width / 2f,
                        key.y + key.height / 2f + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
