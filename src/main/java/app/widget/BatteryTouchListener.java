/*
 * Touch handling for BatteryView. A press records its point in the view's touchX and touchY, and a
 * press inside the top-left text area opens a battery screen. That screen is the package saved in
 * settings when the default battery app has been changed, or otherwise the system power usage
 * summary. A long press shows the rebinding popup keyed "BATTERY", and the five page methods pass
 * 1 to 5 to Launcher.instance.handleSwipeGesture.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.AppSetup;
import app.format.BaseTouchView;
import app.format.HexFormat;
import app.format.UiStyle;
import app.geometry.ChangeAppDialog;

public final class BatteryTouchListener extends BaseTouchView {
  public final BatteryView batteryView;

  public final int viewWidth;
  public final int viewHeight;
  public final Context viewContext;


  public BatteryTouchListener(BatteryView batteryView, Context context, int width, int height, Context viewContext) {
    super(context);
    this.batteryView = batteryView;
    viewWidth = width;
    viewHeight = height;
    this.viewContext = viewContext;
  }

  @Override
  public final void onTouch(MotionEvent motionEvent) {
    // Only events whose action is 0 are handled. Any other action leaves the stored touch point
    // unchanged and launches nothing.
    if (motionEvent.getAction() == 0) {
      batteryView.touchX = motionEvent.getX();
      batteryView.touchY = motionEvent.getY();
      // only a touch on the text area opens the battery screen
      if (batteryView.touchX > 0 && batteryView.touchX < (float) viewWidth * 3 / 4 && batteryView.touchY > 0 && batteryView.touchY < (float) viewHeight / 9 * 3) {
        boolean isDefaultBatteryChanged = AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_battery_changed, false);
        if (isDefaultBatteryChanged) {
          // The saved package defaults to the empty string when the preference is missing and is
          // passed on unchanged.
          HexFormat.launchPackage(AppSetup.getSettings().getStringPref(R.string.pref_key__default_battery_activity_pkg, ""));
        } else {
          Context context=viewContext;
          Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
          intent.addFlags(268435456);
          // resolveActivity returns null when no installed activity handles the intent. Calling
          // startActivity then would throw ActivityNotFoundException, so the press does nothing
          // instead.
          ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
          if (resolveInfo != null) {
            context.startActivity(intent);
          }
        }
      }
    }
  }

  @Override
  public final void onLongPress() {
    UiStyle.showPopup(new ChangeAppDialog().createView("BATTERY"), "BIND_VIEW");
  }

  @Override
  public final void openPage1() {
    Launcher.instance.handleSwipeGesture(1);
  }

  @Override
  public final void openPage2() {
    Launcher.instance.handleSwipeGesture(2);
  }

  @Override
  public final void openPage3() {
    Launcher.instance.handleSwipeGesture(3);
  }

  @Override
  public final void openPage4() {
    Launcher.instance.handleSwipeGesture(4);
  }

  @Override
  public final void openPage5() {
    Launcher.instance.handleSwipeGesture(5);
  }
}
