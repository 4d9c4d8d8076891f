/*
 * Robolectric tests of the weather page. Before each test a local HTTP weather server is started,
 * the launcher home is started, and the weather API base setting is pointed at that server. Each
 * test seeds preferences, opens the page through the WEATHER settings entry, clicks its rows, and
 * checks the page, the stored preferences and the home-page widgets. The server's request counter
 * shows whether a refresh really reached the network.
 */
package com.lw.anglelauncher2;

import static com.lw.anglelauncher2.HomeWidgetsTest.collect;
import static com.lw.anglelauncher2.LauncherTestSupport.await;
import static com.lw.anglelauncher2.HomeWidgetsTest.findView;
import static com.lw.anglelauncher2.HomeWidgetsTest.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.format.AppSettings;
import app.geometry.WeatherInfo;
import app.weather.WeatherFragment;
import app.widget.CurrentWeatherView;
import app.widget.ForecastView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherserver.WeatherServerStandIn;

/** X1-X4: the weather page as the settings entry WEATHER opens it, against a weather server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own server and a request
     * count that starts at zero.
     */
    private final WeatherServerStandIn server = new WeatherServerStandIn();
    private Launcher launcher;
    private AppSettings prefs;
    private WeatherFragment page;

    @Before
    public void startServerAndOpenThePage() throws Exception {
        // start binds a free port and returns a base URL ending in '/'. Writing it into the
        // setting before any page opens sends every fetch in the test to this server.
        String base = server.start();
        launcher = LauncherTestSupport.startHome();
        prefs = AppSettings.instance;
        prefs.putStringPref(R.string.pref_key__weather_api_base, base);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openPage() {
        // The back stack top must be WEATHER before activeScreen is cast, and the cast throws if
        // another screen is showing. The 400 ms idle lets the page draw before the tests read its
        // views.
        LauncherTestSupport.openSetting("WEATHER");
        assertEquals("WEATHER", Launcher.backStack.peek());
        page = (WeatherFragment) launcher.activeScreen;
        idle(400);
    }

    private WeatherInfo header() {
        // The header is taken as the first child of contentContainer, so moving it in the layout
        // makes this cast fail.
        return (WeatherInfo) page.contentContainer.getChildAt(0);
    }

    /**
     * Subtracts hours from now and formats the result in the 12-hour pattern that stored call
     * times use. Locale.ENGLISH keeps the AM/PM marker in English. For example, at 02:30:00 PM,
     * hoursAgo(3) gives 11:30:00 AM of the same day.
     */
    private static String hoursAgo(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR, -hours);
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(time.getTime());
    }

    @Test
    public void pageShowsStoredCityConditionTemperatureForecastAndLastRefresh() {
        prefs.putStringPref(R.string.pref_key__temp_city, "Oslo");
        prefs.putStringPref(R.string.pref_key__temp_condition, "Snow");
        prefs.putIntPref(R.string.pref_key__temp_current, -5);
        prefs.setDay3Min(-9);
        prefs.setDay3Max(-1);
        prefs.setLastRefreshTime("02-03-2024 09:15:00 AM");
        openPage();
        WeatherInfo header = header();
        assertEquals("Oslo", header.location);
        assertEquals("Snow", header.condition);
        assertEquals("-5°C", header.currentTempText);
        // Min, '-', max and the unit are joined as they are, so -9 and -1 give -9--1°C.
        assertEquals("-9--1°C", header.day3Range);
        assertEquals("02-03-2024 09:15:00 AM", page.lastRefreshText.getText().toString());
    }

    @Test
    public void refreshFetchesOnlyWhenTheLastCallIsOverTwoHoursOldAndWidgetsUpdate() throws Exception {
        prefs.putStringPref(R.string.pref_key__temp_city, "London");
        // A last call three hours old is past the two-hour limit, so the first click on row 0 must
        // reach the server.
        prefs.putStringPref(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        openPage();
        page.settingsList.getChildAt(0).performClick();
        // The fetch runs asynchronously; the condition changing to the server's Clouds shows that
        // the response was stored.
        await(() -> "Clouds".equals(prefs.getTempCondition()));
        idle(400);
        // The server sends 12.6 and 12 is expected: the fraction is dropped rather than rounded up
        // to 13.
        assertEquals(12, prefs.getTempCurrent());
        assertEquals(10, prefs.getDay6Min());
        assertEquals(15, prefs.getDay6Max());
        assertEquals("Clouds", header().condition);
        // pageViews.get(0) is the home page holding the widgets, which must show the new values.
        CurrentWeatherView current = findView(launcher.pageViews.get(0), CurrentWeatherView.class);
        assertEquals("Clouds", current.line2);
        assertEquals("12°C", current.temperatureText);
        assertEquals("10-15°C", findView(launcher.pageViews.get(0), ForecastView.class).temperatureRange5);

        // A second click inside the two-hour window still shows the progress layout and hides it
        // within 5 s, but sends no request.
        page.settingsList.getChildAt(0).performClick();
        idle(100);
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        idle(5000);
        assertEquals(View.GONE, page.progressLayout.getVisibility());
        assertEquals("no second fetch within two hours", 1, server.requestCount());
    }

    @Test
    public void changeCitySearchesConfirmsOrRejectsAndUnknownCityIsNotFound() throws Exception {
        openPage();
        page.settingsList.getChildAt(1).performClick();
        page.cityInput.setText("Atlantis");
        page.searchButton.performClick();
        await(() -> page.clearButton.getVisibility() == View.VISIBLE);
        // Atlantis is not in the server's table, so the server answers 404 and the page shows the
        // not-found text with the clear button.
        assertEquals(launcher.getString(R.string.unableToFindCity), page.cityNameText.getText().toString());
        page.clearButton.performClick();
        assertEquals("", page.cityInput.getText().toString());
        assertEquals(View.VISIBLE, page.searchButton.getVisibility());

        // The server lowercases the query before the lookup, so 'paris' finds Paris and the page
        // shows the server's spelling.
        page.cityInput.setText("paris");
        page.searchButton.performClick();
        await(() -> page.confirmButtons.getVisibility() == View.VISIBLE);
        assertEquals("Paris", page.cityNameText.getText().toString());
        HomeWidgetsTest.clickText(page.confirmButtons, launcher.getString(R.string.no));
        assertEquals(View.VISIBLE, page.searchButton.getVisibility());
        // Answering no keeps the city it held before the search.
        assertEquals("New York", prefs.getTempCity());

        page.cityInput.setText("paris");
        page.searchButton.performClick();
        await(() -> page.confirmButtons.getVisibility() == View.VISIBLE);
        HomeWidgetsTest.clickText(page.confirmButtons, launcher.getString(R.string.yes));
        idle(400);
        assertEquals("Paris", prefs.getTempCity());
        // Answering yes saves the city and its temperature (17.2 is sent, 17 is kept), closes the
        // popup and redraws the header and the widget.
        assertEquals(17, prefs.getTempCurrent());
        assertEquals(View.GONE, page.popupLayer.getVisibility());
        assertEquals("Paris", header().location);
        assertEquals("Paris", findView(launcher.pageViews.get(0), CurrentWeatherView.class).line1);
    }

    @Test
    public void unitChoiceIsSavedAndPageAndWidgetsRedraw() {
        prefs.putIntPref(R.string.pref_key__temp_current, 20);
        openPage();
        page.settingsList.getChildAt(2).performClick();
        List<AppCompatRadioButton> radios = new ArrayList<>();
        collect(page.popupLayer, AppCompatRadioButton.class, radios);
        // Index 0 chooses Celsius and index 1 Fahrenheit.
        assertEquals(2, radios.size());
        radios.get(1).performClick();
        idle(400);
        assertEquals("F", prefs.getTempUnit());
        assertEquals(launcher.getString(R.string.fahrenheit), page.tempUnitText.getText().toString());
        // 20 °C shows as 20 × 9/5 + 32 = 68 °F.
        assertEquals("68°F", header().currentTempText);
        assertEquals("68°F", findView(launcher.pageViews.get(0), CurrentWeatherView.class).temperatureText);
        assertEquals(View.GONE, page.popupLayer.getVisibility());

        page.settingsList.getChildAt(2).performClick();
        // With the popup open, back closes only the popup and empties the popup layer.
        launcher.onBackPressed();
        assertEquals("back closes the dialog first", "WEATHER", Launcher.backStack.peek());
        assertEquals(0, page.popupLayer.getChildCount());
        page.settingsList.getChildAt(2).performClick();
        radios.clear();
        collect(page.popupLayer, AppCompatRadioButton.class, radios);
        radios.get(0).performClick();
        idle(400);
        assertEquals("C", prefs.getTempUnit());
        assertEquals(launcher.getString(R.string.celsius), page.tempUnitText.getText().toString());
        assertEquals("20°C", findView(launcher.pageViews.get(0), CurrentWeatherView.class).temperatureText);
    }
}
