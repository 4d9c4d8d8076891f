/*
 * Finishes text-to-speech setup for the assistant: once the engine reports success, it sets the
 * language and raises ttsReady.
 */
package voice;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Text-to-speech start: on success the voice speaks the device language.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistant assistant;

    public TtsInitListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onInit(int status) {
        // A failed start, or an engine the assistant no longer holds, leaves ttsReady false.
        if (status == TextToSpeech.SUCCESS && assistant.textToSpeech != null) {
            assistant.textToSpeech.setLanguage(Locale.getDefault());
            assistant.ttsReady = true;
        }
    }
}
