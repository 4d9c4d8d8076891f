package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppListLoader;
import app.format.GridConfig;
import app.format.HexFormat;
import app.hiddenapps.HiddenAppRemoveListener;
import app.hiddenapps.HiddenAppSaveListener;
import app.hiddenapps.HiddenAppsPage;
import app.hiddenapps.SecondaryDismissListener;
import app.model.AppEntry;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.List;

/**
 * Grid of the hidden apps on the hidden apps page. A tap on an app opens its options overlay
 * (hide, unhide, cancel) over the page's container.
 * <p>
 * The entries follow AppListLoader's fields: packageName holds the activity class and
 * activityName the package.
 */
public final class HiddenAppsAdapter extends RecyclerView.Adapter<HiddenAppsAdapter.AppViewHolder> {
    public final Context context;
    public final List<AppEntry> apps;
    public final int screenWidth;
    public final int iconSize;
    public final GridConfig gridConfig;
    public final HiddenAppsPage host;
    public final RelativeLayout container;

    public HiddenAppsAdapter(Context context, List<AppEntry> apps, int screenWidth, int iconSize,
                             GridConfig gridConfig, HiddenAppsPage host, RelativeLayout container) {
        this.context = context;
        this.apps = apps;
        this.screenWidth = screenWidth;
        this.iconSize = iconSize;
        this.gridConfig = gridConfig;
        this.host = host;
        this.container = container;
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Four cells a row; the icon is at most 60% of the cell, e.g. 162 px at 1080 px.
        int cellWidth = screenWidth / 4;
        int icon = Math.min(iconSize, cellWidth * 60 / 100);
        LinearLayout cell = new LinearLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(host.unit, host.unit, host.unit, host.unit);

        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(icon, icon));
        cell.addView(iconView);

        TextView labelView = new TextView(context);
        labelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        labelView.setGravity(Gravity.CENTER);
        labelView.setMaxLines(1);
        HexFormat.styleText(labelView, 12, host.textSize, host.textColor, host.typeface, Typeface.NORMAL);
        labelView.setPadding(0, host.unit / 2, 0, 0);
        cell.addView(labelView);
        return new AppViewHolder(cell, iconView, labelView);
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        AppEntry app = apps.get(position);
        holder.labelView.setText(app.label);
        holder.iconView.setImageDrawable(AppListLoader.getInstance(context).loadAppIcon(context, app.packageName, app.activityName));
        holder.itemView.setTag(R.string.TAG_POSITION, position);
    }

    /**
     * Builds the options overlay for one app: a dimmed backdrop (tap closes it) holding a card
     * with the app's label and the rows made by the page's createMenuRow.
     */
    public final void showOptions(AppEntry app) {
        if (host.optionsOverlay != null && host.optionsOverlay.getParent() == container) {
            return;
        }
        Launcher.instance.hideBannerAd();
        RelativeLayout overlay = new RelativeLayout(context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#A9000000"));
        overlay.setOnClickListener(new SecondaryDismissListener(host));

        // The card is 70% of the width; each row is a sixth of the width tall.
        int cardWidth = screenWidth * 70 / 100;
        int rowHeight = screenWidth / 6;
        LinearLayout card = new LinearLayout(context);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setClickable(true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6000000"));
        background.setStroke(2, Color.parseColor("#" + host.themeColor));
        background.setCornerRadius(host.unit);
        card.setBackground(background);
        overlay.addView(card);

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(cardWidth, rowHeight));
        title.setGravity(Gravity.CENTER);
        title.setText(app.label);
        HexFormat.styleText(title, 16, host.textSize, "ffffff", host.typeface, Typeface.BOLD);
        card.addView(title);

        // Real package and activity: the entry's fields are crossed (see the class comment).
        String pkg = app.activityName;
        String act = app.packageName;
        int iconMargin = host.unit * 2;
        RelativeLayout hideRow = host.createMenuRow(iconMargin, cardWidth, cardWidth, rowHeight, R.drawable.set_hideapp,
                context.getResources().getString(R.string.hideApp));
        hideRow.setOnClickListener(new HiddenAppSaveListener(host, pkg));
        card.addView(hideRow);
        RelativeLayout unhideRow = host.createMenuRow(iconMargin, cardWidth, cardWidth, rowHeight, R.drawable.ic_delete,
                context.getResources().getString(R.string.unhideApp));
        unhideRow.setOnClickListener(new HiddenAppRemoveListener(host, pkg, act));
        card.addView(unhideRow);
        RelativeLayout cancelRow = host.createMenuRow(iconMargin, cardWidth, cardWidth, rowHeight, R.drawable.cancel,
                context.getResources().getString(R.string.cancel));
        cancelRow.setOnClickListener(new SecondaryDismissListener(host));
        card.addView(cancelRow);

        host.optionsOverlay = overlay;
        container.addView(overlay);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView iconView;
        public final TextView labelView;

        public AppViewHolder(View itemView, ImageView iconView, TextView labelView) {
            super(itemView);
            this.iconView = iconView;
            this.labelView = labelView;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && position < apps.size()) {
                showOptions(apps.get(position));
            }
        }

        @Override
        public final boolean onLongClick(View v) {
            onClick(v);
            return true;
        }
    }
}
