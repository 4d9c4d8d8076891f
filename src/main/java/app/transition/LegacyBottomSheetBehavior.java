/*
 * Deprecated card view subclass with circular reveal support; it adds only the (context, attrs)
 * constructor used when inflating from layout XML.
 */
package app.transition;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

@Deprecated
public final class LegacyBottomSheetBehavior extends CircularRevealCardView {
  public LegacyBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
