/*
 * Touch handling for DateView. A press stores its point in the view's touchX and touchY. When the
 * press is strictly inside the view's bounds, it opens the calendar package saved in settings if
 * the default calendar was changed, or else HexFormat.openCalendarApp. A long press shows the
 * rebinding popup keyed "CALENDER", and the page methods pass 1 to 5 to
 * Launcher.instance.handleSwipeGesture.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.AppSetup;
import app.format.BaseTouchView;
import app.format.HexFormat;
import app.format.UiStyle;
import app.geometry.ChangeAppDialog;

public final class DateTouchListener extends BaseTouchView {
  public final DateView dateView;
  public final int viewWidth;
  public final int viewHeight;


  public DateTouchListener(DateView dateView, Context context, int width, int height) {
    super(context);
    this.dateView = dateView;
    viewWidth = width;
    viewHeight = height;
  }

  @Override
  public final void onTouch(MotionEvent motionEvent) {
    if (motionEvent.getAction() == 0) {
      dateView.touchX = motionEvent.getX();
      dateView.touchY = motionEvent.getY();
      // Edges are excluded: a touch at x 0 or exactly at viewWidth does nothing.
      if (dateView.touchX > 0 && dateView.touchX < viewWidth && dateView.touchY > 0 && dateView.touchY < viewHeight) {
        boolean isDefaultCalenderChanged = AppSetup.getSettings().isDefaultCalenderChanged();
        if (isDefaultCalenderChanged) {
          // An unset package preference yields the empty string, which is passed on unchanged.
          HexFormat.launchPackage(AppSetup.getSettings().getStringPref(R.string.pref_key__default_calender_activity_pkg, ""));
        } else {
          HexFormat.openCalendarApp();
        }
      }
    }
  }

  @Override
  public final void onLongPress() {
    UiStyle.showPopup(new ChangeAppDialog().createView("CALENDER"), "BIND_VIEW");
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
