/*
 * Builds a screen listing the launchable activities so the user can mark which ones are locked,
 * then writes the marked ones back to the locked-apps table. createLayout draws the header and a
 * one-column RecyclerView, sets lockParams and starts LoadAppsTask. That task reads the launcher
 * activities on a worker thread, flags each one whose key is in the stored set, sorts them and
 * hands the list to the adapter on the main thread. The shared apps list is the one saveLockedApps
 * later scans. The back and Home paths save only while AppState.isActive is set, and each clears
 * that flag before saving.
 */
package app.lockedapps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapters.LockedAppsAdapter;
import app.db.LauncherDatabase;
import app.format.AppState;
import app.format.BackHandler;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.HexFormat.LabelOrder;
import app.geometry.DrawHelper;
import app.model.AppEntry;
import app.settings2.PanelBase;
import app.settings2.StrokeGlyphView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class LockedAppsFragment extends PanelBase implements BackHandler {
    /**
     * A view stacked over the list; while it is attached to container, a back press removes it
     * instead of saving.
     */
    public RelativeLayout overlay;
    /**
     * Empty from onPreExecute until the load ends, then holds the sorted entries, whose visible
     * flag marks an app as locked.
     */
    public ArrayList<AppEntry> apps;
    public RecyclerView recycler;
    public RelativeLayout container;
    /**
     * Built in createLayout and passed to the adapter in onPostExecute, so the task has to start
     * after it is set.
     */
    public GridConfig lockParams;

    /**
     * Loads and sorts launchable activities off the main thread, then attaches them to recycler on
     * the main thread; the String type parameters carry nothing and the result is always null.
     */
    public final class LoadAppsTask extends AsyncTask<String, Void, String> {
        private ArrayList<AppEntry> loaded;

        @Override
        public final String doInBackground(String... unused) {
            // Fills a separate list on the worker thread; it replaces the shared list only once
            // the task finishes.
            ArrayList<AppEntry> table = new ArrayList<>();
            LabelOrder labelOrder = HexFormat.defaultOrder;
            PackageManager manager = Launcher.instance.getPackageManager();
            // The MAIN action with the LAUNCHER category matches the activities a launcher lists,
            // so one package can give several entries, one per such activity.
            Intent query = new Intent("android.intent.action.MAIN", null);
            query.addCategory("android.intent.category.LAUNCHER");
            List<ResolveInfo> infos = manager.queryIntentActivities(query, 0);
            HashSet<String> lockedSet = LauncherDatabase.INSTANCE.getLockedApps();
            for (ResolveInfo item : infos) {
                // An exception while reading one entry leaves that entry out, and the loop goes on
                // with the next.
                try {
                    String pn = item.activityInfo.packageName;
                    String cn = item.activityInfo.name;
                    String label = item.activityInfo.loadLabel(manager).toString();
                    // Apps without a label sort to the end
                    if (label.isEmpty()) {
                        label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppEntry element = new AppEntry();
                    element.label = label;
                    element.packageName = pn;
                    element.activityName = cn;
                    // Reuses visible as the locked mark: it is true only when the key built as
                    // activity name, then ##, then package name, e.g.
                    // com.example.MainActivity##com.example, is in the stored set.
                    element.visible = lockedSet.contains(cn + "##" + pn);
                    table.add(element);
                } catch (Exception ex) {

                }
            }
            Collections.sort(table, labelOrder);
            // Kept in a task field so onPostExecute, which runs on the main thread, can publish
            // it.
            loaded = table;

            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            Launcher instance = Launcher.instance;
            // Publishes the list on the main thread; the adapter is given this same list, the one
            // saveLockedApps scans.
            apps = loaded;
            LockedAppsAdapter adapter = new LockedAppsAdapter(instance, instance, apps, instance.screenWidth, lockParams, themeColor);
            recycler.setAdapter(adapter);
            DividerItemDecoration divider = new DividerItemDecoration(Launcher.instance, DividerItemDecoration.VERTICAL);
            // The divider drawable is chosen by the theme's dark mode; each finished load adds one
            // more decoration to recycler.
            if (theme.isDarkMode()) {
                divider.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider_dark));
            } else {
                divider.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider));
            }
            recycler.addItemDecoration(divider);
        }

        @Override
        public final void onPreExecute() {
            // The shared list stays empty until the load finishes, so saving before then leaves
            // the stored set alone.
            apps = new ArrayList<>();
        }
    }

    @Override
    public final boolean handleNewIntent() {
        // Saves only once per open screen; clearing the flag first stops a second press from
        // writing again.
        if (AppState.isActive) {
            AppState.isActive = false;
            this.saveLockedApps();
            // Pops the launcher's back stack only after saving, so the table is written before the
            // screen is left.
            Launcher.instance.handleBackStack();
        }

        // The Home press is left to the launcher, which then returns to the home screen.
        return false;
    }

    /**
     * Returns true only when the press was used to close the overlay; otherwise it returns false
     * so the caller goes on with its own back handling, after saving if the screen is still
     * active.
     */
    @Override
    public final boolean handleBack() {
        // Checks the parent as well, so a reference to an overlay already removed from container
        // falls through to the save path.
        if (this.overlay != null && this.overlay.getParent() == this.container) {
            this.container.removeView(this.overlay);
            this.overlay = null;
            // Resets both bar colors to white once the overlay is gone.
            HexFormat.setBarColors("ffffff", "ffffff");
            return true;
        } else if (AppState.isActive) {
            AppState.isActive = false;
            this.saveLockedApps();
            // Unlike handleNewIntent, this path shows an interstitial ad rather than popping the
            // back stack.
            Launcher.instance.showInterstitialAd();
        }

        return false;
    }

    /**
     * Has to run before LoadAppsTask finishes, since its onPostExecute uses recycler and
     * lockParams set here; returns root with the new container added.
     */
    public final View createLayout() {
        init();
        theme.getIconShapeColor();
        int iconPercent = theme.getIconBaseWidthPer();
        int labelPercent = theme.getIconBaseHeightPer();
        int width = Launcher.instance.screenWidth;
        // The icon cell is a square whose side is a percent of screen width, e.g. 20 percent of
        // 1080 px gives 216 px.
        int iconSize = iconPercent * width / 100;
        int labelSize = width * labelPercent / 100;
        Objects.requireNonNull(theme);
        int[] sizes = new int[]{15};
        this.lockParams = new GridConfig();
        GridConfig config = this.lockParams;
        config.width = iconSize;
        config.height = iconSize;
        config.padding = unit;
        config.widthPercent = 90;
        config.heightPercent = 90;
        // The image size inside the cell comes from the app-wide settings, not from theme.
        config.iconWidthPercent = app.format.AppSetup.getSettings().getIconImageWidthPer();
        this.lockParams.iconHeightPercent = app.format.AppSetup.getSettings().getIconImageHeightPer();
        config.fontSize = textSize;
        config.typeface = typeface;
        config.showLabel = true;
        config.x = 0;
        config.y = 0;
        config.iconPercent = 0;
        config.layoutRules = sizes;
        config.clickable = true;
        config.longClickable = false;
        config.textColor = textColor;
        // Everything below sits in a fresh container added to root, the same container handleBack
        // checks as the overlay's parent.
        this.container = new RelativeLayout(Launcher.instance);
        this.container.setLayoutParams(root.getLayoutParams());
        root.addView(this.container);
        Launcher.instance.activeScreen = this;
        LinearLayout layout = new LinearLayout(Launcher.instance);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.parseColor("#" + headerColor));
        layout.setOrientation(LinearLayout.VERTICAL);
        this.container.addView(layout);
        // The header is a sixth of the screen width tall, e.g. 180 px on a 1080 px screen, and
        // each header icon gets a quarter of that, 45 px, as padding on every side.
        int headerHeight = Launcher.instance.screenWidth / 6;
        StrokeGlyphView header = new StrokeGlyphView(Launcher.instance, Launcher.instance.screenWidth, headerHeight, themeColor, theme);
        header.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + headerColor));
        layout.addView(header);
        int padding = headerHeight / 4;
        ImageView back = new ImageView(Launcher.instance);
        back.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        header.addView(back);
        back.setOnClickListener(new SettingsMenuListener(this));
        TextView title = new TextView(Launcher.instance);
        // Title width is screen width less a twelfth, with weight 1 and a right margin equal to
        // one header icon's width.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12, headerHeight, 1.0F);
        titleParams.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleParams);
        DrawHelper.setTextFromRes(context, R.string.locked_app, title);
        HexFormat.styleText(title, 18, textSize, textColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        header.addView(title);
        ImageView menu = new ImageView(Launcher.instance);
        menu.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        menu.setPadding(padding, padding, padding, padding);
        menu.setImageResource(R.drawable.dots_vertical);
        menu.setColorFilter(Color.parseColor("#" + secondaryTextColor));
        header.addView(menu);
        menu.setOnClickListener(new ShowChangePasswordListener(this));
        // A one-pixel line in backgroundColor between the header and the list.
        View separator = new RelativeLayout(Launcher.instance);
        separator.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        separator.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        layout.addView(separator);
        this.recycler = new RecyclerView(Launcher.instance, null);
        // Zero height with weight 1 makes the list take the height left under the header and the
        // separator.
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
        this.recycler.setLayoutParams(recyclerParams);
        // Shifts the list down by a tenth of rowHeight, e.g. 12 px for a 120 px row.
        this.recycler.setY(rowHeight * 10 / 100.0F);
        layout.addView(this.recycler);
        // A grid of one span, laid out vertically, gives a single column.
        LinearLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recycler.setLayoutManager(layoutManager);
        // Started last, once recycler and lockParams exist.
        new LoadAppsTask().execute(new String[0]);
        return root;
    }

    // Rewrites the locked apps table from the entries currently marked
    public final void saveLockedApps() {
        if (this.apps.size() > 0) {
            // Despite its name, hiddenList gathers the entries marked locked, those with visible
            // set, in sorted order.
            ArrayList<AppEntry> hiddenList = new ArrayList<>();
            int index;
            for (index = 0; index < this.apps.size(); ++index) {
                if (this.apps.get(index).visible) {
                    hiddenList.add(this.apps.get(index));
                }
            }

            LauncherDatabase d = LauncherDatabase.INSTANCE;
            // Deletes every row first, so unmarked apps drop out; when none is marked the table
            // ends empty and no insert runs.
            d.db.execSQL("delete from " + "TAB_LOCKED_APPS");
            if (hiddenList.size() > 0) {
                StringBuilder query = new StringBuilder();
                StringBuilder values = new StringBuilder();

                for (index = 0; index < hiddenList.size(); ++index) {
                    // sqlEscapeString wraps each value in single quotes and doubles inner quotes,
                    // e.g. Kid's Games becomes 'Kid''s Games', so labels with quotes still form
                    // valid literals.
                    String label = DatabaseUtils.sqlEscapeString(hiddenList.get(index).label);
                    String packageName = DatabaseUtils.sqlEscapeString(hiddenList.get(index).packageName);
                    String activityName = DatabaseUtils.sqlEscapeString(hiddenList.get(index).activityName);
                    values.append("(");
                    values.append(label);
                    values.append(",");
                    values.append(packageName);
                    values.append(",");
                    values.append(activityName);
                    values.append(")");
                    // Builds one multi-row insert: tuples are joined by a comma and newline and
                    // only the last ends with a semicolon, e.g. two entries give
                    // (a,b,c),\n(d,e,f);
                    if (index == hiddenList.size() - 1) {
                        values.append(";");
                    } else {
                        values.append(",\n");
                    }
                }

                // The column names follow the tuple order: label, then package, then activity.
                TextHelper.appendFour(query, "INSERT INTO ", "TAB_LOCKED_APPS", "(", "COL_HIDDEN_APP_NAME");
                TextHelper.appendFour(query, ",", "COL_ALL_APPS_PACKG", ",", "COL_ALL_APPS_ACTIVITY");
                query.append(") VALUES ").append(values);
                d.db.execSQL(query.toString());
            }

            // Reloads the key set from the table just written, so AppState holds what is now
            // stored.
            AppState.keySet = d.getLockedApps();
        }

    }
}
