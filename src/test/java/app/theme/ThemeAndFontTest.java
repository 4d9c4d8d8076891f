/*
 * Checks appearance settings end to end on the running home screen. The theme picker applies
 * preset and custom colours to the launcher, the keyboard factory, several preferences and the
 * system wallpaper. The font pages save a font and a size and swap the typeface the clock uses,
 * and the pager page saves an effect number that survives a restart. Colour changes are awaited
 * through the picker's applying flag. Restarts are checked by advancing the main looper 50 ms and
 * comparing Launcher.instance, and effect reads the pager's private transformer by reflection.
 */
package app.theme;

import static com.lw.anglelauncher2.LauncherTestSupport.await;
import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static com.lw.anglelauncher2.LauncherTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewpager.widget.ViewPager;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactory;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.fontsettings.PreviewPagerFragment;
import app.format.AppSettings;
import app.melsanex.PageEffectTransformer;
import app.widget.ClockView;

/** Theme colour (T1), font and font size (T6), pager animation (T7). */
@RunWith(RobolectricTestRunner.class)
public class ThemeAndFontTest {

    private Launcher launcher;

    @Before
    public void setUp() {
        launcher = LauncherTestSupport.startHome();
    }

    @Test
    public void presetAndCustomThemeColoursAreSavedAndRepaintLauncherAndWallpaper() throws InterruptedException {
        // The theme page is reached by clicking the home view R.id.themeSetting rather than
        // through openSetting, and it sits under "SETTING" on the back stack.
        launcher.findViewById(R.id.themeSetting).performClick();
        idle();
        assertEquals("SETTING", Launcher.backStack.peek());
        final ThemePickerView picker = (ThemePickerView) launcher.activeScreen;

        // The first swatch is red.
        find(launcher.fragmentHolder, ColorSwatchView.class).performClick();
        // await polls until picker.applying is false, so the colour values below are checked only
        // after applying has ended.
        await(() -> !picker.applying);
        AppSettings settings = AppSettings.instance;
        assertEquals("FF0000", launcher.getThemeColor());
        assertEquals("FF0000", KeyboardFactory.themeColor);
        assertEquals("FF0000", settings.getStringPref(R.string.pref_key__theme_color, ""));
        assertEquals("FF0000", settings.getStringPref(R.string.pref_key__wallpaper_color, ""));
        // One preset pick writes the same colour to the theme and wallpaper preferences, stores -1
        // as the wallpaper colour index, and sets a system wallpaper bitmap.
        assertEquals(-1, settings.getWallpaperColorIndex());
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // "More theme color": the picker's hue slider at 240 is blue.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.more) + " " + launcher.getString(R.string.themeColor));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A hue of 240 degrees is pure blue, so the custom colour saved is 0000FF; it also goes to
        // the icon-shape colour preference.
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(240);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        await(() -> !picker.applying);
        assertEquals("0000FF", launcher.getThemeColor());
        assertEquals("0000FF", settings.getStringPref(R.string.pref_key__icon_shape_color, ""));
    }

    @Test
    public void fontAndFontSizeAreSavedAndRedrawTheWidgets() {
        openSetting("FONT_TYPE");
        assertEquals("FONT_TYPE", Launcher.backStack.peek());
        PreviewPagerFragment page = (PreviewPagerFragment) launcher.activeScreen;
        Typeface before = launcher.getTypeface();

        // "Font 6" on the first preview page saves OpenSans-Regular. The launcher's typeface
        // object must change, and the clock must hold that same instance.
        clickText(page.pages.get(0), launcher.getString(R.string.font) + " 6");
        assertEquals("fonts/OpenSans-Regular.ttf", AppSettings.instance.getFontName());
        assertNotSame(before, launcher.getTypeface());
        assertSame(launcher.getTypeface(), ((ClockView) launcher.launcherState.clockHost).typeface);

        // The size radio button is found by its text on the second preview page; choosing large
        // stores 4 in the preference and in getFontSize.
        AppCompatRadioButton large = (AppCompatRadioButton) LauncherTestSupport.findText(page.pages.get(1), launcher.getString(R.string.large));
        large.performClick();
        assertEquals(4, AppSettings.instance.getIntPref(R.string.pref_key__font_size, -1));
        assertEquals(4, launcher.getFontSize());
    }

    @Test
    public void pagerEffectIsSavedAndAppliedToTheHomePager() throws Exception {
        openSetting("PAGER_ANIMATION");
        assertEquals("PAGER_ANIMATION", Launcher.backStack.peek());
        clickText(launcher.fragmentHolder, launcher.getString(R.string.cube_effect));
        // Choosing the cube effect saves effect number 8.
        assertEquals(8, AppSettings.instance.getPagerAnimationNumber());

        launcher.onBackPressed();
        // Back applies the effect to the current pager at once, before the restart.
        assertEquals(8, effect(launcher.mainPager));
        // The launcher restarts and keeps the effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotSame(launcher, Launcher.instance);
        assertEquals(8, effect(Launcher.instance.mainPager));
    }

    /**
     * Reads ViewPager's private mPageTransformer by reflection and casts it. This throws if the
     * field is absent or the transformer is not a PageEffectTransformer, and fails on null if none
     * is set.
     */
    private static int effect(ViewPager pager) throws ReflectiveOperationException {
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return ((PageEffectTransformer) field.get(pager)).effect;
    }
}
