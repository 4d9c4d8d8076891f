package launcher.events;

import androidx.viewpager.widget.ViewPager;

import com.lw.anglelauncher2.Launcher;

import java.util.Objects;

import app.format.HexFormat;

public final class PageChangeListener implements ViewPager.j_2 {
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void c(int position, float positionOffset) {}
    @Override
    public final void a(int position) {}

    @Override
    public final void b(int state) {
        // Called on each scroll-state change; the two other callbacks are deliberately empty.
        HexFormat.notifyPageChanged();
        // Fails if the pager helper is missing.
        Objects.requireNonNull(launcher.pagerHelper);
    }
}
