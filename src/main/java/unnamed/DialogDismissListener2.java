/*
 * Dismiss listener that ignores the interface it receives and calls its fragment's own onDismiss
 * with the Dialog held in the fragment's R0 field, skipping the call when that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final ni0 fragment;

    public DialogDismissListener2(ni0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.fragment.R0;
        if (dialog != null) {
            this.fragment.onDismiss(dialog);
        }
    }
}
