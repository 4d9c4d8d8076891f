/*
 * Builds a panel that previews one wallpaper pattern and applies it. createView lays out the
 * preview, the colour swatches, a brightness bar from 0 to 100 and two buttons. Swatch clicks go
 * through selectVariant and bar changes through refreshPreview, and both render wallpaperView into
 * a rounded bitmap for previewView. The apply button runs ApplyTask: onPreExecute shows a progress
 * dialog in the overlay, doInBackground calls loadWallpaper to save the choice and set a full-size
 * wallpaper, and onPostExecute replaces that dialog. The public fields are state shared with the
 * listener classes, so createView must run before any of them is used.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import app.format.BackHandler;
import app.format.ColorText;
import app.format.HexFormat;
import app.format.PreviewView;
import app.pattern.BasePatternView;
import app.pattern.PatternFactory;
import app.settings2.AppRowView;
import app.settings2.DialogCard;
import app.settings2.PanelBase;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import text.StringBuilders;

/**
 * <p>
 * The panel that previews and applies a wallpaper
 */
final public class WallpaperFragment extends PanelBase implements BackHandler
{
    /**
     * The selected wallpaper variant
     */
    public int variant = 0;

    /**
     * The wallpaper view that is rendered into the preview
     */
    public BasePatternView wallpaperView;

    /**
     * The root layout
     */
    public RelativeLayout rootLayout;

    /**
     * The seek bar to use for controlling/displaying the brightness
     */
    public SeekBar brightnessBar;

    /**
     * The preview image
     */
    public PreviewView previewView;

    /**
     * The overlay that shows the progress and result dialogs
     */
    public RelativeLayout overlayLayout;

    /**
     * The rendered preview bitmap
     */
    public android.graphics.Bitmap previewBitmap;

    // the brightness value
    public int brightness;

    // the preview width
    public int previewWidth;

    // the preview height
    public int previewHeight;

    // the selected wallpaper id
    public int wallpaperId;

    /**
     * Holds the apply button. After an apply its label is removed, and below API level 31 a check
     * mark with the applied text takes its place.
     */
    public AppRowView contentLayout;

    /**
     * Refreshes the banner ad on each new intent and always returns false.
     */
    @Override
    public boolean handleNewIntent()
    {
        Launcher.instance.refreshBannerAd();
        return false;
    }

    /**
     * Resets HexFormat state, as DismissListener and the API 31 branch of onPostExecute also do,
     * and returns false.
     */
    @Override
    public boolean handleBack()
    {
        HexFormat.reset();
        return false;
    }

    /**
     * Builds the panel for one wallpaper pattern: its preview, the colour choices (the theme
     * colour and the pattern's preset palettes), the brightness bar with its reset, and the apply
     * button. The brightness starts at the saved one when this pattern is the current wallpaper,
     * else at the pattern's default.
     */
    public final View createView(int wallpaperId)
    {
        init();
        this.wallpaperId = wallpaperId;
        // The saved colour index applies only when this pattern is the saved wallpaper. Otherwise
        // -1 selects the theme colour, which is the first swatch below.
        this.variant = (wallpaperId == theme.getWallpaperNumber()) ? theme.getWallpaperColorIndex() : -1;
        Launcher.instance.activeScreen = this;
        rootLayout = root;
        addHeader(context.getResources().getString(R.string.wallpaper));

        LinearLayout content = new LinearLayout(context);
        content.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.parseColor("#" + headerColor));
        content.setY(rowHeight);
        // Giving the content any click listener makes it clickable, so taps on it do not fall
        // through to views behind it.
        content.setOnClickListener(new HexFormat.NoOpClickListener());
        rootLayout.addView(content);

