/*
 * When the animation ends, including after a cancel, sets field b of the behavior back to null.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimatorListener extends AnimatorListenerAdapter {
  public final ExpandableTransformationBehavior behavior;

  @Override
  public final void onAnimationEnd(Animator animation) {
    behavior.b = null;
  }

  public ExpandableAnimatorListener(ExpandableTransformationBehavior behavior) {
    this.behavior = behavior;
  }
}
