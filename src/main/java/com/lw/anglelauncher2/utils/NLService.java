package com.lw.anglelauncher2.utils;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.anglelauncher2.Launcher;

import java.util.HashMap;

import app.format.AppState;

/**
 * Notification listener (enabled by the user in the system's notification access settings). It
 * keeps AppState.countMap, the number of active notifications per package, which the drawer and
 * the home icons draw as badges, and has them redrawn on every change.
 */
public final class NLService extends NotificationListenerService {

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        // Counting on connect makes badges match notifications that were already showing.
        recount();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        recount();
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        recount();
    }

    /**
     * Counts the active notifications by package name, the key the drawer reads the map with.
     */
    public final void recount() {
        // A fresh map is built and swapped in whole, so readers never see a half-counted map.
        HashMap<String, Integer> counts = new HashMap<>();
        StatusBarNotification[] active;
        try {
            active = getActiveNotifications();
        } catch (SecurityException e) {
            // Not connected (access withdrawn): no badges.
            active = null;
        }
        if (active != null) {
            for (StatusBarNotification notification : active) {
                String packageName = notification.getPackageName();
                Integer count = counts.get(packageName);
                // Each active notification adds one. Two from one package give that package 2, and
                // a package with none has no key.
                counts.put(packageName, count == null ? 1 : count + 1);
            }
        }
        AppState.countMap = counts;
        // Views may only be touched on the main thread, so the redraw is posted there.
        // Launcher.instance is checked when the post runs, because the launcher may be gone by
        // then.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (Launcher.instance != null) {
                    Launcher.instance.refreshAllItems();
                }
            }
        });
    }
}
