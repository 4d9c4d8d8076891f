/*
 * Click listener that closes the given overlay; AppGridAdapter attaches it to the dimmed
 * background layer of its long-press menu.
 */
package app.drawer;

import android.view.View;
import drawer.AppOverlay;

public final class DrawerCloseClickListener implements
        View.OnClickListener {
    public final AppOverlay d;

    public DrawerCloseClickListener(AppOverlay drawer) {
        d = drawer;
    }

    @Override
    public final void onClick(View v) {
        d.closeDrawer();
    }


}
