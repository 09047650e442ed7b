/*
 * Runs one of several TtsVoiceActivity actions, chosen by the id fixed at construction; each
 * returns tp3.a as its result.
 */
package unnamed;

import com.lorvirix.ui.TtsVoiceActivity;

public final class TtsVoiceActions implements ey0 {
    public final int actionId;
    public final TtsVoiceActivity activity;

    public TtsVoiceActions(TtsVoiceActivity ttsVoiceActivity, int i) {
        this.actionId = i;
        this.activity = ttsVoiceActivity;
    }

    @Override
    public final Object a() {
        switch (this.actionId) {
            case 0:
                // Shows a TTS error through TtsFeedback for this activity.
                TtsVoiceActivity ttsVoiceActivity = this.activity;
                TtsFeedback.showError(new LookupContext(ttsVoiceActivity), new ValueProvider5(4));
                return tp3.a;
            case 1:
                TtsVoiceActivity ttsVoiceActivity3 = this.activity;
                // Re-applies whatever voice is currently selected on the activity.
                VoiceSelection voiceItem = ttsVoiceActivity3.selectedVoice;
                ttsVoiceActivity3.applySelectedVoice(voiceItem);
                return tp3.a;
            case 2:
                this.activity.resultLauncher.launch(new String[]{"*/*"});
                return tp3.a;
            case 3:
                TtsVoiceActivity ttsVoiceActivity2 = this.activity;
                // Resets the selection to DeviceVoice(null) and rebuilds the service and voice
                // rows before applying that voice.
                DeviceVoice resetVoice = new DeviceVoice(null);
                ttsVoiceActivity2.selectedVoice = resetVoice;
                ttsVoiceActivity2.rebuildServiceRows();
                ttsVoiceActivity2.rebuildVoiceRows();
                ttsVoiceActivity2.applySelectedVoice(resetVoice);
                return tp3.a;
            case 4:
                this.activity.openServiceSettings();
                return tp3.a;
            case 5:
                this.activity.openVoiceData();
                return tp3.a;
            // Any id other than 0 to 5 behaves like 4 and opens the service settings.
            default:
                this.activity.openServiceSettings();
                return tp3.a;
        }
    }
}
