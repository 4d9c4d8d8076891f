/*
 * Text watcher for the drawer's search field. On each text change it shows the clear button only
 * for non-empty text. When the drawer has a recycler with an adapter and the loader has apps, it
 * rebuilds the results: a case-insensitive label match over every loaded app for a query, or the
 * resolved recent apps for empty text. The results replace the adapter's list, the title switches
 * between the apps and recent apps strings, and the results view is hidden when the list is empty.
 */
package app.drawer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppSetup;
import app.geometry.DrawHelper;
import app.model.AppEntry;
import app.recent.RecentApps;

import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import drawer.AppOverlay;

public final class AppSearchWatcher implements TextWatcher
{

    public final AppOverlay d;

    @Override
    public final void afterTextChanged(Editable editable)
    {

    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Shows the clear button for any non-empty text and hides it for null or empty text,
        // before the null check below stops further work.
        if ((text != null) &&
                (!text.toString().isEmpty() || !text.toString().equals("")))
        {
            this.d.clearButton.setVisibility(View.VISIBLE);
        }else
        {
            this.d.clearButton.setVisibility(View.GONE);
        }
        if (text != null)
        {
            if (this.d.recyclerView != null && this.d.recyclerView.getAdapter() != null)
            {
                // Nothing is rebuilt while the loader has no apps, so the list on screen stays as
                // it was.
                if (AppSetup.getAppListLoader().apps != null && AppSetup.getAppListLoader().apps.size() > 0)
                {
                    List<AppEntry> results;
                    RecyclerView recyclerView1;
                    AppGridAdapter adapter;
                    String query = text.toString();

                    // the results are a copy, so the drawer's own app list is left as it is
                    if (d.apps.size() >= 8)
                    {
                        results = new ArrayList<>(d.apps.subList(0, 8));
                    }else
                    {
                        results = new ArrayList<>(d.apps.subList(0, d.apps.size()));
                    }

                    recyclerView1 = this.d.recyclerView;
                    adapter = this.d.adapter;
                    Objects.requireNonNull(this.d);
                    // results is emptied here, so only the query loop or the recent apps fill it.
                    results.clear();
                    if (query != null && !query.isEmpty())
                    {
                        for (int i = 0; i < AppSetup.getAppListLoader().apps.size(); i++)
                        {
                            AppEntry entry = AppSetup.getAppListLoader().apps.get(i);
                            // Both sides are lowercased, so the query "ma" matches the labels
                            // "Camera" and "Mail".
                            if (entry.label.toLowerCase().contains(query.toLowerCase()))
                            {
                                results.add(entry);
                            }
                        }
                        DrawHelper.setTextFromRes(this.d.activity, R.string.apps, this.d.titleView);
                    }else
                    {
                        // results was cleared above, so this check always passes and empty text
                        // always shows the recent apps.
                        if (results.size() == 0)
                        {
                            results.addAll(RecentApps.resolve(this.d.activity, AppSetup.getRecentList()));
                        }
                        DrawHelper.setTextFromRes(this.d.activity, R.string.recent_apps, this.d.titleView);
                    }
                    // setApps copies results into the adapter's own list and refreshes it; the
                    // adapter is then set on the recycler again.
                    adapter.setApps(results);
                    recyclerView1.setAdapter(adapter);
                    if (results.size() > 0)
                    {
                        this.d.resultsView.setVisibility(View.VISIBLE);
                    }else
                    {
                        // Hiding the results view when nothing matches leaves no empty list on
                        // screen.
                        this.d.resultsView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The overlay gives the watcher its clear button, recycler, adapter, title view and app lists.
     */
    public AppSearchWatcher(AppOverlay drawerPanel)
    {
        this.d = drawerPanel;
    }

}
