/*
 * Handles touches on the memory widget, where a finger-down in its upper three quarters opens
 * either a stored package or the internal storage settings screen. The touch point goes into the
 * MemoryView's touchX and touchY first, and a boolean setting then picks the target. bindView
 * opens the change-app popup tagged "MEMORY", and the page and recents callbacks forward fixed
 * codes to Launcher.instance.handleSwipeGesture.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import app.geometry.ChangeAppDialog;
import app.format.AppSetup;
import app.format.BaseTouchView;
import app.format.HexFormat;
import app.format.UiStyle;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class MemoryTouchListener extends BaseTouchView
{
	public final MemoryView memoryView;
	public final Context context;

	public final int width;

	public final int height;

	public MemoryTouchListener(MemoryView memoryView, Context context, int rowWidth, int rowHeight, Context ctx)
	{
		super(context);
		this.memoryView = memoryView;
		width = rowWidth;
		height = rowHeight;
		this.context = ctx;
	}

	@Override
	public final void bindView()
	{
		UiStyle.showPopup(new ChangeAppDialog().createView("MEMORY"), "BIND_VIEW");
	}

	@Override
	public final void handleTouch(MotionEvent ev)
	{
		if (ev.getAction() == 0)
		{
			memoryView.touchX = ev.getX();
			memoryView.touchY = ev.getY();
			// height * 3 >> 2 is three quarters of the height in integer math, e.g. 200 gives 150,
			// so taps in the bottom quarter are ignored; the edges themselves are excluded too.
			if ((memoryView.touchX > 0.0F) && (memoryView.touchX < width) && (memoryView.touchY > 0.0F) && (memoryView.touchY < (height * 3 >> 2)))
			{
				boolean isStock = AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_memory_changed, false);
				if (isStock) {
					String szClassName = AppSetup.getSettings().getStringPref(R.string.pref_key__default_memory_activity_pkg, "");
					HexFormat.launchPackage(szClassName);
				} else {
					try {
						Intent intent = new Intent();
						intent.setAction("android.settings.INTERNAL_STORAGE_SETTINGS");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Nothing starts when no activity handles the storage settings action.
						if (context.getPackageManager().resolveActivity(intent, 0) != null) {
							context.startActivity(intent);
						}
					} catch (Exception e) {
						Intent intent = new Intent("android.settings.SETTINGS");
						Launcher.instance.startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	public final void openRecents() {
		Launcher.instance.handleSwipeGesture(5);
	}

	@Override
	public final void openPageTwo() {
		Launcher.instance.handleSwipeGesture(2);
	}

	@Override
	public final void openPageThree() {
		Launcher.instance.handleSwipeGesture(3);
	}

	@Override
	public final void openPageOne() {
		Launcher.instance.handleSwipeGesture(1);
	}

	@Override
	public final void openPageFour() {
		Launcher.instance.handleSwipeGesture(4);
	}
}
