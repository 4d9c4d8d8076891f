/*
 * Turns touches on the current-weather view into launcher actions. A press strictly inside the
 * view's width by height opens the forecast. The gesture callbacks forward to Launcher.instance:
 * the four page openers and recents as handleSwipeGesture codes 1 to 5, and the default gesture as
 * animatePageIn.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import app.format.BaseTouchView;
import app.format.WeatherHelper;

import com.lw.anglelauncher2.Launcher;

public final class CurrentWeatherTouchListener extends BaseTouchView {
    private final CurrentWeatherView currentWeatherView;
    private final int width;
    private final int height;

    @Override
    public void handleTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // The press position is written into the view even when it falls outside the bounds
            // checked below.
            currentWeatherView.touchX = motionEvent.getX();
            currentWeatherView.touchY = motionEvent.getY();

            // Open the forecast when the press lands inside the view
            if (currentWeatherView.touchX > 0 && currentWeatherView.touchX < width
                    && currentWeatherView.touchY > 0 && currentWeatherView.touchY < height) {
                // Reached only for a strictly interior press; a press exactly on an edge, such as
                // x = 0 or x = width, opens nothing.
                WeatherHelper.openForecast();
            }

        }
    }

    @Override
    public void openPageOne() {
        Launcher.instance.handleSwipeGesture(1);
    }

    @Override
    public void openPageTwo() {
        Launcher.instance.handleSwipeGesture(2);
    }

    @Override
    public void openPageThree() {
        Launcher.instance.handleSwipeGesture(3);
    }

    @Override
    public void openPageFour() {
        Launcher.instance.handleSwipeGesture(4);
    }

    @Override
    public void openRecents() {
        Launcher.instance.handleSwipeGesture(5);
    }

    @Override
    public void onDefaultGesture() {
        Launcher.instance.animatePageIn();
    }

    public CurrentWeatherTouchListener(CurrentWeatherView currentWeatherView, Context context, int width, int height) {
        super(context);
        this.currentWeatherView = currentWeatherView;
        this.width = width;
        this.height = height;
    }

}
