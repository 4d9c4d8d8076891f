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
 * Parses the cached weather JSON into preferences, rebuilds the current and forecast views, then
 * closes the overlay.
 */
public final class WeatherRefreshListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public WeatherRefreshListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With no cached JSON, the view is still refreshed and the banner restored below.
        if (!owner.weatherJson.equals("")) {
            try {
                final JSONObject json = new JSONObject(owner.weatherJson);

                // Any missing key throws JSONException, so no preference is written past the
                // failing read.
                final String name = json.get("name").toString();
                final String condition = ((JSONObject) json.getJSONArray("weather")
                        .get(0)).get("main").toString();
                // getInt truncates a fractional temperature toward zero, e.g. 21.7 becomes 21.
                final int temp = ((JSONObject) json.get("main")).getInt("temp");
                final int tempMin = HexFormat.minTemp(temp);
                final int tempMax = HexFormat.maxTemp(temp);

                final Date currentDateTime = Calendar.getInstance().getTime();
                final String callTime = new SimpleDateFormat(
                        "dd-MM-yyyy hh:mm:ss aa",
                        Locale.ENGLISH
                ).format(currentDateTime.getTime());

                owner.prefs.putString(R.string.pref_key__temp_city, name);
                owner.prefs.putString(R.string.pref_key__temp_condition, condition);
                owner.prefs.putInt(R.string.pref_key__temp_current, temp);
                owner.prefs.putInt(R.string.pref_key__temp_min, tempMin);
                owner.prefs.putInt(R.string.pref_key__temp_max, tempMax);
                // The call time is written under both the raw key and setLastCallTime;
                // RefreshClickListener reads the raw key for its two-hour check.
                owner.prefs.putString(R.string.pref_key__temp_last_new_call_time, callTime);
                owner.prefs.setLastCallTime(callTime);


                // All six forecast slots get the same min and max derived from the current
                // temperature.
                owner.prefs.setForecastMin1(HexFormat.minTemp(temp));
                owner.prefs.setForecastMin2(HexFormat.minTemp(temp));
                owner.prefs.setForecastMin3(HexFormat.minTemp(temp));
                owner.prefs.setForecastMin4(HexFormat.minTemp(temp));
                owner.prefs.setForecastMin5(HexFormat.minTemp(temp));
                owner.prefs.setForecastMin6(HexFormat.minTemp(temp));

                owner.prefs.setForecastMax1(HexFormat.maxTemp(temp));
                owner.prefs.setForecastMax2(HexFormat.maxTemp(temp));
                owner.prefs.setForecastMax3(HexFormat.maxTemp(temp));
                owner.prefs.setForecastMax4(HexFormat.maxTemp(temp));
                owner.prefs.setForecastMax5(HexFormat.maxTemp(temp));
                owner.prefs.setForecastMax6(HexFormat.maxTemp(temp));

                Launcher.instance.refreshState();
                if (owner.contentLayout != null && owner.contentLayout.getChildAt(0) != null) {
                    owner.contentLayout.removeViewAt(0);
                    owner.contentLayout.addView(owner.createCurrentView(), 0);
                }
                // Index 1 in cardsLayout holds the forecast view; it is replaced only if present.
                if (owner.cardsLayout.getChildAt(1) != null) {
                    owner.cardsLayout.removeViewAt(1);
                    owner.cardsLayout.addView(owner.createForecastView(), 1);
                }
                if (owner.summaryView != null) {
                    owner.summaryView.setText(owner.prefs.getSummaryText());
                }
            } catch (JSONException e) {
                // A parse failure keeps the previous stored values but still closes the overlay
                // below.
                e.printStackTrace();
            }

        }
        owner.refreshView();
        Launcher.instance.refreshBannerAd();
    }
}
