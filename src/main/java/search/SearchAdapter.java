package search;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.model.AppEntry;

/**
 * The quick search grid: one cell per app (icon over label, sized by the GridConfig); a tap
 * launches the app and closes the search. Entries follow the loader's convention (package in
 * activityName, activity class in packageName).
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.AppHolder> {
    /** Label size in sp, as the "recent apps" title above the grid. */
    public static final int LABEL_SIZE = 12;

    public final GridConfig config;
    public final RelativeLayout root;
    public final SearchPanel panel;
    public List<AppEntry> items = new ArrayList<>();

    public SearchAdapter(GridConfig config, RelativeLayout root, SearchPanel panel) {
        this.config = config;
        this.root = root;
        this.panel = panel;
    }

    /** Shows these apps; the grid, held back until its first items, is laid out again. */
    public final void setItems(List<AppEntry> apps) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
        items = apps != null ? apps : new ArrayList<>();
        notifyDataSetChanged();
        if (panel.recycleView != null) {
            // Layout is suppressed until items arrive; releasing it here lets the new cells lay
            // out.
            panel.recycleView.suppressLayout(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(panel.context);
        // Every cell has the same fixed size from the config.
        cell.setLayoutParams(new RecyclerView.LayoutParams(config.width, config.height));
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, config.y, 0, 0);
        // The icon is the shape share of the cell width, and the image share of that.
        int shape = config.width * config.widthPercent / 100;
        // For example, width 200, widthPercent 80 and iconWidthPercent 75 give a shape of 160 and
        // an icon of 120.
        int iconSize = shape * config.iconWidthPercent / 100;
        ImageView icon = new ImageView(panel.context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        cell.addView(icon);
        TextView label = new TextView(panel.context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        labelParams.setMargins(0, config.padding / 2, 0, 0);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setMaxLines(2);
        // Without a text colour in the config, labels are white.
        HexFormat.styleText(label, LABEL_SIZE, config.fontSize, config.textColor != null ? config.textColor : "FFFFFF", config.typeface, Typeface.NORMAL);
        // GONE rather than INVISIBLE, so a hidden label takes no space in the cell.
        label.setVisibility(config.showLabel ? View.VISIBLE : View.GONE);
        cell.addView(label);
        return new AppHolder(cell, icon, label);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // An out-of-range position leaves the holder as it is.
        if (position < 0 || position >= items.size()) {
            return;
        }
        AppEntry entry = items.get(position);
        holder.label.setText(entry.label);
        holder.icon.setImageDrawable(entry.icon);
        // A reused holder could keep an old background, so it is cleared on every bind.
        holder.icon.setBackgroundColor(Color.TRANSPARENT);
        holder.itemView.setClickable(config.clickable);
        // The listener captures the entry of this bind; a rebind replaces it.
        holder.itemView.setOnClickListener(view -> {
            IntentInfo info = new IntentInfo();
            info.appName = entry.label;
            // The fields swap on purpose: the entry keeps the package in activityName and the
            // class in packageName.
            info.packageName = entry.activityName;
            info.activityName = entry.packageName;
            // The search closes before the launch, so it is gone when the user comes back.
            panel.close();
            HexFormat.launchIntent(info, view);
        });
    }

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public AppHolder(View itemView, ImageView icon, TextView label) {
            super(itemView);
            this.icon = icon;
            this.label = label;
        }
    }
}
