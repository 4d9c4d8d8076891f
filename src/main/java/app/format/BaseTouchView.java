package app.format;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener base for the home pages and widgets. Every event goes to a gesture detector that
 * reports swipes, double taps and long presses, and to onTouch(event); the press (ACTION_DOWN,
 * which subclasses read as a tap) is handed on only once it proved a single tap, so a swipe or a
 * long press on a widget does not also open its app.
 * The subclasses name the same callbacks in several ways; each name passes on to the next, so a
 * subclass overrides whichever one it uses:
 * raw event: onTouch(event) / handleTouch(event);
 * long press: onLongPress / bindView / onDefaultGesture;
 * swipe down (gesture code 1): onSwipeDown / openPage1 / openPageOne;
 * swipe up (2): onSwipeUp / openPage2 / openPageTwo;
 * swipe right (3): onSwipeRight / openPage3 / openPageThree;
 * swipe left (4): onSwipeLeft / openPage4 / openPageFour;
 * double tap (5): onDoubleTap / openPage5 / openRecents;
 * press and release: onGridPressed / onGridReleased.
 */
public abstract class BaseTouchView implements View.OnTouchListener {

    // Minimum travel and speed, in pixels and pixels per second, for a fling to count as a swipe.
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    public final GestureDetector gestureDetector;

    public BaseTouchView(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Returns true so the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onGridPressed();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onGridReleased();
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void onTouch(MotionEvent event) {
        handleTouch(event);
    }

    public void handleTouch(MotionEvent event) {
    }

    public void onGridPressed() {
    }

    public void onGridReleased() {
    }

    public void onLongPress() {
        bindView();
    }

    public void bindView() {
        onDefaultGesture();
    }

    public void onDefaultGesture() {
    }

    public void onSwipeDown() {
        openPage1();
    }

    public void openPage1() {
        openPageOne();
    }

    public void openPageOne() {
    }

    public void onSwipeUp() {
        openPage2();
    }

    public void openPage2() {
        openPageTwo();
    }

    public void openPageTwo() {
    }

    public void onSwipeRight() {
        openPage3();
    }

    public void openPage3() {
        openPageThree();
    }

    public void openPageThree() {
    }

    public void onSwipeLeft() {
        openPage4();
    }

    public void openPage4() {
        openPageFour();
    }

    public void openPageFour() {
    }

    public void onDoubleTap() {
        openPage5();
    }

    public void openPage5() {
        openRecents();
    }

    public void openRecents() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MotionEvent press = MotionEvent.obtain(e);
            press.setAction(MotionEvent.ACTION_DOWN);
            onTouch(press);
            press.recycle();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            BaseTouchView.this.onDoubleTap();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            BaseTouchView.this.onLongPress();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The longer axis decides between a horizontal and a vertical swipe.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY) {
                if (diffY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }
            return false;
        }
    }
}
