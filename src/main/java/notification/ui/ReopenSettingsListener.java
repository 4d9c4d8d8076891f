/*
 * On click, refreshes the launcher banner and then hands off to Launcher.handleBackStack.
 */
package notification.ui;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class ReopenSettingsListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
        Launcher.instance.refreshBannerAd();
        Launcher.instance.handleBackStack();
    }
}
