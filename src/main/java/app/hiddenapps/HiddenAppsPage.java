/*
 * Builds and runs the hidden-apps screen: a header with back, add and options buttons, an
 * empty-state message, a grid of hidden apps, a picker list and a loading overlay, all created by
 * createContentView, which must run before any other member. LoadAppsTask lists launchable
 * activities off the main thread, marks those whose key is in TAB_HIDDEN_APPS as selected and
 * stores the sorted list in appItems; its post-execute step shows the selected ones in a
 * four-column grid. reloadHiddenApps turns the current selections back into table rows, drops
 * newly hidden apps from the recent-apps preference and reloads. handleBack closes overlays, then
 * the picker, one per press.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.adapters.AppListAdapter;
import app.adapters.HiddenAppsAdapter;
import app.db.LauncherDatabase;
import app.format.AppState;
import app.format.BackHandler;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.HexFormat.LabelOrder;
import app.format.AppSettings;
import app.geometry.DrawHelper;
import app.geometry.GeometryHelper;
import app.lockedapps.TextHelper;
import app.model.AppEntry;
import app.settings2.AppRowView;
import app.settings2.PanelBase;
import app.settings2.StrokeGlyphView;
import sync.AppSync;

/**
 * Panel for the hidden-apps screen; as a BackHandler it answers back presses and new intents
 * through handleBack and handleNewIntent, and the listeners it creates receive this page.
 */
public final class HiddenAppsPage extends PanelBase implements BackHandler {
    /**
     * Four-column grid of the apps marked hidden; starts GONE and is shown by LoadAppsTask only
     * when at least one app is selected.
     */
    public RecyclerView hiddenAppsList;
    /**
     * Replaced with a new adapter each time LoadAppsTask finishes.
     */
    public HiddenAppsAdapter appsAdapter;
    public AppListAdapter pickerAdapter;
    /**
     * Single-column list, GONE at first; while it is visible, handleBack saves selections through
     * reloadHiddenApps before hiding it.
     */
    public RecyclerView appsPickerList;
    /**
     * Overlays that handleBack closes in this order, options first; each is removed only while its
     * parent is rootContainer and is then set to null.
     */
    public RelativeLayout optionsOverlay;
    public RelativeLayout searchOverlay;
    public RelativeLayout settingsOverlay;

    /**
     * Full-screen layer added to root; the content column and the loading overlay hang from it,
     * and overlays are removed from it.
     */
    public RelativeLayout rootContainer;

    /**
     * Every launchable activity from the last load, sorted, with selected meaning hidden; written
     * by LoadAppsTask.doInBackground, so reloadHiddenApps and onPostExecute need a finished load.
     */
    public List<AppEntry> appItems;

    /**
     * Header button whose click goes to AppListOpenListener; handleBack makes it visible again
     * when the picker closes.
     */
    public ImageView addButton;

    /**
     * Icon pixel size handed to HiddenAppsAdapter, derived in createContentView.
     */
    public int iconSize;

    /**
     * Half-transparent cover with a please-wait message, shown while LoadAppsTask runs.
     */
    public RelativeLayout loadingOverlay;

    /**
     * Key, in getKey form, of one app to unselect at the next reloadHiddenApps; the first matching
     * entry is unselected and the field is reset, so it acts once.
     */
    public String pendingPackageKey = "";

    /**
     * Message shown instead of hiddenAppsList when no app is hidden; both share the same weighted
     * slot.
     */
    public TextView emptyText;

    /**
     * Grid cell settings; appGridOptions uses square cells of cellWidth, while hiddenGridOptions
     * uses cellWidth by cellHeight and is the one passed to HiddenAppsAdapter.
     */
    public GridConfig appGridOptions,hiddenGridOptions;

    /**
     * Set to this in createContentView and passed to HiddenAppsAdapter.
     */
    public HiddenAppsPage activePage;

    /**
     * Detaches overlay from page.rootContainer only when it is a direct child there; a null
     * container or overlay, or an overlay held by another parent, is left alone, and unlike
     * handleBack the caller's field is not cleared.
     */
    public static void removeOverlay(HiddenAppsPage page, RelativeLayout overlay) {
        if (page.rootContainer != null && overlay != null) {
            ViewParent parent = overlay.getParent();
            ViewGroup container = page.rootContainer;
            if (parent == container) {
                container.removeView(overlay);
            }
        }
    }

