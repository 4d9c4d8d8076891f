/*
 * Click handler for the forgot-password action on a PinPadFragment. It calls the owner's theme
 * hideKeyboard, then passes a newly built SecurityAnswerScreen view to HexFormat.showView under
 * the tag "FORGOT_PASSWORD".
 */
package app.lockedapps;

import android.view.View;

import app.format.HexFormat;

public final class ForgotPasswordListener implements View.OnClickListener {

    public final PinPadFragment owner;

    public ForgotPasswordListener(PinPadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.theme.hideKeyboard();
        HexFormat.showView(new SecurityAnswerScreen().buildView(), "FORGOT_PASSWORD");
    }
}
