/*
 * Builds a full-screen popup that lists apps for one widget kind and saves the app the user taps.
 * createPickerView stores the kind in appKind, registers this object as the launcher's active
 * screen, and gives each row a PickClickListener that holds the row's package name. A tap calls
 * bindApp, which picks the two prefs to write from appKind and then closes the popup. Because
 * bindApp reads appKind, rows only save something after createPickerView has set it. Back and a
 * new intent also close the popup.
 */
package app.picker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.format.AppSetup;
import app.format.AppSettings;
import app.format.BackHandler;
import app.format.UiStyle;
import app.geometry.DismissClickListener;
import app.model.AppEntry;
import app.settings2.DialogCard;

/**
 * The app picker of the widget popups ("change app"): a list of the launchable apps. The app
 * picked is saved as the one the widget of that kind opens (pref default_<kind>_activity_pkg, its
 * package name, with is_default_<kind>_changed set), which the widget's tap then launches.
 */
public final class AppResolver implements BackHandler {

    /**
     * Set by each createPickerView call and read by bindApp when a row is tapped. A later call
     * replaces it for all existing rows.
     */
    public String appKind;

    /**
     * Builds the picker popup for the widget kind (CLOCK, CALENDER, BATTERY, MEMORY, MAP). The
     * apps are the given entries (package name in activityName, as the app list holds them), or
     * every launchable app when apps is null.
     */
    public RelativeLayout createPickerView(List<AppEntry> apps, String appKind) {
        this.appKind = appKind;
        Launcher launcher = Launcher.instance;
        // Makes the launcher hold this picker as its active screen, so handleBack and
        // handleNewIntent below belong to it while it is shown.
        launcher.activeScreen = this;
        // All sizes come from the screen. For a 1080x1920 screen: padding 27, card 900x1280, rows
        // 154 px high.
        int padding = launcher.screenWidth / 40;
        int cardWidth = launcher.screenWidth - launcher.screenWidth / 6;
        int cardHeight = launcher.screenHeight * 2 / 3;
        int rowHeight = launcher.screenWidth / 7;

        RelativeLayout root = new RelativeLayout(launcher);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // ARGB with alpha 0xD9 (217 of 255), so the launcher shows faintly through the dimmed
        // backdrop.
        root.setBackgroundColor(Color.parseColor("#D9000000"));
        // A tap on the dimmed area outside the card closes the picker.
        root.setOnClickListener(new DismissClickListener());

        DialogCard card = new DialogCard(launcher, cardWidth, cardHeight, launcher.getThemeColor());
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        // A clickable card takes its own taps, so a tap inside the card does not reach the root's
        // dismiss listener.
        card.setClickable(true);
        // Transparent background, so only the tint and outline that DialogCard draws in onDraw
        // show.
        card.setBackgroundColor(Color.TRANSPARENT);
        root.addView(card);

        LinearLayout column = new LinearLayout(launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        card.addView(column);

        TextView title = new TextView(launcher);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        title.setText(launcher.getResources().getString(R.string.changeApp));
        title.setGravity(Gravity.CENTER);
        UiStyle.styleText(title, 18, launcher.getFontSize(), "FFFFFF", launcher.getTypeface(), Typeface.BOLD);
        column.addView(title);

        ScrollView scrollView = new ScrollView(launcher);
        // Height 0 with weight 1 makes the scroll area fill whatever height the title row leaves
        // in the column.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        column.addView(scrollView);
        LinearLayout list = new LinearLayout(launcher);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);

        PackageManager packageManager = launcher.getPackageManager();
        // A null list means the launchable apps are queried again each time the picker is built.
        // An empty list gives a picker with only its title.
        for (AppEntry entry : apps != null ? apps : loadApps(packageManager)) {
            TextView row = new TextView(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
            row.setText(entry.label);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setSingleLine(true);
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding);
            Drawable icon = entry.icon;
            if (icon != null) {
                // setCompoundDrawables uses the bounds already on the drawable, so they must be
                // set first. Here they are two thirds of the row height (102 px for a 154 px row).
                icon.setBounds(0, 0, rowHeight * 2 / 3, rowHeight * 2 / 3);
                row.setCompoundDrawables(icon, null, null, null);
            }
            UiStyle.styleText(row, 15, launcher.getFontSize(), "FFFFFF", launcher.getTypeface(), Typeface.NORMAL);
            // By the app list's convention, activityName holds the package name, so that is what
            // gets saved.
            row.setOnClickListener(new PickClickListener(entry.activityName));
            list.addView(row);
        }
        return root;
    }

