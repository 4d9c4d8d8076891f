/*
 * On click, opens a URI decrypted by StringCrypto in a VIEW intent started from the page's
 * context. Any exception, including a decryption failure or no activity to handle the intent, is
 * printed and swallowed. It serves the second info row, whose displayed text uses the same
 * ciphertext as this link.
 */
package notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenFourthLinkListener implements android.view.View.OnClickListener {
    public final NotificationPage page;

    @Override
    public final void onClick(View view) {
        try {
            NotificationPage notificationPage = page;
            // The string is decrypted on every click, inside the try so its failures are caught
            // too.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=")));
            notificationPage.context.startActivity(intent);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public OpenFourthLinkListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
