package app.drawer;

import android.view.View;

import app.format.HexFormat;

public final class AppInfoClickListener implements View.OnClickListener {
    public final DrawerPanel d;
    public final String packageName;

    public AppInfoClickListener(DrawerPanel drawer, String packageName) {
        d = drawer;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // Shows info for packageName first, then closes the drawer.
        HexFormat.showAppInfo(packageName);
        d.closeDrawer();
    }
}
