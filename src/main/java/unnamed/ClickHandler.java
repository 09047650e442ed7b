/*
 * Click listener for CustomRegionDialogFragment that hides the region overlay and dismisses the
 * dialog. Kind 0 first sets saveOnDismiss, and every other kind skips that step. run performs the
 * same action without a view.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final CustomRegionDialogFragment fragment;

    public ClickHandler(CustomRegionDialogFragment customRegionDialogFragment, int i) {
        this.kind = i;
        this.fragment = customRegionDialogFragment;
    }

    public final void run() {
        onClick(null);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The flag is set before the overlay is hidden and the dialog is dismissed.
                this.fragment.saveOnDismiss = true;
                // On API 30 and newer the overlay comes from PrimaryHostRef's host, unless
                // WindowFlags.legacyMode is set; otherwise it comes from LegacyHostRef's host. A
                // null controller only skips hiding.
                RegionOverlayController controller = (!WindowFlags.legacyMode && Build.VERSION.SDK_INT >= 30 ? PrimaryHostRef.host : LegacyHostRef.host).overlay();
                if (controller != null) {
                    controller.hide();
                }
                this.fragment.dismiss();
                break;
            default:
                RegionOverlayController controller2 = (!WindowFlags.legacyMode && Build.VERSION.SDK_INT >= 30 ? PrimaryHostRef.host : LegacyHostRef.host).overlay();
                if (controller2 != null) {
                    controller2.hide();
                }
                this.fragment.dismiss();
                break;
        }
    }
}
