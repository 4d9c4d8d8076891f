/*
 * Keeps a view visually at baseY while the keyboard animates in or out. onStart offsets the view
 * so it appears at baseY, then onProgress eases that offset to zero using the IME animation's
 * fraction.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class InsetsTranslationCallback extends WindowInsetsAnimationCompat.Callback {
  public final int[] location = new int[2];
  public final View view;
  public int baseY;
  public int translationY;

  public InsetsTranslationCallback(View view) {
    // DISPATCH_MODE_STOP keeps these callbacks from being passed on to the view's children.
    super(DISPATCH_MODE_STOP);
    this.view = view;
  }

  @Override
  public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
    for (var animation : runningAnimations) {
      // 8 is the IME inset type
      if ((animation.getTypeMask() & 8) != 0) {
        float value = AnimationUtils.lerp(translationY, 0, animation.getInterpolatedFraction());
        view.setTranslationY(value);
        break;
      }
    }
    return insets;
  }

  @Override
  public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
    view.getLocationOnScreen(location);
    // E.g. baseY 1200 and a new on-screen top of 800 give an offset of 400, and at fraction 0.5
    // onProgress sets 200. baseY stays 0 unless assigned.
    translationY = baseY - location[1];
    view.setTranslationY(translationY);
    return bounds;
  }
}
