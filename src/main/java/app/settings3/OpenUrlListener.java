/*
 * Opens a fixed web link on click. It decrypts the link from a constant and starts an ACTION_VIEW
 * intent with the settings page's context. The dialog attaches it to the fifth row, whose text
 * comes from the same constant.
 */
package app.settings3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenUrlListener implements View.OnClickListener {

    public final SettingsPage page;

    public OpenUrlListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        try {
            page.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo="))));
        } catch (Exception e) {
            // Any failure, such as no activity able to handle the link, is printed and swallowed,
            // so the click never crashes the launcher.
            e.printStackTrace();
        }
    }
}
