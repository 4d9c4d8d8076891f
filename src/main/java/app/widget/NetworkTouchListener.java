/*
 * Turns a finger-down on the network widget into a jump to system settings. The left half of the
 * widget is split into bands by height: above a quarter opens Wi-Fi settings, from a quarter to a
 * half opens Bluetooth, and from a half to three quarters opens airplane mode. The touch point is
 * stored on the NetworkView first. bindView animates the launcher page in, and the page and
 * recents callbacks forward fixed codes to Launcher.instance.handleSwipeGesture.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;

import app.format.BaseTouchView;

import com.lw.anglelauncher2.Launcher;

public final class NetworkTouchListener extends BaseTouchView
{
	public final NetworkView networkView;

	public final int width;

	public final int height;

	public NetworkTouchListener(NetworkView networkView, Context context, int rowWidth, int rowHeight)
	{
		super(context);
		this.networkView = networkView;
		width = rowWidth;
		height = rowHeight;
	}

	@Override
	public final void bindView()
	{
		Launcher.instance.animatePageIn();
	}

	@Override
	public final void handleTouch(MotionEvent ev)
	{
		// Action 0 is MotionEvent.ACTION_DOWN; later events of the gesture are ignored here.
		if (ev.getAction() == 0)
		{
			networkView.touchX = ev.getX();
			networkView.touchY = ev.getY();

			// Bounds are strict, so a point exactly on a band edge opens nothing. With height 400
			// the bands are 0 to 100, 100 to 200 and 200 to 300, so y = 100 or any y over 300
			// falls through. The right half never matches.
			if (
					(networkView.touchX > 0)
					&& (networkView.touchX < width/2.0F)
					&& (networkView.touchY > 0)
					&& (networkView.touchY < height/4.0F)
					) {
				// Activities start from Launcher.instance only when one resolves; any exception is
				// swallowed, so the tap just does nothing.
				try {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
						Launcher.instance.startActivity(intent);
					}
				} catch(Exception e) {
				}
			}

			if (
					(networkView.touchX > 0)
							&& (networkView.touchX < width/2.0F)
							&& (networkView.touchY > height/4.0F)
							&& (networkView.touchY < height/2.0F)
					) {
				try {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
						Launcher.instance.startActivity(intent);
					}
				} catch(Exception e) {
				}
			}

			if (
					(networkView.touchX > 0)
							&& (networkView.touchX < width/2.0F)
							&& (networkView.touchY > height/2.0F)
							&& (networkView.touchY < height-height/4.0F)
					) {
				try {

					Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
						Launcher.instance.startActivity(intent);
					}
				} catch(Exception e) {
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
