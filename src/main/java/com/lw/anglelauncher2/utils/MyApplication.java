package com.lw.anglelauncher2.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps the application context where the
 * database, the settings and the vibration calls can reach it before any activity exists.
 */
public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service is created, so readers after
        // that find this set. Before it runs, the field is null.
        appContext = getApplicationContext();
    }
}
