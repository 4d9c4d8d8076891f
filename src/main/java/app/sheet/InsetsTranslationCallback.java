package app.sheet;

import android.view.View;

import java.util.List;

import m0.n0_2;
import m0.o0_2;

/**
 * Keeps a view visually in place while the IME animates, then eases its offset back to zero.
 */
public final class InsetsTranslationCallback extends n0_2.b_2 {
  public final int[] location = new int[2];
  public final View view;
  /**
   * Screen Y the view should appear at; callers must set it before an animation starts.
   */
  public int baseY;
  public int translationY;

  public InsetsTranslationCallback(View view) {
    this.view = view;
  }

  @Override
  public final o0_2 a(o0_2 insets, List<n0_2> runningAnimations) {
    for (var animation : runningAnimations) {
      // 8 is the IME inset type
      if ((animation.a_4.c() & 8) != 0) {
        // Interpolates from the start offset to 0 by the animation's fraction, so at the end the
        // view sits at its laid-out position.
        float value = o3.a.b(translationY, 0, animation.a_4.b());
        view.setTranslationY(value);
        // Only the first IME animation drives the offset.
        break;
      }
    }
    return insets;
  }

  @Override
  public final n0_2.a b(n0_2.a animation) {
    view.getLocationOnScreen(location);
    // The offset is the difference between the wanted and the actual screen Y. For example, with
    // baseY 900 and a current Y of 600, translationY is 300.
    translationY = baseY - location[1];
    view.setTranslationY(translationY);
    return animation;
  }
}
