/*
 * If the NetworkView is still attached, rebuilds its on/off states with refreshStates and
 * invalidates it for redraw; otherwise does nothing.
 */
package app.widget;

public final class NetworkRefreshTask
        implements Runnable
{
    public final NetworkView view;

    public NetworkRefreshTask(NetworkView cv)
    {
        view = cv;
    }

    @Override
    public final void run()
    {
        if (!view.attached) return;
        view.refreshStates();
        view.invalidate();
    }
}
