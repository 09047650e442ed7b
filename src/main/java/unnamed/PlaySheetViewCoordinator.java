package unnamed;

import android.view.ViewGroup;

/**
 * The window host of a capture pill shown inside an activity: the pill's root becomes a child of
 * the panel's container (ViewCoordinator's child-view hosting) instead of an overlay window.
 */
public final class PlaySheetViewCoordinator extends ViewCoordinator implements WindowHost {
    public PlaySheetViewCoordinator(ViewGroup container) {
        super(container);
    }
}
