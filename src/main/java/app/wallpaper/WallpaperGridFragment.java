/*
 * Builds a panel that lists the wallpaper patterns in a grid. createView fills wallpaperIds,
 * inflates the activity_wallpaper layout into root, tints its top bar with the header colour and
 * adds a RecyclerView. A WallpaperAdapter on that view receives the ids along with the theme's
 * sizes, colours and font. The back icon closes through GridCloseListener, and handleBack resets
 * HexFormat and returns false.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.BackHandler;
import app.format.HexFormat;
import app.format.SettingsHolder;
import app.pattern.PatternFactory;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;

import text.StringBuilders;

/**
 * <p>
 * The panel that lists the available wallpapers in a grid
 */
final public class WallpaperGridFragment extends PanelBase implements BackHandler
{
    /**
     * The ids of the listed wallpapers
     */
    final public ArrayList<Integer> wallpaperIds = new ArrayList<>();

    /**
     * Takes no action on a new intent and always returns false.
     */
    @Override
    public boolean handleNewIntent()
    {
        return false;
    }

    /*
     Initializes the view and returns the container layout for use in its activity's display.
     */
    public final View createView()
    {
        init();
        // Lists the pattern ids 1 to PatternFactory.PATTERN_COUNT; each createView call appends again, so a
        // second call leaves duplicates in the list.
        for (int id = 1; id <= PatternFactory.PATTERN_COUNT; id++)
        {
            wallpaperIds.add(id);
        }
        LayoutInflater layoutInflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.activity_wallpaper, null);
        // The inflated row reuses root's own layout params.
        row.setLayoutParams(root.getLayoutParams());
        root.addView(row);
        final LinearLayout top = row.findViewById(R.id.mainBackFont);
        top.setBackgroundColor(Color.parseColor(StringBuilders.of("#").append(headerColor).toString()));
        addHeader(context.getResources().getString(R.string.wallpaper));

        // -- the base layout
        final LinearLayout base = row.findViewById(R.id.base);
        SettingsHolder.getInstance().refresh();
        // The RecyclerView is built on the Launcher instance, not on this panel's context.
        final RecyclerView rView = new RecyclerView(Launcher.instance, null);
        LinearLayout.LayoutParams arg3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        arg3.gravity = Gravity.CENTER_HORIZONTAL;
        rView.setLayoutParams(arg3);
        rView.setHasFixedSize(true);
        // The top margin is 110% of a row height, 132 pixels for a 120-pixel row. It is set on the
        // same params object after setLayoutParams, so it still applies when the view is laid out.
        arg3.setMargins(0,(110*rowHeight/100), 0, 0);
        base.addView(rView);

        // -- the layout manager
        final LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(Launcher.instance, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(gridLayoutManager);

        // -- the adapter
        final WallpaperAdapter actionsListAdapter = new WallpaperAdapter(Launcher.instance, Launcher.instance, wallpaperIds, screenWidth, screenHeight, themeColor, textColor, textSize, typeface);
        rView.setAdapter(actionsListAdapter);
        // Unlike the detail panel's LauncherCloseListener, this back icon does not refresh the
        // banner on close. The banner is refreshed here, once, when the grid is built.
        backIcon.setOnClickListener(new GridCloseListener());
        Launcher.instance.refreshBannerAd();
        return root;
    }

    @Override
    public boolean handleBack()
    {
        // Resets HexFormat state and returns false, the same as WallpaperFragment's handleBack.
        HexFormat.reset();
        return false;
    }
}
