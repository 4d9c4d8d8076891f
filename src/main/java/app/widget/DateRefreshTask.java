/*
 * Delayed refresh for DateView that recomputes the day and month text and redraws, unless the view
 * has already detached.
 */
package app.widget;

public final class DateRefreshTask implements Runnable {
  public final DateView dateView;

  public DateRefreshTask(DateView dateView) {
    this.dateView = dateView;
  }

  @Override
  public final void run() {
    if (!dateView.attached) {
      return;
    }
    dateView.updateDate();
    dateView.invalidate();
  }
}
