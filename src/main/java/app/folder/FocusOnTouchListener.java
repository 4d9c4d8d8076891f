package app.folder;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener  implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Set editText as focusable when touched
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		return false; // Return false so the touch event continues being processed
	}
}
