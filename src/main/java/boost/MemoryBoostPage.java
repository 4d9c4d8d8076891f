/*
 * Builds the memory boost page and keeps the two text views that later calls update. createView
 * lays out the header, then a card holding the RAM title and usageView, then the boost button and
 * resultView. On a tap, BoostClickListener calls boost, writes the amount freed to resultView and
 * calls showUsage again. readMemory is the one source of figures: it fills a new
 * ActivityManager.MemoryInfo on every call. showUsage needs usageView to exist, so createView
 * creates it before the first call.
 */
package boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.BackHandler;
import app.format.HexFormat;
import app.settings2.AppRowView;
import app.settings2.CardLayout;
import app.settings2.HomeClickListener;
import app.settings2.PanelBase;

/**
 * Memory boost page: the used and total RAM and a button that ends the background processes of
 * the installed apps, then shows how much memory that freed. Back closes the page.
 */
public final class MemoryBoostPage extends PanelBase implements BackHandler {
    /**
     * Null until createView runs; showUsage and BoostClickListener write into these views.
     */
    public TextView usageView;
    public TextView resultView;

    public final View createView() {
        init();
        Launcher.instance.activeScreen = this;
        HexFormat.setBarColors(headerColor, headerColor);
        addHeader(context.getResources().getString(R.string.memory_boost));
        backIcon.setOnClickListener(new HomeClickListener());
        backIcon.setColorFilter(Color.parseColor("#" + textColor));

        LinearLayout content = new LinearLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, -2);
        // The content starts below the header row with a gap of two units.
        contentParams.setMargins(0, rowHeight + unit * 2, 0, 0);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(content);

        // The card is 90% of the width and two rows tall. Setting its background to 0 makes it
        // transparent, so only what the card draws itself shows.
        CardLayout card = new CardLayout(context, screenWidth * 90 / 100, rowHeight * 2, themeColor);
        card.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 90 / 100, rowHeight * 2));
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(0);
        content.addView(card);
        TextView ramTitle = new TextView(context);
        ramTitle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ramTitle.setText(context.getResources().getString(R.string.ram));
        // The card's texts use a fixed white instead of textColor, unlike the button label and
        // result below.
        HexFormat.styleText(ramTitle, 18, textSize, "FFFFFF", typeface, Typeface.BOLD);
        card.addView(ramTitle);
        usageView = new TextView(context);
        usageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        usageView.setPadding(0, unit, 0, 0);
        HexFormat.styleText(usageView, 15, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        card.addView(usageView);
        // Shows the first reading as soon as the page opens; usageView was created just above.
        showUsage();

        int buttonWidth = screenWidth / 2;
        // The button is half the screen wide and two thirds of a row tall.
        int buttonHeight = rowHeight * 2 / 3;
        AppRowView boostButton = new AppRowView(context, buttonWidth, buttonHeight, themeColor);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        buttonParams.setMargins(0, unit * 4, 0, unit * 2);
        boostButton.setLayoutParams(buttonParams);
        boostButton.setBackgroundColor(0);
        TextView buttonText = new TextView(context);
        // -1 (MATCH_PARENT) makes the label fill the button, so the centre gravity centres the
        // text in the button.
        buttonText.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        buttonText.setGravity(Gravity.CENTER);
        buttonText.setText(context.getResources().getString(R.string.boost));
        HexFormat.styleText(buttonText, 16, textSize, textColor, typeface, Typeface.BOLD);
        boostButton.addView(buttonText);
        boostButton.setOnClickListener(new BoostClickListener(this));
        content.addView(boostButton);

        // Stays empty until the first boost.
        resultView = new TextView(context);
        resultView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        HexFormat.styleText(resultView, 15, textSize, textColor, typeface, Typeface.NORMAL);
        content.addView(resultView);
        return root;
    }

    public final ActivityManager.MemoryInfo readMemory() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /** "Used: N MB / Total: M MB" from the current memory info. */
    public final void showUsage() {
        ActivityManager.MemoryInfo memoryInfo = readMemory();
        // Integer division truncates: a totalMem of 3,900,000,000 bytes shows as 3719 MB. Used is
        // total minus the memory still available.
        long totalMb = memoryInfo.totalMem / (1024 * 1024);
        long usedMb = (memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024);
        usageView.setText(context.getResources().getString(R.string.used) + ": " + usedMb + " MB / "
                + context.getResources().getString(R.string.total) + ": " + totalMb + " MB");
    }

    /** Ends the background processes of every installed app but this one; returns the bytes freed. */
    public final long boost() {
        // Freed memory is measured as the change in availMem across the kill loop.
        long before = readMemory().availMem;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getInstalledApplications(0) lists every installed package. The launcher's own package is
        // skipped so its process is not ended. killBackgroundProcesses needs the
        // KILL_BACKGROUND_PROCESSES permission and throws SecurityException without it.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
        long after = readMemory().availMem;
        // availMem can fall in the meantime, for example from 1,200 MB to 1,150 MB; the clamp then
        // reports 0 rather than a negative amount.
        return Math.max(0, after - before);
    }
}
