/*
 * Closes the page's color overlay when clicked, by removing colorPanel from containerLayout,
 * nulling the field and refreshing the launcher banner.
 */
package notification.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lw.anglelauncher2.Launcher;

public final class RemoveColorViewListener implements android.view.View.OnClickListener {
    public final NotificationPage page;

    @Override
    public final void onClick(View v) {
        if (page.containerLayout != null) {
            NotificationPage notificationPage = page;
            android.widget.RelativeLayout relativeLayout = notificationPage.colorPanel;
            if (relativeLayout != null) {
                ViewParent viewParent = relativeLayout.getParent();
                NotificationPage notificationPage2 = page;
                ViewGroup viewGroup = notificationPage2.containerLayout;
                // The identity check skips a panel that is already detached or sits under another
                // parent; since the field is nulled afterwards, a repeated click does nothing.
                if (viewParent == viewGroup) {
                    viewGroup.removeView(notificationPage.colorPanel);
                    page.colorPanel = null;
                    Launcher.instance.refreshBannerAd();
                }
            }
        }
    }

    public RemoveColorViewListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
