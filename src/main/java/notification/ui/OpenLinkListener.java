/*
 * Opens a link from a click on its view. onClick sends a VIEW intent through the host page's
 * context, using a URI obtained from StringCrypto.decrypt on a fixed string.
 */
package notification.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringCrypto;

public final class OpenLinkListener implements View.OnClickListener {
    public final NotificationPage host;

    public OpenLinkListener(NotificationPage notificationPage) {
        this.host = notificationPage;
    }

    @Override
    public final void onClick(View v) {
        // Any exception is printed and swallowed, so a failure such as having no activity to
        // handle the intent leaves the screen as it is.
        try {
            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringCrypto.decrypt("mC9M4okzYUx+AnEOI4WLVRy1LjYf2i3MwteiG4qya9y0qcZfLsgOHG6Z4wgrpXmhckK1eod+tA4LITyfRLXa9/Fd7edf3+JVIVEPHe7nh/rXqcuZi6F38c1qRo3h7Zx1HOQiBvbqjnOel64mQ+r5hiqw6j9dPqZHFkSTedAnY4s="))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
