/*
 * A press strictly inside the view's width and height launches the calendar package saved in
 * settings when the default calendar has been changed; otherwise HexFormat.openCalendarApp runs. A
 * long press shows the rebinding popup keyed "CALENDER", the same key the date widget uses. The
 * five page methods forward 1 to 5 to Launcher.instance.handleSwipeGesture.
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

/**
 * Handles touches on the calendar widget the same way as the date widget, storing the touch point
 * in the view's touchX and touchY fields.
 */
public final class CalendarTouchListener extends BaseTouchView {
  public final WeekView calendarView;
  public final int viewWidth;
  public final int viewHeight;


  public CalendarTouchListener(WeekView calendarView, Context context, int width, int height) {
    super(context);
    this.calendarView = calendarView;
    viewWidth = width;
    viewHeight = height;
  }

  @Override
  public final void onTouch(MotionEvent motionEvent) {
    // Only action 0 is handled; other actions neither store the point nor launch anything.
    if (motionEvent.getAction() == 0) {
      calendarView.touchX = motionEvent.getX();
      calendarView.touchY = motionEvent.getY();
      // Bounds come from the width and height given to the constructor, not the view's current
      // layout size, and the edges are excluded.
      if (calendarView.touchX > 0 && calendarView.touchX < viewWidth && calendarView.touchY > 0 && calendarView.touchY < viewHeight) {
        boolean isDefaultCalenderChanged = AppSetup.getSettings().isDefaultCalenderChanged();
        if (isDefaultCalenderChanged) {
          // The package preference defaults to the empty string when unset.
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
