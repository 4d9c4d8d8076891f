/*
 * Builds the theme-color screen and carries out a color change. createView lays out a 7×5 grid of
 * preset swatches plus a button that opens a free color picker, and both paths start an
 * ApplyThemeTask with a six-digit hex string. The task shows a progress card in previewOverlay and
 * sets applying. It stores the color and redraws the wallpaper off the UI thread through
 * applyTheme, then clears applying and applies the color to the Launcher. While applying is true,
 * handleBack and handleNewIntent report the event as handled. previewOverlay is created in
 * createView, so the task and its listeners need createView to have run first.
 */
package app.theme;

import android.app.Activity;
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
import android.widget.ScrollView;
import android.widget.TextView;


import app.format.BackHandler;
import app.format.ColorText;
import app.format.HexFormat;
import app.geometry.DrawHelper;
import app.pattern.PatternFactory;
import app.picker.ColorPickerDialog;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;

import text.StringBuilders;

final public class ThemePickerView extends PanelBase implements BackHandler {

    /**
     * AsyncTask runs onPreExecute on the UI thread, then doInBackground on a worker thread, then
     * onPostExecute on the UI thread. So the progress card is shown before work starts, and the
     * result card only after it ends.
     */
    public final class ApplyThemeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Six hex digits without a leading '#', as given by the preset list or the color picker.
         */
        public String hexColor;

        public ApplyThemeTask(final String hexColor) {
            this.hexColor = hexColor;
        }

