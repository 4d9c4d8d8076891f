/*
 * Builds the launcher's weather panel and keeps the stored weather current. createView lays out a
 * scrolling column with a weather header at index 0 and three setting rows below it: refresh,
 * change city and temperature unit. It also adds a hidden popup layer that holds the city search
 * dialog. FetchWeatherTask fetches current conditions for a city on a worker thread. In save mode
 * it writes city, condition and temperatures into the theme's preferences and rebuilds the header
 * through replaceHeaderView; in search mode it fills the open dialog with the city it found.
 * handleBack closes the progress view or the dialog before it lets back leave the panel.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.CustomKeyboard;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.format.AppSettings;
import app.format.BackHandler;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.geometry.PathPoints;
import app.geometry.WeatherInfo;
import app.settings2.AppRowView;
import app.settings2.CardLayout;
import app.settings2.DialogCard;
import app.settings2.PanelBase;
import text.StringBuilders;

/**
 * Views built in createView and in the city dialog are kept in public fields so that
 * FetchWeatherTask and replaceHeaderView can reach them. Each dialog field is replaced with a
 * fresh view every time the dialog opens.
 */
public final class WeatherFragment extends PanelBase implements BackHandler {
    /**
     * Holds the setting rows at fixed indices: 0 refresh, 1 city, 2 temperature unit.
     */
    public LinearLayout settingsList;
    public RelativeLayout cityOverlay;
    /**
     * Dim full-screen layer of the city dialog. It is non-null and attached to popupLayer while
     * the dialog is open, and handleBack sets it back to null when it closes the dialog.
     */
    public RelativeLayout searchOverlay;
    /**
     * cityInput through confirmButtons are created each time the city dialog opens, so they stay
     * null until the first open. The search branch of onPostExecute writes to them without null
     * checks, so a search-mode task must only be started once the dialog has been built.
     */
    public EditText cityInput;
    public RelativeLayout searchButtonsLayout;
    public TextView clearButton;
    public TextView searchButton;
    public TextView cityNameText;
    public TextView confirmText;
    public LinearLayout confirmButtons;
    public RelativeLayout rootView;
    public LinearLayout contentContainer;
    /**
     * Full-screen translucent layer that hosts the dialog. It is hidden and empty except while the
     * dialog is showing.
     */
    public RelativeLayout popupLayer;
    /**
     * One third of screenHeight, and each setting row is a third of this. A 1920 px screen gives
     * 640, so each row is 213 px high. createView sets it before createCityRow reads it.
     */
    public int rowHeight2;
    /**
     * Raw JSON text of the last search that found a city; it is empty until such a search
     * completes.
     */
    public String lastResponse = "";
    /**
     * Shows the stored last refresh time. onPostExecute rewrites it after a save, and skips it
     * when createView has not run yet.
     */
    public TextView lastRefreshText;
    public TextView tempUnitText;
    public RelativeLayout progressLayout;
    /**
     * While true, handleBack consumes every back press and handleNewIntent keeps the panel and
     * re-applies its status colours.
     */
    public boolean isSearching = false;
    public static String defaultCity;
    public static String defaultUnit;

    /**
     * Loads the current weather for a city; the result is either stored as the
     * weather data or shown as the result of a city search.
     */
    public final class FetchWeatherTask extends AsyncTask {
        public boolean isCitySearch;
        @SuppressLint("StaticFieldLeak")
        public boolean saveWeather;

