package app.format;

import android.os.SystemClock;

/**
 * Guards screen-opening taps: a tap opens something only when the previous accepted tap is at
 * least CLICK_INTERVAL ms old, so a double tap does not open a screen twice.
 */
public final class Navigator {
    public static final Navigator instance = new Navigator();
    public static final long CLICK_INTERVAL = 500L;

    /**
     * Starting one interval back lets the first tap pass even when elapsedRealtime is still near
     * 0.
     */
    public long lastClickTime = -CLICK_INTERVAL;

    public boolean canNavigate() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * This consumes the interval just as canNavigate does, so calling it counts as an accepted
     * tap.
     */
    public boolean isReady() {
        return canNavigate();
    }
}
