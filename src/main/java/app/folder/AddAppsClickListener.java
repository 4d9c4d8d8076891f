/*
 * Opens a full-screen picker for adding apps to a folder when its button is clicked. Each click
 * builds a new FolderAppSaver bound to the folder and makes it the launcher's active screen. It
 * also fills the saver's appsByKey map with the folder's current entries, keyed by getKey. A
 * single-column list shows the apps from the app list loader through an AppListAdapter that
 * receives that same map. A bottom button hands the saver to SaveAppsClickListener.
 * HexFormat.prepareScreen runs before the views are built, and HexFormat.showScreen shows the
 * result under the ADD_APPS_IN_FOLDER tag.
 */
package app.folder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.utils.WrapContentGridLayoutManager;

import java.util.HashMap;
import java.util.Objects;

import app.format.AppSetup;
import app.format.GridConfig;
import app.format.HexFormat;
import app.model.AppEntry;
import views.FolderItemView;

public final class AddAppsClickListener implements View.OnClickListener {
	public final FolderItemView folder;

	public AddAppsClickListener(FolderItemView folder) {
		this.folder = folder;
	}

	@Override
	public final void onClick(View view) {
		// The save button's listener shares this one saver, and the adapter shares its map, so the
		// saver's fields are filled here before either of them is used.
		FolderAppSaver folderAppSaver = new FolderAppSaver();
		folderAppSaver.folder = folder;
		Launcher.instance.activeScreen = folderAppSaver;
		HexFormat.prepareScreen();
		RelativeLayout relativeLayout = new RelativeLayout(Launcher.instance);
		relativeLayout.setLayoutParams(
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		);
		RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
		recyclerView.setLayoutParams(
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		recyclerView.setY(0.0f);
		int systemBarHeightOffset = Launcher.instance.screenWidth;
		// Bottom padding is 16% of the screen width, so 1080 px gives 172 px. With clipToPadding
		// off, the last rows can scroll into this band, where the equally tall save button sits.
		int offsetByRatio = (systemBarHeightOffset * 16) / 100;
		recyclerView.setPadding(0, 0, 0, offsetByRatio);
		recyclerView.setBackgroundColor(Color.TRANSPARENT);
		recyclerView.setClipToPadding(false);
		relativeLayout.addView(recyclerView);
		int i = Launcher.instance.screenWidth;
		// The save button spans 90% of the screen width (972 px at 1080 px) and is centred at the
		// bottom.
		int width = (i * 90) / 100;
		FolderBorderView folderBorderView = new FolderBorderView(Launcher.instance,
				Launcher.instance.getThemeColor());
		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(width, offsetByRatio);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		folderBorderView.setLayoutParams(layoutParams);
		folderBorderView.setGravity(Gravity.CENTER_VERTICAL);
		folderBorderView.setBackgroundColor(Color.TRANSPARENT);
		TextView textView = new TextView(Launcher.instance);
		textView.setLayoutParams(new RelativeLayout.LayoutParams(width, offsetByRatio));
		textView.setText(Launcher.instance.getResources().getString(R.string.update));
		textView.setGravity(Gravity.CENTER);
		HexFormat.styleText(textView,
				16,
				Launcher.instance.getFontSize(),
				"FFFFFF",
				Launcher.instance.getTypeface(), Typeface.BOLD);
		folderBorderView.addView(textView);
		folderBorderView.setOnClickListener(new SaveAppsClickListener(folderAppSaver));
		relativeLayout.addView(folderBorderView);
		// A span count of 1 with vertical orientation gives a single column of apps.
		LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(Launcher.instance, 1);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		// The map is rebuilt on every click; if two entries share a key, only the last one put is
		// kept.
		folderAppSaver.appsByKey = new HashMap<>();
		for (AppEntry entry : folderAppSaver.folder.getFolderList()) {
			folderAppSaver.appsByKey.put(entry.getKey(), entry);
		}
		int screenWidth = Launcher.instance.screenWidth;
		int spacing = (screenWidth * 6) / 100;
		int[] siblings = {12};

		// Cells are sized for four per row with five 6% gaps. At 1080 px the gap is 64, the width
		// is (1080 - 320) / 4 = 190 and the height is 190 * 102 / 100 = 193.
		final int width2 = (screenWidth - spacing * 5) / 4;
		final int height2 = (width2 * 102) / 100;
		GridConfig config = new GridConfig();
		config.width = width2;
		config.height = height2;
		// Throws a NullPointerException here if the settings are absent, before the icon
		// percentages below are read.
		Objects.requireNonNull(AppSetup.getSettings());
		config.padding = Launcher.instance.unitMargin;
		config.widthPercent = 90;
		config.heightPercent = 90;
		config.iconWidthPercent = AppSetup.getSettings().getIconImageWidthPer();
		config.iconHeightPercent = AppSetup.getSettings().getIconImageHeightPer();
		config.fontSize = Launcher.instance.getFontSize();
		Launcher launcher2 = Launcher.instance;
		config.textColor = launcher2.fontColor;
		config.typeface = launcher2.getTypeface();
		int launcherIconSize = Launcher.instance.iconSize;
		config.showLabel = true;
		config.x = 0;
		config.y = 0;
		config.iconPercent = 0;
		config.layoutRules = siblings;
		config.clickable = true;
		config.longClickable = false;
		recyclerView.setAdapter(new AppListAdapter(AppSetup.getAppListLoader().apps,
				config
				, folderAppSaver.appsByKey));
		HexFormat.showScreen(relativeLayout, "ADD_APPS_IN_FOLDER");
	}
}
