package search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;

import app.format.BackHandler;

/**
 * The quick search overlay (Launcher.setSearchView, the swipe-down shortcut): a search field over
 * the recent apps, which the typed text turns into the matching apps. Back or Home closes it and
 * the launcher shows the home pager again.
 */
public final class SearchPanel implements BackHandler {
    public final Launcher activity;
    public final Context context;

    public RelativeLayout root;
    public ImageView searchIcon;
    public EditText searchInput;
    public ImageView clearIcon;
    public RelativeLayout recentLayout;
    public TextView recentTitle;
    public RecyclerView recycleView;
    public SearchAdapter resultAdapter;
    public SearchTextWatcher watcher;
    public boolean isSearchReady;

    public SearchPanel() {
        // Launcher.instance must already be set when the panel is built; the launcher is also the
        // context.
        this.activity = Launcher.instance;
        this.context = activity;
    }

    /** Hides the system keyboard, if it shows for the search field. */
    public final void hideKeyboard() {
        if (searchInput != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        }
    }

    /** Closes the overlay after an app was launched from it: the home pager shows again. */
    public final void close() {
        hideKeyboard();
        // With this false the text watcher ignores text changes until the panel is set up again.
        isSearchReady = false;
        // The back stack is popped only while the overlay's own "SEARCH" entry is on top, so a
        // screen opened over it is not popped.
        if (!Launcher.backStack.isEmpty() && "SEARCH".equals(Launcher.backStack.lastElement())) {
            activity.handleBackStack();
        }
        if (activity.mainPager != null) {
            activity.mainPager.setVisibility(View.VISIBLE);
        }
    }

    /** Back: the keyboard goes, and the launcher pops the overlay. */
    @Override
    public final boolean handleBack() {
        hideKeyboard();
        isSearchReady = false;
        // False leaves the back press unconsumed, so the launcher pops the overlay itself.
        return false;
    }

    /** Home: the same; the launcher then clears its screens. */
    @Override
    public final boolean handleNewIntent() {
        return handleBack();
    }
}
