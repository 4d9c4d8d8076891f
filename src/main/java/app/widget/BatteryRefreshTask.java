/*
 * Delayed refresh step for BatteryView: rereads battery data and redraws, but does nothing once
 * the view has detached.
 */
package app.widget;

public final class BatteryRefreshTask implements Runnable {
  public final BatteryView batteryView;

  public BatteryRefreshTask(BatteryView batteryView) {
    this.batteryView = batteryView;
  }

  @Override
  public final void run() {
    if (!batteryView.attached) {
      return;
    }
    batteryView.refresh();
    batteryView.invalidate();
  }
}
