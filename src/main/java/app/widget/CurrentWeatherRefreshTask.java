package app.widget;

/**
 * Delayed refresh for CurrentWeatherView: it reloads the stored weather and redraws, if the view is still attached.
 */
public final class CurrentWeatherRefreshTask implements Runnable {

    public final CurrentWeatherView view;

    public CurrentWeatherRefreshTask(CurrentWeatherView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The view may have been detached by the time the delay runs; then nothing is reloaded or
        // drawn.
        if (view.attached) {
            view.updateWeather();
            view.invalidate();
        }
    }
}
