package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

/**
 * Interface for a cancellable element that exposes its cancellation state, completion and
 * cancellation handlers, child attachment, start and a suspending wait.
 */
public interface IngestMarkerFactory extends ContextElement
{
    CancellationException getCancellationCause();
    
    boolean isCancelling();
    
    DisposableHandle registerHandler(final Transformer handler);
    
    Object awaitSuspend(final a90 continuation);
    
    boolean isActive();
    
    void cancel(final CancellationException cause);
    
    j23 getChildJob();
    
    boolean start();
    
    ChildHandle2 attachChild(final ConsentResultWaiter child);
    
    DisposableHandle invokeOnCompletion(final boolean onCancelling, final boolean invokeImmediately, final MultiActionCallback handler);
    
    /**
     * Shortcut for callers with no cause: it passes null to cancel, so every implementation must
     * accept a null cause.
     */
    public static void cancelQuietly(final IngestMarkerFactory ingestMarkerFactory) {
        ingestMarkerFactory.cancel(null);
    }
}
