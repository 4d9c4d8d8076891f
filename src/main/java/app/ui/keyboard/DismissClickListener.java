/*
 * Back icon handler on the keyboard preview screen: it refreshes the banner ad, then hands off to
 * Launcher.instance.handleBackStack.
 */
package app.ui.keyboard;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        Launcher.instance.refreshBannerAd();
        Launcher.instance.handleBackStack();
    }
}
