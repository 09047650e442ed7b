/*
 * A continuation with two fixed behaviours chosen by kind. Kind 0 (COMPLETED) rejects every use by
 * throwing IllegalStateException. Any other kind (RESUMED) reports an empty coroutine context and
 * silently drops whatever value it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation(0);
    public static final CompletedContinuation RESUMED = new CompletedContinuation(1);

    /**
     * 0 selects the throwing behaviour; every other value takes the default branches.
     */
    public final int kind;

    public CompletedContinuation(int kind) {
        this.kind = kind;
    }

    private final void ignore(Object result) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 0 prints the same message its other methods throw; other kinds fall back to
        // Object's class-and-hash form.
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
