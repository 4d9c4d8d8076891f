/*
 * Click handler for the overlay's app info button: it calls HexFormat.openAppInfo with the stored
 * package name, then closes the overlay through closeDrawer.
 */
package app.drawer;

import android.view.View;

import app.format.HexFormat;
import drawer.AppOverlay;

public final class AppInfoClickListener implements View.OnClickListener {
    public final AppOverlay d;
    public final String packageName;

    public AppInfoClickListener(AppOverlay drawer, String packageName) {
        d = drawer;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        HexFormat.openAppInfo(packageName);
        d.closeDrawer();
    }
}
