package app.lookup;

import androidx.fragment.app.Fragment;

import com.lorvirix.R;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationResultFragment;

/**
 * Shows a text in the result screen's fragment on the UI thread: variant 0 as a plain message,
 * any other as a status message. Nothing happens when no result fragment is present.
 */
public final class MessageRunnable implements Runnable {
    public final TranslationResultActivity activity;
    public final String message;
    public final int variant;

    public MessageRunnable(TranslationResultActivity activity, String message, int variant) {
        this.activity = activity;
        this.message = message;
        this.variant = variant;
    }

    @Override
    public final void run() {
        Fragment current = this.activity.getHostFragmentManager().findFragmentById(R.id.resultFragmentContainer);
        if (!(current instanceof TranslationResultFragment)) {
            return;
        }
        TranslationResultFragment fragment = (TranslationResultFragment) current;
        if (this.variant == 0) {
            fragment.showMessage(this.message);
        } else {
            fragment.showStatusMessage(this.message);
        }
    }
}
