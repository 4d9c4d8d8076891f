package app.drawer;

import android.view.View;

public final class DrawerCloseClickListener implements
        View.OnClickListener {
    public final DrawerPanel d;

    public DrawerCloseClickListener(DrawerPanel drawer) {
        d = drawer;
    }

    @Override
    public final void onClick(View v) {
        // Used as the long-press backdrop's listener, so a tap there closes the drawer.
        d.closeDrawer();
    }


}
