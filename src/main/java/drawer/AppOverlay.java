package drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applist.AppSectionAdapter;
import app.drawer.AppGridAdapter;
import app.drawer.AppSearchWatcher;
import app.drawer.ClearSearchClickListener;
import app.drawer.KeyboardHideScrollListener;
import app.drawer.SearchActionListener;
import app.format.AppListListener;
import app.format.AppSetup;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.geometry.DrawHelper;
import app.model.AppEntry;
import app.overlay.AppMenuDialog;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import panel.SlidingPanel;

/**
 * Page 1 of the home pager, the app drawer: a search bar over the installed apps (a grid, or A-Z
 * sections when the list type is LIST_TYPE; hidden apps are already left out by the loader).
 * Touching the search bar slides up the search panel: the recent apps while the text is empty, the
 * apps whose label matches while text is typed (AppSearchWatcher). The drawer listens to the app
 * list and is the panel the coordinator refreshes on theme and font changes.
 */
public final class AppOverlay implements AppListListener {

    public final Launcher activity;
    public final Context context;
    public final RelativeLayout container;

    /** The drawer's own copy of the loaded apps. */
    public List<AppEntry> apps;
    /** The same apps as launch targets, used to replace the icons of a removed app. */
    public List<IntentInfo> shortcuts;

    public RelativeLayout searchBar;
    public EditText searchField;
    public View clearButton;
    public boolean searchActive;

    /** The list of all apps under the search bar. */
    public RecyclerView moreView;
    public AppGridAdapter listAdapter;
    public String listType;

    public SlidingPanel slidingPanel;
    public TextView titleView;
    public RelativeLayout resultsView;
    public RecyclerView recyclerView;
    public AppGridAdapter adapter;

    /** The long-press menu layer, while it shows. */
    public RelativeLayout backgroundLayer;

    public final GridConfig gridConfig;
    public final int unit;
    public final int barHeight;

    /**
     * Launcher.instance must be set. The constructor builds the views, then registers as the
     * refresh panel and the loader's listener, and shows the apps loaded so far.
     */
    public AppOverlay(RelativeLayout layout) {
        this.container = layout;
        this.activity = Launcher.instance;
        this.context = activity;
        this.unit = activity.unitMargin;
        int screenWidth = activity.screenWidth;
        this.apps = new ArrayList<>();
        this.shortcuts = new ArrayList<>();

        // Four columns with five gaps of 20 px (AppGridAdapter's left margin); cells are 160% as
        // tall as wide, as in the quick search.
        gridConfig = new GridConfig();
        // A screen 1080 px wide gives cells (1080 - 100) / 4 = 245 px wide and 392 px tall.
        gridConfig.width = (screenWidth - 20 * 5) / 4;
        gridConfig.height = gridConfig.width * 160 / 100;
        gridConfig.padding = unit;
        gridConfig.widthPercent = 80;
        gridConfig.heightPercent = 80;
        gridConfig.iconWidthPercent = AppSetup.getSettings().getIconImageWidthPer();
        gridConfig.iconHeightPercent = AppSetup.getSettings().getIconImageHeightPer();
        gridConfig.fontSize = activity.getFontSize();
        gridConfig.textColor = activity.fontColor;
        gridConfig.typeface = activity.getTypeface();
        gridConfig.showLabel = true;
        gridConfig.clickable = true;
        gridConfig.longClickable = true;

        // Search bar: 1/9 of the width tall, inset by 4 units, below the status bar.
        barHeight = screenWidth / 9;
        // A screen 1080 px wide gives a bar 120 px tall with icons of 60 px. The clear icon is 48
        // px.
        int iconSize = barHeight * 50 / 100;
        searchBar = new RelativeLayout(context);
        // The bar width subtracts the left and right margins of 4 units each.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(screenWidth - unit * 8, barHeight);
        barParams.setMargins(unit * 4, unit * 4, unit * 4, unit * 2);
        searchBar.setLayoutParams(barParams);
        searchBar.setId(View.generateViewId());
        container.addView(searchBar);
        ImageView searchIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIcon.setLayoutParams(iconParams);
        searchIcon.setX(unit * 2);
        searchIcon.setImageResource(R.drawable.search);
        searchIcon.setColorFilter(Color.WHITE);
        searchBar.addView(searchIcon);
        searchField = new EditText(context);
        RelativeLayout.LayoutParams fieldParams = new RelativeLayout.LayoutParams(-1, -1);
        // Equal side margins leave room for the search icon on the left and the clear icon on the
        // right.
        fieldParams.setMargins(unit * 3 + iconSize, 0, unit * 3 + iconSize, 0);
        searchField.setLayoutParams(fieldParams);
        searchField.setBackgroundColor(Color.TRANSPARENT);
        searchField.setSingleLine(true);
        searchField.setTextSize(14.0F);
        searchField.setTextColor(Color.WHITE);
        searchField.setHintTextColor(Color.parseColor("#B3FFFFFF"));
        searchField.setHint(context.getResources().getString(R.string.search));
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the soft keyboard shows a search key.
        searchField.setImeOptions(3);
        searchBar.addView(searchField);
        ImageView clearIcon = new ImageView(context);
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(iconSize * 80 / 100, iconSize * 80 / 100);
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clearParams.setMargins(0, 0, unit * 2, 0);
        clearIcon.setLayoutParams(clearParams);
        clearIcon.setImageResource(R.drawable.cancel);
        clearIcon.setColorFilter(Color.WHITE);
        clearIcon.setVisibility(View.GONE);
        searchBar.addView(clearIcon);
        clearButton = clearIcon;

        // All apps, under the search bar.
        moreView = new RecyclerView(context);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -1);
        listParams.addRule(RelativeLayout.BELOW, searchBar.getId());
        moreView.setLayoutParams(listParams);
        // With clipping off, items scroll through the bottom padding instead of stopping above it.
        moreView.setClipToPadding(false);
        moreView.setPadding(0, 0, 0, unit * 4);
        moreView.addOnScrollListener(new KeyboardHideScrollListener(this));
        container.addView(moreView);
        listAdapter = new AppGridAdapter(gridConfig, container, this);

