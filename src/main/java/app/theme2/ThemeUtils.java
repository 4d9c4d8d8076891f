/*
 * Wraps a context in the materialThemeOverlay theme read from a view's attributes and default
 * style. It then reapplies any android:theme or app theme set on the view, so that theme wins over
 * the overlay. The context is returned unchanged when no overlay is set or it already uses that
 * overlay.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lw.anglelauncher2.R;

public final class ThemeUtils {
    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] overlayAttrs = new int[] {
            R.attr.materialThemeOverlay
    };

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeId = 0;
        TypedArray themeArray =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeId = themeArray.getResourceId(0, 0);
        themeArray.recycle();

        // Skips wrapping when the context is already a wrapper for the same overlay, so nested
        // views do not stack identical wrappers.
        boolean dontApplyTheme =
                (context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeId;
        if (overlayThemeId != 0 && !dontApplyTheme) {
            context = new ContextThemeWrapper(context, overlayThemeId);

            // The view's theme attributes are read through the new wrapper, so values the overlay
            // supplies are seen too.
            themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = themeArray.getResourceId(0, 0);
            int appCompatThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();

            // android:theme takes precedence over the app theme attribute when both are set; the
            // style is applied with force true so it overrides the overlay's values.
            themeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
            if (themeId != 0) {
                context.getTheme().applyStyle(themeId, true);
            }
            return context;
        } else {
            return context;
        }
    }
}
