/*
 * Dismiss listener that finishes the review activity whenever its dialog goes away. Both branches
 * of kind call finish, so the kind value does not change the outcome.
 */
package lookup;

import android.content.DialogInterface;

import com.lorvirix.ui.WordAnkiReviewActivity;

public final class ActivityFinishListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final WordAnkiReviewActivity activity;

    public ActivityFinishListener(WordAnkiReviewActivity wordAnkiReviewActivity, int i) {
        this.kind = i;
        this.activity = wordAnkiReviewActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: { this.activity.finish(); return; }
            default: { this.activity.finish(); return; }
        }
    }
}
