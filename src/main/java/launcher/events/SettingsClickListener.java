/*
 * On click, it asks the launcher to load a banner ad, builds a ThemePickerView, shows that view
 * through HexFormat under the tag "SETTING", and then calls HexFormat.commitPending.
 */
package launcher.events;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;
import app.theme.ThemePickerView;

public final class SettingsClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public SettingsClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        launcher.loadBannerAd();
        ThemePickerView view = new ThemePickerView();
        HexFormat.showView(view.createView(), "SETTING");
        HexFormat.commitPending();
    }
}