    /**
     * The launchable apps sorted by label, as entries with the package name in activityName and
     * the class in packageName (the app list's convention).
     */
    public static List<AppEntry> loadApps(PackageManager packageManager) {
        // MAIN plus LAUNCHER matches each activity that shows in a launcher. An app with two such
        // activities therefore gives two entries.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppEntry> entries = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            AppEntry entry = new AppEntry(0, info.loadLabel(packageManager).toString(), info.activityInfo.packageName,
                    info.activityInfo.name, "ICON", "", null);
            // Each icon is loaded now, during the query, so building a long list does all of this
            // work on the calling thread.
            entry.icon = info.loadIcon(packageManager);
            entries.add(entry);
        }
        // Collator orders labels by the default locale's rules rather than by raw character codes,
        // so "apple" sorts beside "Apple" instead of after every capitalised label.
        final Collator collator = Collator.getInstance();
        Collections.sort(entries, new Comparator<AppEntry>() {
            @Override
            public int compare(AppEntry a, AppEntry b) {
                return collator.compare(a.label, b.label);
            }
        });
        return entries;
    }

    /**
     * Saves the package as the app of this picker's widget kind and closes the picker. Unknown
     * kinds save nothing.
     */
    public final void bindApp(String packageName) {
        AppSettings settings = AppSetup.getSettings();
        // The kind must match one of these strings exactly, including case.
        switch (appKind) {
            case "CALENDER":
                settings.putStringPref(R.string.pref_key__default_calender_activity_pkg, packageName);
                settings.putBooleanPref(R.string.pref_key__is_default_calender_changed, true);
                break;
            case "CLOCK":
                settings.putStringPref(R.string.pref_key__default_clock_activity_pkg, packageName);
                settings.putBooleanPref(R.string.pref_key__is_default_clock_changed, true);
                break;
            case "BATTERY":
                settings.putStringPref(R.string.pref_key__default_battery_activity_pkg, packageName);
                settings.putBooleanPref(R.string.pref_key__is_default_battery_changed, true);
                break;
            case "MEMORY":
                settings.putStringPref(R.string.pref_key__default_memory_activity_pkg, packageName);
                settings.putBooleanPref(R.string.pref_key__is_default_memory_changed, true);
                break;
            case "MAP":
                settings.putStringPref(R.string.pref_key__default_map_activity_pkg, packageName);
                settings.putBooleanPref(R.string.pref_key__is_default_map_changed, true);
                break;
            default:
                break;
        }
        // Reached for every kind, so the popup closes even when nothing was saved.
        UiStyle.closePopup();
    }

    @Override
    public boolean handleBack() {
        UiStyle.closePopup();
        // Back and a new intent both close the popup; they differ only in the value returned to
        // the caller.
        return false;
    }

    @Override
    public boolean handleNewIntent() {
        UiStyle.closePopup();
        return true;
    }

    /** One row of the picker: binds its app. */
    public final class PickClickListener implements View.OnClickListener {
        public final String packageName;

        public PickClickListener(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public void onClick(View view) {
            // Calls the enclosing picker's bindApp, so the save uses whatever appKind that picker
            // holds at tap time.
            bindApp(packageName);
        }
    }
}
