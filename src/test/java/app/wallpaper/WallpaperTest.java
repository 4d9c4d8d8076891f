/*
 * Robolectric tests for wallpapers: the pattern grid and its preview, the brightness panel, the
 * daily random change, gallery cropping, and PatternFactory itself. Each test starts on the home
 * screen, acts through the launcher's views, settings or clock ticker, and reads the outcome from
 * the shadow WallpaperManager's system bitmap and from AppSettings.instance. Applying a wallpaper
 * finishes later, so tests await a non-null bitmap before checking the saved settings.
 */
package app.wallpaper;

import static com.lw.anglelauncher2.LauncherTestSupport.await;
import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static com.lw.anglelauncher2.LauncherTestSupport.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.format.AppSettings;
import app.pattern.BasePatternView;
import app.pattern.CircuitBoardView;
import app.pattern.PatternFactory;
import app.pattern.StripeIconView;
import app.theme.ColorSwatchView;
import app.theme.ThemePickerView;

/** Wallpapers: the pattern grid and preview (T2), brightness (T3), daily change (T4/H10), gallery crop (T5). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        // A fresh home screen for each test, so no wallpaper has been set yet.
        launcher = LauncherTestSupport.startHome();
    }

    private Bitmap wallpaper() {
        // The bitmap last set for the system wallpaper, or null while nothing has been applied;
        // tests use null to mean "not applied".
        return shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void gridThumbnailOpensThePatternWhosePaletteAndBrightnessAreApplied() throws InterruptedException {
        launcher.findViewById(R.id.wallpaperSetting).performClick();
        idle();
        assertEquals("WALLPAPER", Launcher.backStack.peek());
        RecyclerView grid = find(launcher.fragmentHolder, RecyclerView.class);
        // The grid has one thumbnail for each pattern number.
        assertEquals(PatternFactory.PATTERN_COUNT, grid.getAdapter().getItemCount());
        // Measuring and laying out at screen size makes the grid create holders, without which the
        // holder lookup below finds none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, launcher.screenWidth, launcher.screenHeight);

        // The third thumbnail is pattern 3.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("WALLPAPER_PREVIEW", Launcher.backStack.peek());
        WallpaperFragment preview = (WallpaperFragment) launcher.activeScreen;
        // Pattern numbers start at 1, so adapter position 2 gives pattern 3.
        assertEquals(3, preview.wallpaperId);
        Bitmap before = preview.previewBitmap;
        ViewGroup palettes = (ViewGroup) find(launcher.fragmentHolder, HorizontalScrollView.class).getChildAt(0);
        // The third palette button gives variant 1, one less than its child index.
        palettes.getChildAt(2).performClick();
        assertEquals(1, preview.variant);
        preview.brightnessBar.setProgress(45);
        // A new brightness builds a new preview bitmap rather than drawing into the old one.
        assertNotSame(before, preview.previewBitmap);
        // The brightness keeps the chosen preset's colour (red).
        assertTrue(((CircuitBoardView) preview.wallpaperView).colors[0].endsWith("FF0000"));

        assertNull(wallpaper());
        // A tap on the preview content applies the wallpaper and saves pattern, palette and
        // brightness.
        preview.contentLayout.performClick();
        await(() -> wallpaper() != null);
        AppSettings settings = AppSettings.instance;
        assertEquals(3, settings.getWallpaperNumber());
        assertEquals(1, settings.getWallpaperColorIndex());
        assertEquals(45, settings.getWallpaperBrightness());
        assertTrue(wallpaper().getWidth() >= launcher.screenWidth);

        // Reopened, the applied pattern starts from its saved palette and brightness, another from its own.
        WallpaperFragment again = new WallpaperFragment();
        // createView of the applied pattern 3 reads the saved variant 1 and brightness 45.
        again.createView(3);
        assertEquals(1, again.variant);
        assertEquals(45, again.brightness);
        WallpaperFragment other = new WallpaperFragment();
        other.createView(4);
        // Pattern 4 was never applied, so it starts at variant -1 and its own default brightness.
        assertEquals(-1, other.variant);
        assertEquals(other.wallpaperView.getDefaultBrightness(), other.brightness);
    }

    @Test
    public void brightnessPanelSavesTheSliderValueWithTheWallpaper() throws InterruptedException {
        // The panel applies whatever pattern number is saved, here 5, and must keep it.
        AppSettings.instance.setWallpaperNumber(5);
        openSetting("WALLPAPER_BRIGHTNESS");
        assertEquals("WALLPAPER_BRIGHTNESS", Launcher.backStack.peek());
        WallpaperBrightnessPanel panel = (WallpaperBrightnessPanel) launcher.activeScreen;
        find(launcher.fragmentHolder, SeekBar.class).setProgress(70);
        // The label follows the slider value.
        assertNotNull(findText(launcher.fragmentHolder, "Brightness: 70"));

        panel.applyButton.performClick();
        await(() -> wallpaper() != null);
        assertEquals(70, AppSettings.instance.getWallpaperBrightness());
        assertEquals(5, AppSettings.instance.getWallpaperNumber());
    }

    @Test
    public void dailyChangeSetsOneRandomPatternADayWhenSwitchedOn() {
        AppSettings settings = AppSettings.instance;
        // -1 means no pattern is in use before the change runs.
        settings.setWallpaperNumber(-1);
        // A past date in the same dd/MM/yyyy format as today, so the first tick counts as a new
        // day.
        settings.putStringPref(R.string.pref_key__wallpaper_change_date, "01/01/2020");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        settings.setWallpaperChange(false);
        // With the change switched off, a new day leaves the stored date and sets no wallpaper.
        newDay();
        assertEquals("01/01/2020", settings.getStringPref(R.string.pref_key__wallpaper_change_date, ""));
        assertNull(wallpaper());

        settings.setWallpaperChange(true);
        newDay();
        assertEquals(today, settings.getStringPref(R.string.pref_key__wallpaper_change_date, ""));
        int number = settings.getWallpaperNumber();
        // The random pick is a valid pattern number, 1 to PATTERN_COUNT.
        assertTrue(number + " is a pattern", number >= 1 && number <= PatternFactory.PATTERN_COUNT);
        Bitmap first = wallpaper();
        assertNotNull(first);

        // A second new day on the same date changes nothing.
        newDay();
        // The same bitmap instance shows that no new wallpaper was set.
        assertSame(first, wallpaper());
    }

    private void newDay() {
        // Resetting the static last minute and day to -1 makes the next tick treat both as new.
        Launcher.lastMinute = -1;
        Launcher.lastDay = -1;
        // Runs one clock tick directly, then idles so work it posts also runs.
        launcher.clockTicker.run();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the real image decoder reads the cropped file
    public void croppedGalleryImageBecomesTheWallpaper() throws Exception {
        AppSettings.instance.setWallpaperNumber(7);
        openSetting("GALLERY");
        // The gallery setting starts the crop activity for a result.
        ShadowActivity.IntentForResult crop = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // A cancelled crop sets no wallpaper and keeps pattern 7 saved.
        shadowOf(launcher).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertNull(wallpaper());
        assertEquals(7, AppSettings.instance.getWallpaperNumber());

        openSetting("GALLERY");
        crop = shadowOf(launcher).getNextStartedActivityForResult();
        // A 60×120 blue picture written as PNG to the cache, standing for the cropper's output
        // file.
        Bitmap picture = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File cropped = new File(launcher.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // What the cropper returns: the cropped image file, no bitmap.
        launcher.getActivityResultRegistry().dispatchResult(crop.requestCode, new CropImageView.CropResult(
                null, null, null, Uri.fromFile(cropped), null, new float[8], new Rect(), new Rect(), 0, 1));
        idle();
        // The wallpaper is 120 high, the decoded picture's own height.
        assertEquals(120, wallpaper().getHeight());
        // -1 records that an image, not a pattern, is the wallpaper.
        assertEquals(-1, AppSettings.instance.getWallpaperNumber());

        // A new theme colour leaves the picture in place.
        launcher.findViewById(R.id.themeSetting).performClick();
        idle();
        ThemePickerView picker = (ThemePickerView) launcher.activeScreen;
        find(launcher.fragmentHolder, ColorSwatchView.class).performClick();
        // Waits until the picker has finished applying the colour.
        await(() -> !picker.applying);
        assertEquals("FF0000", launcher.getThemeColor());
        // Still 120 high: the theme change did not redraw a pattern over the picture.
        assertEquals(120, wallpaper().getHeight());
    }

    @Test
    public void patternFactoryBuildsEveryNumberAndPicksPalettes() {
        Context context = RuntimeEnvironment.getApplication();
        for (int id = 1; id <= PatternFactory.PATTERN_COUNT; id++) {
            // Every pattern is built and drawn with palette -1 and palette 0; any runtime error is
            // reported with its pattern and palette.
            for (int palette = -1; palette <= 0; palette++) {
                BasePatternView view = PatternFactory.create(id, context, 108, 234, "FF8800", palette, palette == 0);
                view.prepare();
                view.setBrightness(view.getDefaultBrightness());
                view.measure(View.MeasureSpec.makeMeasureSpec(108, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(234, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 108, 234);
                try {
                    view.draw(new Canvas(Bitmap.createBitmap(108, 234, Bitmap.Config.ARGB_8888)));
                } catch (RuntimeException e) {
                    throw new AssertionError("pattern " + id + " palette " + palette, e);
                }
            }
        }
        // Numbers just outside 1 to PATTERN_COUNT must be rejected with IllegalArgumentException.
        // fail throws AssertionError, which the catch does not swallow.
        for (int id : new int[] {0, PatternFactory.PATTERN_COUNT + 1}) {
            try {
                PatternFactory.create(id, context, 108, 234, "FF8800", -1, false);
                fail("pattern " + id + " was built");
            } catch (IllegalArgumentException expected) {
            }
        }
        // -1 takes the given colour; an index takes that preset, out of range the first; a
        // brightness changes only the alpha of the colour taken.
        assertArrayEquals(new String[] {"#20123456"}, ((StripeIconView) PatternFactory.create(28, context, 108, 234, "123456", -1, false)).colorSpecs);
        StripeIconView preset = (StripeIconView) PatternFactory.create(28, context, 108, 234, "123456", 1, false);
        assertArrayEquals(new String[] {"#26FF0000"}, preset.colorSpecs);
        assertArrayEquals(new String[] {"#26FFCD02"}, ((StripeIconView) PatternFactory.create(28, context, 108, 234, "123456", 99, false)).colorSpecs);
        preset.setBrightness(20);
        // Brightness 20 gives alpha 0x33, which is 51, or 20% of 255; the colour part stays
        // FF0000.
        assertArrayEquals(new String[] {"#33FF0000"}, preset.colorSpecs);
        // A redraw rebuilds the stripes instead of adding to them.
        preset.prepare();
        preset.layout(0, 0, 108, 234);
        Canvas canvas = new Canvas(Bitmap.createBitmap(108, 234, Bitmap.Config.ARGB_8888));
        preset.draw(canvas);
        // Point counts of both paths after the first draw; a second draw must give the same
        // counts.
        int outerPoints = preset.outerPath.approximate(1f).length;
        int innerPoints = preset.innerPath.approximate(1f).length;
        preset.draw(canvas);
        assertEquals(outerPoints, preset.outerPath.approximate(1f).length);
        assertEquals(innerPoints, preset.innerPath.approximate(1f).length);
    }
}
