/*
 * Finishes the review activity whenever the dialog it is attached to is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvirix.ui.WordAnkiReviewActivity;

public final class ReviewDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Chooses the switch branch in onDismiss; mode 0 and every other value each end by calling
     * finish on the activity, so the outcome does not depend on the mode.
     */
    public final int mode;

    public final WordAnkiReviewActivity activity;

    public ReviewDismissListener(WordAnkiReviewActivity wordAnkiReviewActivity, int mode) {
        this.mode = mode;
        this.activity = wordAnkiReviewActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0: {
                ActivityFinisher companion = WordAnkiReviewActivity.Companion;
                activity.finish();
                return;
            }
            default: {
                ActivityFinisher companion = WordAnkiReviewActivity.Companion;
                activity.finish();
                return;
            }
        }
    }
}
