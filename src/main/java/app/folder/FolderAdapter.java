package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.List;

import app.format.GridConfig;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.model.AppEntry;
import factory.FolderViewFactory;
import views.FolderItemView;

/**
 * The grid of a folder popup. A tap closes the folder and launches the app through the launch
 * helper (a locked app asks for the PIN first); a long press opens the app's menu over the folder
 * (remove it from the folder, or cancel), kept in popup.popupView so Back closes it first.
 */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AppEntry> apps;
    public final GridConfig config;
    public final int halfMargin;
    public final FolderItemView folder;
    public final RelativeLayout folderRoot;
    public final FolderPopup popup;

    public FolderAdapter(List<AppEntry> apps, GridConfig config, int halfMargin, FolderItemView folder, RelativeLayout folderRoot, FolderPopup popup) {
        this.apps = apps;
        this.config = config;
        this.halfMargin = halfMargin;
        this.folder = folder;
        this.folderRoot = folderRoot;
        this.popup = popup;
    }

    /**
     * The folder's list was changed in place (an app removed): the grid is drawn again.
     */
    public final void refreshItems() {
        this.apps = popup.appEntries;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FolderItemView itemView = FolderViewFactory.create(Launcher.instance, config, Launcher.instance.iconSize);
        itemView.setListType("GRID_TYPE");
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(config.width, config.height);
        params.setMargins(halfMargin, halfMargin, halfMargin, halfMargin);
        itemView.setLayoutParams(params);
        return new ItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = holder.getAdapterPosition();
        if (apps != null && index >= 0 && index < apps.size()) {
            ((ItemHolder) holder).cell.setConfiguredApp(apps.get(index));
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final FolderItemView cell;

        public ItemHolder(FolderItemView cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(this);
            cell.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            AppEntry app = cell.getConfiguredApp();
            if (app == null) {
                return;
            }
            // The folder's screen comes off the stack and home shows again before the app (or
            // its PIN pad) opens.
            HexFormat.unlockScreen();
            Launcher.instance.mainPager.setVisibility(View.VISIBLE);
            IntentInfo info = new IntentInfo();
            info.appName = app.label;
            // Entries hold the package in activityName and the class in packageName.
            info.packageName = app.activityName;
            info.activityName = app.packageName;
            HexFormat.launchIntent(info, view);
        }

        @Override
        public final boolean onLongClick(View view) {
            AppEntry app = cell.getConfiguredApp();
            if (app == null) {
                return true;
            }
            popup.removeFolderView();
            Context context = Launcher.instance;
            int screenWidth = Launcher.instance.screenWidth;
            int margin = screenWidth / 40;
            int cardWidth = (screenWidth * 70) / 100;
            int itemHeight = screenWidth / 7;
            int itemWidth = cardWidth - margin * 4;
            popup.popupView = new RelativeLayout(context);
            popup.popupView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            popup.popupView.setBackgroundColor(Color.parseColor("#B3000000"));
            // A tap on the dimmed area closes the menu only.
            popup.popupView.setOnClickListener(new FolderCloseClickListener(popup));
            LinearLayout card = new LinearLayout(context);
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            card.setLayoutParams(cardParams);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(0, margin, 0, margin);
            // Taps on the card stay on it.
            card.setClickable(true);
            HexFormat.setRoundedBackground(card, "E6000000", Launcher.instance.getThemeColor(), 2, margin);
            popup.popupView.addView(card);
            TextView title = new TextView(context);
            title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            title.setGravity(Gravity.CENTER);
            title.setText(app.label);
            HexFormat.styleText(title, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
            card.addView(title);
            View removeItem = popup.createIconTextItem(context, margin, cardWidth, itemWidth, itemHeight, R.drawable.ic_delete, context.getResources().getString(R.string.remove));
            removeItem.setOnClickListener(new FolderAppRemoveListener(popup, cell, folder));
            card.addView(removeItem);
            View cancelItem = popup.createIconTextItem(context, margin, cardWidth, itemWidth, itemHeight, R.drawable.ic_back, context.getResources().getString(R.string.cancel));
            cancelItem.setOnClickListener(new FolderCloseClickListener(popup));
            card.addView(cancelItem);
            folderRoot.addView(popup.popupView);
            return true;
        }
    }
}
