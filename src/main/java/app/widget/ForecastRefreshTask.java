package app.widget;

/**
 * Delayed refresh for ForecastView: it reloads the stored forecast and redraws, if the view is still attached.
 */
public final class ForecastRefreshTask implements Runnable {

    public final ForecastView view;

    public ForecastRefreshTask(ForecastView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A detached view is skipped: nothing is reloaded or redrawn.
        if (view.attached) {
            view.updateTemperatures();
            view.invalidate();
        }
    }
}
