/*
 * Handles a change on either of a pair of radio buttons by switching notifications off when
 * firstRadio is checked and on otherwise. It then refreshes all launcher items and closes the
 * page's color panel if it is showing. It is the mirror of InverseRadioToggleListener, which maps
 * the same check state to the opposite setting.
 */
package notification.ui;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.anglelauncher2.Launcher;

public final class RadioToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    public final NotificationPage page;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads firstRadio directly rather than isChecked, so the outcome is the same whichever
        // button raised the event; unchecking secondRadio keeps the two exclusive.
        if (firstRadio.isChecked()) {
            secondRadio.setChecked(false);
            Launcher.instance.setNotificationEnabled(false);
        } else {
            Launcher.instance.setNotificationEnabled(true);
        }
        Launcher.instance.refreshAllItems();
        NotificationPage notificationPage = page;
        // The panel is removed only while containerLayout is its direct parent, and colorPanel is
        // then nulled, so a repeated event finds nothing to close.
        if (notificationPage.containerLayout != null) {
            android.widget.RelativeLayout relativeLayout = notificationPage.colorPanel;
            if (relativeLayout != null) {
                ViewParent viewParent = relativeLayout.getParent();
                NotificationPage notificationPage2 = page;
                ViewGroup viewGroup = notificationPage2.containerLayout;
                if (viewParent == viewGroup) {
                    viewGroup.removeView(notificationPage.colorPanel);
                    page.colorPanel = null;
                    Launcher.instance.refreshBannerAd();
                }
            }
        }
    }

    public RadioToggleListener(NotificationPage notificationPage, AppCompatRadioButton firstRadio, AppCompatRadioButton appCompatRadioButton2) {
        this.page = notificationPage;
        this.firstRadio = firstRadio;
        this.secondRadio = appCompatRadioButton2;
    }
}
