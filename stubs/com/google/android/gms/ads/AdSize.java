// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked (in dp). The height is the standard banner height for
     * that width: 50 dp, or 90 dp from tablet width (728 dp) on.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
