/*
 * Routes a tap on the mic button to the assistant's startListening, which checks the permission
 * before recognizing.
 */
package voice;

import android.view.View;

/**
 * The mic button starts listening.
 */
public final class MicClickListener implements View.OnClickListener {
    public final VoiceAssistant assistant;

    public MicClickListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onClick(View view) {
        assistant.startListening();
    }
}
