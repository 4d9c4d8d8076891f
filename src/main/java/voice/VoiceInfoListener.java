package voice;

import android.view.View;

/**
 * Info button: shows the overlay with the command examples.
 */
public final class VoiceInfoListener implements View.OnClickListener {
    public final VoiceAssistant assistant;

    public VoiceInfoListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onClick(View view) {
        assistant.examplesOverlay.setVisibility(View.VISIBLE);
        // Keeps the overlay above siblings added after it.
        assistant.examplesOverlay.bringToFront();
    }
}
