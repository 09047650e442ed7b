/*
 * Observer that, once a non-null lifecycle owner arrives, moves the fragment's root view into its
 * dialog, but only when the fragment is shown as a dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

public final class DialogContentAttacher implements ChangeObserver {
    public final SheetDialogFragment fragment;

    public DialogContentAttacher(SheetDialogFragment sheetDialogFragment) {
        this.fragment = sheetDialogFragment;
    }

    @Override // unnamed.ChangeObserver
    public final void onChanged(Object obj) {
        LifecycleHolder owner = (LifecycleHolder) obj;
        if (owner != null) {
            SheetDialogFragment sheetDialogFragment = this.fragment;
            if (sheetDialogFragment.showsDialog) {
                View view = sheetDialogFragment.requireView();
                // A view with a parent was already placed in a container, which a dialog fragment
                // refuses. Only an unparented view may become the dialog's content.
                if (view.getParent() == null) {
                    // With no dialog yet, nothing happens and the view stays detached.
                    if (sheetDialogFragment.dialog != null) {
                        if (SourceHolder.isLoggingEnabled(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + sheetDialogFragment.dialog);
                        }
                        sheetDialogFragment.dialog.setContentView(view);
                    }
                } else {
                    OperationHelper.throwIllegalState("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
