/*
 * Turns touches on the forecast view into launcher actions. A press strictly inside the view's
 * width by height opens the forecast. The gesture callbacks forward to Launcher.instance: the four
 * page openers and recents as handleSwipeGesture codes 1 to 5, and the default gesture as
 * animatePageIn.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;

import app.format.BaseTouchView;
import app.format.WeatherHelper;

import com.lw.anglelauncher2.Launcher;

public final class ForecastTouchListener extends BaseTouchView {
    private final ForecastView forecastView;
    private final int width;
    private final int height;

    @Override
    public void handleTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            // The press position is stored on the view even when it lies outside the bounds tested
            // below.
            forecastView.touchX = motionEvent.getX();
            forecastView.touchY = motionEvent.getY();

            // Open the forecast when the press lands inside the view
            if (forecastView.touchX > 0 && forecastView.touchX < width
                    && forecastView.touchY > 0 && forecastView.touchY < height) {
                // Runs only for a strictly interior press; one exactly on an edge, such as y = 0
                // or y = height, is ignored.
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

    public ForecastTouchListener(ForecastView forecastView, Context context, int width, int height) {
        super(context);
        this.forecastView = forecastView;
        this.width = width;
        this.height = height;
    }

}
