package unnamed;

/**
 * Forwards every call to the wrapped continuation. Only resolveRequest adds behaviour of its own.
 */
public final class ContinuationDelegate implements ResolverDispatcher, ContinuationProvider {
    public final MutexLock owner;
    public final PendingContinuation delegate;

    public ContinuationDelegate(MutexLock mutexLock, PendingContinuation pendingContinuation) {
        this.owner = mutexLock;
        this.delegate = pendingContinuation;
    }

    @Override
    public final void attachSegment(QueueSegment segment, int i) {
        this.delegate.attachSegment(segment, i);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.context;
    }

    /**
     * Resumes the delegate with a dispatcher bound to the lock. The lock's owner is cleared only
     * when tryResume returns a matcher, so a null result leaves ownership unchanged.
     */
    @Override
    public final LiteralMatcher resolveRequest(Object obj, ResolveCallback resolveCallback) {
        VoidResult value = (VoidResult) obj;
        MutexLock mutexLock = this.owner;
        ActionDispatcher2 dispatcher = new ActionDispatcher2(mutexLock, this);
        LiteralMatcher matcher = this.delegate.tryResume(value, dispatcher);
        if (matcher != null) {
            MutexLock.ownerUpdater.set(mutexLock, null);
        }
        return matcher;
    }

    @Override
    public final void dispatchEvent(Object obj) {
        this.delegate.dispatchEvent(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
