package notification.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;

import app.format.BackHandler;
import app.format.HexFormat;
import app.picker.ColorPickerDialog;
import app.settings2.PanelBase;

/**
 * The badge colour page of the notification settings: 35 preset swatches and a "more colours"
 * picker (built by NotificationSettingsAdapter). A chosen colour is applied through FetchTask.
 */
public final class ColorPanel extends PanelBase implements BackHandler {

    /**
     * Preset colours as hex strings without '#'.
     */
    public final List<String> colors = new ArrayList<>();

    public RelativeLayout overlay;

    public ColorPickerDialog colorDialog;

    /**
     * Saves the badge colour (hex without '#'), then has the launcher redraw the badges with it
     * and goes back to the notification page.
     */
    public final class FetchTask extends AsyncTask<Void, Void, Void> {

        public final String color;

        public FetchTask(String color) {
            this.color = color;
        }

        @Override
        public final void onPreExecute() {
            // The overlay may not be built; when present it covers the page while the colour is
            // saved.
            if (overlay != null) {
                overlay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final Void doInBackground(Void[] params) {
            // Only the pref write runs off the main thread; views are touched in onPreExecute and
            // onPostExecute.
            theme.putStringPref(R.string.pref_key__notification_color, color);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // The launcher caches the colour, so the cache is updated with the pref.
            Launcher.instance.notificationColor = color;
            Launcher.instance.refreshAllItems();
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
            // Back comes last, so the rebuilt notification page shows the new colour.
            Launcher.instance.handleBackStack();
        }
    }

    /**
     * Back closes the colour picker first; the launcher then rebuilds the notification page.
     */
    @Override
    public final boolean handleBack() {
        if (colorDialog != null) {
            // The picker is cancelled and dropped, so it does not stay on screen once the page is
            // left.
            colorDialog.dialog.cancel();
            colorDialog = null;
        }
        // While the colour is being saved, back is swallowed; onPostExecute goes back by itself.
        if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
            return true;
        }
        HexFormat.handleBack();
        return false;
    }
}
