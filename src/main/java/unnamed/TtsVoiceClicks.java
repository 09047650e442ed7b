package unnamed;

import android.view.View;

import com.lorvirix.ui.TtsVoiceActivity;

/**
 * Click listeners of TtsVoiceActivity: case 1 is the toolbar's back arrow. Case 0, the save
 * button, names no work in the activity, so it does nothing.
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
            case 1:
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
