/*
 * Closes the page's notification overlay when clicked, by removing notificationPanel from
 * containerLayout, nulling the field and refreshing the launcher banner.
 */
package notification.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lw.anglelauncher2.Launcher;

public final class RemoveNotificationViewListener implements android.view.View.OnClickListener {
    public final NotificationPage page;

    @Override
    public final void onClick(View v) {
        if (page.containerLayout != null) {
            NotificationPage notificationPage = page;
            android.widget.RelativeLayout relativeLayout = notificationPage.notificationPanel;
            if (relativeLayout != null) {
                ViewParent viewParent = relativeLayout.getParent();
                NotificationPage notificationPage2 = page;
                ViewGroup viewGroup = notificationPage2.containerLayout;
                // The identity check skips a panel that is detached or sits under another parent;
                // nulling the field afterwards makes later clicks and handleBack treat the overlay
                // as closed.
                if (viewParent == viewGroup) {
                    viewGroup.removeView(notificationPage.notificationPanel);
                    page.notificationPanel = null;
                    Launcher.instance.refreshBannerAd();
                }
            }
        }
    }

    public RemoveNotificationViewListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
