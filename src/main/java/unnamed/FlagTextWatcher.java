package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher for a {@link TimerController}. Mode 0 tracks edits in
 * onTextChanged; any other mode resets the timer after each change.
 */
public final class FlagTextWatcher implements TextWatcher {

    public final TimerController target;
    public final int mode;

    public FlagTextWatcher(TimerController target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Other modes ignore onTextChanged and react only in afterTextChanged.
        switch (mode) {
            case 0:
                // A pending skip swallows one change; otherwise the text is marked as edited.
                if (target.skipNext) {
                    target.skipNext = false;
                } else {
                    target.dirty = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Mode 0 does its work in onTextChanged, so nothing happens here.
                break;
            default:
                target.resetTimer();
                break;
        }
    }
}
