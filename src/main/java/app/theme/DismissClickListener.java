/*
 * Handles a tap on the back icon. It refreshes the launcher's banner ad, then asks the launcher to
 * handle its back stack.
 */
package app.theme;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

final public class DismissClickListener implements View.OnClickListener {

    @Override
    final public void onClick(final View view) {

        Launcher.instance.refreshBannerAd();
        Launcher.instance.handleBackStack();

    }

}
