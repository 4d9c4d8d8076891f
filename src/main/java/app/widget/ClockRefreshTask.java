/*
 * If the ClockView is still attached, refreshes its time with updateTime and then invalidates it
 * for redraw; otherwise does nothing.
 */
package app.widget;

public final class ClockRefreshTask
        implements Runnable
{
    public final ClockView view;

    public ClockRefreshTask(ClockView cv)
    {
        view = cv;
    }

    @Override
    public final void run()
    {
        if (!view.attached) return;
        view.updateTime();
        view.invalidate();
    }
}
