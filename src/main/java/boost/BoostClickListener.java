package boost;

import android.view.View;

import com.lw.anglelauncher2.R;

/**
 * Boost button: ends the background processes, then shows the memory freed and the new usage.
 */
public final class BoostClickListener implements View.OnClickListener {
    public final MemoryBoostPage page;

    public BoostClickListener(MemoryBoostPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Bytes to whole MB, rounded down; boost never returns a negative value, so this is never
        // negative.
        long freedMb = page.boost() / (1024 * 1024);
        page.resultView.setText(page.context.getResources().getString(R.string.memory_freed) + ": " + freedMb + " MB");
        // The usage is read again after the boost.
        page.showUsage();
    }
}
