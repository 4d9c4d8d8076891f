/*
 * Rebuilds the quick search list once each edit is finished; the two earlier TextWatcher callbacks
 * do nothing. afterTextChanged reads state shared with the panel (isSearchReady, the adapter, the
 * clear icon and the title) and hands the adapter a fresh list, recents or matches, with a title
 * to match. Edits made before the panel sets isSearchReady and its adapter are ignored.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.format.AppListLoader;
import app.format.AppSetup;
import app.model.AppEntry;
import sync.AppSync;

/**
 * Filters the quick search as the text changes: empty text shows the recent apps, other text the
 * loaded apps whose label contains it (ignoring case). The clear icon shows while there is text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchPanel panel;

    public SearchTextWatcher(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!panel.isSearchReady || panel.resultAdapter == null) {
            return;
        }
        // Trimmed and lowercased in the default locale, so "  Cam " searches for "cam", and spaces
        // alone show the recents.
        String query = editable.toString().trim().toLowerCase(Locale.getDefault());
        if (panel.clearIcon != null) {
            panel.clearIcon.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (query.isEmpty()) {
            panel.recentTitle.setText(panel.context.getResources().getText(R.string.recent_apps));
            panel.resultAdapter.setItems(AppSync.getRecentApps(panel.context, AppSetup.getSettings()));
            return;
        }
        List<AppEntry> matches = new ArrayList<>();
        AppListLoader loader = AppListLoader.getInstance(panel.context);
        // Before the loader has apps, the list is simply empty under the apps title.
        if (loader.apps != null) {
            for (AppEntry entry : loader.apps) {
                if (entry.label != null && entry.label.toLowerCase(Locale.getDefault()).contains(query)) {
                    // The icon comes from the cache on the first match and stays on the loader's
                    // own entry for later searches.
                    if (entry.icon == null) {
                        entry.icon = loader.getCachedIcon(entry.activityName, entry.packageName);
                    }
                    matches.add(entry);
                }
            }
        }
        panel.recentTitle.setText(panel.context.getResources().getText(R.string.apps));
        panel.resultAdapter.setItems(matches);
    }
}
