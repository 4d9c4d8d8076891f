/*
 * Accessibility action that moves the bottom sheet to the state stored in index, one of
 * BottomSheetBehavior's state constants. Returning true reports the action as performed in every
 * case.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements AccessibilityViewCommand {
  public final BottomSheetBehavior sheet;
  public final int index;

  public BottomSheetClickListener(BottomSheetBehavior sheet, int index) {
    this.sheet = sheet;
    this.index = index;
  }

  @Override
  public final boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
    sheet.setState(index);
    return true;
  }
}
