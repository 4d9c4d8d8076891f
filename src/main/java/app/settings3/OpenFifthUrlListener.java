/*
 * Opens a fixed web link on click. It decrypts the link from a constant and starts an ACTION_VIEW
 * intent with the settings page's context. ShowOptionsDialogListener attaches it to the dialog's
 * fourth row, whose text comes from the same constant.
 */
package app.settings3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenFifthUrlListener implements View.OnClickListener {

    public final SettingsPage page;

    public OpenFifthUrlListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        try {
            page.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA="))));
        } catch (Exception e) {
            // Any failure, such as no activity able to handle the link, is printed and swallowed,
            // so the click never crashes the launcher.
            e.printStackTrace();
        }
    }
}
