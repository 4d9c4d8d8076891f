/*
 * Touch listener that passes each event to handleTouch and then to a GestureDetector, returning
 * whether the detector consumed it. The detector's listener claims every down and single tap. It
 * accepts a fling only past fixed distance and speed thresholds, and forwards long presses to
 * onLongPressed. Subclasses override handleTouch and onLongPressed to act on these events.
 */
package app.overlay;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        handleTouch(event);
        // Because onDown returns true, the detector reports the down event as consumed, so the
        // view keeps receiving the rest of the gesture.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    public void handleTouch(MotionEvent ev) {
        throw null;
    }

    public void onLongPressed() {
    }


    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            float SWIPE_THRESHOLD = 100f;
            float SWIPE_VELOCITY_THRESHOLD = 100.0f;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis decides the test: dx 150 and dy 40 count as horizontal, and the
                // fling passes only if 150 > 100 px and |velocityX| > 100 px/s.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (!(Math.abs(diffX) > SWIPE_THRESHOLD) || !(Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)) {
                        return result;
                    }
                } else if (!(Math.abs(diffY) > SWIPE_THRESHOLD) || !(Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)) {
                    return result;
                }
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent ev) {
            onLongPressed();
            super.onLongPress(ev);

        }
    }
}
