package voice;

import android.view.View;

/**
 * A tap on the dimmed area closes the command examples overlay.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final VoiceAssistant assistant;

    public OverlayClickListener(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void onClick(View view) {
        // Only hides the overlay; it stays built and can be shown again.
        assistant.examplesOverlay.setVisibility(View.GONE);
    }
}
