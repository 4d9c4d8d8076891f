/*
 * Builds a settings panel where a seek bar changes the brightness of a scaled live preview of the
 * selected wallpaper pattern. buildView reads the stored pattern number, color index and
 * brightness, lays out the preview, slider and Reset/Apply buttons, and keeps the slider value in
 * the brightness field. The button listeners start an ApplyTask with that value. The task shows a
 * progress card on a shared overlay and calls renderPreview off the UI thread to save the settings
 * and render the pattern full-size for HexFormat.setWallpaperFromView. On platforms below API
 * level S it then shows a confirmation card whose OK button hides the overlay.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import app.format.AppSetup;
import app.format.BackHandler;
import app.format.ColorText;
import app.format.HexFormat;
import app.format.HexFormat.NoOpClickListener;
import app.pattern.BasePatternView;
import app.pattern.PatternFactory;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.PanelBase;
import text.StringBuilders;

/**
 * WallpaperBrightnessPanel lets the user adjust the brightness of the current wallpaper pattern
 * with a seek bar and preview, and reset or apply the updated brightness.
 */
public final class WallpaperBrightnessPanel extends PanelBase implements BackHandler {

    /**
     * Scaled preview of the selected pattern; its brightness follows the seek bar, and
     * ResetClickListener reads its default brightness.
     */
    public BasePatternView previewView;
    /**
     * Brightness to apply: loaded from settings in buildView, then changed by the seek bar (0 to
     * 100) or by ResetClickListener, and copied into each ApplyTask when it is created.
     */
    public int brightness;
    /**
     * Pattern number read from settings, used by PatternFactory for both the preview and the
     * full-size render, and saved back by renderPreview.
     */
    public int previewType;
    /**
     * Wallpaper color index read from the theme in buildView, passed to PatternFactory and saved
     * back by renderPreview.
     */
    public int wallpaperMode=0;
    /**
     * Full-screen layer that holds the progress and confirmation cards; null until buildView runs,
     * which DismissClickListener checks for.
     */
    public RelativeLayout overlay;
    /**
     * Kept as a field because onPostExecute clears its children after the render finishes.
     */
    public AppRowView applyButton;

    @Override
    public boolean handleNewIntent() {
        return false;
    }

    @Override
    public boolean handleBack() {
        // Delegates to the shared back handling and returns false in every case.
        HexFormat.handleBack();
        return false;
    }

