package listeners;

import android.graphics.Typeface;

/**
 * A panel widget registered with the coordinator (date, current weather, forecast). Callers and
 * widgets use several names for the same three calls; each caller name passes on to the widget
 * names, so a widget overrides whichever name it uses:
 * redraw: updateTextColor / refresh / onMinuteTick; relabel: refreshText / updateDayNames /
 * onResume; data changed: onTypefaceChanged / onWeatherChanged / onDayChanged.
 */
public interface TypefaceListener {

    /**
     * The only method every widget must implement; all the others have defaults.
     */
    void setTypeface(Typeface typeface);

    /**
     * A widget that overrides a caller name such as this one stops the pass-on, so the names after
     * it are not reached from here.
     */
    default void updateTextColor() {
        refresh();
    }

    default void refresh() {
        onMinuteTick();
    }

    /**
     * The end of the redraw chain; a widget that redraws nothing needs no override.
     */
    default void onMinuteTick() {
    }

    default void refreshText() {
        updateDayNames();
    }

    default void updateDayNames() {
        onResume();
    }

    default void onResume() {
    }

    default void onTypefaceChanged() {
        onWeatherChanged();
    }

    default void onWeatherChanged() {
        onDayChanged();
    }

    default void onDayChanged() {
    }
}
