package voice;

import android.view.View;

/**
 * The area around the mic starts listening as well.
 */
public final class MicAreaClickListener implements View.OnClickListener {
    public final VoiceAssistant assistant;

    public MicAreaClickListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onClick(View view) {
        // Same action as the mic button, including the permission request.
        assistant.startListening();
    }
}
