package launcher.gestures;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

/**
 * Turns an action code into click behavior: 0 calls the launcher's handleBackStack, while 1 and
 * any other code do nothing. openAction and noOpAction are shared instances for the two defined
 * codes.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;

    public MenuActionClickListener(int action) {
        this.action = action;
    }

    public static final MenuActionClickListener openAction = new MenuActionClickListener(0);
    public static final MenuActionClickListener noOpAction = new MenuActionClickListener(1);

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Launcher.instance.handleBackStack();
                break;
            case 1:
                break;
        }
    }
}
