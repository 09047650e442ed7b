package unnamed;

import android.speech.tts.Voice;

import com.lorvirix.ui.TtsVoiceActivity;

import kotlin.Unit;

/**
 * Taps on the voice rows of TtsVoiceActivity: case 24 picks a device voice, case 25 a voice of the
 * online service.
 */
public final class VoiceRowAction implements ey0 {
    public final int caseId;
    public final TtsVoiceActivity activity;
    public final Object voice;

    public VoiceRowAction(int caseId, TtsVoiceActivity activity, Object voice) {
        this.caseId = caseId;
        this.activity = activity;
        this.voice = voice;
    }

    @Override
    public final Object a() {
        switch (this.caseId) {
            case 24:
                this.activity.applySelectedVoice(new DeviceVoice(((Voice) this.voice).getName()));
                break;
            default:
                this.activity.applySelectedVoice(new OnlineVoice((OnlineTtsChoice) this.voice));
                break;
        }
        return Unit.INSTANCE;
    }
}
