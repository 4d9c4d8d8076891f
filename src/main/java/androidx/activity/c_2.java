package androidx.activity;

import app.widget.ForecastView;

/**
 * Delayed refresh that the launcher code calls under this short name; kind chooses the target.
 * Kind 3: a ForecastView reloads the stored forecast and redraws, if it is still attached.
 */
public final class c_2 implements Runnable {

    public final Object target;

    public final int kind;

    public c_2(Object target, int kind) {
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
