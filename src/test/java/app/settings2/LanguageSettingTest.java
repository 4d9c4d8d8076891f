/*
 * Drives the language page through the running home screen. It starts the launcher and checks the
 * English label, then finds the French row in the adapter's list and clicks it. It then checks the
 * saved preference and the relabelled text on the current instance. After the main looper has run
 * 50 ms, it checks the same text on a new Launcher.instance.
 */
package app.settings2;

import static com.lw.anglelauncher2.LauncherTestSupport.find;
import static com.lw.anglelauncher2.LauncherTestSupport.idle;
import static com.lw.anglelauncher2.LauncherTestSupport.openSetting;
import static com.lw.anglelauncher2.LauncherTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.LauncherTestSupport;
import com.lw.anglelauncher2.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.color.LanguageAdapter;
import app.format.AppSettings;

/** S5: picking a language relabels the home texts and recreates the launcher (own class: the locale stays changed). */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    @Test
    public void pickingFrenchRelabelsTheHomeAndRecreatesTheLauncher() {
        Launcher launcher = LauncherTestSupport.startHome();
        assertEquals("Theme color", launcher.themeColorTextView.getText().toString());

        openSetting("LANGUAGE");
        RecyclerView list = find(launcher.fragmentHolder, RecyclerView.class);
        LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();
        int french = 0;
        // Linear scan for code "fr" with no bound check: if no entry has that code, get() throws
        // IndexOutOfBoundsException and the test fails here instead of at an assertion.
        while (!"fr".equals(adapter.languages.get(french).code)) {
            french++;
        }
        // RecyclerView only lays out rows near the visible range, so the list is scrolled to the
        // French row first to give clickText a bound view to find.
        list.scrollToPosition(french);
        idle();
        clickText(list, adapter.languages.get(french).name);

        assertEquals("fr", AppSettings.instance.getStringPref(R.string.pref_key__language_code, null));
        assertEquals("Couleur du thème", launcher.themeColorTextView.getText().toString());
        // The old instance is already relabelled in place above, but Launcher.instance is expected
        // to be a different object only after 50 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotSame(launcher, Launcher.instance);
        assertEquals("Couleur du thème", Launcher.instance.themeColorTextView.getText().toString());
    }
}
