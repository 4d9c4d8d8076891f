package app.fontsettings;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

/**
 * Click listener that shows an interstitial ad and then handles back navigation.
 */
public final class ApplyClickListener implements View.OnClickListener {

    public ApplyClickListener() {
        super();
    }

    /**
     * Handle click - show ad and go back
     */
    @Override
    public final void onClick(View view) {
        // Ad is shown first, then the back stack is handled; both calls go through the launcher
        // singleton.
        Launcher.instance.showInterstitialAd();


        Launcher.instance.handleBackStack();
    }


}
