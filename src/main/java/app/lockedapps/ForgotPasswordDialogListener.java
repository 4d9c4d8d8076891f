/*
 * On tap, builds a new SecurityAnswerScreen view and hands it to HexFormat.showView under the key
 * "FORGOT_PASSWORD".
 */
package app.lockedapps;

import android.view.View;

import app.format.HexFormat;

public final class ForgotPasswordDialogListener implements View.OnClickListener {
    public ForgotPasswordDialogListener() {
    }

    @Override
    public void onClick(View view) {
        HexFormat.showView(new SecurityAnswerScreen().buildView(), "FORGOT_PASSWORD");
    }
}
