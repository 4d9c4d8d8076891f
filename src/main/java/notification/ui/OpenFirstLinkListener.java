/*
 * On click, builds a VIEW intent from a URI decrypted by StringCrypto and starts it through the
 * page's context. Any exception, including a decryption failure, a bad URI or no activity to
 * handle the intent, is printed and swallowed. SettingsPanelClickListener attaches it to the
 * fourth info row, whose text uses the same ciphertext.
 */
package notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenFirstLinkListener implements android.view.View.OnClickListener {
    public final NotificationPage page;

    @Override
    public final void onClick(View v) {
        try {
            NotificationPage notificationPage = page;
            // Decryption runs on each click inside the try, so its failures are caught as well.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("ZY4TTnFidxNRNetQVeyg9jq+6eF/fJs75wRn99gaAqPjML5rG13LdDm13OekEEwrSRs2R52nvfjlki4BRsgj60mgI5Oug9a5O/FPiAsSbrgDT64TbEg6rh0ES06l818GvtEFhJnNAePgqnn+rZCGKqxnRzqmZ/Q5BlAKwgLywWA=")));
            notificationPage.context.startActivity(intent);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public OpenFirstLinkListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
