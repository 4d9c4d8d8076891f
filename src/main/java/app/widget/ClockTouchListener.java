/*
 * Handles touches on the clock widget, where a finger-down strictly inside the given width and
 * height opens an app. The touch point is written into the ClockView's posX and posY, then a
 * boolean setting chooses between launching a stored package through HexFormat and sending the
 * system SHOW_ALARMS intent. bindView opens the change-app popup tagged "CLOCK", and the page and
 * recents callbacks forward fixed codes to Launcher.instance.handleSwipeGesture.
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

public final class ClockTouchListener extends BaseTouchView
{
	public final ClockView clockView;
	public final Context context;

	public final int width;

	public final int height;

	/**
	 * The first Context goes only to the superclass; the last one is kept and later used to
	 * resolve and start the alarms intent.
	 */
	public ClockTouchListener(ClockView clockView, Context context, int rowWidth, int rowHeight, Context ctx)
	{
		super(context);
		this.clockView = clockView;
		width = rowWidth;
		height = rowHeight;
		this.context = ctx;
	}

	@Override
	public final void bindView()
	{
		UiStyle.showPopup(new ChangeAppDialog().createView("CLOCK"), "BIND_VIEW");
	}

	@Override
	public final void handleTouch(MotionEvent ev)
	{
		// Action 0 is MotionEvent.ACTION_DOWN, so only the first contact of a gesture can trigger
		// a launch.
		if (ev.getAction() == 0)
		{
			clockView.posX = ev.getX();
			clockView.posY = ev.getY();
			if ((clockView.posX > 0.0F) && (clockView.posX < width) && (clockView.posY > 0.0F) && (clockView.posY < height))
			{
				boolean isStock = AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_clock_changed, false);
				if (isStock) {
					String szClassName = AppSetup.getSettings().getStringPref(R.string.pref_key__default_clock_activity_pkg, "");
					HexFormat.launchPackage(szClassName);
				} else {
					Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Starting only when an activity resolves avoids ActivityNotFoundException on
					// devices with no alarms screen; in that case the tap does nothing.
					if (this.context.getPackageManager().resolveActivity(intent, 0) != null) {
						this.context.startActivity(intent);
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
