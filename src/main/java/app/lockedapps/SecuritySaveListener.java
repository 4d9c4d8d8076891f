/*
 * Save handler for SecurityAnswerScreen2. An empty answer only shows a toast. Otherwise the
 * handler stores the answer as the saved security answer, shows a success toast, sets the
 * app-lock-done and first-time-initialize flags to true and hides the keyboard. It then removes
 * the top entry of Launcher.backStack when there is one and shows a new LockedAppsFragment layout
 * tagged "SETTING_LOCKED_APP_VIEW".
 */
package app.lockedapps;

import android.view.View;
import android.widget.Toast;

import base.AppContext;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;
import app.format.HexFormat;

import java.util.Objects;
import java.util.Stack;

public final class SecuritySaveListener implements View.OnClickListener {
    public final SecurityAnswerScreen2 owner;

    public SecuritySaveListener(SecurityAnswerScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact empty string is rejected. Input of only spaces is not trimmed, so it
        // passes and is saved.
        if (this.owner.answerInput.getText().toString().equals("")) {
            AppContext appContext = this.owner.context;
            Toast.makeText(appContext, appContext.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
            return;
        }
        SecurityAnswerScreen2 securityAnswerScreen2 = this.owner;
        // The answer is stored exactly as typed, with no trimming or case change.
        securityAnswerScreen2.theme.putStringPref(R.string.pref_key__saved_security_answer, securityAnswerScreen2.answerInput.getText().toString());
        AppContext appContext2 = this.owner.context;
        Toast.makeText(appContext2, appContext2.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
        this.owner.theme.putBooleanPref(R.string.pref_key__is_app_lock_done, true);
        this.owner.theme.putBooleanPref(R.string.pref_key__is_first_time_initialize, true);
        this.owner.theme.hideKeyboard();
        Launcher launcher = Launcher.instance;
        Objects.requireNonNull(launcher);
        Stack<String> stack = Launcher.backStack;
        // The pop is skipped when the stack is null or empty, and the LockedAppsFragment view is
        // shown in either case.
        if (stack != null) {
            Objects.requireNonNull(launcher);
            if (!stack.isEmpty()) {
                Objects.requireNonNull(launcher);
                stack.pop();
            }
        }
        HexFormat.showView(new LockedAppsFragment().createLayout(), "SETTING_LOCKED_APP_VIEW");
    }
}
