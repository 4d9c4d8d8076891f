package search;

import android.view.View;

/** The clear icon of the quick search: empties the field, which brings back the recent apps. */
public final class ClearClickListener implements View.OnClickListener {
    public final SearchPanel panel;

    public ClearClickListener(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // setText fires the field's text watchers, so clearing is handled like a typed change.
        panel.searchInput.setText("");
    }
}