        // The preview keeps the screen's proportions at 55% of its size.
        previewWidth = (screenWidth * 55) / 100;
        // For a 1080 by 2340 screen, the preview is 594 by 1287.
        previewHeight = (screenHeight * 55) / 100;
        // This instance is built at preview size only. loadWallpaper builds its own full-size
        // instance for the applied wallpaper.
        wallpaperView = PatternFactory.create(wallpaperId, context, previewWidth, previewHeight, themeColor, variant, false);
        wallpaperView.prepare();
        // Follows the same rule as variant: the saved brightness when this pattern is the current
        // wallpaper, else the pattern's default.
        brightness = (wallpaperId == theme.getWallpaperNumber()) ? theme.getWallpaperBrightness() : wallpaperView.getDefaultBrightness();
        RelativeLayout previewFrame = new RelativeLayout(context);
        // The frame is two units taller than the preview, and the preview is centred in it, so
        // there is one unit of frame above and one below.
        previewFrame.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, previewHeight + unit * 2));
        previewFrame.setBackgroundColor(Color.parseColor("#B3000000"));
        content.addView(previewFrame);
        previewView = new PreviewView(context);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewView.setLayoutParams(previewParams);
        previewFrame.addView(previewView);
        // Draws the first preview. It needs wallpaperView, previewView and both size fields, which
        // are all set just above.
        refreshPreview(this, brightness);

        // The colour choices: the theme colour first (-1), then each preset palette.
        android.widget.HorizontalScrollView paletteScroll = new android.widget.HorizontalScrollView(context);
        paletteScroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, unit * 8));
        content.addView(paletteScroll);
        LinearLayout paletteRow = new LinearLayout(context);
        paletteRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, unit * 8));
        paletteRow.setOrientation(LinearLayout.HORIZONTAL);
        paletteRow.setGravity(Gravity.CENTER_VERTICAL);
        paletteScroll.addView(paletteRow);
        java.util.List<String[]> palettes = wallpaperView.getPossibleColorList();
        // Index -1 adds the theme-colour swatch ahead of the palette swatches, and each swatch
        // passes its own index to its PaletteClickListener.
        for (int i = -1; i < palettes.size(); i++)
        {
            // Only the first entry of each palette array is shown, with any # removed. The theme
            // colour is used as it is.
            String colour = (i == -1) ? themeColor : palettes.get(i)[0].replace("#", "");
            // Only the colour digits are shown, fully opaque.
            colour = colour.substring(Math.max(0, colour.length() - 6));
            View swatch = new View(context);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(unit * 5, unit * 5);
            swatchParams.setMargins(unit, 0, unit, 0);
            swatch.setLayoutParams(swatchParams);
            // The swatch whose index equals variant gets unit / 2 here, where every other swatch
            // gets 1.
            HexFormat.setRoundedBackground(swatch, colour, textColor, i == variant ? unit / 2 : 1, unit);
            swatch.setOnClickListener(new PaletteClickListener(this, i));
            paletteRow.addView(swatch);
        }

        brightnessBar = new SeekBar(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        barParams.setMargins(unit * 2, unit * 2, unit * 2, unit);
        brightnessBar.setLayoutParams(barParams);
        brightnessBar.setMax(100);
        // The listener is attached after setProgress, so this initial value triggers no extra
        // preview render.
        brightnessBar.setProgress(brightness);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessListener(this));
        content.addView(brightnessBar);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, unit * 11));
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        content.addView(buttons);
        // Reset goes on the left and apply on the right. Their inner margins of three units each
        // leave six units between the two buttons.
        buttons.addView(createButton(R.string.reset_brightness, unit, unit * 3, new ResetBrightnessListener(this)));
        // The apply button is kept in contentLayout so that onPostExecute and addCheckedLabel can
        // replace its label.
        contentLayout = createButton(R.string.apply, unit * 3, unit, new ApplyWallpaperListener(this));
        buttons.addView(contentLayout);

        // The dim overlay for the progress and result dialogs, hidden until an apply.
        overlayLayout = new RelativeLayout(context);
        overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        // While it is shown, the clickable overlay takes the taps meant for the panel beneath it.
        overlayLayout.setClickable(true);
        overlayLayout.setVisibility(View.GONE);
        // It is added after the content, so it is drawn on top of the content.
        rootLayout.addView(overlayLayout);

        // The back icon goes through LauncherCloseListener, which refreshes the banner ad before
        // handling the back stack.
        backIcon.setOnClickListener(new LauncherCloseListener());
        return rootLayout;
    }

    /** A third of the width wide: a card in the theme colour holding its centred label. */
    private AppRowView createButton(int labelRes, int leftMargin, int rightMargin, View.OnClickListener listener)
    {
        AppRowView button = new AppRowView(context, screenWidth / 3, unit * 6, themeColor);
        // On a 1080-pixel-wide screen, each button is 360 wide and six units tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 3, unit * 6);
        params.setMargins(leftMargin, unit, rightMargin, unit);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        TextView label = new TextView(context);
        label.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        label.setText(context.getString(labelRes));
        HexFormat.styleText(label, 12, textSize, textColor, typeface, Typeface.BOLD);
        button.addView(label);
        return button;
    }

    /**
     * Rebuilds the preview pattern with the colour choice: -1 for the theme colour, else a preset
     * palette index.
     */
    public final void selectVariant(int variant)
    {
        // A new pattern is created instead of changing the old one in place. It is then prepared
        // and drawn at the current brightness, which carries over across colour changes.
        this.variant = variant;
        wallpaperView = PatternFactory.create(wallpaperId, context, previewWidth, previewHeight, themeColor, variant, false);
        wallpaperView.prepare();
        refreshPreview(this, brightness);
    }

    /**
     * Runs loadWallpaper on a background thread. Following AsyncTask, onPreExecute and
     * onPostExecute run on the UI thread and swap the overlay dialog.
     */
    public final class ApplyTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        public final Void doInBackground(Void... args)
        {
            try
            {
                // Any exception is printed and swallowed, so onPostExecute still runs after a
                // failure.
                loadWallpaper(WallpaperFragment.this, context);
            } // end try
            catch (Exception e)
            {
                e.printStackTrace();
            } // end catch
            return null;
        } // end method doInBackground

        @Override
        public final void onPostExecute(Void f)
        {
            super.onPostExecute(f);
            // From API level 31 no result dialog is built: the overlay is cleared but stays
            // visible, the apply button's label is removed and HexFormat is reset.
            if (android.os.Build.VERSION.SDK_INT >= 31)
            {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(RelativeLayout.VISIBLE);
                contentLayout.removeAllViews();
                HexFormat.reset();
            } // end if
            else
            {
                overlayLayout.removeAllViews();
                overlayLayout.setVisibility(RelativeLayout.VISIBLE);
                contentLayout.removeAllViews();
                // Below API level 31, the apply button shows a check mark with the applied text.
                addCheckedLabel(context, typeface, unit, context.getString(R.string.applied));
                ViewGroup overlay = overlayLayout;
                final Context context = WallpaperFragment.this.context;
                String s = context.getString(R.string.wallpaper_applied);
                // The banner is hidden and both bar colours take the same colour value as the
                // overlay background. DismissListener later sets them back.
                Launcher.instance.hideBannerAd();
                HexFormat.setBarColors("D9000000", "D9000000");
                // Worked sizes for a 1080-wide screen: margin 27, width 972, height 486,
                // buttonHeight 121, buttonWidth 365.
                int margin = (screenWidth / 40);
                int width = (screenWidth - (4 * margin)), height = (width / 2), buttonHeight = (width / 8), buttonWidth = (height - buttonHeight);
                DialogCard dialog = new DialogCard(context, width, height, themeColor);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(width, height);
                dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialog.setLayoutParams(dialogParams);
                dialog.setClickable(true);
                dialog.setBackgroundColor(Color.parseColor("#" + headerColor));
                TextView text = new TextView(context);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
                textParams.setMargins((margin * 2), (margin * 4), (margin * 2), margin);
                text.setLayoutParams(textParams);
                text.setText(s);
                text.setGravity(Gravity.CENTER);
                HexFormat.styleText(text, 16, textSize, textColor, typeface, Typeface.BOLD);
                text.setMaxLines(Integer.MAX_VALUE);
                dialog.addView(text);
                View buttonRow = new AppRowView(context, buttonWidth, buttonHeight, themeColor);
                RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                buttonRow.setLayoutParams(rowParams);
                rowParams.addRule(RelativeLayout.CENTER_VERTICAL);
                buttonRow.setBackgroundColor(0);
                // Centres the row horizontally. With the sizes above, this is 486 - 182.5 = 303.5.
                float rowX = ((width / 2.0f) - (buttonWidth / 2.0f));
                buttonRow.setX(rowX);
                // This is a sixth of the dialog height, 81 in the example.
                buttonRow.setY((int)(height / 6));
                dialog.addView(buttonRow);
                TextView button = new TextView(context);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                button.setLayoutParams(buttonParams);
                button.setText(context.getString(R.string.ok));
                button.setGravity(Gravity.CENTER);
                // The OK text sits at buttonWidth minus three and a half margins, 365 - 94.5 =
                // 270.5 in the example, at the same x as the row.
                button.setY(buttonWidth - (margin * 3.5f));
                button.setX(rowX);
                HexFormat.styleText(button,  15, textSize, textColor, typeface, Typeface.BOLD);
                dialog.addView(button);
                // OK goes to DismissListener, which empties and hides the overlay and restores the
                // bar colours.
                button.setOnClickListener(new DismissListener(WallpaperFragment.this));
                overlay.addView(dialog);
            } // end else
        } // end method onPostExecute

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            // Clears any earlier dialog so that repeated applies do not stack dialogs.
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(RelativeLayout.VISIBLE);
            ViewGroup overlay = overlayLayout;
            final Context context = WallpaperFragment.this.context;
            Launcher.instance.hideBannerAd();
            HexFormat.setBarColors("D9000000", "D9000000");
            // For a 1080-wide screen, the width is 972 and the height is 486 + 194 = 680.
            int width = (screenWidth - ((screenWidth / 40) * 4)), height = ((width / 2) + (width / 5));
            DialogCard dialog = new DialogCard(context, width, height, themeColor);
            RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(width, height);
            dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialog.setLayoutParams(dialogParams);
            dialog.setClickable(true);
            dialog.setBackgroundColor(Color.parseColor("#" + headerColor));
            ProgressBar progress = new ProgressBar(context);
            // The spinner is a square a sixth of the screen width, 180 on a 1080 screen. It is
            // raised by a twelfth (90) while the text is lowered by 90 plus a unit, so the two sit
            // on either side of the centre.
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams((screenWidth / 6), (screenWidth / 6));
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The spinner's drawable is tinted from textColor in MULTIPLY mode.
            progress.getIndeterminateDrawable().setColorFilter(ColorText.parseColor(StringBuilders.of("#"), textColor), (PorterDuff.Mode.MULTIPLY));
            progress.setLayoutParams(progressParams);
            progress.setY(-screenWidth / 12.0f);
            dialog.addView(progress);
            TextView text = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            text.setLayoutParams(textParams);
            text.setPadding(30, 0, 30, 0);
            text.setText(context.getString(R.string.applying_wallpaper));
            HexFormat.styleText(text, 16, textSize, textColor, typeface, Typeface.BOLD);
            text.setGravity(Gravity.CENTER);
            text.setY((screenWidth / 12.0f) + unit);
            dialog.addView(text);
            overlay.addView(dialog);

        } // end method onPreExecute
    } // end inner class ApplyTask

    /*
     The method to call when we've updated the brightness.
     */
    public static void refreshPreview(final WallpaperFragment f, final int brightness)
    {
        // The order matters: brightness is set before rendering, and invalidate comes after the
        // bitmap swap so that the new image is the one drawn.
        f.wallpaperView.setBrightness(brightness);
        f.previewBitmap = f.renderRoundedBitmap(f.wallpaperView, f.previewWidth, f.previewHeight);
        f.previewView.bitmap = f.previewBitmap;
        f.previewView.invalidate();
    } // end method refreshPreview

    /**
     * Saves the selection and applies the wallpaper.
     *
     * @param context - the context used to create the wallpaper view
     */
    public static void loadWallpaper(final WallpaperFragment f, final Context context)
    {
        // The pattern and colour index are saved before anything is built, so they stay saved even
        // when the fallback pattern is what gets applied.
        f.theme.setWallpaperNumber(f.wallpaperId);
        f.theme.setWallpaperColorIndex(f.variant);
        final DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full display size, including the areas taken by system bars.
        f.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // This is integer division. In portrait, for example 1080 by 2340, ratio is 0 and
        // targetWidth stays 1080. In landscape, 2340 by 1080, ratio is 2.
        final int width = metrics.widthPixels, height = metrics.heightPixels, ratio = (width / height);
        // With a navigation bar height of 126, a 2340 height becomes 2466.
        final int targetHeight = (height + HexFormat.getNavigationBarHeight()), targetWidth = (width + (HexFormat.getNavigationBarHeight() * ratio));
        try
        {
            BasePatternView wallpaper_view = PatternFactory.create(f.wallpaperId, context, targetWidth, targetHeight, f.themeColor, f.variant, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
            wallpaper_view.setLayoutParams(params);
            wallpaper_view.setBackgroundColor(0);
            // Brightness is applied to the view and saved under the brightness pref key before the
            // wallpaper is set from the view.
            wallpaper_view.setBrightness(f.brightness);
            f.theme.putIntPref(R.string.pref_key__wallpaper_brightness, f.brightness);
            HexFormat.setWallpaperFromView(wallpaper_view, context, targetWidth, targetHeight);
        } // end try
        catch (Exception e)
        {
            // fall back to the first wallpaper
            BasePatternView wallpaper_view = PatternFactory.create(1, context, targetWidth, targetHeight, f.themeColor, f.variant, false);
            // Built the same way but with pattern id 1. An exception thrown here is not caught in
            // this method and reaches the catch in doInBackground.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
            wallpaper_view.setLayoutParams(params);
            wallpaper_view.setBackgroundColor(0);
            wallpaper_view.setBrightness(f.brightness);
            f.theme.putIntPref(R.string.pref_key__wallpaper_brightness, f.brightness);
            HexFormat.setWallpaperFromView(wallpaper_view, context, targetWidth, targetHeight);
        } // end catch
    } // end method loadWallpaper

    /**
     * Renders the given view to a bitmap with rounded corners and returns it
     *
     * @param view
     *            The view to render
     * @param width
     *            The target width
     * @param height
     *            The target height
     *
     * @return The rendered bitmap
     */
    public Bitmap renderRoundedBitmap(View view, int width, int height)
    {
        // Paints a rounded rectangle as a mask, then draws the view's drawing cache over it with
        // SRC_IN, so only the pixels inside the rounded shape remain.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_4444);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        // Measuring and laying out at exactly the bitmap size makes the drawing cache match the
        // rect used below.
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        android.graphics.Paint paint = new android.graphics.Paint();
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, width, height);
        android.graphics.RectF rectF = new android.graphics.RectF(rect);
        // The corner radius is a twentieth of the width: 29.7 for a 594-wide preview.
        float radius = (width / 20.0f);
        paint.setAntiAlias(true);
        // Under SRC_IN only the mask's alpha counts, so this colour does not appear in the result.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination are the same rect, so the cache is drawn unscaled from the
        // top-left corner.
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
        return bitmap;
    }

    /**
     * Fills contentLayout, the apply button, with a row holding a check image and the given text.
     * The image is 3 by 3 size units with a half-size gap before the label. It is called with unit
     * as size, and the label uses the fixed colour FFFFFF, not textColor.
     */
    public void addCheckedLabel(Context context, Typeface type, int size, String text)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        contentLayout.addView(layout);

        ImageView image = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams((size*3), (size*3));
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(imageParams);
        image.setImageResource(R.drawable.right_check);
        layout.addView(image);

        TextView label = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, -1);
        labelParams.setMargins((size/2),0,0,0);
        label.setLayoutParams(labelParams);
        label.setText(text);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        HexFormat.styleText(label, 12, textSize, "FFFFFF", type, Typeface.BOLD);
        layout.addView(label);
    }
}
