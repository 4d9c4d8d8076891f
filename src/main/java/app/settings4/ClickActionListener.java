/*
 * Click listener that hands every click to the launcher's handleBackStack.
 */
package app.settings4;

import android.view.View;

import com.lw.anglelauncher2.Launcher;

public final class ClickActionListener implements View.OnClickListener {

    public ClickActionListener() {

    }

    @Override
    public void onClick(View view) {
        Launcher.instance.handleBackStack();
    }

}
