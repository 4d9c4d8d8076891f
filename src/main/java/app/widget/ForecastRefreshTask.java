package app.widget;

/**
 * Delayed refresh posted after the view is attached; kind chooses the target.
 * Kind 3: a ForecastView reloads the stored forecast and redraws, if it is still attached.
 */
public final class ForecastRefreshTask implements Runnable {

    public final Object target;

    public final int kind;

    public ForecastRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ForecastView view = (ForecastView) target;
                if (view.attached) {
                    view.updateTemperatures();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
    }
}
