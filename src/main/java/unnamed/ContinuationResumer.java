/*
 * Supplier that resumes a CancellableContinuation with a value picked by kind: kinds 0 and 1 pass
 * Boolean.TRUE, kind 2 passes StreamKind.CLEAN and any other kind passes StreamKind.CONTAMINATED.
 * Every branch then returns Unit.INSTANCE.
 */
package unnamed;

import com.lorvirix.CaptureService;

public final class ContinuationResumer implements Supplier {

    public final int kind;

    public final CancellableContinuation continuation;

    /**
     * kind is fixed at construction and selects the invoke branch; values outside 0–2 fall to the
     * default branch, so 3 or -1 resume with CONTAMINATED.
     */
    public ContinuationResumer(CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CancellableContinuation continuation = this.continuation;
                // resumeWith runs only while the state is a CancellationState; in any other state
                // invoke changes nothing and still returns Unit.INSTANCE.
                if (continuation.getState() instanceof CancellationState) {
                    continuation.resumeWith(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                CancellableContinuation continuation2 = this.continuation;
                if (continuation2.getState() instanceof CancellationState) {
                    continuation2.resumeWith(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                CancellableContinuation continuation3 = this.continuation;
                StreamKind streamKind = StreamKind.CLEAN;
                CaptureService captureService = CaptureService.instance;
                if (continuation3.getState() instanceof CancellationState) {
                    continuation3.resumeWith(streamKind);
                }
                return Unit.INSTANCE;
            default:
                CancellableContinuation continuation4 = this.continuation;
                StreamKind streamKind2 = StreamKind.CONTAMINATED;
                CaptureService captureService2 = CaptureService.instance;
                if (continuation4.getState() instanceof CancellationState) {
                    continuation4.resumeWith(streamKind2);
                }
                return Unit.INSTANCE;
        }
    }
}
