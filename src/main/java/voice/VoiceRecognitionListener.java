/*
 * Feeds a SpeechRecognizer's callbacks into a VoiceAssistant. Loudness updates move its wave view,
 * and the end of speech or an error flattens the wave. The best result goes to onSpeech. Only the
 * level, end, error and result callbacks act; the rest are empty.
 */
package voice;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Passes the speech recognizer's level and results to the voice assistant.
 */
public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceAssistant assistant;

    public VoiceRecognitionListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // setLevel clamps to 0..10 and redraws, so values below zero give no extra rings.
        assistant.waveView.setLevel(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        assistant.waveView.setLevel(0);
    }

    @Override
    public void onError(int error) {
        // Clears the listening flag before answering, so the assistant is not left waiting for a
        // result that will not come.
        assistant.listening = false;
        assistant.waveView.setLevel(0);
        assistant.answer("Sorry, I did not hear you");
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // The first entry of the results list is the one passed on. A missing or empty list takes
        // the same path as a recognizer error: the flag is cleared, the wave is flattened, and the
        // apology is shown.
        if (texts != null && !texts.isEmpty()) {
            assistant.onSpeech(texts.get(0));
        } else {
            onError(SpeechRecognizer.ERROR_NO_MATCH);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
