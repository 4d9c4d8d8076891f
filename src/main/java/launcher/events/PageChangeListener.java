package launcher.events;

import androidx.viewpager.widget.ViewPager;

import com.lw.anglelauncher2.Launcher;

import java.util.Objects;

import app.format.HexFormat;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Launcher launcher;

    public PageChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        // Called when another page is selected; the two other callbacks are deliberately empty.
        HexFormat.notifyPageChanged();
        // Fails if the pager helper is missing.
        Objects.requireNonNull(launcher.pagerHelper);
    }
}
