/*
 * Custom view that draws one centered settings label near the bottom of its row. Its font
 * callbacks either swap the typeface or reload the label, then redraw while attached.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.fonts.FontCallback;

import com.lw.anglelauncher2.R;

public final class SettingsView extends RelativeLayout implements FontCallback
{
	public Context context;
	public String settingsLabel = "";

	public int width;

	public int height;

	public TextPaint paint;

	public Typeface typeface = null;

	public Path path;

	public boolean attached = false;

	public SettingsView(Context context, int rowWidth, int rowHeight, Typeface fontFile) {
		super(context);

		typeface = fontFile;

		// Setup runs unless both sizes are zero; context, paint, path and label are only set here.
		if ((rowWidth != 0) || (rowHeight != 0))
		{
			this.context = context;
			width = rowWidth;
			height = rowHeight;
			path = new Path();
			paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

			new Paint(Paint.ANTI_ALIAS_FLAG).setStyle(Paint.Style.FILL);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			// Text size is 40 percent of the row height, e.g. 100 gives 40.
			paint.setTextSize(height * 40 / 100F);
			paint.setTextAlign(Paint.Align.CENTER);
			settingsLabel = context.getResources().getString(R.string.settings);
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas c)
	{
		super.onDraw(c);

		paint.setTypeface(typeface);
		path.reset();
		// The path runs along the bottom edge from 5 percent of the width to the full width, and
		// the vertical offset lifts the baseline by a third of the height, so height 90 puts it at
		// 60. Center alignment centers the text on that span, not on the whole row.
		path.moveTo((width * 5/100F), height);
		path.lineTo(width, height);
		c.drawTextOnPath(settingsLabel, path, 0, -(height/3F), paint);
	}

	@Override
	public final void onFontLoaded(Typeface typeface) {
		// A detached view skips invalidate and picks up the new typeface on its next draw.
		this.typeface = typeface;
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void onFontNameChanged(String fontName) {

	}

	@Override
	public final void onFontFailed() {
		settingsLabel = context.getResources().getString(R.string.settings);
		if (attached) {
			invalidate();
		}
	}
}
