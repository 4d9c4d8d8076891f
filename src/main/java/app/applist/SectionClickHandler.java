/*
 * Empty section listener that SectionHolder attaches to each AppSectionView.
 */
package app.applist;

public final class SectionClickHandler implements AppSectionView.OnSectionClickListener {

}
