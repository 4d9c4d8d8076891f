/*
 * Handles the refresh button. When online, it fetches new weather only if the last stored call is
 * more than two hours old; otherwise it shows the progress layout for five seconds and records the
 * current time as the last refresh. When offline, it shows a connect-to-internet message.
 */
package app.weather;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.lw.anglelauncher2.R;

import app.format.HexFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RefreshClickListener implements View.OnClickListener {

    public final WeatherFragment owner;

    public RefreshClickListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (HexFormat.isOnline()) {
            // The fallback is an old timestamp, so a missing pref counts as stale and leads to a
            // fetch.
            final String call_time = owner.theme.getStringPref(
                    R.string.pref_key__temp_last_new_call_time,
                    "01-01-2019 10:10:40 AM");
            try {
                boolean hasToRefresh;
                final SimpleDateFormat sdf_R = new SimpleDateFormat(
                        "dd-MM-yyyy hh:mm:ss aa",
                        Locale.ENGLISH);
                // The cutoff is now minus two hours. It is formatted and parsed back with the same
                // pattern, so both dates have second precision and compare alike. Example: last
                // call 9:00, now 12:00, cutoff 10:00 is after 9:00, so a fetch runs; at 10:30 the
                // cutoff is 8:30, which is not after 9:00, so no fetch runs.
                final Calendar twohours = Calendar.getInstance();
                twohours.add(Calendar.HOUR, -2);
                final Date twohours_t = twohours.getTime();
                final String currentDateAndTime = new SimpleDateFormat(
                        "dd-MM-yyyy hh:mm:ss aa",
                        Locale.ENGLISH).format(twohours_t);

                final Date c_date = sdf_R.parse(currentDateAndTime);
                final Date l_date = sdf_R.parse(call_time);
                // c_date is after l_date
                hasToRefresh = (c_date != null) && (c_date.compareTo(l_date) > 0);

                if (hasToRefresh) {
                    final String city = owner.theme.getTempCity();
                    owner.new FetchWeatherTask(true, false).execute(city);
                } else {
                    final Date currentDateTime = Calendar.getInstance().getTime();
                    final String date_t = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa",
                            Locale.ENGLISH).format(currentDateTime);

                    // The stored and later shown time is the click time, taken now, not the time
                    // the spinner ends.
                    owner.theme.setLastRefreshTime(date_t);
                    if (owner.progressLayout != null) {
                        owner.progressLayout.setVisibility(View.VISIBLE);
                    }
                    owner.isSearching = true;

                    // isSearching stays true for the five seconds, and the runnable clears it only
                    // while progressLayout exists.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (owner.progressLayout != null) {
                                owner.progressLayout.setVisibility(View.GONE);
                                owner.isSearching = false;
                                owner.lastRefreshText.setText((CharSequence) date_t);
                            }
                        }
                    }, 5000);
                }
            } catch (final ParseException e) {
                // A stored time that cannot be parsed falls back to a real fetch.
                e.printStackTrace();
                final String city = owner.theme.getTempCity();
                owner.new FetchWeatherTask(true, false).execute(city);
            }
        } else {
            final String msg = owner.context.getResources().getString(R.string.connectToInternet);
            // Snackbar from API 22 up, toast below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                HexFormat.showSnackbar(owner.contentContainer, msg, owner.themeColor);
            } else {
                Toast.makeText(owner.context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