    /**
     * Builds one menu row: an AppRowView of width by height holding a horizontal LinearLayout with
     * a white-tinted icon and a bold white label, and returns the row for the caller to add.
     */
    public final RelativeLayout createMenuRow(int iconMargin, int containerWidth, int width, int height, int iconRes, String label) {
        AppRowView row = new AppRowView(context, width, height, themeColor);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(width, height);
        row.setLayoutParams(rowParams);
        // Padding is unit at top and bottom and twice unit at the sides.
        int verticalPadding = unit;
        int horizontalPadding = verticalPadding * 2;
        row.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout rowContent = new LinearLayout(context);
        rowContent.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        rowContent.setOrientation(LinearLayout.HORIZONTAL);
        // Centers the content in a container of containerWidth; for containerWidth 1080 and width
        // 800 the x offset is 540 - 400 = 140.
        rowContent.setX(containerWidth / 2.0F - width / 2.0F);
        rowContent.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(rowContent);

        ImageView icon = new ImageView(context);
        // The icon is height minus iconMargin wide and half of height tall; for height 120 and
        // iconMargin 20 that is 100 by 60.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(height - iconMargin, height * 50 / 100);
        iconParams.setMargins(iconMargin, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        icon.setColorFilter(Color.WHITE);
        rowContent.addView(icon);

        TextView text = new TextView(context);
        // The label fills the rest of the row, starting iconMargin after the icon.
        ViewGroup.MarginLayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        textParams.setMargins(iconMargin, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setText(label);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        HexFormat.styleText(text, 14, textSize, "ffffff", typeface, Typeface.BOLD);
        rowContent.addView(text);
        return row;
    }

    /**
     * Builds the whole view tree, starts the first LoadAppsTask, asks for device credentials when
     * the hidden-app lock is on, and returns root with rootContainer inside it.
     */
    public View createContentView() {

        init();

        // activePage must be set before the load's post-execute step passes it to the adapter.
        activePage=this;

        theme.getIconShapeColor();

        // Cell sizes are percentages of screen width; for screenWidth 1080 and a base width of 20
        // percent, cellWidth is 216.
        int cellWidth = screenWidth *  theme.getIconBaseWidthPer() / 100;
        int cellHeight = screenWidth *  theme.getIconBaseHeightPer() / 100;

        int shapeW = cellWidth * theme.getIntPref(R.string.pref_key__icon_shape_width_per, 100) / 100;

        // Continuing that example with a shape width of 100 percent and an image width of 60
        // percent, shapeW is 216 and iconSize is 12960 / 100 = 129, as integer division drops the
        // fraction.
        iconSize = shapeW * theme.getIconImageWidthPer() / 100;
        // The same array becomes layoutRules of both configs, so a change to its contents affects
        // both.
        int[] spans = {15};

        appGridOptions= new GridConfig();
        appGridOptions.width=cellWidth;
        // Height is cellWidth here too, giving square cells, unlike hiddenGridOptions.
        appGridOptions.height=cellWidth;

        Objects.requireNonNull(theme);
        appGridOptions.padding = unit;
        appGridOptions.widthPercent = 90;
        appGridOptions.heightPercent = 90;

        appGridOptions.iconWidthPercent=AppSettings.instance.getIconImageWidthPer();
        appGridOptions.iconHeightPercent=AppSettings.instance.getIconImageHeightPer();

        appGridOptions.fontSize = textSize;
        appGridOptions.typeface = typeface;

        appGridOptions.showLabel = true;
        appGridOptions.x = 0;
        appGridOptions.y = 0;
        appGridOptions.iconPercent = 0;

        appGridOptions.layoutRules=spans;

        appGridOptions.clickable = true;
        appGridOptions.longClickable = false;


        appGridOptions.textColor=textColor;



        hiddenGridOptions= new GridConfig();
        hiddenGridOptions.width=cellWidth;
        // This config uses cellHeight, so its cells follow the base height percentage.
        hiddenGridOptions.height=cellHeight;

        Objects.requireNonNull(theme);
        hiddenGridOptions.padding = unit;
        hiddenGridOptions.widthPercent = 90;
        hiddenGridOptions.heightPercent = 90;

        hiddenGridOptions.iconWidthPercent=AppSettings.instance.getIconImageWidthPer();
        hiddenGridOptions.iconHeightPercent=AppSettings.instance.getIconImageHeightPer();

        hiddenGridOptions.fontSize = textSize;
        hiddenGridOptions.typeface = typeface;

        hiddenGridOptions.showLabel = true;
        hiddenGridOptions.x = 0;
        hiddenGridOptions.y = 0;
        hiddenGridOptions.iconPercent = 0;

        hiddenGridOptions.layoutRules=spans;

        hiddenGridOptions.clickable = true;
        hiddenGridOptions.longClickable = false;

        hiddenGridOptions.textColor=textColor;

        // Registers this page as the launcher's current screen.
        Launcher.instance.activeScreen=this;


        rootContainer = new RelativeLayout(context);
        rootContainer.setBackgroundColor (Color.parseColor("#"+headerColor));
        // rootContainer copies root's layout params and takes the header color so it covers the
        // same area.
        rootContainer.setLayoutParams(root.getLayoutParams());

        root.addView(rootContainer);
        LinearLayout content = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(contentParam);
        content.setBackgroundColor(Color.parseColor("#" + headerColor));
        content.setOrientation(LinearLayout.VERTICAL);
        rootContainer.addView(content);


        // The header is 96 percent of screen width and one sixth of it tall; setX below shifts it
        // by 2 percent so equal margins remain on both sides.
        StrokeGlyphView headerRow = new StrokeGlyphView(context,(int)(screenWidth* 96/100),
                screenWidth/6, themeColor,theme);


        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                (int)(screenWidth* 96/100), screenWidth /6);
        headerRow.setLayoutParams(headerParams);
        headerRow.setX(2*screenWidth/ 100F);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setBackgroundColor(Color.TRANSPARENT);
        content.addView(headerRow);

        // Each header button is a screenWidth/6 square with screenWidth/18 padding on every side;
        // for 1080 that is a 180 square with a 60 pixel image area in the middle.
        int iconDistribution = screenWidth /18;
        ImageView back = new ImageView(context);
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
                screenWidth /6, screenWidth /6);
        back.setLayoutParams(backParams);
        back.setPadding(iconDistribution, iconDistribution, iconDistribution, iconDistribution);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#"+secondaryTextColor));

        headerRow.addView(back);

        back.setOnClickListener(new ToggleViewListener(this));

        TextView hiddenAppsTitle = new TextView(context);
        // Weight 1 lets the title take the space left between back and the two right-hand buttons.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                (int)(screenWidth* 50/100),screenWidth/6,1f);
        titleParams.setMargins(0,0,0,0);
        hiddenAppsTitle.setLayoutParams(titleParams);
        DrawHelper.setTextFromRes(context, R.string.hiddenApps, hiddenAppsTitle);
        HexFormat.styleText(hiddenAppsTitle, 18, textSize, textColor, typeface, Typeface.BOLD);
        hiddenAppsTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        headerRow.addView(hiddenAppsTitle);

        addButton = new ImageView(context);
        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(
                screenWidth/6, screenWidth /6);


        addButton.setLayoutParams(addParams);
        addButton.setPadding(iconDistribution, iconDistribution, iconDistribution, iconDistribution);
        Drawable drawable = context.getResources().getDrawable(R.drawable.add);
        addButton.setImageDrawable(drawable);
        GeometryHelper.appendColorFilter(new StringBuilder().append("#"),secondaryTextColor, addButton);
        headerRow.addView(addButton);


        addButton.setOnClickListener(new AppListOpenListener(this, context));

        ImageView optionsBtn = new ImageView(context);
        LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(
                screenWidth /6, screenWidth /6);
        optionsBtn.setLayoutParams(optionsParams);
        optionsBtn.setPadding(iconDistribution, iconDistribution, iconDistribution, iconDistribution);
        optionsBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.dots_vertical));
        optionsBtn.setColorFilter(Color.parseColor("#"+secondaryTextColor));
        headerRow.addView(optionsBtn);

        optionsBtn.setOnClickListener(new PasswordDialogListener(this));

        View card = createLine();

        content.addView(card);


        emptyText = new TextView(context);
        // Height 0 with weight 1 lets whichever of emptyText, hiddenAppsList and appsPickerList is
        // visible fill the space under the header, since GONE views take no room.
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0,1f);
        emptyText.setLayoutParams(emptyParams);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        DrawHelper.setTextFromRes(context, R.string.noHiddenApp, emptyText);
        HexFormat.styleText(emptyText, 16, textSize, textColor, typeface, Typeface.NORMAL);
        content.addView(emptyText);

        hiddenAppsList = new RecyclerView(context,null);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0,1f);
        hiddenAppsList.setLayoutParams(listParams);
        // Hidden until LoadAppsTask knows whether any app is hidden.
        hiddenAppsList.setVisibility(View.GONE);
        hiddenAppsList.setBackgroundColor(Color.TRANSPARENT);
        content.addView(hiddenAppsList);

        // The "#80" prefix gives the header color an alpha of 0x80, so the overlay is half
        // transparent over the content.
        loadingOverlay = HexFormat.createLoadingLayout(
                screenWidth, unit,
                context.getResources().getString(R.string.please_wait),
                "#80" + headerColor, "#" + textColor
        );
        loadingOverlay.setVisibility(View.VISIBLE);
        rootContainer.addView(loadingOverlay);

        // The load runs while the rest of the view is built; its completion step runs later on the
        // main thread.
        LoadAppsTask loadTask = new LoadAppsTask();
        loadTask.execute();

        // A hide or unhide on an earlier visit sets the flag; it is cleared before the check so
        // that every opening asks for the device credentials.
        AppState.isLoaded=false;

        // Ask for the device credentials before the hidden apps are shown
        if (!AppState.isLoaded&&theme.isHiddenAppLockDone()){

                // Credentials are asked only when the keyguard service exists; without a secure
                // lock a toast is shown and the page opens anyway.
                KeyguardManager mKeyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                if(mKeyguardManager!=null) {

                    if ((!mKeyguardManager.isKeyguardSecure())) {
                        Toast.makeText(activity,
                                "No any security setup done by user(pattern or password or pin or fingerprint",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Request code 241 lets the activity tell this credential result apart in
                        // onActivityResult.
                        Intent i = mKeyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                        activity.startActivityForResult(i, 241);
                    }
                }
        }


        appsPickerList = new RecyclerView(context,null);
        // Reuses listParams, the same weighted height-0 params object as hiddenAppsList.
        appsPickerList.setLayoutParams(listParams);
        appsPickerList.setVisibility(View.GONE);
        content.addView(appsPickerList);

        // Setup layout manager for app picker list
        LinearLayoutManager pickerLayoutManager = new GridLayoutManager(context, 1);
        pickerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appsPickerList.setLayoutManager(pickerLayoutManager);
        // Returns root, not rootContainer.
        return root;
    }

    @Override
    public boolean handleNewIntent() {
        Launcher.instance.refreshAppCache();
        HexFormat.resetState();
        return false;
    }

    @Override
    public boolean handleBack() {

        if (rootContainer != null && optionsOverlay != null && optionsOverlay.getParent() == rootContainer) {
            rootContainer.removeView(optionsOverlay);
            optionsOverlay = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }

        if (rootContainer != null && searchOverlay != null && searchOverlay.getParent() == rootContainer) {
            rootContainer.removeView(searchOverlay);
            searchOverlay = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }

        if (rootContainer != null && settingsOverlay != null && settingsOverlay.getParent() == rootContainer) {
            rootContainer.removeView(settingsOverlay);
            settingsOverlay = null;
            Launcher.instance.refreshBannerAd();
            return true;
        }


        // Closing the picker first runs reloadHiddenApps, so the picker's selections are saved
        // before it hides.
        if (appsPickerList.getVisibility() == View.VISIBLE) {
            reloadHiddenApps();
            appsPickerList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            return true;
        }

        Launcher.instance.refreshAppCache();
        Launcher.instance.showInterstitialAd();
        return false;
    }

    /**
     * Turns the selected flags in appItems into the hidden-app set: it rewrites TAB_HIDDEN_APPS,
     * strips newly hidden apps from the recent-apps preference and starts a reload, or shows the
     * empty text when nothing is selected. appItems must already be loaded.
     */
    public void reloadHiddenApps() {

        String recentApps = theme.getRecentApps();
        HashSet<String> recentSet = new HashSet<>();

        if (recentApps != null) {
            // The recent-apps value is a "//"-separated list of "title##package##activity"
            // records. Keys are rebuilt as "activity##package", the layout appItems' getKey gives.
            for (String entry : recentApps.split("//")) {
                String[] parts = entry.split("##");
                if (parts.length == 3&&parts[2] != null && parts[1] != null) {
                    // For a record "Clock##pkg.a##pkg.a.Main" the key is "pkg.a.Main##pkg.a";
                    // records without exactly three parts are skipped.
                    recentSet.add(parts[2] + "##" + parts[1]);
                }
            }
        }


        List<AppEntry> hiddenApps = new ArrayList<>();
        HashSet<String> deleteApps = new HashSet<>();
        HashSet<String> saveApps = new HashSet<>();

        // Each entry either matches pendingPackageKey and is unselected, or, if selected, is
        // copied into hiddenApps and its key into saveApps.
        for (int i = 0; i < appItems.size(); i++) {
            if(appItems.get(i).getKey().equals(pendingPackageKey)){
                appItems.get(i).selected=false;
                // Resetting here means only the first matching entry is unselected.
                pendingPackageKey="";

            } else if (appItems.get(i).selected) {
                // A fresh AppEntry carries just label, packageName and activityName into the table
                // write.
                AppEntry appInfo = new AppEntry();
                appInfo.label = appItems.get(i).label;
                appInfo.packageName = appItems.get(i).packageName;
                appInfo.activityName = appItems.get(i).activityName;

                // Selected apps that also appear in recent apps are collected for removal from
                // that list.
                if (recentSet.contains(appItems.get(i).getKey())){
                    deleteApps.add(appItems.get(i).getKey());
                }

                hiddenApps.add(appInfo);
                saveApps.add(appItems.get(i).getKey());
            }
        }


        // The preference is rewritten only when at least one recent app is being hidden.
        if (deleteApps.size()>0){
            StringBuilder resultBuilder = new StringBuilder();
            String apps = theme.getRecentApps();

            HashSet<String> valid = new HashSet<>();

            // When the stored value is null nothing is rewritten.
            if (apps != null) {

                String[] tokens = apps.split("//");


                for (String t : tokens) {
                    String[] parts = t.split("##");
                    // Only records with three non-blank parts are kept; blank or malformed ones
                    // are dropped from the rewritten value.
                    if (parts.length == 3
                            && parts[2] != null && !parts[2].isEmpty() && !parts[2].trim().equals("")
                            && parts[1] != null && !parts[1].isEmpty() && !parts[1].trim().equals("")
                            && parts[0] != null && !parts[0].isEmpty() && !parts[0].trim().equals("")) {
                        String title = parts[0];
                        String pkg = parts[1];
                        String act = parts[2];
                        String appKey=act+"##"+pkg;

                        // Records of apps not being hidden are written back as title##pkg##act
                        // followed by "//", and their keys are gathered in valid.
                        if (!deleteApps.contains(appKey)) {
                            TextHelper.appendFour(resultBuilder, title, "##", pkg, "##");
                            resultBuilder.append(act).append("//");
                            valid.add(appKey);
                        }
                    }
                }

                // AppSync.appendRecentApps receives the kept keys, the builder and every selected
                // key before the result is saved.
                AppSync.appendRecentApps(valid, resultBuilder, saveApps);



                theme.setRecentAppsValue(resultBuilder.toString());


            }
        }

        // With at least one selected app the table is cleared and refilled by one INSERT, so it
        // ends up holding exactly the current selections.
        if (hiddenApps.size()>0){
            LauncherDatabase db = LauncherDatabase.INSTANCE;

            db.db.execSQL("delete from TAB_HIDDEN_APPS");

            StringBuilder allQueryInsrt = new StringBuilder();


            StringBuilder allQueryValuesBuilder = new StringBuilder();

            for (int i = 0; i < hiddenApps.size(); i++) {



                // sqlEscapeString wraps each value in single quotes and doubles any inner quote,
                // so a label It's Time becomes 'It''s Time'.
                String name = DatabaseUtils.sqlEscapeString(hiddenApps.get(i).label);
                // The entries follow the loader's crossed fields, so the package column takes
                // activityName and the activity column takes packageName.
                String packg = DatabaseUtils.sqlEscapeString(hiddenApps.get(i).activityName);
                String activityName = DatabaseUtils.sqlEscapeString(hiddenApps.get(i).packageName);



                allQueryValuesBuilder.append("(");
                allQueryValuesBuilder.append(name);  //app_name
                allQueryValuesBuilder.append(",");
                allQueryValuesBuilder.append(packg); //packg
                allQueryValuesBuilder.append(",");
                allQueryValuesBuilder.append(activityName);  //activity_name
                allQueryValuesBuilder.append(")");

                // Tuples are joined by a comma and newline and the last ends with a semicolon; two
                // apps give ('A','x','y'), then ('B','z','w'); on the next line.
                if (i == hiddenApps.size() - 1) {
                    allQueryValuesBuilder.append(";");
                } else {
                    allQueryValuesBuilder.append(",\n");
                }


            }

            // The column list and the VALUES part are joined into one statement that inserts every
            // row at once.
            TextHelper.appendFour(allQueryInsrt, "INSERT INTO ", "TAB_HIDDEN_APPS", "(", "COL_HIDDEN_APP_NAME");
            TextHelper.appendFour(allQueryInsrt, ",", "COL_HIDDEN_APPS_PACKG", ",", "COL_HIDDEN_APPS_ACTIVITY");
            allQueryInsrt.append(") VALUES ").append(allQueryValuesBuilder);
            db.db.execSQL(allQueryInsrt.toString());


            // The flag is set before the reload; createContentView clears it before its check.
            AppState.isLoaded = true;
            // Reloads so the grid reflects the saved table.
            new LoadAppsTask().execute();


        }else {
            // With nothing selected the table is emptied and the empty message shown without a
            // reload, so appItems keeps its current flags.
            LauncherDatabase.INSTANCE.db.execSQL("delete from TAB_HIDDEN_APPS");
            hiddenAppsList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Loads launchable apps off the main thread into appItems, then rebuilds the hidden-apps grid
     * on the main thread; createContentView and reloadHiddenApps each start a fresh instance.
     */
    public final class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            final HiddenAppsPage dock=HiddenAppsPage.this;
            final LabelOrder comparator = HexFormat.defaultOrder;

            HashSet<String> hiddenApps = LauncherDatabase.INSTANCE.getHiddenApps();

            List<AppEntry> userApps = new ArrayList<>();
            PackageManager pm = Launcher.instance.getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> launchables = pm.queryIntentActivities(mainIntent, 0);
            for (ResolveInfo resolveInfo : launchables) {
                try {
                    String pkg = resolveInfo.activityInfo.packageName;
                    String act = resolveInfo.activityInfo.name;
                    String appName = resolveInfo.activityInfo.loadLabel(pm).toString();
                    // An empty label is replaced with a fixed fallback string before sorting.
                    if (appName.isEmpty()) {
                        appName = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                    }
                    AppEntry appInfo = new AppEntry();
                    appInfo.label = appName;
                    // Filled like AppListLoader: packageName holds the activity class and
                    // activityName the package, so getKey() gives the stored "activity##package".
                    appInfo.packageName = act;
                    appInfo.activityName = pkg;
                    // A null set from getHiddenApps leaves every entry unselected.
                    appInfo.selected = hiddenApps != null && hiddenApps.contains(appInfo.getKey());
                    userApps.add(appInfo);
                } catch (Exception ex) {
                    continue;
                }
            }

            Collections.sort(userApps, comparator);

            // appItems is replaced as a whole with a new list rather than edited in place.
            dock.appItems = userApps;

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            final HiddenAppsPage dock=HiddenAppsPage.this;
            dock.loadingOverlay.setVisibility(View.GONE);

            List<AppEntry> selectedApps = new ArrayList<>();
            for (int i = 0; i < appItems.size(); i++) {
                if (appItems.get(i).selected) {
                    selectedApps.add(appItems.get(i));
                }
            }
            if(selectedApps.size()==0){
                hiddenAppsList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }else {
                hiddenAppsList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            // The adapter gets hiddenGridOptions and activePage, so createContentView must have
            // set both.
            appsAdapter = new HiddenAppsAdapter(context, selectedApps,
                    screenWidth, iconSize, hiddenGridOptions, activePage, rootContainer);
            // Setup layout manager for hidden apps list
            LinearLayoutManager hiddenAppsLayoutManager = new GridLayoutManager(context, 4);
            hiddenAppsLayoutManager.setOrientation(RecyclerView.VERTICAL);
            dock.hiddenAppsList.setLayoutManager(hiddenAppsLayoutManager);
            dock.hiddenAppsList.setAdapter(appsAdapter);
        }

        @Override
        public void onPreExecute() {
            final HiddenAppsPage dock=HiddenAppsPage.this;
            dock.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }
}