        // The search panel: the title and the recent apps or search results, over the list.
        slidingPanel = new SlidingPanel(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(-1, -1);
        panelParams.addRule(RelativeLayout.BELOW, searchBar.getId());
        slidingPanel.setLayoutParams(panelParams);
        slidingPanel.setBackgroundColor(Color.parseColor("#E6000000"));
        // A clickable panel takes the touches, so they do not reach the list beneath it.
        slidingPanel.setClickable(true);
        container.addView(slidingPanel);
        LinearLayout panelContent = new LinearLayout(context);
        panelContent.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        panelContent.setOrientation(LinearLayout.VERTICAL);
        slidingPanel.addView(panelContent);
        titleView = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleView.setLayoutParams(titleParams);
        titleView.setPadding(unit * 5, unit * 2, unit * 5, unit * 2);
        DrawHelper.setTextFromRes(activity, R.string.recent_apps, titleView);
        panelContent.addView(titleView);
        resultsView = new RelativeLayout(context);
        resultsView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        panelContent.addView(resultsView);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        GridLayoutManager resultsManager = new GridLayoutManager(context, 4);
        resultsManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(resultsManager);
        recyclerView.addOnScrollListener(new KeyboardHideScrollListener(this));
        resultsView.addView(recyclerView);
        adapter = new AppGridAdapter(gridConfig, container, this);
        recyclerView.setAdapter(adapter);

        // Watchers run in the order added, so AppSearchWatcher sees each change before the watcher
        // below opens the panel.
        searchField.addTextChangedListener(new AppSearchWatcher(this));
        searchField.setOnEditorActionListener(new SearchActionListener());
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        // Typed text shows in the search panel, which opens for it.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only text typed while the panel is closed opens it. Clearing the text does not
                // close it.
                if (editable.length() > 0 && !slidingPanel.isOpen) {
                    slidingPanel.open();
                    searchActive = true;
                }
            }
        });
        // Touching the bar opens the search panel with the recent apps (the empty-text case of
        // the watcher).
        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the field handle the touch too, so it still takes focus and
                // raises the keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP && !slidingPanel.isOpen) {
                    openSearch();
                }
                return false;
            }
        });

        showList();
        // showList has already recorded the list type, so refresh finds no change and does not
        // build the list twice.
        refresh();
        Launcher.launcherState.panel = this;
        AppSetup.getAppListLoader().listener = this;
        // If the loader has no list yet, onAppsLoaded returns at once and the drawer stays empty
        // until the loader calls back.
        onAppsLoaded(AppSetup.getAppListLoader().apps);
    }

    /**
     * Opens the search panel on the current text: the recents when it is empty.
     */
    public final void openSearch() {
        slidingPanel.open();
        searchActive = true;
        searchAgain();
    }

    /**
     * Runs the search watcher again on the current text (after the panel opens or the apps
     * change), keeping the cursor at the end.
     */
    public final void searchAgain() {
        String text = searchField.getText().toString();
        // Setting the same text fires the text watchers again, rerunning the search. setText moves
        // the cursor to the start, hence the selection after it.
        searchField.setText(text);
        searchField.setSelection(text.length());
    }

    /**
     * Sets the list under the search bar for the chosen list type: the app grid, or one
     * AppSectionView per starting letter.
     */
    public final void showList() {
        listType = activity.getAppListType();
        // Any list type other than "LIST_TYPE", null included, gives the grid.
        if ("LIST_TYPE".equals(listType)) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            moreView.setLayoutManager(manager);
            // The sections are rebuilt from apps on every call, while the grid reuses listAdapter.
            moreView.setAdapter(new AppSectionAdapter(buildSections(apps), activity.screenWidth));
        } else {
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            manager.setOrientation(RecyclerView.VERTICAL);
            moreView.setLayoutManager(manager);
            listAdapter.setApps(apps);
            moreView.setAdapter(listAdapter);
        }
    }

    /**
     * Groups the sorted apps by the upper-case first letter of their label; labels that do not
     * start with a letter go under "#".
     */
    public static List<HashMap<String, Object>> buildSections(List<AppEntry> apps) {
        // Only neighbouring apps are grouped, so the list must be sorted by label. "Apple",
        // "Bank", "Atlas" give sections A, B, A, and an empty list gives no sections.
        ArrayList<HashMap<String, Object>> sections = new ArrayList<>();
        HashMap<String, Object> section = null;
        for (AppEntry entry : apps) {
            String alphabet = "#";
            // Character.isLetter is true for non-Latin letters too, so such a label gets its own
            // upper-cased section. Digits, symbols and empty or null labels go under "#".
            if (entry.label != null && !entry.label.isEmpty() && Character.isLetter(entry.label.charAt(0))) {
                alphabet = entry.label.substring(0, 1).toUpperCase();
            }
            if (section == null || !alphabet.equals(section.get("SECTION_ALPHABET"))) {
                section = new HashMap<>();
                section.put("SECTION_ALPHABET", alphabet);
                section.put("SECTION_LIST", new ArrayList<AppEntry>());
                sections.add(section);
            }
            ((List<AppEntry>) section.get("SECTION_LIST")).add(entry);
        }
        return sections;
    }

    /**
     * Applies the current theme colour, font and list type.
     */
    public final void refresh() {
        Typeface typeface = activity.getTypeface();
        gridConfig.fontSize = activity.getFontSize();
        gridConfig.textColor = activity.fontColor;
        gridConfig.typeface = typeface;
        // The fill puts alpha 4D (about 30% opaque) before the theme colour, so that colour must
        // be six hex digits.
        HexFormat.setRoundedBackground(searchBar, "4D" + activity.getThemeColor(), activity.getThemeColor(), unit / 5, unit * 4);
        searchField.setTypeface(typeface);
        HexFormat.styleText(titleView, 14, activity.getFontSize(), activity.fontColor, typeface, Typeface.BOLD);
        // A changed list type rebuilds the list. Otherwise the items are only rebound to take the
        // new font and colours.
        if (!activity.getAppListType().equals(listType)) {
            showList();
        } else if (moreView.getAdapter() != null) {
            moreView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A new app list: the drawer keeps a copy, redraws its list and runs the search again.
     */
    @Override
    public final void onAppsLoaded(List loaded) {
        if (loaded == null) {
            return;
        }
        // The list is copied, so later changes to the loader's list reach the drawer only through
        // the next callback.
        apps = new ArrayList<AppEntry>(loaded);
        shortcuts = new ArrayList<>();
        for (AppEntry entry : apps) {
            // Loaded entries hold the package in activityName and the class in packageName.
            IntentInfo info = new IntentInfo();
            info.appName = entry.label;
            info.packageName = entry.activityName;
            info.activityName = entry.packageName;
            shortcuts.add(info);
        }
        showList();
        // The search reruns only while the panel shows, so open results pick up added or removed
        // apps.
        if (slidingPanel.isOpen) {
            searchAgain();
        }
    }

    /**
     * Closes the long-press menu and gives the system bars back their home colours.
     */
    public final void closeDrawer() {
        if (backgroundLayer != null) {
            // The layer is removed only while it is still the container's child. The reference is
            // cleared either way, so a second call removes nothing.
            if (backgroundLayer.getParent() == container) {
                container.removeView(backgroundLayer);
            }
            backgroundLayer = null;
        }
        HexFormat.setBarColors("00000000", "02000000");
    }

    /**
     * A long-press menu button: the same outlined icon-and-label row as the app list's menu.
     */
    public final View createActionButton(Context context, Typeface typeface, int padding, int menuWidth, int buttonWidth, int buttonHeight, int iconRes, String label, String colorHex, int fontSize, String fontColor) {
        // Each call uses a new AppMenuDialog, so these buttons look the same as the app list's
        // menu buttons.
        return new AppMenuDialog().createMenuButton(context, typeface, padding, menuWidth, buttonWidth, buttonHeight, iconRes, label, colorHex, fontSize, fontColor);
    }
}
