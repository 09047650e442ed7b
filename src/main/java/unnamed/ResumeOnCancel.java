/*
 * Job handler that never reports itself active. When handleFailure runs, it resumes the waiting
 * continuation with Unit.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class ResumeOnCancel extends JobOwner {
    public final CancellableContinuation continuation;

    public ResumeOnCancel(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void handleFailure(Throwable throwable) {
        // The throwable is dropped, so the waiter resumes normally instead of with an exception.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
