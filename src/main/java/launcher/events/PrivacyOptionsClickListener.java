package launcher.events;

import android.view.View;

import app.format.HexFormat;

/**
 * A click listener that calls HexFormat.showPrivacyOptions and ignores the clicked view.
 */
public final class PrivacyOptionsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        HexFormat.showPrivacyOptions();
    }
}
