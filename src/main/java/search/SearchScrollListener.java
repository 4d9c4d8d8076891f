package search;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolling the quick search results puts the system keyboard away. */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchPanel panel;

    public SearchScrollListener(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag hides the keyboard; settling and idle states leave it alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            panel.hideKeyboard();
        }
    }
}
