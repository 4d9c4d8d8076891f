package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n0.j_2;

/**
 * Click action that moves the sheet to a fixed index.
 */
public final class BottomSheetClickListener implements j_2 {
  public final BottomSheetBehavior sheet;
  public final int index;

  public BottomSheetClickListener(BottomSheetBehavior sheet, int index) {
    this.sheet = sheet;
    this.index = index;
  }

  @Override
  public final boolean a(View child) {
    sheet.B(index);
    // Returning true reports the action as handled.
    return true;
  }
}
