/*
 * The overlay closes on every click, even with an empty response or a JSON error. The stored call
 * time is what RefreshClickListener later compares against its two-hour cutoff.
 */
package app.weather;

import android.view.View;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.HexFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the cached weather JSON into preferences, rebuilds the weather header with its forecast, then
 * closes the overlay.
 */
public final class WeatherRefreshListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public WeatherRefreshListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // An empty response skips parsing and goes straight to closing.
        if (!owner.lastResponse.equals("")) {
            try {
                final JSONObject json = new JSONObject(owner.lastResponse);

                // Reads name, the main condition of the first weather entry and main.temp. getInt
                // truncates a decimal, so 21.7 is stored as 21. A missing key throws before any
                // write below.
                final String name = json.get("name").toString();
                final String condition = ((JSONObject) json.getJSONArray("weather")
                        .get(0)).get("main").toString();
                final int temp = ((JSONObject) json.get("main")).getInt("temp");
                final int tempMin = HexFormat.toMinTemp(temp);
                final int tempMax = HexFormat.toMaxTemp(temp);

                final Date currentDateTime = Calendar.getInstance().getTime();
                // Uses the same 12-hour pattern that RefreshClickListener parses, so the time
                // written here feeds its two-hour check.
                final String callTime = new SimpleDateFormat(
                        "dd-MM-yyyy hh:mm:ss aa",
                        Locale.ENGLISH
                ).format(currentDateTime.getTime());

                owner.theme.putStringPref(R.string.pref_key__temp_city, name);
                owner.theme.putStringPref(R.string.pref_key__temp_condition, condition);
                owner.theme.putIntPref(R.string.pref_key__temp_current, temp);
                owner.theme.putIntPref(R.string.pref_key__temp_min, tempMin);
                owner.theme.putIntPref(R.string.pref_key__temp_max, tempMax);
                owner.theme.putStringPref(R.string.pref_key__temp_last_new_call_time, callTime);
                owner.theme.setLastRefreshTime(callTime);


                // All six day slots get the same min and max, derived from the current
                // temperature.
                owner.theme.setDay1Min(HexFormat.toMinTemp(temp));
                owner.theme.setDay2Min(HexFormat.toMinTemp(temp));
                owner.theme.setDay3Min(HexFormat.toMinTemp(temp));
                owner.theme.setDay4Min(HexFormat.toMinTemp(temp));
                owner.theme.setDay5Min(HexFormat.toMinTemp(temp));
                owner.theme.setDay6Min(HexFormat.toMinTemp(temp));

                owner.theme.setDay1Max(HexFormat.toMaxTemp(temp));
                owner.theme.setDay2Max(HexFormat.toMaxTemp(temp));
                owner.theme.setDay3Max(HexFormat.toMaxTemp(temp));
                owner.theme.setDay4Max(HexFormat.toMaxTemp(temp));
                owner.theme.setDay5Max(HexFormat.toMaxTemp(temp));
                owner.theme.setDay6Max(HexFormat.toMaxTemp(temp));

                // All preferences are written before refreshState and the header rebuild run.
                Launcher.instance.refreshState();
                // The header is replaced at index 0 only when the container already has a child
                // there.
                if (owner.contentContainer != null && owner.contentContainer.getChildAt(0) != null) {
                    owner.contentContainer.removeViewAt(0);
                    owner.contentContainer.addView(owner.createWeatherHeader(), 0);
                }
                if (owner.lastRefreshText != null) {
                    owner.lastRefreshText.setText(owner.theme.getLastRefreshTime());
                }
            } catch (JSONException e) {
                // A JSON error is only logged; the overlay still closes below.
                e.printStackTrace();
            }

        }
        owner.hideSearchOverlay();
        Launcher.instance.refreshBannerAd();
    }
}
