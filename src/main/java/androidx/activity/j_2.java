package androidx.activity;

import app.widget.CurrentWeatherView;

/**
 * Delayed refresh that the launcher code calls under this short name; kind chooses the target.
 * Kind 4: a CurrentWeatherView reloads the stored weather and redraws, if it is still attached.
 */
public final class j_2 implements Runnable {

    public final Object target;

    public final int kind;

    public j_2(Object target, int kind) {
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
