/*
 * Holds the voice page's views, colours and settings, which other code assigns before use, and
 * runs one listen-and-answer round at a time. startListening creates the recognizer once, with a
 * VoiceRecognitionListener, and starts it. onSpeech takes the recognized text, picks a command by
 * the order of its checks and replies through answer. findApp resolves an app named in a command,
 * and openSetting opens a settings entry. hintView, greetingView, waveView, launcher and activity
 * are used without null checks, so they must be set before startListening or onSpeech runs.
 */
package voice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lw.anglelauncher2.Launcher;
import com.lw.anglelauncher2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.format.AppSettings;
import app.format.HexFormat;
import app.format.IntentInfo;
import app.settings2.SettingsAdapter;

/**
 * Voice assistant page state (the page is built by SettingsAdapter's VOICE branch): the mic
 * starts the speech recognizer, the recognized text is matched against the listed commands and
 * each command runs the launcher's existing path; answers are spoken through textToSpeech.
 */
public final class VoiceAssistant {
    public Launcher launcher;
    public Activity activity;
    public int screenWidth;
    public int screenHeight;
    public int unit;
    public AppSettings settings;
    public String accentColor;
    public Typeface typeface;
    public int fontSize;
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String secondaryColor;
    public final ArrayList<String> commands = new ArrayList<>();
    public TextToSpeech textToSpeech;
    /**
     * Raised by TtsInitListener once the engine has started and taken the device language.
     */
    public boolean ttsReady;
    public VoiceWaveView waveView;
    public TextView greetingView;
    public TextView hintView;
    public ImageView micButton;
    public RelativeLayout examplesOverlay;
    public SpeechRecognizer speechRecognizer;
    /**
     * True from startListening until onSpeech receives text.
     */
    public boolean listening;

    /** A 1 px line in the secondary colour under a block of the page. */
    public final void addDivider(LinearLayout parent, Launcher context) {
        RelativeLayout line = new RelativeLayout(context);
        // -1 is MATCH_PARENT, so the line spans the parent's width at 1 px high.
        line.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        // secondaryColor is hex without the leading '#', which is added here.
        line.setBackgroundColor(Color.parseColor("#" + secondaryColor));
        parent.addView(line);
    }

    /** Keeps the wave view, which shows the voice level while the recognizer listens. */
    public final void attachWaveView(VoiceWaveView view) {
        waveView = view;
        view.setLevel(0);
    }

    /** Starts listening (asks for the microphone permission first when it is missing). */
    public final void startListening() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is started on this call; 1006 is the request code the permission result
            // comes back with.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1006);
            return;
        }
        // Created on first use and reused afterwards; the listener is attached only at creation.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(launcher);
            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // Set before the recognizer starts; the wait hint stays until an answer replaces it.
        listening = true;
        hintView.setText(launcher.getResources().getString(R.string.please_wait));
        speechRecognizer.startListening(intent);
    }

    /** Speaks and shows the answer. */
    public final void answer(String text) {
        hintView.setText(text);
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops any reply still being spoken, so only the latest answer is heard.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "VOICE_ASSISTANT");
        }
    }

    /** Runs the command the recognized text names. */
    public final void onSpeech(String spoken) {
        listening = false;
        waveView.setLevel(0);
        // Matching uses the trimmed lowercase form, while the greeting shows the words as
        // recognized.
        String text = spoken.toLowerCase(Locale.ROOT).trim();
        greetingView.setText(spoken);
        // Branches are tried in order and the first hit wins: "open font" looks for an app called
        // font, and "wallpaper colour" opens wallpaper, not the theme.
        if (text.startsWith("open ") || text.startsWith("launch ")) {
            // The name is what follows the first space: "open google maps" searches for "google
            // maps".
            ResolveInfo app = findApp(text.substring(text.indexOf(' ') + 1));
            if (app == null) {
                answer("App not found");
                return;
            }
            IntentInfo info = new IntentInfo();
            info.appName = app.loadLabel(launcher.getPackageManager()).toString();
            info.packageName = app.activityInfo.packageName;
            info.activityName = app.activityInfo.name;
            answer("Opening " + info.appName);
            HexFormat.launchIntent(info, null);
        } else if (text.startsWith("delete ") || text.startsWith("uninstall ")) {
            ResolveInfo app = findApp(text.substring(text.indexOf(' ') + 1));
            if (app == null) {
                answer("App not found");
                return;
            }
            answer("Uninstalling " + app.loadLabel(launcher.getPackageManager()));
            HexFormat.uninstallApp(app.activityInfo.packageName, app.activityInfo.name);
        } else if (text.contains("dark mode")) {
            // Flips the stored flag: the current value is read and its opposite saved.
            boolean darkMode = !settings.isDarkMode();
            settings.putBooleanPref(R.string.pref_key__dark_mode, darkMode);
            answer(darkMode ? "Dark mode on" : "Dark mode off");
        } else if (text.contains("icon pack")) {
            answer("Opening icon pack");
            openSetting("ICONPACK");
        } else if (text.contains("wallpaper")) {
            answer("Opening wallpaper");
            openSetting("WALLPAPER");
        } else if (text.contains("font")) {
            answer("Opening font");
            openSetting("FONT_TYPE");
        } else if (text.contains("color") || text.contains("colour")) {
            answer("Opening theme color");
            openSetting("THEME");
        } else if (text.contains("restart")) {
            answer("Restarting launcher");
            launcher.recreateDelayed();
        } else if (text.contains("default")) {
            answer("Make default launcher");
            openSetting("DEFAULT_LAUNCHER");
        } else {
            answer("Sorry, I did not understand");
        }
    }

    /** The launchable app whose label matches the name (equal first, else starting with it). */
    public final ResolveInfo findApp(String name) {
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each call asks the package manager afresh for all launcher activities.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        // Only trimmed here; labels are lowercased below, so a match needs lowercase input, as
        // onSpeech passes.
        String wanted = name.trim();
        ResolveInfo partial = null;
        for (ResolveInfo app : apps) {
            String label = app.loadLabel(packageManager).toString().toLowerCase(Locale.ROOT);
            // An exact label returns at once; otherwise the first label in query order that starts
            // with the name is kept, so "cam" takes the first app whose label begins with cam.
            if (label.equals(wanted)) {
                return app;
            }
            // An empty name is kept out of prefix matching, since every label starts with the
            // empty string.
            if (partial == null && !wanted.isEmpty() && label.startsWith(wanted)) {
                partial = app;
            }
        }
        return partial;
    }

    /** Opens a settings entry through the settings list's own switch. */
    public final void openSetting(String key) {
        // A SettingsAdapter with an empty list is built only to reach its openSetting switch,
        // given the page's current colours, font and settings.
        new SettingsAdapter(new ArrayList(), launcher, screenWidth, typeface, fontSize, screenWidth / 15,
                textColor, secondaryColor, iconColor, settings, accentColor).openSetting(key);
    }
}
