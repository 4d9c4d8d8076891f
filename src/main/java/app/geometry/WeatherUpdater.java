/*
 * Runnable that copies stored weather readings from its WeatherInfo's prefs into that
 * WeatherInfo's display fields, then invalidates it so the new text is drawn. It first fills the
 * fields that do not depend on the unit: condition, location, six day names and icons, and the raw
 * six-day highs and lows. It then builds the text forms, using stored values as they are when the
 * unit is C and passing each through WeatherHelper.formatTemperature otherwise. Every text field
 * is written before invalidate, which comes last.
 */
package app.geometry;

import com.lw.anglelauncher2.R;

import app.format.WeatherHelper;

public final class WeatherUpdater implements Runnable {
    /**
     * The WeatherInfo whose prefs are read and whose fields are written; run touches no other
     * object's fields.
     */
    final WeatherInfo owner;

    public WeatherUpdater(WeatherInfo weatherInfo) {
        this.owner = weatherInfo;
    }

    @Override
    public void run() {
        WeatherInfo weatherInfo = owner;
        // The unit string serves both as the branch key and as the suffix after the degree sign.
        String weatherCTemperature = weatherInfo.prefs.getTempUnit();
        int weatherTemperature = weatherInfo.prefs.getTempCurrent();
        weatherInfo.condition = weatherInfo.prefs.getTempCondition();
        weatherInfo.location = weatherInfo.prefs.getTempCity();
        // These are the fallbacks when nothing is stored: a min of 5 and a max of 10.
        int weatherTempMin = weatherInfo.prefs.getIntPref(R.string.pref_key__temp_min, 5);
        int weatherTempMax = weatherInfo.prefs.getIntPref(R.string.pref_key__temp_max, 10);
        // Day indices 1 to 6 are passed in order; names come from WeatherHelper and icons from
        // WeatherInfo.dayIcon.
        weatherInfo.day1Name = WeatherHelper.dayName(1);
        weatherInfo.day2Name = WeatherHelper.dayName(2);
        weatherInfo.day3Name = WeatherHelper.dayName(3);
        weatherInfo.day4Name = WeatherHelper.dayName(4);
        weatherInfo.day5Name = WeatherHelper.dayName(5);
        weatherInfo.day6Name = WeatherHelper.dayName(6);
        weatherInfo.day1Icon = WeatherInfo.dayIcon(1);
        weatherInfo.day2Icon = WeatherInfo.dayIcon(2);
        weatherInfo.day3Icon = WeatherInfo.dayIcon(3);
        weatherInfo.day4Icon = WeatherInfo.dayIcon(4);
        weatherInfo.day5Icon = WeatherInfo.dayIcon(5);
        weatherInfo.day6Icon = WeatherInfo.dayIcon(6);
        // Raw highs and lows are stored as read, whatever the unit, alongside the formatted forms
        // set below.
        weatherInfo.day1RawHigh = weatherInfo.prefs.getDay1Max();
        weatherInfo.day2RawHigh = weatherInfo.prefs.getDay2Max();
        weatherInfo.day3RawHigh = weatherInfo.prefs.getDay3Max();
        weatherInfo.day4RawHigh = weatherInfo.prefs.getDay4Max();
        weatherInfo.day5RawHigh = weatherInfo.prefs.getDay5Max();
        weatherInfo.day6RawHigh = weatherInfo.prefs.getDay6Max();
        weatherInfo.day1RawLow = weatherInfo.prefs.getDay1Min();
        weatherInfo.day2RawLow = weatherInfo.prefs.getDay2Min();
        weatherInfo.day3RawLow = weatherInfo.prefs.getDay3Min();
        weatherInfo.day4RawLow = weatherInfo.prefs.getDay4Min();
        weatherInfo.day5RawLow = weatherInfo.prefs.getDay5Min();
        weatherInfo.day6RawLow = weatherInfo.prefs.getDay6Min();
        // The check ignores case, so c also matches. A null unit fails it and takes the else
        // branch.
        if ("C".equalsIgnoreCase(weatherCTemperature)) {
            // For example, 21 with unit C gives 21°C.
            weatherInfo.currentTempText = weatherTemperature + "\u00B0" + weatherCTemperature;
            weatherInfo.day1Low = weatherInfo.prefs.getDay1Min();
            weatherInfo.day1High = weatherInfo.prefs.getDay1Max();
            weatherInfo.day2Low = weatherInfo.prefs.getDay2Min();
            weatherInfo.day2High = weatherInfo.prefs.getDay2Max();
            weatherInfo.day3Low = weatherInfo.prefs.getDay3Min();
            weatherInfo.day3High = weatherInfo.prefs.getDay3Max();
            weatherInfo.day4Low = weatherInfo.prefs.getDay4Min();
            weatherInfo.day4High = weatherInfo.prefs.getDay4Max();
            weatherInfo.day5Low = weatherInfo.prefs.getDay5Min();
            weatherInfo.day5High = weatherInfo.prefs.getDay5Max();
            weatherInfo.day6Low = weatherInfo.prefs.getDay6Min();
            weatherInfo.day6High = weatherInfo.prefs.getDay6Max();
            // Each range is the low, a dash, the high, then the degree sign and unit; a day with
            // min 12 and max 20 gives 12-20°C.
            weatherInfo.day1Range = weatherInfo.day1Low + "-" + weatherInfo.day1High + "\u00B0" + weatherCTemperature;
            weatherInfo.day2Range = weatherInfo.day2Low + "-" + weatherInfo.day2High + "\u00B0" + weatherCTemperature;
            weatherInfo.day3Range = weatherInfo.day3Low + "-" + weatherInfo.day3High + "\u00B0" + weatherCTemperature;
            weatherInfo.day4Range = weatherInfo.day4Low + "-" + weatherInfo.day4High + "\u00B0" + weatherCTemperature;
            weatherInfo.day5Range = weatherInfo.day5Low + "-" + weatherInfo.day5High + "\u00B0" + weatherCTemperature;
            weatherInfo.day6Range = weatherInfo.day6Low + "-" + weatherInfo.day6High + "\u00B0" + weatherCTemperature;
            // The min text carries no degree sign or unit while the max text does, so the defaults
            // become 5 and 10°C.
            weatherInfo.minTempText = String.valueOf(weatherTempMin);
            weatherInfo.maxTempText = weatherTempMax + "\u00B0" + weatherCTemperature;
        } else {
            // Every value in this branch passes through WeatherHelper.formatTemperature before
            // concatenation, while the unit is still appended as stored.
            weatherInfo.currentTempText = WeatherHelper.formatTemperature(weatherTemperature) + "\u00B0" + weatherCTemperature;
            weatherInfo.minTempText = String.valueOf(WeatherHelper.formatTemperature(weatherTempMin));
            weatherInfo.maxTempText = WeatherHelper.formatTemperature(weatherTempMax) + "\u00B0" + weatherCTemperature;
            weatherInfo.day1High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay1Max());
            weatherInfo.day2High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay2Max());
            weatherInfo.day3High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay3Max());
            weatherInfo.day4High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay4Max());
            weatherInfo.day5High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay5Max());
            weatherInfo.day6High = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay6Max());
            weatherInfo.day1Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay1Min());
            weatherInfo.day2Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay2Min());
            weatherInfo.day3Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay3Min());
            weatherInfo.day4Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay4Min());
            weatherInfo.day5Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay5Min());
            weatherInfo.day6Low = WeatherHelper.formatTemperature(weatherInfo.prefs.getDay6Min());
            // Ranges are built from the formatted lows and highs just set, so those assignments
            // must come first.
            weatherInfo.day1Range = weatherInfo.day1Low + "-" + weatherInfo.day1High + "\u00B0" + weatherCTemperature;
            weatherInfo.day2Range = weatherInfo.day2Low + "-" + weatherInfo.day2High + "\u00B0" + weatherCTemperature;
            weatherInfo.day3Range = weatherInfo.day3Low + "-" + weatherInfo.day3High + "\u00B0" + weatherCTemperature;
            weatherInfo.day4Range = weatherInfo.day4Low + "-" + weatherInfo.day4High + "\u00B0" + weatherCTemperature;
            weatherInfo.day5Range = weatherInfo.day5Low + "-" + weatherInfo.day5High + "\u00B0" + weatherCTemperature;
            weatherInfo.day6Range = weatherInfo.day6Low + "-" + weatherInfo.day6High + "\u00B0" + weatherCTemperature;
        }
        // Called after all fields are set, so the next draw sees the complete update.
        owner.invalidate();
    }
}
