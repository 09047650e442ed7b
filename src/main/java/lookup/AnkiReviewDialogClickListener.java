/*
 * Click handler for the review activity's dialog buttons. Kind 0 asks for the database read/write
 * permission named in the string, and any other kind finishes the activity.
 */
package lookup;

import android.content.DialogInterface;

import com.lorvirix.ui.WordAnkiReviewActivity;

public final class AnkiReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WordAnkiReviewActivity activity;

    public AnkiReviewDialogClickListener(WordAnkiReviewActivity wordAnkiReviewActivity, int i) {
        this.kind = i;
        this.activity = wordAnkiReviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.kind) {
            // Request code 0 is what the activity's permission result callback receives for this
            // request.
            case 0: { compat.PermissionHelper.request(this.activity, new String[]{"com.ichi2.anki.permission.READ_WRITE_DATABASE"}, 0); return; }
            default: { this.activity.finish(); return; }
        }
    }
}
