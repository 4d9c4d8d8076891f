/*
 * Handles the two settings actions through two shared instances: PRIMARY, with type 0, asks the
 * launcher to handle its back stack, and SECONDARY, with type 1, closes settings via
 * HexFormat.closeSettings.
 */
package notification.ui;

import android.view.View;

import app.format.HexFormat;
import com.lw.anglelauncher2.Launcher;

public final class SettingsActionListener implements View.OnClickListener {

    public static final SettingsActionListener PRIMARY = new SettingsActionListener(0);

    public static final SettingsActionListener SECONDARY = new SettingsActionListener(1);

    /**
     * Only 0 is checked, so any value other than 0 acts like SECONDARY.
     */
    public final int actionType;

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        if (i == 0) {
            Launcher.instance.handleBackStack();
        } else {
            HexFormat.closeSettings();
        }
    }

    public SettingsActionListener(int i) {
        this.actionType = i;
    }
}
