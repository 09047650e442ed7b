package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Merged click listeners that hand a click on to a no-argument callback: the screenshot crop
 * button (case 0), value rows (1), menu buttons (2), keep-running rows (3), settings rows (9), icon
 * buttons (10) and the TTS voice rows (11 to 13). Every case only invokes the callback.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int caseId;
    public final Function0 callback;

    public CallbackClickListener(int caseId, Function0 callback) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