        @Override
        public final Void doInBackground(final Void[] params) {
            try {
                // Any exception is only printed, so onPostExecute still runs and applies the color
                // to the Launcher even if storing or the wallpaper redraw stopped partway.
                ThemePickerView.applyTheme(ThemePickerView.this, this.hexColor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            super.onPostExecute(result);

            // On API 31 and up no confirmation card is built; the overlay is emptied and the
            // screen returns through HexFormat.handleBack right after the color is applied.
            if (Build.VERSION.SDK_INT >= 31) {
                // The flag is cleared before leaving so that handleBack and handleNewIntent stop
                // treating events as consumed.
                applying = false;
                previewOverlay.removeAllViews();
                previewOverlay.setVisibility(View.VISIBLE);

                Launcher.instance.applyTheme(this.hexColor);

                HexFormat.handleBack();
                Launcher.instance.showInterstitialAd();

            } else {
                // Below API 31 the progress card is replaced by a confirmation card with an OK
                // button that closes the overlay.
                ThemePickerView this_1 = ThemePickerView.this;
                this_1.applying = false;
                this_1.previewOverlay.removeAllViews();
                this_1.previewOverlay.setVisibility(View.VISIBLE);

                Launcher.instance.applyTheme(this.hexColor);

                ThemePickerView this_2 = ThemePickerView.this;
                ViewGroup view_group = this_2.previewOverlay;

                String applied_text = this_2.context
                        .getResources()
                        .getString(R.string.theme_color_applied);

                Launcher.instance.hideBannerAd();

                HexFormat.setBarColors("D9000000", "D9000000");

                // Sizes use screenWidth/40 as a unit. For screenWidth 1080: 27 per unit, width
                // 972, height 486, icon_size 121 and picker_button_size 365.
                final int width = this_2.screenWidth - (this_2.screenWidth / 40) * 4;

                final int height = width / 2;

                int icon_size = width / 8;

                int picker_button_size = height - icon_size;

                //start of content
                DialogCard dialog = new DialogCard(this_2.context, width, height, this_2.themeColor);

                final RelativeLayout.LayoutParams relative_layout_1 = new RelativeLayout.LayoutParams(width, height);
                relative_layout_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relative_layout_1.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialog.setLayoutParams(relative_layout_1);
                dialog.setClickable(true);
                dialog.setBackgroundColor(Color.parseColor("#"+ this_2.headerColor));

                //text view
                TextView text_view_1 = new TextView(this_2.context);
                ViewGroup.MarginLayoutParams margin_layout_params = new RelativeLayout.LayoutParams(-1, -2);
                // For screenWidth 1080 the margins are 54 left and right, 108 top and 27 bottom.
                margin_layout_params.setMargins(this_2.screenWidth / 40 * 2, this_2.screenWidth / 40 * 4, this_2.screenWidth / 40 * 2, this_2.screenWidth / 40);
                text_view_1.setLayoutParams(margin_layout_params);
                text_view_1.setText(applied_text);
                text_view_1.setGravity(Gravity.CENTER);
                HexFormat.styleText(text_view_1, 16, this_2.textSize, this_2.textColor, this_2.typeface, Typeface.BOLD);
                text_view_1.setMaxLines(Integer.MAX_VALUE);
                dialog.addView(text_view_1);

                AppRowView app_row_view_1 = new AppRowView(this_2.context, picker_button_size, icon_size, this_2.themeColor);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(picker_button_size, icon_size);
                app_row_view_1.setLayoutParams(params1);
                // The rule is added to the params object already set on the view, so it still
                // takes effect at the next layout.
                params1.addRule(RelativeLayout.CENTER_VERTICAL);      // CENTER_VERTICAL
                app_row_view_1.setBackgroundColor(Color.TRANSPARENT);
                // These calls run before the first layout, while left and top are still 0, so setX
                // and setY act as offsets from where the layout rules place the view. For width
                // 972 the row starts at x 303.5 and sits 81 px below vertical center.
                app_row_view_1.setX((width / 2.0f) - (picker_button_size / 2.0f));
                app_row_view_1.setY(height / 6);
                dialog.addView(app_row_view_1);

                //text view
                TextView text_view_2 = new TextView(this_2.context);
                RelativeLayout.LayoutParams relative_layout_4 = new RelativeLayout.LayoutParams(picker_button_size, picker_button_size);
                relative_layout_4.addRule(RelativeLayout.CENTER_IN_PARENT);
                text_view_2.setLayoutParams(relative_layout_4);
                text_view_2.setText(this_2.context.getResources().getString(R.string.ok));
                text_view_2.setGravity(Gravity.CENTER);
                // The OK square is centered and then pushed down by 70% of icon_size (84 px for
                // 121). Its center then lands near the AppRowView's center, about y 324 for a
                // 486-high card, so the text sits on that row.
                text_view_2.setY(icon_size * 70 / 100);
                text_view_2.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.styleText(text_view_2, 15, this_2.textSize, "FFFFFF", this_2.typeface, Typeface.BOLD);
                dialog.addView(text_view_2);

                // Only this OK tap clears the overlay on this path; the card stays until then.
                text_view_2.setOnClickListener(new CloseOverlayListener(this_2));
                view_group.addView(dialog);
                // The interstitial is requested after the card is in place, so the card is already
                // in the overlay behind it.
                Launcher.instance.showInterstitialAd();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            ThemePickerView this_0 = ThemePickerView.this;
            // Removes any card left from an earlier apply before the progress card is added.
            this_0.previewOverlay.removeAllViews();
            this_0.previewOverlay.setVisibility(View.VISIBLE);
            ThemePickerView this_1 = ThemePickerView.this;
            ViewGroup view_group = this_1.previewOverlay;

            Launcher.instance.hideBannerAd();

            HexFormat.setBarColors("D9000000", "D9000000");

            final int box_width = this_1.screenWidth - (this_1.screenWidth / 40) * 4;
            // For screenWidth 1080 the box is 972 wide and 194 + 486 = 680 high.
            final int box_height = (box_width / 5) + (box_width / 2);

            DialogCard dialog = new DialogCard(this_1.context, box_width, box_height, this_1.themeColor);

            RelativeLayout.LayoutParams relative_layout_6 = new RelativeLayout.LayoutParams(box_width, box_height);
            relative_layout_6.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relative_layout_6.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialog.setLayoutParams(relative_layout_6);
            dialog.setClickable(true);
            dialog.setBackgroundColor(Color.parseColor("#"+ this_1.headerColor));

            ProgressBar progress_bar_1 = new ProgressBar(this_1.context);
            int spinner_size = this_1.screenWidth/6;
            RelativeLayout.LayoutParams relative_layout_2 = new RelativeLayout.LayoutParams(spinner_size, spinner_size);
            relative_layout_2.addRule(RelativeLayout.CENTER_IN_PARENT);
            // MULTIPLY tints the spinner's drawable with the screen's text color.
            progress_bar_1.getIndeterminateDrawable().setColorFilter(ColorText.parseColor(StringBuilders.of("#"), this_1.textColor), PorterDuff.Mode.MULTIPLY);
            progress_bar_1.setLayoutParams(relative_layout_2);
            // Also set before layout, so this moves the spinner up by screenWidth/12 (90 px for
            // 1080) from center. The label below is moved down by the same amount plus one unit,
            // so the two do not overlap.
            progress_bar_1.setY(-this_1.screenWidth / 12.0f);
            dialog.addView(progress_bar_1);

            TextView text_view_1 = new TextView(this_1.context);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            text_view_1.setLayoutParams(params1);
            DrawHelper.setTextFromRes(this_1.context, R.string.applying_theme, text_view_1);
            HexFormat.styleText(text_view_1, 16, this_1.textSize, this_1.textColor, this_1.typeface, Typeface.BOLD);
            text_view_1.setGravity(Gravity.CENTER);
            text_view_1.setY((this_1.screenWidth / 12.0f) + this_1.unit);
            dialog.addView(text_view_1);

            view_group.addView(dialog);

            // Set only after the card is in place; from here until onPostExecute, back presses and
            // new intents are swallowed.
            this_1.applying = true;
        }
    }

    /**
     * Raw list of six-digit hex strings without '#'. createView fills it, and
     * PresetColorClickListener reads it by index.
     */
    public final ArrayList presetColors = new ArrayList();

    /**
     * Stays set after the dialog closes, so handleBack may cancel a dialog that is already gone.
     */
    public ColorPickerDialog colorDialog;

    /**
     * Full-screen dimmed layer that holds the progress and confirmation cards; it is GONE until a
     * theme apply starts.
     */
    public RelativeLayout previewOverlay;

    public boolean applying = false;

    /**
     * Any open picker dialog is cancelled first. Then, while a theme is being applied, returning
     * true consumes the back press and nothing else happens. Otherwise HexFormat.handleBack runs
     * and false is returned.
     */
    @Override
    public final boolean handleBack() {
        ColorPickerDialog dialog = this.colorDialog;
        if (dialog != null) {
            dialog.dialog.cancel();
        }

        if (applying) {
            return true;
        }
        HexFormat.handleBack();
        return false;
    }

    /**
     * While applying, the intent is reported as handled and the banner is left alone. Otherwise
     * the banner is refreshed and false lets normal handling go on.
     */
    @Override
    public final boolean handleNewIntent() {
        boolean bool;
        if (applying) {
            bool = true;
        } else {
            Launcher.instance.refreshBannerAd();
            bool = false;
        }
        return bool;
    }

    /**
     * init() runs before any inherited field such as root, context, screenWidth or unit is read
     * below.
     */
    public final View createView() {
        init();

        // Exactly 35 entries are listed, matching the 7×5 grid loop below. Fewer would make get
        // throw IndexOutOfBoundsException, and any extra entries would get no swatch.
        this.presetColors.add("FF0000");
        this.presetColors.add("FFCD02");
        this.presetColors.add("0BD318");
        this.presetColors.add("87CEFA");
        this.presetColors.add("01FDD7");
        this.presetColors.add("FF2D55");
        this.presetColors.add("C86EDF");
        this.presetColors.add("808000");
        this.presetColors.add("E91E63");
        this.presetColors.add("F0A30A");
        this.presetColors.add("A04000");
        this.presetColors.add("647687");
        this.presetColors.add("EF4DB6");
        this.presetColors.add("b3ffb3");
        this.presetColors.add("6A00FF");
        this.presetColors.add("A20025");
        this.presetColors.add("FFFFFF");
        this.presetColors.add("CCCCCC");
        this.presetColors.add("76608A");
        this.presetColors.add("87794E");
        this.presetColors.add("D80073");
        this.presetColors.add("6D8764");
        this.presetColors.add("825A2C");
        this.presetColors.add("4d79ff");
        this.presetColors.add("ff6600");
        this.presetColors.add("AA00FF");
        this.presetColors.add("1BA1E2");
        this.presetColors.add("026911");
        this.presetColors.add("82305f");
        this.presetColors.add("9e8c00");
        this.presetColors.add("f5b66e");
        this.presetColors.add("d3fc19");
        this.presetColors.add("b0e69a");
        this.presetColors.add("217f8a");
        this.presetColors.add("abe7eb");

        Launcher.instance.activeScreen = (this);
        LinearLayout parent_root = new LinearLayout(this.context);
        parent_root.setLayoutParams(this.root.getLayoutParams());
        parent_root.setOrientation(LinearLayout.VERTICAL);
        parent_root.setBackgroundColor(Color.BLACK);
        parent_root.setPadding(0, this.rowHeight, 0, this.unit);
        this.root.addView(parent_root);

        // The loading layout is added but hidden straight away.
        View please_wait_view = HexFormat.createLoadingLayout(this.screenWidth, this.unit, this.context.getResources().getString(R.string.please_wait), "#BFFFFFFF", "#000000");
        this.root.addView(please_wait_view);
        please_wait_view.setVisibility(View.GONE);

        this.addHeader(this.context.getResources().getString(R.string.themeColor));
        // The back icon leaves through DismissClickListener rather than through handleBack.
        this.backIcon.setOnClickListener(new DismissClickListener());

        //start of content
        this.previewOverlay = new RelativeLayout(this.context);

        final RelativeLayout.LayoutParams relative_layout_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.previewOverlay.setLayoutParams(relative_layout_1);
        this.previewOverlay.setBackgroundColor(Color.parseColor("#D9000000"));

        this.previewOverlay.setClickable(true);
        this.root.addView(this.previewOverlay);

        this.previewOverlay.setVisibility(View.GONE);

        ScrollView scroll_view = new ScrollView(this.context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scroll_view.setLayoutParams(params1);

        // Two units of margin on each side; setX(unit * 2) below places the column between them.
        final int content_width = this.screenWidth - (unit * 4);

        LinearLayout parent_root_1 = new LinearLayout(this.context);

        RelativeLayout.LayoutParams relative_layout_3 = new RelativeLayout.LayoutParams(content_width, -1);
        parent_root_1.setLayoutParams(relative_layout_3);
        parent_root_1.setX(unit * 2);
        parent_root_1.setY(unit);
        relative_layout_3.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent_root_1.setOrientation(LinearLayout.VERTICAL);
        parent_root_1.setBackgroundColor(Color.TRANSPARENT);
        scroll_view.addView(parent_root_1);

        // For content_width 1000 and unit 20 each cell is 200 px and each swatch 140 px, leaving
        // 30 px of space on every side.
        int swatch_cell_size = content_width / 5;
        int swatch_size = swatch_cell_size - unit * 3;

        // 7 rows of 5 swatches, one per preset color
        int color_index = 0;
        for (int row_index = 0; row_index < 7; ++row_index) {
            LinearLayout row_layout = new LinearLayout(this.context);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(content_width, swatch_cell_size);
            row_layout.setLayoutParams(params3);
            parent_root_1.addView(row_layout);
            row_layout.setBackgroundColor(Color.TRANSPARENT);

            for (int col_index = 0; col_index < 5; ++col_index) {
                RelativeLayout relative_layout_8 = new RelativeLayout(this.context);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(swatch_cell_size, swatch_cell_size);
                relative_layout_8.setLayoutParams(params4);
                relative_layout_8.setBackgroundColor(Color.TRANSPARENT);
                // The swatch's label starts as the current theme color, and theme supplies the
                // dark-mode check used in its onDraw.
                ColorSwatchView swatch_view = new ColorSwatchView(this.context, swatch_size, swatch_size, this.themeColor, this.theme);
                RelativeLayout.LayoutParams swatch_view_params = new RelativeLayout.LayoutParams(swatch_size, swatch_size);
                swatch_view_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                swatch_view.setLayoutParams(swatch_view_params);
                swatch_view.setBackgroundColor(Color.TRANSPARENT);
                relative_layout_8.addView(swatch_view);
                HexFormat.setBorderBackground(swatch_view, (String) this.presetColors.get(color_index), "00000000", this.unit);
                row_layout.addView(relative_layout_8);
                // color_index is passed by value, so each listener keeps its own position in
                // presetColors.
                swatch_view.setOnClickListener(new PresetColorClickListener(this, color_index));
                ++color_index;
            }

        }

        // The "more colors" button is 60% of the screen wide and a seventh of it high, shifted
        // right by 15% of the screen width.
        int more_height = this.screenWidth/7;
        AppRowView app_row_view_1 = new AppRowView(this.context, this.screenWidth * 60/100 , more_height, this.themeColor);
        LinearLayout.LayoutParams app_row_layout_params = new LinearLayout.LayoutParams(this.screenWidth * 60/100, more_height);
        app_row_layout_params.setMargins(this.unit / 2, this.unit * 2, this.unit / 2, this.unit);
        app_row_view_1.setLayoutParams(app_row_layout_params);
        app_row_view_1.setX((this.screenWidth * 15/100.0f));
        app_row_view_1.setBackgroundColor(Color.TRANSPARENT);

        TextView text_view = new TextView(this.context);
        RelativeLayout.LayoutParams relative_params = new RelativeLayout.LayoutParams(-1, more_height);
        relative_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        text_view.setLayoutParams(relative_params);
        String more_color_text = this.context.getResources().getString(R.string.more) + " " + this.context.getResources().getString(R.string.themeColor);
        text_view.setText(more_color_text);
        text_view.setGravity(Gravity.CENTER);
        text_view.setPadding(10, 10, 10, 10);
        HexFormat.styleText(text_view, 16, this.textSize, this.textColor, this.typeface, Typeface.NORMAL);
        app_row_view_1.addView(text_view);
        // The click goes on the text view, which fills the row's width and height, not on the row
        // itself.
        text_view.setOnClickListener(new OpenColorPickerListener(this));

        parent_root_1.addView(app_row_view_1);
        parent_root.addView(scroll_view);
        //end of content

        Launcher.instance.refreshBannerAd();

        return this.root;
    }

    /**
     * Runs on the worker thread from doInBackground. It stores the color in the Launcher and in
     * three preferences and sets the wallpaper color index to -1. It then redraws the wallpaper
     * pattern in the new color unless the wallpaper number is -1.
     */
    public static void applyTheme(final ThemePickerView picker, final String hexColor) {
        Launcher.instance.themeColor=(hexColor);
        Launcher.instance.prefs.putStringPref(R.string.pref_key__theme_color, hexColor);

        picker.theme.putStringPref(R.string.pref_key__icon_shape_color, hexColor);
        picker.theme.setWallpaperColorIndex(-1);
        picker.theme.putStringPref(R.string.pref_key__wallpaper_color, hexColor);


        // Redraw the selected wallpaper in the new color, falling back to wallpaper 1 on failure
        int wallpaper = picker.theme.getWallpaperNumber();
        if (-1 != wallpaper) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = picker.activity;
            if (activity != null) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            }
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // This is integer division, so a portrait screen such as 1080×2340 gives 0 and the
            // width is not widened. A landscape 2340×1080 gives 2, so the width grows by twice the
            // navigation bar height.
            int ratio = width/height;
            height += HexFormat.getNavigationBarHeight();
            width += (HexFormat.getNavigationBarHeight()*ratio);

            try {
                View parent_root = PatternFactory.create(wallpaper, picker.context, width, height, hexColor, -1, false);
                parent_root.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                parent_root.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.setWallpaperFromView(parent_root, picker.context, width, height);
            }
            catch (Exception ex) {
                // The fallback draws pattern 1 at the same size and color. If this also throws,
                // the exception reaches doInBackground, which only prints it.
                View parent_root = PatternFactory.create(1, picker.context, width, height, hexColor, -1, false);
                parent_root.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                parent_root.setBackgroundColor(Color.TRANSPARENT);
                HexFormat.setWallpaperFromView(parent_root, picker.context, width, height);
            }
        }
    }

}
