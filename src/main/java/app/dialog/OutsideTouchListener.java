/*
 * Forwards touches that fall outside a dialog's content area to the dialog as outside events,
 * leaving touches inside to the view.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect inset) {
        this.dialog = dialog;
        left = inset.left;
        top = inset.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // startY and finalY hold the horizontal bounds, startX and finalX the vertical ones, each
        // offset by the inset.
        int startY = content.getLeft() + left, finalY = startY + content.getWidth();
        int startX = content.getTop() + top, finalX = startX + content.getHeight();

        boolean within = new RectF(startY, startX, finalY, finalX).contains(event.getX(), event.getY());

        // Returning false lets the view handle touches inside the content normally.
        if (within) return false;

        // Touches outside the content are passed to the dialog as outside events
        MotionEvent outsideEvent = MotionEvent.obtain(event);

        // A release outside is reported as ACTION_OUTSIDE; on P and later other actions pass
        // through unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below P every outside event becomes a down press placed just beyond the window touch
            // slop, above and left of the origin, so the dialog reads it as out of bounds.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
        }

        view.performClick();

        return dialog.onTouchEvent(outsideEvent);
    }

}
