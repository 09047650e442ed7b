/*
 * Finds views for a sheet dialog fragment. It asks the fragment's own view finder first, falls
 * back to the host's dialog, and returns null when neither is available.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogAwareViewFinder extends ViewFinder {
    public final SheetDialogFragment host;
    public final FragmentViewFinder viewFinder;

    public DialogAwareViewFinder(SheetDialogFragment sheetDialogFragment, FragmentViewFinder fragmentViewFinder) {
        this.host = sheetDialogFragment;
        this.viewFinder = fragmentViewFinder;
    }

    @Override
    public final View findViewById(int i) {
        FragmentViewFinder fragmentViewFinder = this.viewFinder;
        if (fragmentViewFinder.hasView()) {
            return fragmentViewFinder.findViewById(i);
        }
        SheetDialogFragment sheetDialogFragment = this.host;
        Dialog dialog = sheetDialogFragment.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    /**
     * True when the fragment has a view or the host's shown flag is set; in the second case
     * findViewById can still return null if the dialog field is null.
     */
    @Override
    public final boolean hasView() {
        return this.viewFinder.hasView() || this.host.shown;
    }
}
