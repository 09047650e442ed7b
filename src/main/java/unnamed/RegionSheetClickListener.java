package unnamed;

import android.view.View;

/**
 * Translate once in the custom region dialog: the dialog closes and hands its current bounds to
 * the save callback on dismissal.
 */
public final class RegionSheetClickListener implements View.OnClickListener {
    public final CustomRegionDialogFragment dialog;
    public final int kind;

    public RegionSheetClickListener(CustomRegionDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.setSaveOnDismiss(true);
        this.dialog.dismiss();
    }
}
