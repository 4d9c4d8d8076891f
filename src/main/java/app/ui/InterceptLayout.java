/*
 * RelativeLayout that passes each touch event it sees to its zzau handler while interceptTouches
 * is false, and never intercepts, so children still receive every event. The handler is set up
 * with the package, action and click id given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class InterceptLayout extends RelativeLayout {
    public final zzau touchHandler;
    public boolean interceptTouches;
    public InterceptLayout(Context context, String packageName, String action, String adClickId) {
        super(context);
        this.touchHandler = new zzau(context, packageName);
        this.touchHandler.zzo(action);
        this.touchHandler.zzn(adClickId);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptTouches) {
            this.touchHandler.zzm(motionEvent);
        }
        return false;
    }
}
