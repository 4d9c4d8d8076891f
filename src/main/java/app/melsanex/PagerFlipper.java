/*
 * Toggles the shared preview pager between pages 0 and 1 with a smooth scroll; other pages stay
 * put.
 */
package app.melsanex;

public final class PagerFlipper implements Runnable
{
    @Override
    public final void run() {
        if (PagerAnimationPanel.pager.getCurrentItem() == 0) {
            PagerAnimationPanel.pager.setCurrentItem(1, true);
        } else if (PagerAnimationPanel.pager.getCurrentItem() == 1) {
            PagerAnimationPanel.pager.setCurrentItem(0, true);
        }
    }
}
