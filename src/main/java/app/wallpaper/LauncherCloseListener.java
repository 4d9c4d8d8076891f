/*
 * On click, refreshes the Launcher's banner ad and then runs its back-stack handling, in that
 * order.
 */
package app.wallpaper;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class LauncherCloseListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
        Launcher.instance.refreshBannerAd();
        Launcher.instance.handleBackStack();
    }
}
