package app.geometry;

import com.lw.anglelauncher2.R;

import app.format.UiStyle;

/**
 * Copies the stored weather preferences into the display fields of WeatherInfo, then redraws it.
 */
public final class WeatherUpdater implements Runnable {
    final WeatherInfo owner;

    public WeatherUpdater(WeatherInfo weatherInfo) {
        this.owner = weatherInfo;
    }

    @Override
    public void run() {
        WeatherInfo weatherInfo = owner;
        String weatherCTemperature = weatherInfo.prefs.getTemperatureUnit();
        int weatherTemperature = weatherInfo.prefs.getTemperature();
        weatherInfo.condition = weatherInfo.prefs.getCondition();
        weatherInfo.location = weatherInfo.prefs.getLocation();
        // The minimum and maximum temperatures default to 5 and 10 when they have not been stored.
        int weatherTempMin = weatherInfo.prefs.getIntPref(R.string.pref_key__temp_min, 5);
        int weatherTempMax = weatherInfo.prefs.getIntPref(R.string.pref_key__temp_max, 10);
        weatherInfo.day1Name = UiStyle.dayName(1);
        weatherInfo.day2Name = UiStyle.dayName(2);
        weatherInfo.day3Name = UiStyle.dayName(3);
        weatherInfo.day4Name = UiStyle.dayName(4);
        weatherInfo.day5Name = UiStyle.dayName(5);
        weatherInfo.day6Name = UiStyle.dayName(6);
        weatherInfo.day1Icon = WeatherInfo.dayIcon(1);
        weatherInfo.day2Icon = WeatherInfo.dayIcon(2);
        weatherInfo.day3Icon = WeatherInfo.dayIcon(3);
        weatherInfo.day4Icon = WeatherInfo.dayIcon(4);
        weatherInfo.day5Icon = WeatherInfo.dayIcon(5);
        weatherInfo.day6Icon = WeatherInfo.dayIcon(6);
        // The raw highs and lows always hold the stored values, whatever the display unit.
        weatherInfo.day1RawHigh = weatherInfo.prefs.getDay1High();
        weatherInfo.day2RawHigh = weatherInfo.prefs.getDay2High();
        weatherInfo.day3RawHigh = weatherInfo.prefs.getDay3High();
        weatherInfo.day4RawHigh = weatherInfo.prefs.getDay4High();
        weatherInfo.day5RawHigh = weatherInfo.prefs.getDay5High();
        weatherInfo.day6RawHigh = weatherInfo.prefs.getDay6High();
        weatherInfo.day1RawLow = weatherInfo.prefs.getDay1Low();
        weatherInfo.day2RawLow = weatherInfo.prefs.getDay2Low();
        weatherInfo.day3RawLow = weatherInfo.prefs.getDay3Low();
        weatherInfo.day4RawLow = weatherInfo.prefs.getDay4Low();
        weatherInfo.day5RawLow = weatherInfo.prefs.getDay5Low();
        weatherInfo.day6RawLow = weatherInfo.prefs.getDay6Low();
        // Only "C", in any case, is shown as stored; any other unit is treated as Fahrenheit and
        // converted.
        if ("C".equalsIgnoreCase(weatherCTemperature)) {
            weatherInfo.currentTempText = weatherTemperature + "\u00B0" + weatherCTemperature;
            weatherInfo.day1Low = weatherInfo.prefs.getDay1Low();
            weatherInfo.day1High = weatherInfo.prefs.getDay1High();
            weatherInfo.day2Low = weatherInfo.prefs.getDay2Low();
            weatherInfo.day2High = weatherInfo.prefs.getDay2High();
            weatherInfo.day3Low = weatherInfo.prefs.getDay3Low();
            weatherInfo.day3High = weatherInfo.prefs.getDay3High();
            weatherInfo.day4Low = weatherInfo.prefs.getDay4Low();
            weatherInfo.day4High = weatherInfo.prefs.getDay4High();
            weatherInfo.day5Low = weatherInfo.prefs.getDay5Low();
            weatherInfo.day5High = weatherInfo.prefs.getDay5High();
            weatherInfo.day6Low = weatherInfo.prefs.getDay6Low();
            weatherInfo.day6High = weatherInfo.prefs.getDay6High();
            weatherInfo.day1Range = weatherInfo.day1Low + "-" + weatherInfo.day1High + "\u00B0" + weatherCTemperature;
            weatherInfo.day2Range = weatherInfo.day2Low + "-" + weatherInfo.day2High + "\u00B0" + weatherCTemperature;
            weatherInfo.day3Range = weatherInfo.day3Low + "-" + weatherInfo.day3High + "\u00B0" + weatherCTemperature;
            weatherInfo.day4Range = weatherInfo.day4Low + "-" + weatherInfo.day4High + "\u00B0" + weatherCTemperature;
            weatherInfo.day5Range = weatherInfo.day5Low + "-" + weatherInfo.day5High + "\u00B0" + weatherCTemperature;
            weatherInfo.day6Range = weatherInfo.day6Low + "-" + weatherInfo.day6High + "\u00B0" + weatherCTemperature;
            // The minimum omits the unit, so a range such as "5" followed by "10°C" shares one
            // suffix.
            weatherInfo.minTempText = String.valueOf(weatherTempMin);
            weatherInfo.maxTempText = weatherTempMax + "\u00B0" + weatherCTemperature;
        } else {
            // Values are converted here just before display.
            weatherInfo.currentTempText = UiStyle.toFahrenheit(weatherTemperature) + "\u00B0" + weatherCTemperature;
            weatherInfo.minTempText = String.valueOf(UiStyle.toFahrenheit(weatherTempMin));
            weatherInfo.maxTempText = UiStyle.toFahrenheit(weatherTempMax) + "\u00B0" + weatherCTemperature;
            weatherInfo.day1High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay1High());
            weatherInfo.day2High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay2High());
            weatherInfo.day3High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay3High());
            weatherInfo.day4High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay4High());
            weatherInfo.day5High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay5High());
            weatherInfo.day6High = UiStyle.toFahrenheit(weatherInfo.prefs.getDay6High());
            weatherInfo.day1Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay1Low());
            weatherInfo.day2Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay2Low());
            weatherInfo.day3Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay3Low());
            weatherInfo.day4Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay4Low());
            weatherInfo.day5Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay5Low());
            weatherInfo.day6Low = UiStyle.toFahrenheit(weatherInfo.prefs.getDay6Low());
            weatherInfo.day1Range = weatherInfo.day1Low + "-" + weatherInfo.day1High + "\u00B0" + weatherCTemperature;
            weatherInfo.day2Range = weatherInfo.day2Low + "-" + weatherInfo.day2High + "\u00B0" + weatherCTemperature;
            weatherInfo.day3Range = weatherInfo.day3Low + "-" + weatherInfo.day3High + "\u00B0" + weatherCTemperature;
            weatherInfo.day4Range = weatherInfo.day4Low + "-" + weatherInfo.day4High + "\u00B0" + weatherCTemperature;
            weatherInfo.day5Range = weatherInfo.day5Low + "-" + weatherInfo.day5High + "\u00B0" + weatherCTemperature;
            weatherInfo.day6Range = weatherInfo.day6Low + "-" + weatherInfo.day6High + "\u00B0" + weatherCTemperature;
        }
        // Redraws only after every field is set, so no frame shows a mix of old and new values.
        owner.invalidate();
    }
}
