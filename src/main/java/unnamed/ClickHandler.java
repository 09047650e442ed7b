package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Kind 0 sets saveOnDismiss before closing; every other kind only resets the overlay and closes.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final CustomRegionDialogFragment fragment;

    public ClickHandler(CustomRegionDialogFragment customRegionDialogFragment, int i) {
        this.kind = i;
        this.fragment = customRegionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Only kind 0 sets this flag, and it is set before the dialog closes.
                this.fragment.saveOnDismiss = true;
                // The refactored service is used on API 30+ unless legacyMode is on. If there is
                // no current controller, the reset is skipped.
                ViewController controller = (!WindowFlags.legacyMode && Build.VERSION.SDK_INT >= 30 ? RefactoredWindowService.instance : LegacyWindowService.instance).currentController();
                if (controller != null) {
                    controller.overlay.reset();
                }
                this.fragment.closeDialog(false, false);
                break;
            default:
                ViewController controller2 = (!WindowFlags.legacyMode && Build.VERSION.SDK_INT >= 30 ? RefactoredWindowService.instance : LegacyWindowService.instance).currentController();
                if (controller2 != null) {
                    controller2.overlay.reset();
                }
                this.fragment.closeDialog(false, false);
                break;
        }
    }
}
