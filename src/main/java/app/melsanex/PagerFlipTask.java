/*
 * Timer task that counts each tick in the shared flipCount, posts the flip runnable to
 * mainHandler, and cancels its own timer from the second tick on.
 */
package app.melsanex;

import java.util.Timer;
import java.util.TimerTask;

public final class PagerFlipTask extends TimerTask
{
    public final Runnable task;
    public final Timer timer;

    public PagerFlipTask( Runnable uiTask, Timer timer ) {
        this.task = uiTask;
        this.timer = timer;
    }

    @Override
    public final void run() {
        PagerAnimationPanel.flipCount++;
        PagerAnimationPanel.mainHandler.post(task);

        if (PagerAnimationPanel.flipCount >= 2) {
            timer.cancel();
        }
    }
}
