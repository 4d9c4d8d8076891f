package com.lw.anglelauncher2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.format.AppCoordinator;
import app.model.AppEntry;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.MemoryView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import weatherserver.WeatherServerStandIn;

/**
 * The start command (README): runs the Launcher to its home screen, saves target/home.png and
 * prints what page 0 shows. Its name matches no test pattern, so it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeScreenRun {

    @Test
    public void run() throws Exception {
        Launcher launcher = LauncherTestSupport.start().get();
        // The weather page's server is the stand-in on 127.0.0.1, with the default city.
        WeatherServerStandIn weather = new WeatherServerStandIn().city("New York", "Clear", 7);
        launcher.prefs.putStringPref(R.string.pref_key__weather_api_base, weather.start());
        View root = launcher.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF203040);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppCoordinator widgets = launcher.launcherState;
        ClockView clock = (ClockView) widgets.clockHost;
        BatteryView battery = (BatteryView) widgets.batteryHost;
        MemoryView memory = (MemoryView) widgets.memoryHost;
        System.out.println("Page " + launcher.mainPager.getCurrentItem() + " of the home pager shows:");
        System.out.println("  clock:   " + clock.hourText + ":" + clock.minuteText + " " + clock.amPmText);
        System.out.println("  battery: " + battery.levelText + " " + battery.detailText);
        System.out.println("  memory:  " + memory.ramLabel + " " + memory.ramText + ", " + memory.memoryLabel + " " + memory.memoryText);
        StringBuilder dock = new StringBuilder();
        for (AppEntry entry : launcher.appList) {
            dock.append(dock.length() == 0 ? "" : ", ").append(entry.label);
        }
        System.out.println("  dock:    " + dock);
        System.out.println("Picture saved to target/home.png");
        weather.stop();
    }
}
