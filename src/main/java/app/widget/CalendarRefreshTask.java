package app.widget;

/**
 * Delayed refresh of a WeekView's days; skipped once the view is detached.
 */
public final class CalendarRefreshTask implements Runnable {
  public final WeekView calendarView;

  public CalendarRefreshTask(WeekView calendarView) {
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
