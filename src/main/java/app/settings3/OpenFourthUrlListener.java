/*
 * Opens a fixed web link on click. It decrypts the link from a constant and starts an ACTION_VIEW
 * intent with the settings page's context. ShowOptionsDialogListener attaches it to the dialog's
 * third row, whose text comes from the same constant.
 */
package app.settings3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenFourthUrlListener implements View.OnClickListener {

    public final SettingsPage page;

    public OpenFourthUrlListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        try {
            page.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="))));
        } catch (Exception e) {
            // Any failure, such as no activity able to handle the link, is printed and swallowed,
            // so the click never crashes the launcher.
            e.printStackTrace();
        }
    }
}
