package launcher.events;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

import app.format.HexFormat;
import app.wallpaper.WallpaperGridFragment;

/**
 * Follows the same click sequence as SettingsClickListener: load a banner ad, show the view built
 * by WallpaperGridFragment under the tag "WALLPAPER", then call HexFormat.commitPending.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public WallpaperClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View v) {
        launcher.loadBannerAd();
        WallpaperGridFragment view = new WallpaperGridFragment();
        HexFormat.showView(view.createView(), "WALLPAPER");
        HexFormat.commitPending();
    }
}
