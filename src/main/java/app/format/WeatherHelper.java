package app.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.weather.WeatherFragment;

/**
 * Day names and unit conversion for the weather widgets and page, and the way into the weather
 * page.
 */
public final class WeatherHelper {

    private WeatherHelper() {
    }

    /**
     * Short name of the day n days after today, e.g. on a Monday dayName(1) is "Tue" and
     * dayName(7) is "Mon".
     */
    public static String dayName(int n) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across the year end, e.g. Dec 31 plus 1 gives Jan 1 of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, n);
        // The name follows the default locale, so "Tue" is only the English form.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Converts a Celsius temperature, as stored, to whole degrees Fahrenheit.
     */
    public static int formatTemperature(int celsius) {
        // celsius * 9 is integer, then divided as a float, e.g. 21 gives 69.8, rounded to 70, and
        // -3 gives 26.6, rounded to 27.
        return Math.round(celsius * 9 / 5f + 32);
    }

    /**
     * Opens the weather page, as the settings entry "WEATHER" does.
     */
    public static void openForecast() {
        HexFormat.showView(new WeatherFragment().createView(), "WEATHER");
    }
}
