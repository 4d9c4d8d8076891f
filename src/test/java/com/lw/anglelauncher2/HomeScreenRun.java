/*
 * Runs the launcher to its home screen with native graphics at a fixed phone screen size. It draws
 * the window root into a bitmap saved as target/home.png, then prints the page-0 widget texts and
 * the dock labels. A local weather server is started first and its base URL stored in prefs. With
 * the city system property set, it then drives the weather page's city search and prints what the
 * page and widget show. The server is stopped at the end of run.
 */
package com.lw.anglelauncher2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.format.AppCoordinator;
import app.format.WeatherHelper;
import app.geometry.WeatherInfo;
import app.model.AppEntry;
import app.ui.listeners.AcceptTermsClickListener;
import app.weather.WeatherFragment;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.CurrentWeatherView;
import app.widget.MemoryView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import weatherserver.WeatherServerStandIn;

/**
 * The start command (README): runs the Launcher to its home screen, saves target/home.png and
 * prints what page 0 shows; with -Dcity=NAME it then searches that city on the weather page.
 * Its name matches no test pattern, so it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeScreenRun {

    @Test
    public void run() throws Exception {
        Launcher launcher = LauncherTestSupport.start().get();
        // The weather page's server is the stand-in on 127.0.0.1.
        WeatherServerStandIn weather = new WeatherServerStandIn();
        // The server URL is stored before any search so the weather page requests go to it.
        launcher.prefs.putStringPref(R.string.pref_key__weather_api_base, weather.start());
        View root = launcher.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The opaque dark fill shows through wherever the window is transparent in the saved PNG.
        bitmap.eraseColor(0xFF203040);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist there.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppCoordinator widgets = launcher.launcherState;
        ClockView clock = (ClockView) widgets.clockHost;
        BatteryView battery = (BatteryView) widgets.batteryHost;
        MemoryView memory = (MemoryView) widgets.memoryHost;
        System.out.println("Page " + launcher.mainPager.getCurrentItem() + " of the home pager shows:");
        System.out.println("  clock:   " + clock.hourText + ":" + clock.minuteText + " " + clock.amPmText);
        System.out.println("  battery: " + battery.levelText + " " + battery.detailText);
        System.out.println("  memory:  " + memory.ramText + ", " + memory.memoryText);
        StringBuilder dock = new StringBuilder();
        for (AppEntry entry : launcher.appList) {
            // Joins the labels with ", " and adds no separator before the first.
            dock.append(dock.length() == 0 ? "" : ", ").append(entry.label);
        }
        System.out.println("  dock:    " + dock);
        System.out.println("Picture saved to target/home.png");
        // Without -Dcity the weather page is never opened.
        String city = System.getProperty("city");
        if (city != null) {
            searchCity(launcher, city);
        }
        weather.stop();
    }

    /** The weather page as the weather widget's tap opens it: change city, search, confirm. */
    private static void searchCity(Launcher launcher, String city) {
        // Accepts the terms before opening the forecast page.
        new AcceptTermsClickListener().onClick(null);
        WeatherHelper.openForecast();
        WeatherFragment page = (WeatherFragment) launcher.activeScreen;
        // The second settings row is the change-city entry the search starts from.
        page.settingsList.getChildAt(1).performClick();
        page.cityInput.setText(city);
        page.searchButton.performClick();
        // The result arrives later, so await polls for either outcome. Confirm buttons mean a
        // match; the clear button alone means none, and then the method stops after printing.
        LauncherTestSupport.await(() -> page.confirmButtons.getVisibility() == View.VISIBLE
                || page.clearButton.getVisibility() == View.VISIBLE);
        System.out.println("Weather page, search \"" + city + "\": " + page.cityNameText.getText());
        if (page.confirmButtons.getVisibility() != View.VISIBLE) {
            return;
        }
        LauncherTestSupport.clickText(page.confirmButtons, launcher.getString(R.string.yes));
        // After yes, 400 ms let the page fill its header and the page-0 widget update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        WeatherInfo header = (WeatherInfo) page.contentContainer.getChildAt(0);
        System.out.println("  page:   " + header.location + ", " + header.condition + ", " + header.currentTempText);
        CurrentWeatherView widget = LauncherTestSupport.find(launcher.pageViews.get(0), CurrentWeatherView.class);
        System.out.println("  widget: " + widget.line1 + ", " + widget.line2 + ", " + widget.temperatureText);
    }
}
