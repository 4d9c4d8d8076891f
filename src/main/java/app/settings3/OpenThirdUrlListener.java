/*
 * Opens a fixed web link on click, decrypting the same constant as OpenSecondUrlListener, so both
 * rows open one link. ShowOptionsDialogListener attaches it to the second row, whose text also
 * uses that constant.
 */
package app.settings3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenThirdUrlListener implements View.OnClickListener {

    public final SettingsPage page;

    public OpenThirdUrlListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        try {
            page.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
        } catch (Exception e) {
            // Any failure, such as no activity able to handle the link, is printed and swallowed,
            // so the click never crashes the launcher.
            e.printStackTrace();
        }
    }
}
