package unnamed

import androidx.fragment.app.DialogFragment

/** Dismisses the dialog, as [SheetDialogFragment.close] does for the sheets. */
fun DialogFragment.close(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}
