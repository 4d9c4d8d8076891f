// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view. It is a real (empty) view that can be added to a layout; since no ad ever loads
 * it has no children and, at wrap_content, takes no room.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Starts a load that ends in "no fill". The project sets no listener on the view, so nobody
     * is told and the view simply stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
