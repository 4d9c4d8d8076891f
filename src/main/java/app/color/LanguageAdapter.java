package app.color;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppCoordinator;
import app.format.AppSettings;
import app.format.HexFormat;
import app.format.PanelHost;
import app.settings2.ItemLayout;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.MemoryView;
import app.widget.NetworkView;
import app.widget.WeekView;

import app.lockedapps.TextHelper;
import app.lockedapps.StringHelper;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import d5.ViewStateListener;
import e5.ListHelper;
import app.fonts.LabelWidget;
import i5.WeekWidgetHost;
import k5.NetworkWidgetHost;
import l5.MemoryWidgetHost;
import n5.TypefaceListener;
import app.overlay.RecentAppsPanel;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public final int width;
    public final String title;
    public final int padding;
    public ArrayList<LanguageSettingsFragment.Language> languages;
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
     * Stores the new language code, reloads the locale, then relabels every live text in the
     * launcher so the change shows without a restart.
     */
    public static void applyLanguage(LanguageAdapter adapter, Context context, String code, AppSettings settings) {
        // set language to prefs
        settings.putString(R.string.pref_key__language_code, code);
        // The locale is loaded again before the confirmation toast is fetched, so the toast text
        // is read from the newly chosen language.
        HexFormat.load();

        CharSequence message = adapter.context.getResources().getString(R.string.languageset);
        Toast.makeText(context, message, 0).show();

        // After the locale is applied it is loaded once more, so that all the labels below resolve
        // strings in the new language.
        HexFormat.applyLocale();
        // Launcher.instance and Launcher.widgets are used without null checks, so both must
        // already exist when a language is picked.
        Launcher launcher = Launcher.instance;
        AppSettings appSettings = AppSettings.instance;
        HexFormat.load();

        // relabel the launcher's own texts
        TextView themeColorText = launcher.themeColorText;
        if (themeColorText != null) {
            TextHelper.setText(launcher, R.string.themeColor, themeColorText);
            launcher.themeColorText.invalidate();
        }
        TextView wallpaperText = launcher.wallpaperText;
        if (wallpaperText != null) {
            TextHelper.setText(launcher, R.string.wallpaper, wallpaperText);
            launcher.wallpaperText.invalidate();
        }
        TextView settingsText = launcher.settingsText;
        if (settingsText != null) {
            TextHelper.setText(launcher, R.string.settings, settingsText);
            launcher.settingsText.invalidate();
        }

        // relabel every widget that is currently placed
        AppCoordinator widgets = Launcher.widgets;
        // Each widget slot may be empty; a slot that is set is cast to its concrete view type, so
        // a slot must only ever hold that type.
        ListHelper clockHost = widgets.clockWidget;
        if (clockHost != null) {
            ClockView clock = (ClockView) clockHost;
            clock.updateText();
            // Invalidation is skipped until a widget reports ready, while its text is still
            // updated so it draws correctly later.
            if (clock.ready) {
                clock.invalidate();
            }
        }
        WeekWidgetHost weekHost = widgets.weekWidget;
        if (weekHost != null) {
            WeekView week = (WeekView) weekHost;
            week.updateText();
            if (week.ready) {
                week.invalidate();
            }
        }
        ViewStateListener batteryHost = widgets.batteryWidget;
        if (batteryHost != null) {
            BatteryView battery = (BatteryView) batteryHost;
            battery.level = (int) HexFormat.getBatteryLevel();
            // The battery title is first assigned unclipped and then replaced by a copy clipped to
            // the view width minus padding on both sides.
            battery.title = (String) TextUtils.ellipsize(battery.title = StringHelper.concat(new StringBuilder()
                    .append(battery.context.getResources().getString(R.string.battery).toUpperCase()).append(" "), battery.level, "%"),
                    battery.paint, battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            battery.chargingText = battery.context.getResources().getString(R.string.charging);
            battery.dischargingText = battery.context.getResources().getString(R.string.disCharging);
            // Details are rebuilt from the cached temperature, voltage and health; only the
            // localized health text changes here.
            battery.details = (String) TextUtils.ellipsize(battery.details = battery.temperature + "\u00b0C / " + battery.voltage + "mV / " + battery.getHealth(battery.context), battery.paint,
                    battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            if (HexFormat.isCharging()) {
                battery.status = battery.chargingText;
            } else {
                battery.status = battery.dischargingText;
            }
            // The status is chosen from the freshly localized charging texts before being clipped
            // to the same width as the title.
            battery.status = (String) TextUtils.ellipsize(battery.status, battery.paint, battery.viewWidth - battery.padding * 2, TextUtils.TruncateAt.END);
            if (battery.ready) {
                battery.invalidate();
            }
        }
        ArrayList<TypefaceListener> fontListeners = widgets.fontListeners;
        if (fontListeners != null) {
            for (TypefaceListener listener : fontListeners) {
                listener.refreshText();
            }
        }
        MemoryWidgetHost memoryHost = widgets.memoryWidget;
        if (memoryHost != null) {
            MemoryView memory = (MemoryView) memoryHost;
            memory.ramLabel = memory.context.getResources().getString(R.string.ram).toUpperCase();
            memory.memoryLabel = memory.context.getResources().getString(R.string.memory).toUpperCase();
            memory.updateText();
            if (memory.ready) {
                memory.invalidate();
            }
        }
        NetworkWidgetHost networkHost = widgets.networkWidget;
        if (networkHost != null) {
            NetworkView network = (NetworkView) networkHost;
            network.onText = network.context.getResources().getString(R.string.on);
            network.offText = network.context.getResources().getString(R.string.off);
            // Network labels leave room for three paddings, one more than the battery view, when
            // clipped to the view width.
            network.wifiLabel = (String) TextUtils.ellipsize(network.wifiLabel = network.context.getResources().getString(R.string.wifi).toUpperCase(), network.paint,
                    network.viewWidth - network.padding * 3, TextUtils.TruncateAt.END);
            network.bluetoothLabel = (String) TextUtils.ellipsize(network.bluetoothLabel = network.context.getResources().getString(R.string.bluetooth).toUpperCase(),
                    network.paint, network.viewWidth - network.padding * 3, TextUtils.TruncateAt.END);
            network.flightModeLabel = (String) TextUtils.ellipsize(network.flightModeLabel = network.context.getResources().getString(R.string.flightMode).toUpperCase(),
                    network.paint, network.viewWidth - network.padding * 3, TextUtils.TruncateAt.END);
            network.updateText();
            if (network.ready) {
                network.invalidate();
            }
        }
        ArrayList<LabelWidget> labelWidgets = widgets.labelWidgets;
        if (labelWidgets != null) {
            for (LabelWidget widget : labelWidgets) {
                widget.refreshText();
            }
        }
        PanelHost recentsHost = widgets.recentsPanel;
        if (recentsHost != null) {
            RecentAppsPanel recents = (RecentAppsPanel) recentsHost;
            View container = recents.container;
            if (container != null) {
                container.invalidate();
            }
            TextView recentsTitle = recents.title;
            if (recentsTitle != null) {
                TextHelper.setText(recents.context, R.string.recent_apps, recentsTitle);
                recents.title.invalidate();
            }
        }
        // Marks the settings as needing a refresh before redrawing the launcher views and layout,
        // so the redraw sees the new flag.
        appSettings.setNeedsRefresh(true);
        launcher.refreshViews();
        Launcher.instance.refreshLayout();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        Context itemContext = this.context;
        int itemWidth = this.width;
        // Row height is a sixth of the width and the padding unit a sixtieth, e.g. width 600 gives
        // rows 100 and unit 10.
        int rowHeight = itemWidth / 6;
        int unit = itemWidth / 60;

        // The item is 96 percent of the width and 120 percent of a row tall, e.g. 576 by 120 for
        // width 600.
        ItemLayout itemLayout = new ItemLayout(itemContext, itemWidth * 96 / 100, rowHeight * 120 / 100, this.title);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth * 96 / 100, rowHeight * 120 / 100);
        itemLayout.setLayoutParams(itemParams);

        itemLayout.setBackgroundColor(0);
        TextView label = new TextView(this.context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, rowHeight);
        label.setLayoutParams(labelParams);
        // Gravity 19 is center vertical with left alignment.
        label.setGravity(19);

        label.setPadding(unit * 3, unit * 2, unit * 3, 0);
        HexFormat.styleText(label, 14, this.padding, "ffffff", this.typeface, 0);
        itemLayout.addView(label);
        return new LanguageHolder(itemLayout);
    }

    @Override
    public final int getItemCount() {
        // Throws if the list is null, while binding below tolerates null.
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageHolder holder = (LanguageHolder) viewHolder;
        // The position comes from the holder rather than the argument and is bounds checked, so a
        // stale position binds nothing.
        int i = holder.e();
        if (this.languages != null) {
            if (i >= 0 && i < this.languages.size()) {
                holder.label.setText(this.languages.get(i).name);
                // The position is stored as a tag on the item view so the click handler can find
                // the chosen language.
                holder.c.setTag(R.string.TAG_POSITION, i);
            }
        }

    }

    public final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public LanguageHolder(LinearLayout itemLayout) {
            super(itemLayout);
            this.label = (TextView) itemLayout.getChildAt(0);
            itemLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // A missing tag or an index out of range throws here, and any failure closes the
            // activity instead of leaving a half-applied language.
            try {
                int position = (Integer) v.getTag(R.string.TAG_POSITION);
                // The changed flag and the display name are saved before the code is applied, so a
                // later back press reloads the launcher.
                LanguageAdapter.this.prefs.setLanguageChanged(true);
                LanguageAdapter.this.prefs.putString(R.string.pref_key__language_name, LanguageAdapter.this.languages.get(position).name);
                LanguageAdapter adapter = LanguageAdapter.this;
                applyLanguage(adapter, adapter.context, adapter.languages.get(position).code, LanguageAdapter.this.prefs);
            } catch (Exception e) {
                LanguageAdapter.this.activity.finish();
            }

        }
    }
}
