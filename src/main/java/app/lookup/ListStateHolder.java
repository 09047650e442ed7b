/*
 * Drag callback for the region picker sheet that sets drag directions to 3, turns swiping off and
 * resets cachedScrollSpeed to -1.
 */
package app.lookup;

import recycler.DragCallback;

public final class ListStateHolder extends DragCallback {
    public final RegionPickerSheet sheet;

    public ListStateHolder(RegionPickerSheet sheet) {
        this.sheet = sheet;
        this.cachedScrollSpeed = -1;
        this.swipeDirections = 0;
        this.dragDirections = 3;
    }
}
