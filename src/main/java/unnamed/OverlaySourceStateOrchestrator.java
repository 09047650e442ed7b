package unnamed;

import java.util.List;

/**
 * The display mode of a frozen review session: the mode its capture was shown in, and the modes it
 * offers (that one alone); both null while the session has no mode of its own, so the caller's
 * settings decide.
 */
public final class OverlaySourceStateOrchestrator {
    public final FrozenReviewPanel panel;

    public OverlaySourceStateOrchestrator(FrozenReviewPanel panel) {
        this.panel = panel;
    }

    public final OverlayMode currentSource() {
        return this.panel.mode;
    }

    public final List currentTypes() {
        OverlayMode mode = this.panel.mode;
        return mode != null ? ListFactory.of(mode) : null;
    }
}
