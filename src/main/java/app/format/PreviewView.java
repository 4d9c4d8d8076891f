package app.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Shows a rendered bitmap (a wallpaper preview); set bitmap and invalidate to change it.
 */
public final class PreviewView extends View {

    public Bitmap bitmap;

    public PreviewView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // Drawn unscaled at the top left, so the bitmap must already have the view's size.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
