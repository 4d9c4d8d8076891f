/*
 * Stores a bottom sheet behavior and an expanded flag for the q_2.a interface; it declares no
 * methods of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d4.q_2;

public final class BottomSheetSettleListener implements q_2.a {
  public final BottomSheetBehavior sheet;
  public final boolean expanded;

  public BottomSheetSettleListener(BottomSheetBehavior sheet, boolean expanded) {
    this.sheet = sheet;
    this.expanded = expanded;
  }
}
