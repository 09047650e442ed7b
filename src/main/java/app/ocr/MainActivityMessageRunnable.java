/*
 * Delivers a string to MainActivity's result fragment when run. caseIndex 0 shows the string as a
 * message, and any other value sets it as the status text. Nothing happens if the activity has no
 * result fragment at that moment.
 */
package app.ocr;

import com.lorvirix.MainActivity;
import com.lorvirix.ui.TranslationResultFragment;

public final class MainActivityMessageRunnable implements Runnable {
    public final int caseIndex;
    public final MainActivity activity;
    public final String message;

    public MainActivityMessageRunnable(MainActivity activity, String message, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        int n = this.caseIndex;
        String string = this.message;
        MainActivity mainActivity = this.activity;
        switch (n) {
            case 0: {
                // The fragment is fetched when run, not at construction, so a fragment created or
                // removed in between is seen.
                TranslationResultFragment fragment = mainActivity.getResultFragment();
                if (fragment != null) {
                    fragment.showMessage(string);
                }
                break;
            }
            default: {
                TranslationResultFragment fragment = mainActivity.getResultFragment();
                if (fragment != null) {
                    fragment.setStatus(string);
                }
            }
        }
    }
}
