/*
 * Handles a tap on one preset swatch. It reads the hex string at its fixed index in the owner's
 * presetColors and starts an ApplyThemeTask with it.
 */
package app.theme;

import android.view.View;

final public class PresetColorClickListener implements View.OnClickListener {

    public final ThemePickerView owner;

    public final int index;

    @Override
    public void onClick(View view) {
        owner.new ApplyThemeTask((String) owner.presetColors.get(this.index)).execute(new Void[0]);
    }

    public PresetColorClickListener(final ThemePickerView view, final int index) {
        this.owner = view;
        this.index = index;
    }
}
