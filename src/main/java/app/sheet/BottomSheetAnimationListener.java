/*
 * Forwards each animated Float value to p on the sheet's field i, skipping the call while that
 * field is null; the animator must produce Float values or the cast throws.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior sheet;

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float progress = (Float) animation.getAnimatedValue();
    var dim = sheet.i;
    if (dim != null) dim.p(progress);
  }

  public BottomSheetAnimationListener(BottomSheetBehavior sheet) {
    this.sheet = sheet;
  }
}
