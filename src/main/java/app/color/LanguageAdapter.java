/*
 * Shows a list of selectable languages as cards in a RecyclerView and, when one is tapped, saves
 * its name and code and relabels the running launcher. onCreateViewHolder builds a card holding a
 * single TextView. onBindViewHolder writes the language name into it and stores the list index as
 * a tag. LanguageHolder.onClick reads that tag back to pick the entry and calls applyLanguage.
 * applyLanguage stores the code, runs HexFormat's locale steps, then walks the launcher's own
 * labels and each placed widget, resetting their strings and redrawing them.
 */
package app.color;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppCoordinator;
import app.format.AppSettings;
import app.format.HexFormat;
import app.settings2.CardLayout;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.MemoryView;
import app.widget.NetworkView;
import app.widget.WeekView;

import app.lockedapps.TextHelper;
import app.geometry.DrawHelper;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import app.fonts.FontCallback;
import battery.BatteryWidgetHost;
import clock.ClockHost;
import week.WeekWidgetHost;
import network.NetworkWidgetHost;
import memory.MemoryWidgetHost;
import listeners.TypefaceListener;
import drawer.AppOverlay;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    /**
     * Screen width in pixels; onCreateViewHolder derives the row height, card size and padding
     * unit from it.
     */
    public final int width;
    /**
     * Passed unchanged to each CardLayout.
     */
    public final String title;
    /**
     * Passed as the third argument of HexFormat.styleText for every label.
     */
    public final int padding;
    /**
     * Held by reference, not copied. Positions stored as view tags index into it, so reordering it
     * without notifying the adapter makes a tap select a different entry.
     */
    public ArrayList<LanguageSettingsFragment.Language> languages;
    /**
     * Receives the language-changed flag, the chosen name and, through applyLanguage, the code.
     */
    public final AppSettings prefs;
    public Typeface typeface;

    public LanguageAdapter(Context context, Activity activity, int width, String title, int padding, ArrayList<LanguageSettingsFragment.Language> languages, AppSettings prefs, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.title = title;
        this.padding = padding;
        this.languages = languages;
        this.prefs = prefs;
        this.typeface = typeface;
    }


    /**
     * Static, so it takes the adapter only to read the confirmation message from the adapter
     * context's resources; the toast itself is shown on the context argument. Launcher.instance
     * and Launcher.launcherState are read directly. If either is null, an exception is thrown, and
     * the click handler answers it by finishing the activity.
     */
    public static void applyLanguage(LanguageAdapter adapter, Context context, String code, AppSettings settings) {
        // set language to prefs
        settings.putStringPref(R.string.pref_key__language_code, code);
        HexFormat.load();

        CharSequence message = adapter.context.getResources().getString(R.string.languageset);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        // The code is saved first, then applyLocale and a second load run, and only after that are
        // resource strings re-read for the launcher and the widgets.
        HexFormat.applyLocale();
        Launcher launcher = Launcher.instance;
        AppSettings appSettings = AppSettings.instance;
        HexFormat.load();

        // relabel the launcher's own texts
        TextView themeColorText = launcher.themeColorTextView;
        // Each launcher label may not exist yet, so each is null-checked before setTextFromRes
        // reloads it from its resource id and invalidate requests a redraw.
        if (themeColorText != null) {
            DrawHelper.setTextFromRes(launcher, R.string.themeColor, themeColorText);
            launcher.themeColorTextView.invalidate();
        }
        TextView wallpaperText = launcher.wallpaperTextView;
        if (wallpaperText != null) {
            DrawHelper.setTextFromRes(launcher, R.string.wallpaper, wallpaperText);
            launcher.wallpaperTextView.invalidate();
        }
        TextView settingsText = launcher.settingsTextView;
        if (settingsText != null) {
            DrawHelper.setTextFromRes(launcher, R.string.settings, settingsText);
            launcher.settingsTextView.invalidate();
        }

        // relabel every widget that is currently placed
        AppCoordinator widgets = Launcher.launcherState;
        ClockHost clockHost = widgets.clockHost;
        if (clockHost != null) {
            // Each host interface is cast to its concrete view type, so a host of any other class
            // throws ClassCastException here.
            ClockView clock = (ClockView) clockHost;
            clock.updateTime();
            // A detached view only gets its fields updated; invalidate is requested only while it
            // is attached.
            if (clock.attached) {
                clock.invalidate();
            }
        }
        WeekWidgetHost weekHost = widgets.weekHost;
        if (weekHost != null) {
            WeekView week = (WeekView) weekHost;
            week.refreshDays();
            if (week.attached) {
                week.invalidate();
            }
        }
        BatteryWidgetHost batteryHost = widgets.batteryHost;
        if (batteryHost != null) {
            BatteryView battery = (BatteryView) batteryHost;
            // The level is truncated to an int, e.g. 57.9 becomes 57.
            battery.batteryLevel = (int) HexFormat.getBatteryLevel();
            // Builds the uppercased battery word, a space, the level and "%". The result is
            // ellipsized with the view's paint to viewWidth minus padding on both sides, e.g. 300
            // - 2 * 20 = 260 px.
            battery.levelText = (String) TextUtils.ellipsize(battery.levelText = TextHelper.appendIntAndString(new StringBuilder()
                    .append(battery.context.getResources().getString(R.string.battery).toUpperCase()).append(" "), battery.batteryLevel, "%"),
                    battery.textPaint, battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            battery.chargingText = battery.context.getResources().getString(R.string.charging);
            battery.dischargingText = battery.context.getResources().getString(R.string.disCharging);
            // The detail line joins temperature, voltage and health with the °C and mV units and
            // is fitted to the same width.
            battery.detailText = (String) TextUtils.ellipsize(battery.detailText = battery.temperatureText + "\u00b0C / " + battery.voltageText + "mV / " + battery.getHealthText(battery.context), battery.textPaint,
                    battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            // The shown status is picked from the two freshly loaded strings by the current
            // charging state, then fitted to the same width.
            if (HexFormat.isCharging()) {
                battery.chargingStatus = battery.chargingText;
            } else {
                battery.chargingStatus = battery.dischargingText;
            }
            battery.chargingStatus = (String) TextUtils.ellipsize(battery.chargingStatus, battery.textPaint, battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            if (battery.attached) {
                battery.invalidate();
            }
        }
        // Typeface listeners re-read their text; a null list means none are notified.
        ArrayList<TypefaceListener> fontListeners = widgets.typefaceListeners;
        if (fontListeners != null) {
            for (TypefaceListener listener : fontListeners) {
                listener.refreshText();
            }
        }
        MemoryWidgetHost memoryHost = widgets.memoryHost;
        if (memoryHost != null) {
            MemoryView memory = (MemoryView) memoryHost;
            // Both memory labels are reloaded and uppercased before refresh is called.
            memory.ramLabel = memory.context.getResources().getString(R.string.ram).toUpperCase();
            memory.memoryLabel = memory.context.getResources().getString(R.string.memory).toUpperCase();
            memory.refresh();
            if (memory.attached) {
                memory.invalidate();
            }
        }
        NetworkWidgetHost networkHost = widgets.networkHost;
        if (networkHost != null) {
            NetworkView network = (NetworkView) networkHost;
            network.onText = network.context.getResources().getString(R.string.on);
            network.offText = network.context.getResources().getString(R.string.off);
            // Network labels are fitted to width minus three paddings, e.g. 300 - 3 * 20 = 240 px,
            // a tighter bound than the battery's two.
            network.wifiLabel = (String) TextUtils.ellipsize(network.wifiLabel = network.context.getResources().getString(R.string.wifi).toUpperCase(), network.paint,
                    network.width - network.padding * 3, TextUtils.TruncateAt.END);
            network.bluetoothLabel = (String) TextUtils.ellipsize(network.bluetoothLabel = network.context.getResources().getString(R.string.bluetooth).toUpperCase(),
                    network.paint, network.width - network.padding * 3, TextUtils.TruncateAt.END);
            network.airplaneLabel = (String) TextUtils.ellipsize(network.airplaneLabel = network.context.getResources().getString(R.string.flightMode).toUpperCase(),
                    network.paint, network.width - network.padding * 3, TextUtils.TruncateAt.END);
            network.refreshStates();
            if (network.attached) {
                network.invalidate();
            }
        }
        // Each registered FontCallback is called through onFontFailed; a null list is skipped.
        ArrayList<FontCallback> labelWidgets = widgets.fontCallbacks;
        if (labelWidgets != null) {
            for (FontCallback widget : labelWidgets) {
                widget.onFontFailed();
            }
        }
        // The panel's results view is only redrawn, while its title is reloaded from the
        // recent-apps string using the panel's own activity.
        AppOverlay recentsHost = widgets.panel;
        if (recentsHost != null) {
            AppOverlay recents = recentsHost;
            View container = recents.resultsView;
            if (container != null) {
                container.invalidate();
            }
            TextView recentsTitle = recents.titleView;
            if (recentsTitle != null) {
                DrawHelper.setTextFromRes(recents.activity, R.string.recent_apps, recentsTitle);
                recents.titleView.invalidate();
            }
        }
        // These run last, after every label above has been updated: the app list is flagged for
        // reload, typefaces are reapplied and the launcher layout is rebuilt.
        appSettings.setReloadList(true);
        launcher.applyTypefaceToViews();
        Launcher.instance.refreshLayout();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        Context itemContext = this.context;
        int itemWidth = this.width;
        // Sizes derive from width by integer division. For 1080 px, rowHeight is 180 and unit is
        // 18, and the card is 1036 x 216 (96% wide, 120% of a row high).
        int rowHeight = itemWidth / 6;
        int unit = itemWidth / 60;

        CardLayout itemLayout = new CardLayout(itemContext, itemWidth * 96 / 100, rowHeight * 120 / 100, this.title);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth * 96 / 100, rowHeight * 120 / 100);
        itemLayout.setLayoutParams(itemParams);

        // 0 is a fully transparent background color.
        itemLayout.setBackgroundColor(0);
        TextView label = new TextView(this.context);
        // -1 is MATCH_PARENT, so the label spans the card's width at one row height, e.g. 180 px.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, rowHeight);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // With unit 18 this gives 54 px left and right, 36 px top and no bottom padding.
        label.setPadding(unit * 3, unit * 2, unit * 3, 0);
        HexFormat.styleText(label, 14, this.padding, "ffffff", this.typeface, Typeface.NORMAL);
        // The label must be the card's first child, since LanguageHolder fetches it with
        // getChildAt(0).
        itemLayout.addView(label);
        return new LanguageHolder(itemLayout);
    }

    @Override
    public final int getItemCount() {
        // Assumes languages is non-null, unlike onBindViewHolder, which checks it.
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageHolder holder = (LanguageHolder) viewHolder;
        // Uses getAdapterPosition rather than the position argument. It can be -1 (NO_POSITION),
        // which the range check skips, leaving the row's earlier text and tag.
        int i = holder.getAdapterPosition();
        if (this.languages != null) {
            if (i >= 0 && i < this.languages.size()) {
                holder.label.setText(this.languages.get(i).name);
                // The index is stored on the card so the click handler can find which language was
                // tapped.
                holder.itemView.setTag(R.string.TAG_POSITION, i);
            }
        }

    }

    /**
     * Holds one card and listens for clicks on the whole card; the tapped index comes from the
     * card's tag, not from the holder's position.
     */
    public final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public LanguageHolder(LinearLayout itemLayout) {
            super(itemLayout);
            // The cast relies on onCreateViewHolder adding the TextView first.
            this.label = (TextView) itemLayout.getChildAt(0);
            itemLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            try {
                // Unboxing a missing tag throws NullPointerException, which the catch turns into
                // finishing the activity.
                int position = (Integer) v.getTag(R.string.TAG_POSITION);
                // The flag and name are saved before applyLanguage stores the code. The flag later
                // makes back navigation in LanguageSettingsFragment rebuild the launcher instead
                // of popping the stack.
                LanguageAdapter.this.prefs.setLanguageChanged(true);
                LanguageAdapter.this.prefs.putStringPref(R.string.pref_key__language_name, LanguageAdapter.this.languages.get(position).name);
                LanguageAdapter adapter = LanguageAdapter.this;
                applyLanguage(adapter, adapter.context, adapter.languages.get(position).code, LanguageAdapter.this.prefs);
            } catch (Exception e) {
                // Any failure here, including one inside applyLanguage, closes the host activity
                // instead of propagating.
                LanguageAdapter.this.activity.finish();
            }

        }
    }
}
