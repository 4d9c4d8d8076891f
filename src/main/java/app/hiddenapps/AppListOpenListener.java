/*
 * Handles a click that swaps the hidden-apps list for a picker of all apps. It hides the hidden
 * list, builds an AppListAdapter from the host page's app items, screen width, grid options and
 * theme colour, and attaches it to the picker list. A vertical divider chosen by the host theme's
 * dark-mode flag is added. The picker is then shown, and the empty-state text and add button are
 * hidden.
 */
package app.hiddenapps;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.List;

import app.adapters.AppListAdapter;
import app.format.GridConfig;
import app.model.AppEntry;

public final class AppListOpenListener implements View.OnClickListener {
    public final HiddenAppsPage host;
    public final Context context;

    public AppListOpenListener(HiddenAppsPage host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        this.host.hiddenAppsList.setVisibility(View.GONE);
        HiddenAppsPage hiddenAppsPage = this.host;
        Context context = this.context;
        Launcher launcher = hiddenAppsPage.activity;
        List<AppEntry> apps = hiddenAppsPage.appItems;
        int i = hiddenAppsPage.screenWidth;
        GridConfig gridConfig = hiddenAppsPage.appGridOptions;
        String str = hiddenAppsPage.themeColor;
        // A new adapter is built on each click and stored on the host, so later code that reads
        // pickerAdapter sees the one created here.
        hiddenAppsPage.pickerAdapter = new AppListAdapter(context, apps, i, gridConfig, str);
        HiddenAppsPage hiddenAppsPage2 = this.host;
        hiddenAppsPage2.appsPickerList.setAdapter(hiddenAppsPage2.pickerAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        // Dark mode picks the dark divider drawable; otherwise the default divider is used.
        if (this.host.theme.isDarkMode()) {
            itemDecoration.setDrawable(this.context.getResources().getDrawable(R.drawable.custom_divider_dark));
        } else {
            itemDecoration.setDrawable(this.context.getResources().getDrawable(R.drawable.custom_divider));
        }
        this.host.appsPickerList.addItemDecoration(itemDecoration);
        this.host.appsPickerList.setVisibility(View.VISIBLE);
        // The empty text and add button are hidden so that only the picker list fills the page
        // while it is open.
        this.host.emptyText.setVisibility(View.GONE);
        this.host.addButton.setVisibility(View.GONE);
    }
}
