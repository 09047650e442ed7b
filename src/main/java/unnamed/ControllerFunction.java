package unnamed;

import kotlin.Unit;

/**
 * Merged lambdas of CapturePillController under the name some callers use; their bodies are the
 * first-commit CaptureCallback's (the same lambdas under another name): 0 the insets provider, 1
 * opens the source or target editor, 2 the tap at an offset of the original text, 4 the boxes
 * settled, 6 the mode picked in the selector, 7 the selector collapsed or expanded. Case 5 is held
 * as the session-end listener in a field that nothing reads; CaptureCallback's 5 takes a touch
 * event, so it is not run here.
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
        return this.caseId == 5 ? Unit.INSTANCE : new CaptureCallback(this.owner, this.caseId).c(obj);
    }
}
