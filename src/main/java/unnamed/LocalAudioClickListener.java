package unnamed;

import android.view.View;

import com.lorvirix.ui.TtsVoiceActivity;

/**
 * Rows of the local-audio section: case 0 opens the file picker for a collection to load, case 1
 * removes the loaded collection and redraws the section.
 */
public final class LocalAudioClickListener implements View.OnClickListener {
    public final TranslationController controller;
    public final int caseId;

    public LocalAudioClickListener(TranslationController controller, int caseId) {
        this.controller = controller;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        TtsVoiceActivity activity = (TtsVoiceActivity) this.controller.context;
        switch (this.caseId) {
            case 0:
                activity.resultLauncher.launch(new String[]{"*/*"});
                return;
            default:
                LocalAudioImporter.INSTANCE.deleteDatabase(LocalAudioStore.audioFile(activity));
                this.controller.renderLocalAudioSection();
                return;
        }
    }
}
