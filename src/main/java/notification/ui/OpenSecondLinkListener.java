/*
 * On click, opens a URI decrypted by StringCrypto in a VIEW intent started from the page's
 * context. Any exception, including a decryption failure or no activity to handle the intent, is
 * printed and swallowed. SettingsPanelClickListener attaches it to the fifth info row, whose text
 * uses the same ciphertext.
 */
package notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenSecondLinkListener implements android.view.View.OnClickListener {
    
    public final NotificationPage page;

    @Override
    public final void onClick(View view) {
        try {
            NotificationPage notificationPage = page;
            // The string is decrypted on every click, inside the try so its failures are caught
            // too.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("YzGCrKtpri1m0NoU7a+KpuVoVqJ2Q5Tt5bZllAYGv2Rj/9CI8xYAfFZhpsDtomHGfaCPzEpRId9iGW5W8EBPl4vCFI5d66UiXF4oxMJ9PIf3NAoPQERYaWsg8OQNQ6mrLzf9dq+qI1zQ9xKmJtzeiJ568dAhRyJyHG3ARPrYIXo=")));
            notificationPage.context.startActivity(intent);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public OpenSecondLinkListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