        /**
         * Runs on the main thread with the text that doInBackground returned. The two flags are
         * checked independently, so a task built with both set to true saves the weather and also
         * updates the search dialog. An empty response means offline or a failed request: the save
         * branch then does nothing and the search branch shows the not-found message.
         */
        @Override
        public final void onPostExecute(Object result) {
            // doInBackground returns only String values and never null, so this cast and the
            // equals calls below hold for every result.
            String response = (String) result;
            // The progress view is hidden before the response is looked at, so even a failed or
            // unparsable response clears it.
            View progress = WeatherFragment.this.progressLayout;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            if (saveWeather) {
                WeatherFragment fragment = WeatherFragment.this;
                if (!response.equals("")) {
                    try {
                        // Every JSON read happens before the first preference write. A response
                        // missing name, weather[0].main or main.temp therefore throws
                        // JSONException before anything is stored, and the old values stay.
                        JSONObject data = new JSONObject(response);
                        String city = data.get("name").toString();
                        String condition = ((JSONObject) data.getJSONArray("weather").get(0)).get("main").toString();
                        // getInt truncates a decimal temperature toward zero: 21.7 becomes 21 and
                        // -3.6 becomes -3.
                        int currentTemp = ((JSONObject) data.get("main")).getInt("temp");
                        // Min and max are computed from the current reading alone, not read from
                        // the response.
                        int minTemp = HexFormat.toMinTemp(currentTemp);
                        int maxTemp = HexFormat.toMaxTemp(currentTemp);
                        Date now = Calendar.getInstance().getTime();
                        // Uses 12-hour time with an English AM/PM marker, so the text is the same
                        // whatever the device locale.
                        String timestamp = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(now.getTime());
                        fragment.theme.putStringPref(R.string.pref_key__temp_city, city);
                        fragment.theme.putStringPref(R.string.pref_key__temp_condition, condition);
                        fragment.theme.putIntPref(R.string.pref_key__temp_current, currentTemp);
                        fragment.theme.putIntPref(R.string.pref_key__temp_min, minTemp);
                        fragment.theme.putIntPref(R.string.pref_key__temp_max, maxTemp);
                        fragment.theme.putStringPref(R.string.pref_key__temp_last_new_call_time, timestamp);
                        // The same timestamp is also passed to setLastRefreshTime, and the label
                        // below reads it back with getLastRefreshTime.
                        fragment.theme.setLastRefreshTime(timestamp);
                        // All six day slots get the same pair derived from currentTemp, so a
                        // reading of 21 yields six identical minimums and six identical maximums.
                        fragment.theme.setDay1Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay2Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay3Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay4Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay5Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay6Min(HexFormat.toMinTemp(currentTemp));
                        fragment.theme.setDay1Max(HexFormat.toMaxTemp(currentTemp));
                        fragment.theme.setDay2Max(HexFormat.toMaxTemp(currentTemp));
                        fragment.theme.setDay3Max(HexFormat.toMaxTemp(currentTemp));
                        fragment.theme.setDay4Max(HexFormat.toMaxTemp(currentTemp));
                        fragment.theme.setDay5Max(HexFormat.toMaxTemp(currentTemp));
                        fragment.theme.setDay6Max(HexFormat.toMaxTemp(currentTemp));
                        if (fragment.lastRefreshText != null) {
                            fragment.lastRefreshText.setText(fragment.theme.getLastRefreshTime());
                        }
                        Launcher.instance.refreshState();
                        // The page header is rebuilt from the values just stored.
                        replaceHeaderView(fragment);
                    } catch (JSONException e) {
                        // A parse failure is only logged. Apart from the progress view being
                        // hidden, the screen and the stored values stay unchanged.
                        e.printStackTrace();
                    }
                }
            }
            if (isCitySearch) {
                WeatherFragment fragment = WeatherFragment.this;
                if (!response.equals("")) {
                    try {
                        // Only the city name is read for display; the full response text is kept
                        // in lastResponse.
                        String city = new JSONObject(response).get("name").toString();
                        fragment.cityNameText.setText(city);
                        fragment.confirmText.setText(fragment.context.getResources().getString(R.string.is_this_correct));
                        // On success the controls swap: the yes/no row is shown and the
                        // search/clear row is hidden. Both rows sit at the same Y in the dialog.
                        fragment.confirmButtons.setVisibility(View.VISIBLE);
                        fragment.searchButton.setVisibility(View.GONE);
                        fragment.searchButtonsLayout.setVisibility(View.GONE);
                        fragment.lastResponse = response;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Not found: the prompt is blanked, and the clear button takes the search
                    // button's place inside the button row, which stays visible.
                    DrawHelper.setTextFromRes(fragment.context, R.string.unableToFindCity, fragment.cityNameText);
                    fragment.confirmText.setText("");
                    fragment.searchButton.setVisibility(View.GONE);
                    fragment.searchButtonsLayout.setVisibility(View.VISIBLE);
                    fragment.clearButton.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Runs on the main thread before doInBackground and shows the progress view. The view is
         * skipped when createView has not created it.
         */
        @Override
        public final void onPreExecute() {
            View progress = WeatherFragment.this.progressLayout;
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        public FetchWeatherTask(boolean saveWeather, boolean isCitySearch) {
            this.saveWeather = saveWeather;
            this.isCitySearch = isCitySearch;
        }

        /**
         * Runs on a worker thread. It returns the whole response body, with each line followed by
         * a newline, or an empty string when HexFormat.isOnline() is false or any step of the
         * request throws. HttpURLConnection's getInputStream throws on a status of 400 or above,
         * such as an unknown city, so those requests also come back empty.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            // Only the first parameter, the city, is used. The task is raw, so execute(city) hands
            // it over in an Object[].
            Object[] cityNames = params;
            String result = "";
            if (HexFormat.isOnline()) {
                try {
                    // The server address is the setting weather_api_base (the string resource of
                    // that name by default); the city is URL-encoded, so "New York" goes out as "New+York".
                    String urlString = StringBuilders.of(theme.getStringPref(R.string.pref_key__weather_api_base, context.getString(R.string.weather_api_base))).append("data/2.5/weather?q=")
                            .append(URLEncoder.encode((String) cityNames[0], "UTF-8"))
                            .append("&units=metric&APPID=").append("YOUR_OPENWEATHERMAP_APP_ID").toString();
                    // The request goes out as a plain GET, the HttpURLConnection default. The URL
                    // requests metric units.
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                    // readLine strips line endings, so each line gets a "\n" back. A body of "{"
                    // and "}" on two lines becomes "{\n}\n".
                    StringBuffer buffer = new StringBuffer();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        buffer.append(line).append("\n");
                    }
                    result = buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

    /**
     * Replaces the view at index 0 of contentContainer, where createView put the header, with a
     * newly built header. It does nothing before createView or while the container is empty. If
     * another view were ever inserted at index 0, that view would be replaced instead.
     */
    public static void replaceHeaderView(WeatherFragment fragment) {
        if (fragment.contentContainer != null && fragment.contentContainer.getChildAt(0) != null) {
            fragment.contentContainer.removeViewAt(0);
            fragment.contentContainer.addView(fragment.createWeatherHeader(), 0);
        }
    }

    /**
     * While searching, it applies headerColor to both status colour arguments and returns true.
     * Otherwise it calls HexFormat.goBack() and returns false.
     */
    @Override
    public final boolean handleNewIntent() {
        if (isSearching) {
            HexFormat.setStatusColors(headerColor, headerColor);
            return true;
        }
        HexFormat.goBack();
        return false;
    }

    /**
     * Checks one layer per press, in this order: a visible progress view, then an open search
     * dialog, then an open city overlay. The first match is closed and true is returned. Only when
     * nothing matches and isSearching is false does it reset the status colours and return false.
     */
    @Override
    public final boolean handleBack() {
        // The progress view is dismissed only when not searching; while searching it stays up.
        if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE && !isSearching) {
            progressLayout.setVisibility(View.GONE);
            return true;
        }
        if (searchOverlay != null && searchOverlay.getParent() != null) {
            // hideSearchOverlay empties the whole popupLayer. Nulling the field makes the next
            // press skip this step, and the banner ad that was hidden when the dialog opened is
            // refreshed.
            hideSearchOverlay();
            searchOverlay = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }
        if (cityOverlay != null && cityOverlay.getParent() != null) {
            hideSearchOverlay();
            cityOverlay = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }
        if (!isSearching) {
            // Resets both status colours to a fixed value. This is the only path that returns
            // false.
            HexFormat.setStatusColors("00051324", "00051324");
            return false;
        }
        // While searching, back is consumed even when there is nothing to close.
        return true;
    }

    /**
     * Builds the city setting row: a title above the city stored in the theme. Tapping it while
     * online builds the search dialog from scratch and adds it to popupLayer; tapping it offline
     * shows a connect-to-internet notice instead. The row is screenWidth minus six units wide and
     * rowHeight2 / 3 high, so rowHeight2 must already be set.
     */
    public final LinearLayout createCityRow() {
        CardLayout row = new CardLayout(context, screenWidth - unit * 6, rowHeight2 / 3, themeColor);
        row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight2 / 3));
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (HexFormat.isOnline()) {
                    // Builds the city search dialog on top of the popup layer
                    popupLayer.bringToFront();
                    popupLayer.setVisibility(View.VISIBLE);
                    WeatherFragment fragment = WeatherFragment.this;
                    // The banner stays hidden while the dialog is open; handleBack refreshes it on
                    // close.
                    Launcher.instance.hideBannerAd();

                    // With screenWidth 1080 (integer division rounds each value down):
                    // spacingSmall 27, contentWidth 864 (four fifths), halfContentWidth 432,
                    // resultWidth 108 + 432 = 540, dialogHeight 77, halfSpacing 13.
                    int spacingSmall = fragment.screenWidth / 40;
                    int contentWidth = fragment.screenWidth - fragment.screenWidth / 5;
                    int halfContentWidth = contentWidth / 2;
                    int resultWidth = contentWidth / 8 + halfContentWidth;
                    int dialogHeight = resultWidth / 7;
                    int halfSpacing = spacingSmall / 2;

                    // searchOverlay is assigned inside the argument list, so from here on the
                    // field holds the new layer and any earlier overlay object is dropped.
                    PathPoints.setSize(-1, -1,
                            fragment.searchOverlay = new RelativeLayout(fragment.context));
                    fragment.searchOverlay.setBackgroundColor(Color.parseColor("#D9000000"));
                    fragment.searchOverlay.setOnClickListener(new OverlayCloseListener(fragment));

                    // The card is square, contentWidth on each side (864 px at width 1080).
                    DialogCard dialogCard = new DialogCard(fragment.context, contentWidth, contentWidth, fragment.themeColor);
                    RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(contentWidth, contentWidth);
                    dialogCard.setLayoutParams(cardParams);
                    // The square card is centred and then raised by two spacingSmall (54 px at
                    // width 1080).
                    cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialogCard.setY(-(spacingSmall * 2));
                    // Being clickable, the card consumes taps on itself, so they don't reach the
                    // overlay's click listener behind it.
                    dialogCard.setClickable(true);
                    dialogCard.setBackgroundColor(0);
                    fragment.searchOverlay.addView(dialogCard);

                    RelativeLayout titleFrame = new RelativeLayout(fragment.context);
                    RelativeLayout.LayoutParams titleFrameParams = new RelativeLayout.LayoutParams(contentWidth, contentWidth / 6);
                    titleFrame.setLayoutParams(titleFrameParams);
                    titleFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The title band is contentWidth / 6 high (144 px at 1080) and sits
                    // spacingSmall (27 px) below the card's top.
                    titleFrame.setY(fragment.screenWidth / 40.0f);
                    titleFrame.setGravity(Gravity.CENTER);
                    titleFrame.setPadding(spacingSmall * 2, 0, spacingSmall * 2, 0);
                    titleFrame.setBackgroundColor(0);
                    dialogCard.addView(titleFrame);

                    TextView titleView = new TextView(fragment.context);
                    DrawHelper.setTextFromRes(fragment.context, R.string.changeCity, titleView);
                    titleView.setPadding(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
                    titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    titleView.setTextColor(-1);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                    titleView.setMaxLines(1);
                    HexFormat.styleText(titleView, 24, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
                    titleFrame.addView(titleView);

                    // At width 1080 the input box is 648 × 115: eight spacings narrower than the
                    // card and one and a half dialogHeights tall. X = 432 - 324 = 108 centres it,
                    // and Y = 216 places it a quarter of the way down the card.
                    int inputWidth = contentWidth - spacingSmall * 8;
                    int inputHeight = dialogHeight * 3 / 2;
                    RelativeLayout inputFrame = new RelativeLayout(fragment.context);
                    RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(inputWidth, inputHeight);
                    inputFrame.setLayoutParams(inputParams);
                    inputFrame.setX((contentWidth / 2.0f) - (inputWidth / 2.0f));
                    inputFrame.setY(contentWidth / 4.0f);
                    dialogCard.addView(inputFrame);
                    inputFrame.setBackgroundColor(-256);
                    HexFormat.setRoundedBackground(inputFrame, "00000000", fragment.themeColor, spacingSmall / 6, 100);

                    fragment.cityInput = new EditText(fragment.context);
                    RelativeLayout.LayoutParams inputFieldParams = new RelativeLayout.LayoutParams(-1, -1);
                    inputFieldParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment.cityInput.setLayoutParams(inputFieldParams);
                    fragment.cityInput.setBackgroundColor(0);
                    fragment.cityInput.setHint(fragment.context.getResources().getString(R.string.search_city));
                    fragment.cityInput.setHintTextColor(Color.parseColor("#80FFFFFF"));
                    fragment.cityInput.setEllipsize(TextUtils.TruncateAt.END);
                    // Caps the city text at 50 characters, whether typed or pasted.
                    fragment.cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    fragment.cityInput.setMaxLines(1);
                    fragment.cityInput.setGravity(Gravity.CENTER_VERTICAL);
                    inputFrame.addView(fragment.cityInput);
                    fragment.cityInput.setPadding(spacingSmall, 0, spacingSmall, 0);
                    HexFormat.styleText(fragment.cityInput, 14, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
                    // The custom keyboard is used only when the API check passes and the setting
                    // does not ask for the default keyboard. Otherwise the system keyboard gets a
                    // plain text input type.
                    if (HexFormat.isApiSupported() && !AppSettings.instance.isUseDefaultKeyboard()) {
                        new CustomKeyboard(fragment.activity, fragment.context, R.xml.qwerty_layout).registerEditText(fragment.cityInput);
                    } else {
                        fragment.cityInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    RelativeLayout statusFrame = new RelativeLayout(fragment.context);
                    statusFrame.setLayoutParams(new RelativeLayout.LayoutParams(contentWidth, dialogHeight));
                    statusFrame.setGravity(Gravity.CENTER);
                    // At width 1080 Y = 432 - 61.7 ≈ 370.3, just below the input box, which ends
                    // at 216 + 115 = 331.
                    statusFrame.setY((contentWidth / 2.0f) - contentWidth / 14.0f);
                    dialogCard.addView(statusFrame);

                    fragment.cityNameText = new TextView(fragment.context);
                    // The text wraps its width and fills the frame's height, so CENTER_IN_PARENT
                    // keeps a short or long city name centred.
                    RelativeLayout.LayoutParams cityNameParams = new RelativeLayout.LayoutParams(-2, -1);
                    cityNameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment.cityNameText.setLayoutParams(cityNameParams);
                    fragment.cityNameText.setText("");
                    fragment.cityNameText.setGravity(Gravity.CENTER);
                    statusFrame.addView(fragment.cityNameText);
                    HexFormat.styleText(fragment.cityNameText, 18, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);

                    RelativeLayout confirmFrame = new RelativeLayout(fragment.context);
                    confirmFrame.setLayoutParams(new RelativeLayout.LayoutParams(contentWidth, dialogHeight));
                    confirmFrame.setGravity(Gravity.CENTER);
                    // At width 1080 the prompt line sits at 432 - 54 + 154 = 532, two
                    // dialogHeights below the centre line less two spacings.
                    confirmFrame.setY((contentWidth / 2.0f) - (spacingSmall * 2) + (dialogHeight * 2));
                    dialogCard.addView(confirmFrame);

                    fragment.confirmText = new TextView(fragment.context);
                    RelativeLayout.LayoutParams confirmTextParams = new RelativeLayout.LayoutParams(-1, -1);
                    confirmTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment.confirmText.setLayoutParams(confirmTextParams);
                    fragment.confirmText.setGravity(Gravity.CENTER);
                    confirmFrame.addView(fragment.confirmText);
                    HexFormat.styleText(fragment.confirmText, 14, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);

                    fragment.searchButtonsLayout = new RelativeLayout(fragment.context);
                    RelativeLayout.LayoutParams resultParams = new RelativeLayout.LayoutParams(resultWidth, inputHeight);
                    fragment.searchButtonsLayout.setLayoutParams(resultParams);
                    resultParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    fragment.searchButtonsLayout.setBackgroundColor(0);
                    // searchButtonsLayout and confirmButtons share this Y position and take turns
                    // being visible.
                    float resultY = (contentWidth / 2.0f) + dialogHeight * 3;
                    // At width 1080 resultY is 432 + 3 × 77 = 663, so the 115 px row ends at 778,
                    // inside the 864 px card.
                    fragment.searchButtonsLayout.setY(resultY);
                    dialogCard.addView(fragment.searchButtonsLayout);

                    View resultCard = new AppRowView(fragment.context, resultWidth, inputHeight, fragment.themeColor);
                    RelativeLayout.LayoutParams resultCardParams = new RelativeLayout.LayoutParams(resultWidth, inputHeight);
                    resultCard.setLayoutParams(resultCardParams);
                    resultCardParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    resultCard.setBackgroundColor(0);
                    fragment.searchButtonsLayout.addView(resultCard);

                    // resultButtons lies over resultCard. clearButton and searchButton both fill
                    // it and overlap, and their visibility decides which one shows.
                    RelativeLayout resultButtons = new RelativeLayout(fragment.context);
                    resultButtons.setLayoutParams(new RelativeLayout.LayoutParams(resultWidth, inputHeight));
                    resultButtons.setBackgroundColor(0);
                    fragment.searchButtonsLayout.addView(resultButtons);

                    fragment.clearButton = new TextView(fragment.context);
                    RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(-1, -1);
                    fragment.clearButton.setLayoutParams(clearParams);
                    DrawHelper.setTextFromRes(fragment.context, R.string.clear, fragment.clearButton);
                    fragment.clearButton.setTextColor(-1);
                    fragment.clearButton.setGravity(Gravity.CENTER);
                    fragment.clearButton.setEllipsize(TextUtils.TruncateAt.END);
                    fragment.clearButton.setMaxLines(1);
                    fragment.clearButton.setPadding(halfSpacing, 0, halfSpacing, 0);
                    fragment.clearButton.setPadding(spacingSmall, 1, spacingSmall, 1);
                    resultButtons.addView(fragment.clearButton);
                    // Clear starts hidden and search visible; onPostExecute shows clear after a
                    // search that fails.
                    fragment.clearButton.setVisibility(View.GONE);
                    HexFormat.styleText(fragment.clearButton, 12, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);

                    fragment.searchButton = new TextView(fragment.context);
                    RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(-1, -1);
                    fragment.searchButton.setLayoutParams(searchParams);
                    DrawHelper.setTextFromRes(fragment.context, R.string.search_city, fragment.searchButton);
                    fragment.searchButton.setTextColor(-1);
                    fragment.searchButton.setPadding(halfSpacing, 0, halfSpacing, 0);
                    fragment.searchButton.setGravity(Gravity.CENTER);
                    fragment.searchButton.setEllipsize(TextUtils.TruncateAt.END);
                    fragment.searchButton.setMaxLines(1);
                    fragment.searchButton.setPadding(spacingSmall, 1, spacingSmall, 1);
                    resultButtons.addView(fragment.searchButton);
                    HexFormat.styleText(fragment.searchButton, 12, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);

                    // The yes/no row starts hidden and only a successful search shows it.
                    fragment.confirmButtons = new LinearLayout(fragment.context);
                    LinearLayout.LayoutParams confirmButtonsParams = new LinearLayout.LayoutParams(contentWidth, dialogHeight);
                    fragment.confirmButtons.setLayoutParams(confirmButtonsParams);
                    fragment.confirmButtons.setOrientation(LinearLayout.HORIZONTAL);
                    fragment.confirmButtons.setGravity(Gravity.CENTER);
                    fragment.confirmButtons.setY(resultY);
                    fragment.confirmButtons.setVisibility(View.GONE);
                    dialogCard.addView(fragment.confirmButtons);

                    // Each button is a third of contentWidth, 288 px at width 1080.
                    int buttonWidth = contentWidth / 3;
                    AppRowView yesCard = new AppRowView(fragment.context, buttonWidth, dialogHeight, fragment.themeColor);
                    yesCard.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, dialogHeight));
                    // Yes is shifted left and no right by spacingSmall after the row centres them.
                    // At width 1080 this widens the gap between them by 2 × 27 = 54 px without
                    // changing the layout.
                    yesCard.setX(-spacingSmall);
                    yesCard.setBackgroundColor(0);
                    fragment.confirmButtons.addView(yesCard);

                    TextView yesButton = new TextView(fragment.context);
                    RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth, -1);
                    yesParams.setMargins(0, 0, 0, 0);
                    yesButton.setLayoutParams(yesParams);
                    DrawHelper.setTextFromRes(fragment.context, R.string.yes, yesButton);
                    yesButton.setEllipsize(TextUtils.TruncateAt.END);
                    yesButton.setMaxLines(1);
                    yesButton.setPadding(halfSpacing / 3, 0, halfSpacing / 3, 0);
                    yesButton.setTextColor(-1);
                    yesButton.setGravity(Gravity.CENTER);
                    HexFormat.styleText(yesButton, 12, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
                    yesCard.addView(yesButton);
                    yesButton.setOnClickListener(new WeatherRefreshListener(fragment));

                    AppRowView noCard = new AppRowView(fragment.context, buttonWidth, dialogHeight, fragment.themeColor);
                    noCard.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, dialogHeight));
                    noCard.setX(spacingSmall);
                    noCard.setBackgroundColor(0);
                    fragment.confirmButtons.addView(noCard);

                    TextView noButton = new TextView(fragment.context);
                    // The no button reuses yesParams, so both texts share one LayoutParams object
                    // and any change to it applies to both.
                    yesParams.setMargins(0, 0, 0, 0);
                    noButton.setLayoutParams(yesParams);
                    DrawHelper.setTextFromRes(fragment.context, R.string.no, noButton);
                    noButton.setEllipsize(TextUtils.TruncateAt.END);
                    noButton.setMaxLines(1);
                    noButton.setPadding(halfSpacing / 3, 0, halfSpacing / 3, 0);
                    noButton.setTextColor(-1);
                    noButton.setGravity(Gravity.CENTER);
                    HexFormat.styleText(noButton, 12, fragment.textSize, "FFFFFF", fragment.typeface, Typeface.NORMAL);
                    noCard.addView(noButton);
                    noButton.setOnClickListener(new ResetSearchListener(fragment));

                    // These listeners are attached only after every view the dialog stores in a
                    // field has been assigned.
                    fragment.searchButton.setOnClickListener(new SearchCityListener(fragment));
                    fragment.clearButton.setOnClickListener(new CancelSearchListener(fragment));
                    fragment.cityInput.addTextChangedListener(new SearchTextWatcher(fragment));

                    // Nothing of the dialog is on screen until the overlay is added to popupLayer
                    // here.
                    fragment.popupLayer.addView(fragment.searchOverlay);
                } else {
                    // The notice is a snackbar on API 22 and above and a short Toast below that.
                    String notice = context.getResources().getString(R.string.connectToInternet);
                    if (Build.VERSION.SDK_INT >= 22) {
                        HexFormat.showSnackbar(contentContainer, notice, themeColor);
                    } else {
                        Toast.makeText(context, notice, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        TextView titleView = new TextView(context);
        // The title takes the lower half of the row minus 3 px. BOTTOM gravity places its
        // text just above the value line. With row 213 this is 105.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, (rowHeight2 / 3 - 3) / 2));
        DrawHelper.setTextFromRes(context, R.string.changeCity, titleView);
        // The title is padded 35 px and the value below has a 40 px margin, the same pair the
        // other rows use.
        titleView.setPadding(35, 0, 0, 0);
        titleView.setGravity(Gravity.BOTTOM);
        HexFormat.styleText(titleView, 15, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        row.addView(titleView);

        TextView cityText = new TextView(context);
        LinearLayout.LayoutParams cityTextParams = new LinearLayout.LayoutParams(-2, -1);
        cityTextParams.setMargins(40, 0, 0, 0);
        cityText.setLayoutParams(cityTextParams);
        // The city is read once, at build time. Saving new weather rebuilds the header but not
        // this row.
        cityText.setText(theme.getTempCity());
        cityText.setGravity(Gravity.CENTER_VERTICAL);
        // The value line is raised by one unit, like the value lines of the other rows.
        cityText.setY(-unit);
        HexFormat.styleText(cityText, 12, textSize, "80FFFFFF", typeface, Typeface.NORMAL);
        row.addView(cityText);
        return row;
    }

    /**
     * Removes every child of popupLayer, not just the dialog, and hides the layer. It does nothing
     * before createView has made popupLayer.
     */
    public final void hideSearchOverlay() {
        if (popupLayer != null) {
            popupLayer.removeAllViews();
            popupLayer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a new WeatherInfo on every call, at full width and 66% of screen height: a 1920 px
     * screen gives 1267.2, and the int cast truncates it to 1267. replaceHeaderView calls this for
     * a fresh header after a save.
     */
    public final RelativeLayout createWeatherHeader() {
        WeatherInfo weatherInfo = new WeatherInfo(context, screenWidth, screenHeight, typeface, theme);
        weatherInfo.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenHeight * 0.66f)));
        weatherInfo.setBackgroundColor(0);
        return weatherInfo;
    }

    /**
     * Builds and returns the panel's root view and registers this panel as
     * Launcher.instance.activeScreen. The order of additions matters: popupLayer goes in before
     * the scroll view, the header at contentContainer index 0 and the settings block at index 1.
     * replaceHeaderView relies on the header staying at index 0.
     */
    public final View createView() {
        init();
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService("layout_inflater");
        // Both layouts must contain views with the ids weatherBackground and weatherProgBarLay.
        // Otherwise findViewById returns null and the calls below throw.
        if (HexFormat.isApiSupported()) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.activity_weather, null);
        } else {
            rootView = (RelativeLayout) inflater.inflate(R.layout.activity_weather_below_api, null);
        }
        HexFormat.setupRoot(rootView);
        HexFormat.setStatusColors(headerColor, headerColor);
        RelativeLayout weatherBackground = (RelativeLayout) rootView.findViewById(R.id.weatherBackground);
        // headerColor must be six or eight hex digits without '#'. Otherwise Color.parseColor
        // throws IllegalArgumentException.
        weatherBackground.setBackgroundColor(Color.parseColor(StringBuilders.of("#").append(headerColor).toString()));
        Launcher.instance.activeScreen = this;
        // The layer is clickable, so while it is shown, taps on its dimmed area stop there instead
        // of reaching the rows beneath. It stays hidden until the city dialog opens.
        popupLayer = new RelativeLayout(context);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(-1, -1);
        popupLayer.setLayoutParams(popupParams);
        popupLayer.setBackgroundColor(Color.parseColor("#D9000000"));
        popupLayer.setClickable(true);
        weatherBackground.addView(popupLayer);
        popupLayer.setVisibility(View.GONE);
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.weatherProgBarLay);
        // Setting a click listener makes the view clickable, so taps on the visible progress view
        // stop there.
        progressLayout.setOnClickListener(new NoOpClickListener());
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -1));
        weatherBackground.addView(scrollView);
        contentContainer = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(screenWidth, -1);
        contentContainer.setLayoutParams(contentParams);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0);
        scrollView.addView(contentContainer);
        contentContainer.addView(createWeatherHeader(), 0);
        RelativeLayout settingsContainer = new RelativeLayout(context);
        settingsContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        settingsContainer.setGravity(Gravity.CENTER);
        settingsContainer.setBackgroundColor(0);
        settingsList = new LinearLayout(context);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, -2);
        settingsList.setLayoutParams(listParams);
        settingsList.setOrientation(LinearLayout.VERTICAL);
        settingsList.setGravity(Gravity.CENTER);
        settingsContainer.addView(settingsList);
        // Set before any row is built: 1920 px gives 640, so rows are 213 px and each half line is
        // (213 - 3) / 2 = 105 px.
        rowHeight2 = screenHeight / 3;
        CardLayout refreshRow = new CardLayout(context, screenWidth - unit * 6, rowHeight2 / 3, themeColor);
        refreshRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight2 / 3));
        refreshRow.setGravity(Gravity.CENTER);
        refreshRow.setOrientation(LinearLayout.VERTICAL);
        refreshRow.setBackgroundColor(0);
        refreshRow.setOnClickListener(new RefreshClickListener(this));
        TextView refreshTitle = new TextView(context);
        // The title and the last-refresh line below it each take 105 px of a 213 px row, leaving 3
        // px unused.
        refreshTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, (rowHeight2 / 3 - 3) / 2));
        DrawHelper.setTextFromRes(context, R.string.refresh, refreshTitle);
        refreshTitle.setPadding(35, 0, 0, 0);
        refreshTitle.setGravity(Gravity.BOTTOM);
        refreshTitle.setBackgroundColor(0);
        HexFormat.styleText(refreshTitle, 15, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        refreshRow.addView(refreshTitle);
        LinearLayout lastRefreshRow = new LinearLayout(context);
        lastRefreshRow.setLayoutParams(new LinearLayout.LayoutParams(-1, (rowHeight2 / 3 - 3) / 2));
        lastRefreshRow.setOrientation(LinearLayout.HORIZONTAL);
        lastRefreshRow.setBackgroundColor(0);
        refreshRow.addView(lastRefreshRow);
        TextView lastRefreshLabel = new TextView(context);
        LinearLayout.LayoutParams lastRefreshLabelParams = new LinearLayout.LayoutParams(-2, -1);
        lastRefreshLabelParams.setMargins(40, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(lastRefreshLabelParams);
        lastRefreshLabel.setText(context.getResources().getString(R.string.lastRefresh));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshLabel.setY(-unit);
        HexFormat.styleText(lastRefreshLabel, 12, textSize, "80FFFFFF", typeface, Typeface.NORMAL);
        lastRefreshRow.addView(lastRefreshLabel);
        // Kept in a field so that onPostExecute can show the new time after a save.
        lastRefreshText = new TextView(context);
        LinearLayout.LayoutParams lastRefreshTextParams = new LinearLayout.LayoutParams(-2, -1);
        lastRefreshTextParams.setMargins(10, 0, 0, 0);
        lastRefreshText.setLayoutParams(lastRefreshTextParams);
        lastRefreshText.setText(theme.getLastRefreshTime());
        lastRefreshText.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshText.setY(-unit);
        HexFormat.styleText(lastRefreshText, 12, textSize, "80FFFFFF", typeface, Typeface.NORMAL);
        lastRefreshRow.addView(lastRefreshText);
        // Explicit indices keep the order refresh, city, unit.
        settingsList.addView(refreshRow, 0);
        settingsList.addView(createCityRow(), 1);
        CardLayout unitRow = new CardLayout(context, screenWidth - unit * 6, rowHeight2 / 3, themeColor);
        unitRow.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - unit * 6, rowHeight2 / 3));
        unitRow.setOrientation(LinearLayout.VERTICAL);
        unitRow.setBackgroundColor(0);
        unitRow.setOnClickListener(new UnitDialogOpenListener(this));
        TextView unitTitle = new TextView(context);
        unitTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, (rowHeight2 / 3 - 3) / 2));
        DrawHelper.setTextFromRes(context, R.string.tempUnit, unitTitle);
        unitTitle.setEllipsize(TextUtils.TruncateAt.END);
        unitTitle.setMaxLines(1);
        unitTitle.setBackgroundColor(0);
        unitTitle.setPadding(35, 0, 0, 0);
        unitTitle.setGravity(Gravity.BOTTOM);
        HexFormat.styleText(unitTitle, 15, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        unitRow.addView(unitTitle);
        tempUnitText = new TextView(context);
        LinearLayout.LayoutParams tempUnitParams = new LinearLayout.LayoutParams(-2, -1);
        tempUnitParams.setMargins(40, 0, 0, 0);
        tempUnitText.setLayoutParams(tempUnitParams);
        // "C".equals also handles null. Any other value, null included, shows Fahrenheit.
        if ("C".equals(theme.getTempUnit())) {
            DrawHelper.setTextFromRes(context, R.string.celsius, tempUnitText);
        } else {
            DrawHelper.setTextFromRes(context, R.string.fahrenheit, tempUnitText);
        }
        tempUnitText.setGravity(Gravity.CENTER_VERTICAL);
        tempUnitText.setY(-unit);
        HexFormat.styleText(tempUnitText, 12, textSize, "80FFFFFF", typeface, Typeface.NORMAL);
        unitRow.addView(tempUnitText);
        settingsList.addView(unitRow, 2);
        // The settings block goes at index 1, after the header at index 0.
        contentContainer.addView(settingsContainer, 1);
        return rootView;
    }
}
