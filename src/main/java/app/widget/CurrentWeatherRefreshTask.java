package app.widget;

/**
 * Delayed refresh posted after the view is attached; kind chooses the target.
 * Kind 4: a CurrentWeatherView reloads the stored weather and redraws, if it is still attached.
 */
public final class CurrentWeatherRefreshTask implements Runnable {

    public final Object target;

    public final int kind;

    public CurrentWeatherRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                CurrentWeatherView view = (CurrentWeatherView) target;
                if (view.attached) {
                    view.updateWeather();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
    }
}
