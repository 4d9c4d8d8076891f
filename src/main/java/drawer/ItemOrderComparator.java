package drawer;

import java.util.Comparator;

import icons.LauncherIcon;

/** Orders home icons by their place in the grid (getIconNum), so the grid is saved in display order. */
public final class ItemOrderComparator implements Comparator<LauncherIcon> {

    @Override
    public int compare(LauncherIcon a, LauncherIcon b) {
        // Integer.compare cannot overflow the way a subtraction of two icon numbers could.
        return Integer.compare(a.getIconNum(), b.getIconNum());
    }
}
