package app.widget;

/**
 * Delayed refresh of a CalendarView's days; skipped once the view is detached.
 */
public final class CalendarRefreshTask implements Runnable {
  public final CalendarView calendarView;

  public CalendarRefreshTask(CalendarView calendarView) {
    this.calendarView = calendarView;
  }

  @Override
  public final void run() {
    if (!calendarView.attached) {
      return;
    }
    calendarView.refreshDays();
    calendarView.invalidate();
  }
}
