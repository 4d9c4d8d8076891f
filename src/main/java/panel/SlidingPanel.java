package panel;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.R;

/**
 * The drawer's search panel: it slides up over the app list while a search is open. Back and
 * resume close it through close().
 */
public final class SlidingPanel extends RelativeLayout {

    public boolean isOpen;

    public SlidingPanel(Context context) {
        super(context);
        // Starts hidden, matching isOpen being false.
        setVisibility(GONE);
    }

    public final void open() {
        // Opening twice does nothing, so the slide does not restart.
        if (isOpen) {
            return;
        }
        isOpen = true;
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up));
    }

    /**
     * Hidden at once, so a close during the opening slide leaves nothing on screen.
     */
    public final void close() {
        if (!isOpen) {
            return;
        }
        isOpen = false;
        clearAnimation();
        setVisibility(GONE);
    }
}
