/*
 * Sends the user to the system notification-listener settings through
 * NotificationPage.openNotificationSettings whenever the switch changes, in either direction. When
 * the switch is turned off it also empties AppState.countMap.
 */
package notification.ui;

import android.widget.CompoundButton;

import app.format.AppState;

import java.util.HashMap;

public final class NotificationCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final NotificationPage page;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            NotificationPage.openNotificationSettings(page);
        } else {
            NotificationPage.openNotificationSettings(page);
            // countMap can be null, so it is cleared only when it exists; the switch state itself
            // is not stored anywhere.
            HashMap<String, Integer> hashMap = AppState.countMap;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public NotificationCheckedListener(NotificationPage notificationPage) {
        this.page = notificationPage;
    }
}
