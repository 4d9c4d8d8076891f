package iconpack;

import android.view.View;

import data.IconPack;

/**
 * Applies the tapped icon pack (null: the apps' own icons).
 */
public final class PackSelectListener implements View.OnClickListener {
    public final IconPackPage page;
    public final IconPack pack;

    public PackSelectListener(IconPackPage page, IconPack pack) {
        this.page = page;
        this.pack = pack;
    }

    @Override
    public void onClick(View view) {
        page.applyPack(pack);
    }
}
