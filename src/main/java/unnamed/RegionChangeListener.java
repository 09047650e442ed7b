package unnamed;

import kotlin.Unit;

/**
 * Gets the region after every move in the preview of the custom region dialog and keeps its
 * bounds as the dialog's current bounds.
 */
public final class RegionChangeListener implements gy0 {
    public final int kind;
    public final CustomRegionDialogFragment dialog;

    public RegionChangeListener(int kind, CustomRegionDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object c(Object p) {
        LiveRegion region = (LiveRegion) p;
        this.dialog.regionX0 = region.x0;
        this.dialog.regionX1 = region.x1;
        this.dialog.regionY0 = region.y0;
        this.dialog.regionY1 = region.y1;
        return Unit.INSTANCE;
    }
}
