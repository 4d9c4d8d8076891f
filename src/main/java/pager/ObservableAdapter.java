package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter base of the launcher's pagers. Each of them (home, font preview, pager-animation
 * preview) shows two pages built up front, so the count is fixed at two. The subclasses name the
 * adapter calls in two ways; each name passes on to the other, so a subclass overrides whichever
 * one it uses: instantiateItem / createPage, destroyItem / destroyPage, startUpdate /
 * prepareUpdate, finishUpdate, isViewFromObject / isPageView.
 */
public abstract class ObservableAdapter extends PagerAdapter {
    /**
     * All pagers show exactly two pages, both built up front.
     */
    public static final int PAGE_COUNT = 2;

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    public Object createPage(ViewGroup container, int position) {
        // A subclass must override createPage or instantiateItem, because the PagerAdapter default
        // throws.
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyPage(container, object);
    }

    public void destroyPage(ViewGroup container, Object object) {
        // This two-argument overload belongs to this class; by default it removes the page view.
        destroyItem(container, object);
    }

    public void destroyItem(ViewGroup container, Object object) {
        // Page objects must be the page views themselves, or this cast fails.
        container.removeView((View) object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        prepareUpdate();
    }

    public void prepareUpdate() {
        startUpdate();
    }

    public void startUpdate() {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        finishUpdate();
    }

    public void finishUpdate() {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return isPageView(view, object);
    }

    public boolean isPageView(View view, Object object) {
        // Matches by identity, since each page object is its own view.
        return view == object;
    }
}
