/*
 * RecyclerView adapter for a checkable app list: onCreateViewHolder builds each row as a
 * FolderItemView plus a checkbox, the holder finds both by child index, onBindViewHolder writes
 * position, names and checked state onto the row as tags, and the holder's click handler reads
 * those tags back to flip the checkbox and add or remove the app in the selectedApps map supplied
 * by the caller.
 */
package app.folder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.format.GridConfig;
import app.model.AppEntry;
import app.settings2.AppRowView;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import factory.FolderViewFactory;
import views.FolderItemView;

import java.util.List;
import java.util.Map;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final Launcher activity;

    public List<AppEntry> apps;
    public final GridConfig dialogProvider;
    
    public final int itemWidth;

    
    public final Map<String, AppEntry> selectedApps;
    
    public final Launcher launcher;

    /**
     * Item width is read once from Launcher.instance's screen width.
     */
    public AppListAdapter(List<AppEntry> mainPanel, GridConfig folderView, Map<String, AppEntry> activityName) {
        launcher = Launcher.instance;
        activity = launcher;
        this.apps = mainPanel;
        this.dialogProvider = folderView;
        itemWidth = activity.screenWidth;
        this.selectedApps = activityName;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Uses the holder's current adapter position rather than i, and skips binding when it is
        // -1 (RecyclerView.NO_POSITION) or past the end of the list.
        int positionIndex = holder.getAdapterPosition();
        if (apps != null && positionIndex >= 0 && positionIndex < apps.size()) {
            holder.itemView.setTag(R.string.TAG_POSITION, positionIndex);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(positionIndex).activityName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(positionIndex).packageName);
            // A row shows as checked only when the map holds an entry under the app's getKey();
            // every bind sets the checkbox explicitly, so recycled rows keep no stale check.
            if (selectedApps != null && selectedApps.get(this.apps.get(positionIndex).getKey()) != null) {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.TRUE);
                holder.checkBox.setChecked(true);
            } else {
                holder.itemView.setTag(R.string.TAG_TRUE_FALSE, Boolean.FALSE);
                holder.checkBox.setChecked(false);
            }
            holder.folderView.setConfiguredApp(apps.get(positionIndex));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is 96% of item width and 1.35 times the grid height; e.g. width 1080 and height
        // 100 give 1036 by 135, integer division dropping the .8.
        AppRowView appRowView = new AppRowView(launcher, itemWidth * 96 / 100, (int) (1.35F * dialogProvider.height), Launcher.instance.getThemeColor());
        
        appRowView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 96 / 100, (int) (1.35F * dialogProvider.height)));
        appRowView.setGravity(android.view.Gravity.CENTER);
        // Offsetting by 2% of the width centres the 96% row, leaving 2% on each side.
        appRowView.setX((float) (itemWidth * 2) / 100);
        appRowView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        FolderItemView folderView = FolderViewFactory.create(launcher, dialogProvider, Launcher.instance.iconSize);
        folderView.setListType("LIST_TYPE");
        
        folderView.setLayoutParams(new RelativeLayout.LayoutParams((int) (itemWidth * 0.83F), dialogProvider.height));
        
        // Child order matters: AppViewHolder casts child 0 to FolderItemView and child 1 to
        // CheckBox, so adding the views in another order breaks its constructor.
        appRowView.addView(folderView);

        CheckBox checkboxView = new CheckBox(launcher);
        RelativeLayout.LayoutParams cbParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        cbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cbParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkboxView.setLayoutParams(cbParams);
        // The checkbox takes no focus or clicks, so taps fall through to the row, whose listener
        // toggles it.
        checkboxView.setFocusable(false);
        checkboxView.setFocusableInTouchMode(false);
        checkboxView.setClickable(false);
        
        checkboxView.setGravity(android.view.Gravity.RIGHT);
        checkboxView.setButtonTintList(ColorStateList.valueOf(android.graphics.Color.WHITE));
        appRowView.addView(checkboxView);

        AppRowView row = appRowView;
        return new AppViewHolder(row);
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }


    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public FolderItemView folderView;
        public CheckBox checkBox;

        public AppViewHolder(RelativeLayout itemView) {
            super(itemView);
            this.folderView = (FolderItemView) itemView.getChildAt(0);
            this.checkBox = (CheckBox) itemView.getChildAt(1);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            try {
                int i = (Integer) v.getTag(R.string.TAG_POSITION);
                // The key is the activity-name tag, then "##", then the package-name tag; bind
                // stored packageName and activityName in those tags, so the key reads
                // packageName##activityName.
                String selectKey = v.getTag(R.string.TAG_APP_ACTIVITY_NAME) + "##" + v.getTag(R.string.TAG_APP_PACKAGE_NAME);
                checkBox.setTag(i);
                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    selectedApps.put(selectKey, apps.get(i));
                } else {
                    selectedApps.remove(selectKey);
                }
            } catch (Exception e) {
                activity.finish();
            }

        }

        @Override
        public final boolean onLongClick(View v) {
            return true;
        }
    }
}
