/*
 * Deprecated frame layout subclass with circular reveal support; its one constructor takes the
 * (context, attrs) pair used when inflating from layout XML.
 */
package app.transition;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

@Deprecated
public final class LegacyTransformationBehavior extends CircularRevealFrameLayout {
  public LegacyTransformationBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
