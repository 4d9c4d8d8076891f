/*
 * Turns touches on the map shortcut into launcher actions. A confirmed single tap inside the
 * view's bounds opens either the user-chosen map app or the Google Maps package. A long press
 * opens a dialog to rebind the shortcut. Swipes and double taps forward fixed gesture codes to the
 * Launcher. Each tap's coordinates are written into the shared WheelView.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;

import app.format.AppSetup;
import app.format.BaseTouchView;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.format.UiStyle;
import app.geometry.ChangeAppDialog;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

public final class MapShortcutView extends BaseTouchView {

    /**
     * The tap coordinates are stored on this shared WheelView rather than on this view.
     */
    public final WheelView touchState;

    final public int width;

    final public int height;

    @Override
    public final void onDoubleTap() {
        Launcher.instance.handleSwipeGesture(5);

    }

    @Override
    public final void handleTouch(final MotionEvent event) {
        boolean tap_detected;

        // Action 0 is ACTION_DOWN: BaseTouchView hands the press on once it proved a single tap.
        tap_detected = event.getAction() == 0;

        if (tap_detected) {
            touchState.touchX = event.getX();

            touchState.touchY = event.getY();

            // Both bounds are strict, so a touch exactly on the edge, at 0 or at width or height,
            // does nothing.
            if (touchState.touchX > 0.0f && touchState.touchX < width) {
                if (touchState.touchY > 0.0f && touchState.touchY < height) {
                    // Once the user has changed the default map app, its stored package is
                    // launched. Otherwise an IntentInfo for the Google Maps package, with locked
                    // set to false, is launched.
                    if (AppSetup.getSettings().getBooleanPref(R.string.pref_key__is_default_map_changed, false)) {
                        HexFormat.launchPackage(AppSetup.getSettings().getStringPref(R.string.pref_key__default_map_activity_pkg, ""));
                    } else {
                        IntentInfo intent = new IntentInfo();
                        intent.packageName = ("com.google.android.apps.maps");
                        intent.locked = (false);
                        HexFormat.launchIntent(intent, null);
                    }

                }

            }

        }

    }

    @Override
    public final void onLongPress() {
        // Opens the rebind dialog for the "MAP" slot, shown under the "BIND_VIEW" tag.
        UiStyle.showPopup(new ChangeAppDialog()
                .createView("MAP"), "BIND_VIEW");
    }

    @Override
    public final void onSwipeUp() {
        // Each gesture sends its own code: down 1, up 2, left 3, right 4 and double tap 5.
        Launcher.instance.handleSwipeGesture(2);

    }

    @Override
    public final void onSwipeRight() {
        Launcher.instance.handleSwipeGesture(4);

    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleSwipeGesture(1);

    }

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.handleSwipeGesture(3);

    }

    public MapShortcutView (final WheelView wheelView, Context context, int width, int height) {
        super(context);
        touchState = wheelView;
        this.width = width;
        this.height = height;
    }
}
