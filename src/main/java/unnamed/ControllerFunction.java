package unnamed;

import kotlin.Unit;

/**
 * Merged one-argument lambdas of CapturePillController; the case id picks the body. Case 6 takes
 * the mode picked in the selector. Case 2 (tap at an offset of the original text) is the pill's tap
 * body that CaptureCallback case 2 holds (the same lambda under another name). Cases 0
 * (insetsProvider), 1 (blur hidden toggled), 4 (boxes settled), 5 (session ended, held in a field
 * nothing reads) and 7 (selector collapsed) have no body their call sites name, so they do nothing.
 */
public final class ControllerFunction implements gy0, Callback {
    public final int caseId;
    public final CapturePillController owner;

    public ControllerFunction(CapturePillController owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return transform(null);
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.caseId) {
            case 0:
                return null;
            case 2:
                return new CaptureCallback(this.owner, 2).c(obj);
            case 6:
                this.owner.setMode((OverlayMode) obj);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
