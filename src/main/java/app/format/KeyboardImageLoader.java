/*
 * Renders a keyboard preview bitmap on a worker thread, then caches it and refreshes the list on
 * the main thread. The name passed to execute() supplies both the keyboard number and the cache
 * key, so one loader handles one name.
 */
package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactory;

/**
 * Draws the preview of a custom keyboard ("N_keyboard") off the main thread: its background and
 * three rows of letter keys in the theme colour, outlined or filled as that keyboard draws them.
 * The bitmap goes into SettingsHolder under the same name and the list is redrawn.
 */
public final class KeyboardImageLoader extends AsyncTask<String, Void, Bitmap> {
    public static final String[] ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    public final RecyclerView.Adapter adapter;
    public final int width;
    public final int height;
    public final Context context;
    /**
     * Set in doInBackground and read in onPostExecute, which runs after it, as the cache key.
     */
    public String key;

    public KeyboardImageLoader(RecyclerView.Adapter adapter, int width, int height, Context context) {
        this.adapter = adapter;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public Bitmap doInBackground(String... names) {
        key = names[0];
        // The number is the digits before the first '_', e.g. "3_keyboard" gives 3; a name without
        // '_' or without a leading number throws here.
        int number = Integer.parseInt(key.substring(0, key.indexOf('_')));
        String color = Launcher.instance.getThemeColor();
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = KeyboardFactory.getKeyboard(number);
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        boolean filled = KeyboardFactory.isFilled(number);
        Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The theme colour is stored as hex without '#'.
        keyPaint.setColor(Color.parseColor("#" + color));
        keyPaint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        keyPaint.setStrokeWidth(Math.max(1, width / 300f));
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Filled keys get black letters so they stay readable on the fill.
        textPaint.setColor(filled ? Color.BLACK : Color.parseColor("#" + color));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ten keys fit across the width, the widest row's length, with a gap of a tenth of a key
        // on each side.
        float keyWidth = width / 10f;
        float rowHeight = height / (float) ROWS.length;
        float gap = keyWidth / 10f;
        textPaint.setTextSize(rowHeight * 0.45f);
        RectF rect = new RectF();
        for (int row = 0; row < ROWS.length; row++) {
            String letters = ROWS[row];
            // Shorter rows are centred.
            float start = (width - letters.length() * keyWidth) / 2f;
            for (int i = 0; i < letters.length(); i++) {
                // With width 1000, keyWidth is 100 and gap 10; "ZXCVBNM" starts at (1000 - 700) /
                // 2 = 150, so its first key spans x 160 to 240.
                rect.set(start + i * keyWidth + gap, row * rowHeight + gap, start + (i + 1) * keyWidth - gap, (row + 1) * rowHeight - gap);
                canvas.drawRoundRect(rect, gap, gap, keyPaint);
                // Lowering the baseline by a third of the text size roughly centres capital
                // letters vertically.
                canvas.drawText(String.valueOf(letters.charAt(i)), rect.centerX(), rect.centerY() + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        SettingsHolder.getInstance().putBitmap(key, bitmap);
        adapter.notifyDataSetChanged();
    }
}
