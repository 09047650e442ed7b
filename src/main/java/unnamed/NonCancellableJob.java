/*
 * Job element that can never be cancelled or completed. cancel does nothing, and the job always
 * reports active and not cancelled. Handlers and children are not stored; each registration just
 * gets NonDisposableHandle.INSTANCE. INSTANCE is the single shared element under
 * PlatformBridge.JOB_KEY.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractContextElement implements IngestMarkerFactory {
    public static final NonCancellableJob INSTANCE;

    static {
        INSTANCE = new NonCancellableJob(PlatformBridge.JOB_KEY);
    }

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    /**
     * Ignores the cause, so calling cancel never changes isActive or isCancelled.
     */
    @Override  // unnamed.IngestMarkerFactory
    public void cancel(CancellationException cause) {
    }

    @Override
    public ElementSequence getChildren() {
        return EmptyElementSequence.INSTANCE;
    }

    @Override  // unnamed.IngestMarkerFactory
    public ChildHandle invokeOnCompletion(Transformer handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override  // unnamed.IngestMarkerFactory
    public ChildHandle invokeOnCompletion(boolean firstFlag, boolean secondFlag, MultiActionCallback handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override  // unnamed.IngestMarkerFactory
    public boolean isActive() {
        return true;
    }

    @Override  // unnamed.IngestMarkerFactory
    public boolean isCancelled() {
        return false;
    }

    /**
     * Waiting would never end because the job never completes, so join throws instead of
     * suspending.
     */
    @Override
    public Object join(ContinuationImpl continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override  // unnamed.IngestMarkerFactory
    public AttachedHandle attachChild(ConsentResultWaiter child) {
        return NonDisposableHandle.INSTANCE;
    }

    /**
     * There is no cancellation to report while the job stays active, so callers must check
     * isCancelled before asking; this always throws IllegalStateException.
     */
    @Override
    public CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    /**
     * Returns false because the job is already active and there is nothing to start.
     */
    @Override  // unnamed.IngestMarkerFactory
    public boolean start() {
        return false;
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
