package voice;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

/**
 * Back arrow of the voice page: the back stack closes it.
 */
public final class VoiceBackListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Goes through the launcher's back stack rather than hiding the page here.
        Launcher.instance.handleBackStack();
    }
}
