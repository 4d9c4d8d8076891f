/*
 * Exercises settings pages where a choice is saved and then acted on. setUp starts the home
 * screen, each test opens a page by key with openSetting and clicks views found by their text. The
 * tests check the saved AppSettings value and its effect: a started intent, the back-stack top, a
 * colour filter on icons, or a spoken reply. Launcher.backStack, Launcher.instance and
 * AppSettings.instance are static, so assertions read them directly. The helper say feeds fake
 * speech results and collect gathers image views for the voice test.
 */
package app.settings2;

import static com.lw.anglelauncher2.LauncherTestSupport.await;
import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static com.lw.anglelauncher2.LauncherTestSupport.clickText;
import static com.lw.anglelauncher2.LauncherTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;
import com.lw.anglelauncher2.customkeyboard.KeyboardFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.format.AppSettings;
import app.format.CalendarView;
import app.format.HexFormat;
import app.model.AppEntry;
import iconpack.IconPackPage;
import views.FolderItemView;

/** Settings pages where a choice is made and saved (S6 keyboard, S7 gestures, S8 icon pack, S13 voice). */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoicesTest {

    /**
     * A fresh home launcher for each test, assigned in setUp.
     */
    private Launcher launcher;

    @Before
    public void setUp() {
        launcher = LauncherTestSupport.startHome();
    }

    @Test
    public void gestureChoiceIsSavedAndFollowedBySwipeUp() {
        openSetting("GESTURE");
        clickText(launcher.fragmentHolder, launcher.getString(R.string.swipe_up));
        // Tapping swipe-up opens the shortcut list on top of the gesture page; choosing an item
        // then returns to "GESTURE", as the next assertions show.
        assertEquals("SHORTCUT_LIST", Launcher.backStack.peek());

        // The row is found by the translated label of the "DIALER" key, while the preference
        // stores the untranslated key itself.
        clickText(launcher.fragmentHolder, HexFormat.translate(launcher, "DIALER"));
        assertEquals("DIALER", AppSettings.instance.getStringPref(R.string.pref_key__swipe_up_shortcut, null));
        assertEquals("GESTURE", Launcher.backStack.peek());
        assertNotNull(findText(launcher.fragmentHolder, HexFormat.translate(launcher, "DIALER")));

        launcher.handleSwipeGesture(2);
        // getNextStartedActivity consumes the oldest unread started intent, so this check assumes
        // nothing else was launched earlier in the test.
        assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void keyboardDefaultSwitchAndApplyingAKeyboard() {
        openSetting("KEYBOARD");
        // Opening "KEYBOARD" puts "APPLY_KEYBOARD" on the back stack, so the key given to
        // openSetting and the stack entry differ.
        assertEquals("APPLY_KEYBOARD", Launcher.backStack.peek());
        SwitchCompat useDefault = find(launcher.fragmentHolder, SwitchCompat.class);
        // The switch is toggled twice. When on, the keyboard list RecyclerView is gone from the
        // page. When off again, the flag is cleared, and the list must be back before idle()
        // returns so "Keyboard 2" can be clicked by its label.
        useDefault.performClick();
        assertTrue(AppSettings.instance.isUseDefaultKeyboard());
        assertNull(find(launcher.fragmentHolder, RecyclerView.class));
        useDefault.performClick();
        assertFalse(AppSettings.instance.isUseDefaultKeyboard());
        idle();

        // Selecting the keyboard row is not checked by itself; Apply is what writes the number to
        // AppSettings and to the static KeyboardFactory.keyboardNumber.
        clickText(launcher.fragmentHolder, launcher.getString(R.string.keyboard) + " 2");
        clickText(launcher.fragmentHolder, launcher.getString(R.string.apply));
        assertEquals(2, AppSettings.instance.getKeyboardNumber());
        assertEquals(2, KeyboardFactory.keyboardNumber);
        assertNotNull(findText(launcher.fragmentHolder, launcher.getString(R.string.keyboard_applied)));
        // Back leaves the message card and its screen open; the card's OK closes it.
        String preview = Launcher.backStack.peek();
        launcher.onBackPressed();
        assertEquals(preview, Launcher.backStack.peek());
        clickText(launcher.fragmentHolder, launcher.getString(R.string.ok));
        assertNull(findText(launcher.fragmentHolder, launcher.getString(R.string.keyboard_applied)));
    }

    @Test
    public void lineIconPackAndColourRedrawTheIcons() throws InterruptedException {
        // A dock slot holding an app that the pack draws.
        FolderItemView dock = (FolderItemView) Launcher.launcherState.icons.get(0);
        // Giving the dock slot a configured app lets the last assertion check the slot's existing
        // drawable, not just a fresh lookup.
        dock.setConfiguredApp(new AppEntry(0, "Settings", "com.android.settings", "com.android.settings.Settings", "ICON", null, null));
        openSetting("ICONPACK");
        assertEquals("ICON_PACK", Launcher.backStack.peek());
        // activeScreen is cast to IconPackPage to reach its loadingLayout and optionsLayout.
        IconPackPage page = (IconPackPage) launcher.activeScreen;

        // Clicked without idling, so the reload's result cannot arrive before the check below.
        View line = findText(launcher.fragmentHolder, launcher.getString(R.string.line_icons));
        // Walks up from the label to its first clickable ancestor, since the text view itself does
        // not take the click; if no ancestor is clickable, the walk fails at the top of the
        // hierarchy.
        while (!line.isClickable()) {
            line = (View) line.getParent();
        }
        line.performClick();
        assertEquals("line_appfilter", AppSettings.instance.getIconpackXmlName());
        // loadingLayout is still visible right after the click, so the reload has not finished.
        // await then blocks until it is hidden again, which is why the method declares
        // InterruptedException.
        assertEquals(View.VISIBLE, page.loadingLayout.getVisibility());
        await(() -> page.loadingLayout.getVisibility() == View.GONE);

        // The colour row's first swatch is red.
        ViewGroup colours = (ViewGroup) ((ViewGroup) page.optionsLayout.getChildAt(1)).getChildAt(1);
        colours.getChildAt(0).performClick();
        await(() -> page.loadingLayout.getVisibility() == View.GONE);
        // Both a fresh lookup through CalendarView.getIcon and the dock slot's own drawable must
        // carry a red SRC_IN filter.
        Drawable icon = CalendarView.getIcon(launcher, "com.android.settings", "com.android.settings.Settings");
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), dock.icon.getColorFilter());
    }

    @Test
    public void voiceCommandsRunTheirPaths() {
        // The permission is granted before the page opens, so it is already held when the mic is
        // tapped.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openSetting("VOICE");
        assertEquals("VOICE_ASSISTANT", Launcher.backStack.peek());
        ArrayList<ImageView> images = new ArrayList<>();
        // collect gathers ImageViews depth-first in child order, and the last one found is taken
        // as the mic button.
        collect(launcher.fragmentHolder, images);
        images.get(images.size() - 1).performClick(); // the mic

        // The first command is checked by the package of the launched component; the second is
        // checked by the back-stack top and the last text spoken by the latest TextToSpeech
        // instance.
        say("open notes");
        Intent launch = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.notes", launch.getComponent().getPackageName());

        say("change wallpaper");
        assertEquals("WALLPAPER", Launcher.backStack.peek());
        assertEquals("Opening wallpaper", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    /**
     * Wraps the phrase as the only recognition candidate under RESULTS_RECOGNITION and triggers
     * onResults on the most recently created recognizer, so the mic tap must have created one
     * first. idle() follows, so callers assert afterwards.
     */
    private static void say(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        idle();
    }

    /**
     * Pre-order walk: a view that is an ImageView is added and its subtree is not searched, while
     * a ViewGroup's children are visited in index order.
     */
    private static void collect(View root, ArrayList<ImageView> images) {
        if (root instanceof ImageView) {
            images.add((ImageView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), images);
            }
        }
    }
}
