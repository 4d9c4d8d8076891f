/*
 * Gesture view bound to an IconSizeView; both swipe callbacks only check that the view reference
 * is non-null, so swipes change nothing.
 */
package app.settings4;

import android.content.Context;

import java.util.Objects;

import app.format.BaseTouchView;

public final class IconSizeGestures extends BaseTouchView {

    public final IconSizeView view;

    public IconSizeGestures(IconSizeView iconSizeView, Context context) {
        super(context);
        this.view = iconSizeView;
    }

    @Override
    public void onSwipeRight() {
        Objects.requireNonNull(view);
    }

    @Override
    public void onSwipeLeft() {
        Objects.requireNonNull(view);
    }

}
