package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.lorvirix.ui.TtsVoiceActivity;

/**
 * Click listeners of TtsVoiceActivity: case 0 is the save button, which stores the selected voice
 * for the language in the form AnkiDeckApi.voiceFor reads and closes the screen; case 1 is the
 * toolbar's back arrow.
 */
public final class TtsVoiceClicks implements View.OnClickListener {
    public final TtsVoiceActivity activity;
    public final int caseId;

    public TtsVoiceClicks(TtsVoiceActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                TtsVoiceActivity activity = this.activity;
                VoiceSelection selection = activity.selectedVoice;
                String key = AnkiDeckApi.voiceKey(activity.lang);
                SharedPreferences.Editor editor = activity.prefs.prefs.edit();
                if (selection instanceof OnlineVoice) {
                    OnlineTtsChoice choice = ((OnlineVoice) selection).choice;
                    editor.putString(key, "online:" + choice.id + "\n" + choice.name);
                } else if (selection instanceof DeviceVoice && ((DeviceVoice) selection).voiceName != null) {
                    editor.putString(key, "device:" + ((DeviceVoice) selection).voiceName);
                } else {
                    // The default device voice is stored as no entry.
                    editor.remove(key);
                }
                editor.apply();
                activity.finish();
                break;
            }
            case 1:
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
