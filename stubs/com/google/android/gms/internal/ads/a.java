// Stand-in for a class of the Google Mobile Ads SDK, which no registry here serves: only the members this project calls. a_4 is the consent-update failure listener Launcher passes (it logs); c and d are plain path helpers that the project's drawing code calls under this name.
package com.google.android.gms.internal.ads;

import android.graphics.Path;
import android.util.Log;

import consent.ColorTinter;

public final class a {
    private a() {
    }

    /** Told when a consent info update fails (Launcher.onCreate); it only logs. */
    public static final ColorTinter.FormResultListener a_4 =
            error -> Log.w("CONSENT", String.format("%s: %s", error.code, error.message));

    /** path.lineTo(x, unit * num / den + y): the pattern tiles' offset points (TiledPatternView). */
    public static void c(float unit, float num, float den, float y, Path path, float x) {
        path.lineTo(x, unit * num / den + y);
    }

    /**
     * path.moveTo(x, height * num / den): starts the caption line at num/den of the height
     * (IconSizeView, GridSizeView; the line is then drawn on to the right edge).
     */
    public static void d(float height, float num, float den, Path path, float x) {
        path.moveTo(x, height * num / den);
    }
}
