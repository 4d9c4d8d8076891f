/*
 * Blends the theme's elevation overlay color into a surface color according to elevation. The
 * constructor reads the overlay switch, the overlay, accent and surface colors, and the display
 * density once. compositeOverlay uses them on each call and returns its input unchanged when
 * overlays are off or the color is not the surface color.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.lw.anglelauncher2.R;

public final class ElevationOverlay {

    // alpha given to the accent color before it is blended over the overlay
    public static final int elevationStep = (int) Math.round(5.1000000000000005);

    public final boolean enabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlay(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    public final int compositeOverlay(int color, float elevation) {
        // Alpha is forced to 255 before comparing, so a translucent surface color still matches.
        if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.surfaceColor)
            return color;

        float overlayAlphaFraction;
        // Zero or negative density or elevation gives no overlay.
        if (!(this.density <= 0.0f) && !(elevation <= 0.0f)) {
            // Example: elevation 8 px at density 2 gives log1p(4) ≈ 1.609, and 4.5 * 1.609 + 2 ≈
            // 9.24, so about a 9% overlay; min caps it at 100%.
            overlayAlphaFraction = (4.5f * (float)Math.log1p(elevation / this.density) + 2.0f) / 100.0f;
            overlayAlphaFraction = Math.min(overlayAlphaFraction, 1.0f);
        } else {
            overlayAlphaFraction = 0.0f;
        }

        // The input alpha is saved and restored at the end, so the blending works on an opaque
        // color.
        int colorAlpha = Color.alpha(color);
        color = ColorUtils.setAlphaComponent(color, 255); // remove the alpha
        color = MaterialColors.layer(color, overlayColor, overlayAlphaFraction);

        // blend the accent color on top if there is one
        if (overlayAlphaFraction > 0.0f && accentColor != 0) {
            color = ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(accentColor, elevationStep), color);
        }

        color = ColorUtils.setAlphaComponent(color, colorAlpha);
        return  color;
    }
}
