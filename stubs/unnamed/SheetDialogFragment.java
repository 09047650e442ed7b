// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under the name the
// code uses. dialog and dismissListener mirror DialogFragment's own dialog and dismiss listener;
// S(allowStateLoss, fromOnDismiss) = dismissInternal.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SheetDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;
    public final DialogInterface.OnDismissListener dismissListener = this;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog created = super.onCreateDialog(savedInstanceState);
        this.dialog = created;
        return created;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.dialog = null;
    }

    /** DialogFragment's dismissed flag: set once the sheet is being dismissed. */
    public boolean dismissed;

    /** Whether the sheet's dialog is on screen. */
    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    /** Dismisses the sheet (S(false, false)). */
    public final void close() {
        S(false, false);
    }

    public final void S(boolean allowStateLoss, boolean fromOnDismiss) {
        this.dismissed = true;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        S(allowStateLoss, fromOnDismiss);
    }

    public final void close(boolean allowStateLoss, boolean fromOnDismiss) {
        S(allowStateLoss, fromOnDismiss);
    }

    public int getThemeResId() {
        return super.getTheme();
    }

    @Override
    public int getTheme() {
        return getThemeResId();
    }
}