    public final View buildView() {
        // init() is called before any inherited field such as theme, root or context is read
        // below.
        init();
        // AppSettings reads the shared preferences directly, so the values below are current.
        wallpaperMode = theme.getWallpaperColorIndex();
        HexFormat.beginPanel();
        // Settings are read once here; later changes made in the panel live only in these fields
        // until renderPreview writes them back.
        previewType = AppSetup.getSettings().getWallpaperNumber();
        brightness = AppSetup.getSettings().getWallpaperBrightness();
        // Registers this panel as the launcher's active screen before its views are built.
        Launcher.instance.activeScreen = this;

        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams relativeLayoutParams = root.getLayoutParams();
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setY(rowHeight);
        root.addView(relativeLayout);
        // The layout params copied from root above are replaced with MATCH_PARENT once the layout
        // is attached; the rowHeight offset stays.
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Setting a click listener makes the layout clickable, so taps on empty space are consumed
        // here instead of reaching views beneath it.
        relativeLayout.setOnClickListener(new NoOpClickListener());

        LinearLayout icons = new LinearLayout(context);
        icons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icons.setOrientation(LinearLayout.VERTICAL);

        // headerColor is stored without the leading '#', which Color.parseColor needs.
        icons.setBackgroundColor(Color.parseColor("#" + headerColor));
        relativeLayout.addView(icons);

        //Glass overlay for full screen progress - created but hidden initially
        overlay = new RelativeLayout(context);
        LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#D9000000")); // 85% opaque black
        overlay.setClickable(true);
        // Added to root after the content layout so it draws above it; being clickable, it absorbs
        // every touch while visible.
        root.addView(overlay);
        // Stays hidden until ApplyTask.onPreExecute shows it.
        overlay.setVisibility(View.GONE);

        //Main scroll view container
        addHeader(context.getResources().getString(R.string.wallpaper_brightness));
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        icons.addView(scrollView);

        //Inner content column of the scroll view
        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(mainContainer);

        //Wallpaper Preview Screen (55% width, 55% height)
        int previewWidth = (screenWidth * 55) / 100;
        // The navigation bar counts 1.5 times. Example: a screenHeight of 2000 and a bar of 120 give
        // (2000 + 180) * 55 / 100 = 1199.
        int previewHeight = ((screenHeight + (HexFormat.getNavigationBarHeight() * 3) / 2) * 55) / 100;
        final RelativeLayout preview = new RelativeLayout(context);
        preview.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, previewHeight));
        preview.setBackgroundColor(Color.parseColor("#B3000000"));
        mainContainer.addView(preview);

        // The preview is built at 55 percent size with the last argument true, whereas
        // renderPreview builds the full-size view with false.
        previewView = PatternFactory.create(previewType, context, previewWidth, previewHeight, themeColor, wallpaperMode, true);
        previewView.prepare();
        // Starts at the stored brightness so the preview matches the seek bar's initial position.
        previewView.setBrightness(brightness);
        RelativeLayout.LayoutParams previewViewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        previewViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewView.setLayoutParams(previewViewParams);
        previewView.setBackgroundColor(Color.TRANSPARENT);
        preview.addView(previewView);

        // A transparent layer of the same size, centered over the pattern, which is then styled by
        // HexFormat.setRoundedBackground.
        final View refOut = new RelativeLayout(context);
        RelativeLayout.LayoutParams refOutPrev = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        refOutPrev.addRule(RelativeLayout.CENTER_IN_PARENT);
        refOut.setLayoutParams(refOutPrev);
        refOut.setBackgroundColor(Color.TRANSPARENT);
        preview.addView(refOut);
        HexFormat.setRoundedBackground(refOut, "00000000", "FFFFFF", 1, 0);

        //Brightness Label Row
        LinearLayout labelContainer = new LinearLayout(context);
        // The label and the seek bar share one fixed-height column of 12 units.
        labelContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, unit * 12));
        labelContainer.setOrientation(LinearLayout.VERTICAL);
        labelContainer.setBackgroundColor(Color.TRANSPARENT);
        mainContainer.addView(labelContainer);

        final TextView descText = new TextView(context);
        LinearLayout.LayoutParams descTextParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, 1);
        descTextParams.setMargins(unit * 2, unit, unit, unit);
        descText.setLayoutParams(descTextParams);
        HexFormat.styleText(descText, 17, textSize, textColor, typeface, Typeface.BOLD);
        descText.setPadding(unit, unit, unit, unit);
        descText.setGravity(Gravity.CENTER_VERTICAL);
        descText.setText("Brightness: " + brightness);
        descText.setBackgroundColor(Color.TRANSPARENT);
        labelContainer.addView(descText);

        final SeekBar brightnessBar = new SeekBar(context);
        LinearLayout.LayoutParams brightnessBarParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        brightnessBar.setLayoutParams(brightnessBarParams);
        // With a maximum of 100, slider values, and so the brightness field, range from 0 to 100.
        brightnessBar.setMax(100);
        // setProgress runs before the listener is attached, so it does not fire onProgressChanged
        // or change the brightness field.
        brightnessBar.setProgress(brightness);
        labelContainer.addView(brightnessBar);

        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                // Each move updates the label, redraws the preview and stores the value Apply will
                // use; nothing is saved until an ApplyTask runs.
                descText.setText("Brightness: " + progress);
                previewView.setBrightness(progress);
                brightness = progress;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //Action Buttons Row
        LinearLayout buttons = new LinearLayout(context);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, unit * 11));
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        mainContainer.addView(buttons);

        // Each button is a third of the screen wide; with 3-unit inner margins on both buttons, 6
        // units separate them.
        AppRowView actionIcon = new AppRowView(context, screenWidth / 3, unit * 6, themeColor);
        LinearLayout.LayoutParams actionIconParams = new LinearLayout.LayoutParams(screenWidth / 3,
                unit * 6);
        actionIconParams.setMargins(unit, unit, unit * 3, unit);
        actionIcon.setLayoutParams(actionIconParams);
        actionIcon.setGravity(Gravity.CENTER);
        actionIcon.setBackgroundColor(Color.TRANSPARENT);
        // Reset writes the default brightness into the field and applies it immediately.
        actionIcon.setOnClickListener(new ResetClickListener(this));

        addCaptionedRow(context, typeface, unit,
                context.getString(R.string.reset_brightness), actionIcon);
        buttons.addView(actionIcon);

        this.applyButton = new AppRowView(context, screenWidth / 3, unit * 6, themeColor);
        LinearLayout.LayoutParams applyButtonParams = new LinearLayout.LayoutParams(screenWidth / 3, unit * 6);
        applyButtonParams.setMargins(unit * 3, unit, unit, unit);
        applyButton.setLayoutParams(applyButtonParams);
        applyButton.setGravity(Gravity.CENTER);
        applyButton.setBackgroundColor(Color.TRANSPARENT);
        applyButton.setOnClickListener(new ApplyClickListener(this));

        addCaptionedRow(context, typeface, unit,
                context.getString(R.string.apply), applyButton);
        buttons.addView(applyButton);

        // The cast requires the panel's context to be a Launcher; any other context throws
        // ClassCastException.
        RelativeLayout line = new RelativeLayout((Launcher) context);
        line.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        // A 1-pixel divider in the background color ends the content column.
        line.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainContainer.addView(line);

        // The back icon closes the panel through the launcher's back stack, not through
        // handleBack.
        backIcon.setOnClickListener(new CloseListener());
        Launcher.instance.showInterstitialAd();
        // Returns root, which now holds both the content layout and the overlay.
        return root;
    }

    /**
     * Adds a centered horizontal row inside the given button layout and puts a bold size-12
     * caption in it. The unit argument only sets the half-unit left margin; the text size comes
     * from the textSize field.
     */
    public final void addCaptionedRow(Context context, Typeface typeface, int unit,
            String caption, RelativeLayout column) {
        final LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        column.addView(row);
        TextView text = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        textParams.setMargins(unit / 2, 0, 0, 0);
        text.setLayoutParams(textParams);
        text.setText(caption);
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        HexFormat.styleText(text, 12, textSize, "FFFFFF", typeface, Typeface.BOLD);
        row.addView(text);
    }

    // Builds a full-screen pattern view at the given brightness and hands it on;
    // falls back to pattern 1 if the selected pattern fails.
    public static void renderPreview(final WallpaperBrightnessPanel view,
                                      Context context, int brightness) {
        // Theme values are written before rendering, so pattern, color index and brightness are
        // saved even when rendering fails.
        view.theme.setWallpaperNumber(view.previewType);
        view.theme.setWallpaperColorIndex(view.wallpaperMode);
        view.theme.putIntPref(R.string.pref_key__wallpaper_brightness, brightness);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size without subtracting system decorations.
        view.activity.getWindowManager().getDefaultDisplay()
                .getRealMetrics(displayMetrics);
        int metricsWidth = displayMetrics.widthPixels;
        int metricsHeight = displayMetrics.heightPixels;
        // Integer division: a 1080 by 2400 display gives 0, so width stays 1080 and only height
        // grows by the navigation bar height. Width grows only when the display is at least as
        // wide as it is tall.
        int aspectRatio = metricsWidth/metricsHeight;
        int height = metricsHeight + HexFormat.getNavigationBarHeight();
        int width = metricsWidth + (HexFormat.getNavigationBarHeight()*aspectRatio);

        BasePatternView previewView = null;
        // An exception while creating, configuring or handing over the selected pattern switches
        // to pattern 1 at the same size.
        try {
            previewView = PatternFactory.create(view.previewType, context,
                    width, height, view.themeColor, view.wallpaperMode, false);
            previewView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            previewView.setBackgroundColor(Color.TRANSPARENT);
            previewView.setBrightness(brightness);
            HexFormat.setWallpaperFromView(previewView, context, width, height);

        } catch (Exception patternException) {
            // An exception thrown by this fallback leaves renderPreview; doInBackground catches
            // and prints it.
            previewView = PatternFactory.create(1,
                    context, width, height, view.themeColor, view.wallpaperMode, false);
            previewView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            previewView.setBackgroundColor(Color.TRANSPARENT);
            HexFormat.setWallpaperFromView(previewView, context, width, height);
        }
    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the UI thread around doInBackground,
     * which renders on a worker thread. The brightness is copied at construction, so moving the
     * slider after Apply does not change a task already started.
     */
    public final class ApplyTask extends AsyncTask {
        public int brightness;
        public ApplyTask(final int brightness) {
            this.brightness = brightness;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Children from an earlier run are cleared before the progress card is added.
            overlay.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            HexFormat.setBarColors("D9000000", "D9000000");

            // Example: with screenWidth 1080, the margin is 27 * 4 = 108, so the width is 972 and the
            // height is 486 + 194 = 680.
            int dialogWidth = screenWidth-((screenWidth/40)*4);
            int dialogHeight = (dialogWidth/2) +(dialogWidth/5);
            DialogCard loader = new DialogCard(context, dialogWidth, dialogHeight, themeColor);
            RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(
                    dialogWidth, dialogHeight);
            loaderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The card sits centered horizontally at the bottom of the overlay.
            loaderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            loader.setLayoutParams(loaderParams);
            loader.setClickable(true);
            loader.setBackgroundColor(Color.parseColor("#" + headerColor));

            ProgressBar spinner = new ProgressBar(context);
            RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(
                    screenWidth/6,
                    screenWidth/6);
            spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // textColor is hex without '#', so the prefix is supplied before parsing; the spinner
            // drawable is tinted with it using MULTIPLY.
            int color = ColorText.parseColor(StringBuilders.of("#"), textColor);
            spinner.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            spinner.setLayoutParams(spinnerParams);
            // The spinner, a square screenWidth/6 on a side, is lifted by half its size. The label
            // is dropped by that amount plus one unit, so the two sit above and below the card's
            // center.
            spinner.setY(-screenWidth / 12.0f);
            loader.addView(spinner);

            TextView loadingText = new TextView(context);
            RelativeLayout.LayoutParams loadingTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            loadingTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingText.setLayoutParams(loadingTextParams);
            loadingText.setText(context.getString(R.string.applying_wallpaper));
            HexFormat.styleText(loadingText, 16,  textSize, textColor, typeface, Typeface.BOLD);
            loadingText.setGravity(Gravity.CENTER);
            loadingText.setY((screenWidth / 12.0f) + unit);
            loader.addView(loadingText);
            overlay.addView(loader);

        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Exceptions from rendering are printed and swallowed, so onPostExecute runs in either
            // case.
            try {
                WallpaperBrightnessPanel.renderPreview(WallpaperBrightnessPanel.this,
                        context,brightness);
            } catch (Exception error) {
                error.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // The result is always null, so the cast to Void for the super call cannot fail.
            super.onPostExecute((Void) o);
            // From API level S on, the overlay is left visible but empty and the shared back
            // handling runs. Older versions replace the progress card with a confirmation card.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);
                // Removes the caption row that addCaptionedRow put inside the Apply button.
                applyButton.removeAllViews();
                HexFormat.handleBack();
            } else {
                overlay.removeAllViews();
                overlay.setVisibility(View.VISIBLE);
                applyButton.removeAllViews();
                ViewGroup viewGroup = overlay;
                String successMsg = context.getString(R.string.wallpaper_applied);
                HexFormat.setBarColors("D9000000","D9000000");

                // With screenWidth 1080 the card is 972 by 486, and the button is 121 high and 486
                // - 121 = 365 wide.
                int dialogWidth = screenWidth-((screenWidth/40)*4);
                int dialogHeight = dialogWidth/2;
                int buttonHeight = dialogWidth/8;
                int buttonWidth = dialogHeight-buttonHeight;

                DialogCard dialog = new DialogCard(context, dialogWidth, dialogHeight, themeColor);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
                        dialogWidth, dialogHeight);
                dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                dialog.setLayoutParams(dialogParams);
                dialog.setClickable(true);
                dialog.setBackgroundColor(Color.parseColor("#" + headerColor));

                TextView message = new TextView(context);
                RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                // Margins are multiples of screenWidth/40; at 1080 they are 54, 108, 54 and 27.
                messageParams.setMargins((screenWidth/40)*2, (screenWidth/40)*4, (screenWidth/40)*2, (screenWidth/40));
                message.setLayoutParams(messageParams);
                message.setText(successMsg);
                message.setGravity(Gravity.CENTER);
                HexFormat.styleText(message, 16,  textSize, textColor, typeface, Typeface.BOLD);
                message.setMaxLines(Integer.MAX_VALUE);
                dialog.addView(message);

                AppRowView dependsOn = new AppRowView(context, buttonWidth, buttonHeight, themeColor);
                RelativeLayout.LayoutParams dependsOnParams = new RelativeLayout.LayoutParams(buttonWidth,
                        buttonHeight);
                dependsOn.setLayoutParams(dependsOnParams);
                dependsOnParams.addRule(RelativeLayout.CENTER_VERTICAL);
                dependsOn.setBackgroundColor(Color.TRANSPARENT);
                // Centered horizontally: at 1080, x = 486 - 182.5 = 303.5, and y = 486 / 6 = 81.
                dependsOn.setX((dialogWidth / 2.0f) - (buttonWidth / 2.0f));
                dependsOn.setY(dialogHeight/6);
                dialog.addView(dependsOn);

                TextView text = new TextView(context);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(buttonWidth,
                        buttonHeight);
                text.setLayoutParams(textParams);
                text.setText(context.getString(R.string.ok));
                text.setGravity(Gravity.CENTER);
                // The OK label is placed by its own offsets rather than inside dependsOn: at 1080,
                // y = 365 - 94.5 = 270.5, and x matches dependsOn's 303.5.
                text.setY(buttonWidth -((screenWidth/40)*3.5f));
                text.setX((dialogWidth / 2.0f) - (buttonWidth / 2.0f));
                HexFormat.styleText(text, 15,  textSize, textColor,
                        typeface, Typeface.BOLD);
                dialog.addView(text);
                // OK runs DismissClickListener, which clears and hides the overlay and resets the
                // bar colors.
                text.setOnClickListener(new DismissClickListener(WallpaperBrightnessPanel.this));

                // Added to the overlay, which is still visible from onPreExecute.
                viewGroup.addView(dialog);
            }
        }
    }
}
