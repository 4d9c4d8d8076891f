/*
 * RecyclerView adapter that shows app entries as FolderItemView tiles in a grid and handles taps
 * on them. setApps replaces the adapter's own list and rebinds every item. Each bind stores the
 * label, package and activity as view tags, and the click handlers in AppViewHolder read only
 * those tags. A tap launches the app through HexFormat. A long press builds a dimmed full-screen
 * layer with a centred tile that holds a snapshot of the pressed view, the app name and two action
 * buttons, and adds that layer to the container.
 */
package app.drawer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppState;
import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.geometry.PathPoints;
import app.model.AppEntry;
import app.widget.AppTile;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import drawer.AppOverlay;
import factory.FolderViewFactory;
import views.FolderItemView;

public final class AppGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Parent that the long-press overlay layer is added to; each long press adds another layer
     * here.
     */
    public RelativeLayout container;

    /**
     * Overlay whose backgroundLayer and action buttons the long press builds; it must not be null
     * when a long press happens.
     */
    public AppOverlay d;
    public final GridConfig gridSize;

    /**
     * Fixed to GRID_TYPE by the constructor; onLongClick compares it to decide whether to show the
     * icon snapshot and which text size and margins to use.
     */
    public final String listType;

    public final Launcher launcher;

    /**
     * Owned by the adapter: setApps copies entries into it instead of keeping the caller's list,
     * so later changes to the caller's list do not show until setApps runs again.
     */
    public final ArrayList<AppEntry> apps;

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Launcher current = this.launcher;
        GridConfig gridSize1 = this.gridSize;
        Launcher launcher2 = Launcher.instance;
        // The icon size is read from the static Launcher.instance, which the constructor also
        // requires to be non-null.
        FolderItemView appView = FolderViewFactory.create(current, gridSize1, launcher2.iconSize);
        appView.setListType(this.listType);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(this.gridSize.width, this.gridSize.height);
        // Fixed 20 px left margin, not scaled for screen density, spaces the tiles apart.
        params.setMargins(20, 0, 0, 0);
        appView.setLayoutParams(params);
        return new AppViewHolder(appView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        AppViewHolder appHolder = (AppViewHolder) holder;
        // The adapter position can be -1 (NO_POSITION) while the data is changing; the range check
        // then skips this bind and the view keeps its earlier tags.
        int position1 = appHolder.getAdapterPosition();
        if ((this.apps != null) && (position1 >= 0) && (position1 < this.apps.size() ))
        {
            appHolder.appView.setConfiguredApp(this.apps.get(position1));
            // These tags must be set on every bind: onClick and onLongClick read only them, never
            // the list. The loaded entries hold the package in activityName and the class in
            // packageName, so the tags are crossed (as in AppListAdapter).
            appHolder.itemView.setTag(R.string.TAG_APP_NAME, this.apps.get(position1).label);
            appHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.apps.get(position1).activityName);
            appHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.apps.get(position1).packageName);
        }
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                                                            View.OnLongClickListener
    {

        public FolderItemView appView;

        public AppViewHolder(View itemView)
        {
            super(itemView);
            this.appView = ((FolderItemView) itemView);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view)
        {
            // These are the tags written in onBindViewHolder; a view that was never bound passes
            // null strings on to IntentInfo.
            String str = (String) view.getTag(R.string.TAG_APP_NAME);
            String str2 = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String str3 = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            // State is cleared and any overlay dismissed before the launch, and mainPager is made
            // visible again only when AppState.config is set and the pager exists.
            HexFormat.clearState();
            HexFormat.dismissOverlay();
            if (AppState.config != null)
            {
                Launcher l = Launcher.instance;
                if (l.mainPager != null)
                {
                    l.mainPager.setVisibility(View.VISIBLE);
                }
            }
            IntentInfo info = new IntentInfo();
            info.appName = str;
            info.packageName = str2;
            info.activityName = str3;
            // locked is always false on this path, so a tap in the grid launches the app with no
            // PIN step.
            info.locked = false;
            HexFormat.launchIntent(info, null);
        }

        @Override
        public final boolean onLongClick(View v)
        {
            String str = (String) v.getTag(R.string.TAG_APP_NAME);
            String str1 = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String str2 = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            HexFormat.clearState();

            ViewGroup b = container;
            AppOverlay d1 = d;
            String s = listType;
            // Fails at once with NullPointerException if the adapter was built without an overlay,
            // before any view is created.
            Objects.requireNonNull(d1);
            HexFormat.applyOverlay("D9000000", "D9000000");
            // Every size here comes from the screen width: le = sw/40 spacing, cs = 5/6 of sw tile
            // width, ah = 95% of cs tile height, bs = 4/5 of cs button width, bh = cs/7 button
            // height. For sw = 1080 this gives le 27, cs 900, ah 855, bs 720 and bh 128.
            int sw = Launcher.instance.screenWidth;
            int le = sw / 40;
            int cs = sw - sw / 6;

            int ah = cs * 95;
            ah /= 100;
            int bs = cs - cs / 5;
            int bh = cs / 7;

            // A new layer is created on each long press and stored on the overlay, replacing the
            // reference from any earlier press.
            PathPoints.setSize(-1, -1, d1.backgroundLayer = new RelativeLayout(Launcher.instance));
            d1.backgroundLayer.setBackgroundColor(Color.parseColor("#D9000000"));
            // Tapping the dimmed area outside the tile closes the overlay through closeDrawer.
            d1.backgroundLayer.setOnClickListener(new DrawerCloseClickListener(d1));
            AppTile tile= new AppTile(Launcher.instance, cs, ah, Launcher.instance.getThemeColor());



            RelativeLayout.LayoutParams tileP =
                    new RelativeLayout.LayoutParams(cs, ah);

            tileP.addRule(RelativeLayout.CENTER_IN_PARENT);
            tile.setLayoutParams(tileP);
            tile.setBackgroundColor(Color.TRANSPARENT);
            // Being clickable makes the tile consume taps, so they do not reach the background
            // layer's close listener.
            tile.setClickable(true);
            // Only the grid layout shows an icon. The pressed view is captured from its drawing
            // cache and copied into a new bitmap, so the image stays valid after the cache is
            // turned off again.
            if (s.equals("GRID_TYPE"))
            {
                ImageView img =new ImageView(Launcher.instance);
                // The square image box is le plus iconShapeWidth on each side; with le = 27 and an
                // icon width of 150 it would be 177 px.
                RelativeLayout.LayoutParams img2 = new RelativeLayout.LayoutParams(le+Launcher.instance.iconShapeWidth,le+Launcher.instance.iconShapeWidth);
                img2.setMargins(0, le*2, 0, 0);
                img2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                img.setLayoutParams(img2);
                img.setBackgroundColor(Color.TRANSPARENT);
                v.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);

                img.setImageBitmap(bitmap);
                tile.addView(img);
            }
            TextView appName =new TextView(Launcher.instance);
            RelativeLayout.LayoutParams appName2 = new RelativeLayout.LayoutParams(-1, -2);
            HexFormat.styleText(appName, 16, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), Typeface.BOLD);
            // In the grid layout the name sits below the icon, with a top margin of le*4 plus the
            // icon width (108 + iconShapeWidth for sw = 1080). Otherwise there is no icon, size 22
            // is applied over the first styling, and the top margin is le*7 (189).
            if (s.equals("GRID_TYPE"))
            {
                appName2.setMargins(le,le*4+Launcher.instance.iconShapeWidth,le,le);
            }
            else
            {
                HexFormat.styleText(appName, 22, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), Typeface.BOLD);
                appName2.setMargins(le,le*7,le,le);
            }
            appName.setLayoutParams(appName2);
            // The rule still applies even though it is added after setLayoutParams, because it
            // changes the same params object the view holds before layout runs.
            appName2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appName.setText(str);
            appName.setBackgroundColor(Color.TRANSPARENT);
            appName.setGravity(Gravity.CENTER);
            tile.addView(appName);

            View uninstallBtn = d1.createActionButton(Launcher.instance,
                    Launcher.instance.getTypeface(), le, cs, bs, bh,
                    R.drawable.ic_delete,
                    Launcher.instance.getResources().getString(
                            R.string.uninstallApp),
                    Launcher.instance.getThemeColor(),
                    Launcher.instance.getFontSize(), Launcher.instance.fontColor);

            // Buttons are placed up from the tile's bottom: uninstall at ah - 2.5*bh - 4*le and
            // info at ah - 1.5*bh - 2*le. For sw = 1080 these are 427 and 609, leaving a 54 px
            // (2*le) gap below the 128 px uninstall button.
            uninstallBtn
                    .setY((ah - (float) bh * 2.5f) - ((float) le * 4));
            tile.addView(uninstallBtn);

            View infoBtn = d1.createActionButton(Launcher.instance,
                    Launcher.instance.getTypeface(), le, cs, bs, bh,
                    R.drawable.ic_appinfo,
                    Launcher.instance.getResources().getString(
                            R.string.appInfo),
                    Launcher.instance.getThemeColor(),
                    Launcher.instance.getFontSize(), Launcher.instance.fontColor);

            infoBtn.setY((ah - (float) bh * 1.5f) - ((float) le * 2));
            tile.addView(infoBtn);
            // Both buttons get the strings read from the tags, so they see the same crossed
            // package and activity mapping as onClick.
            uninstallBtn.setOnClickListener(new AppLaunchClickListener(str1, str2));
            infoBtn.setOnClickListener(new AppInfoClickListener(d1, str1));
            d1.backgroundLayer.addView(tile);
            // Adding the layer to the container makes the overlay visible, and returning true
            // consumes the long press so no click follows it.
            b.addView(d1.backgroundLayer);
            return true;

        }
    }

    /**
     * The argument must not be this adapter's own list: clear runs first, so addAll would then add
     * nothing.
     */
    public final void setApps(List<AppEntry> apps) {
        this.apps.clear();
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }

    /**
     * Launcher.instance must already be set; the list type is always GRID_TYPE.
     */
    public AppGridAdapter(GridConfig config, RelativeLayout parentLayout,
                          AppOverlay drawer)
    {

        container=parentLayout;
        d=drawer;
        launcher=Launcher.instance;
        Objects.requireNonNull(launcher);
        listType="GRID_TYPE";
        gridSize=config;
        apps=new ArrayList<>();
    }
}
