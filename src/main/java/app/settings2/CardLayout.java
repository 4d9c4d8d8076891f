package app.settings2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

/**
 * Custom-drawn list card (a LinearLayout): a black body tinted with the theme colour and outlined
 * in it, with the top-left and bottom-right corners bevelled.
 */
public final class CardLayout extends LinearLayout {
    public final int width;
    public final int height;
    public String color;
    public final int unit;
    public final Path path;
    public final Paint paint;

    public CardLayout(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // Every inset is a multiple of unit, so the card scales with its width.
        this.unit = Math.max(1, width / 60);
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = unit / 4.0f;
        // The card may be laid out at a different size than it was built for.
        float w = getWidth() > 0 ? getWidth() : width;
        float h = getHeight() > 0 ? getHeight() : height;
        path.reset();
        // Every y is shifted down half a unit. The bevel cuts are two units long at the top-left
        // and bottom-right.
        path.moveTo(inset + unit * 2, inset + unit / 2.0f);
        path.lineTo(w - inset, inset + unit / 2.0f);
        path.lineTo(w - inset, h - inset - unit * 2 - unit / 2.0f);
        path.lineTo(w - inset - unit * 2, h - inset - unit / 2.0f);
        path.lineTo(inset, h - inset - unit / 2.0f);
        path.lineTo(inset, inset + unit * 2 + unit / 2.0f);
        path.close();
        // The opaque black body hides what lies behind the card, with the 0x4D tint over it. The
        // stroke is unit/6+1, 3.5 px for unit 15.
        CardPaint.draw(canvas, path, paint, color, "4D", true, unit / 6.0f + 1);
    }
}
