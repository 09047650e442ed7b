/*
 * Ties a coroutine job to lifecycle events. startEvent launches block under the mutex and stores
 * the job in the shared jobRef. stopEvent cancels and clears that job. ON_DESTROY resumes the
 * waiting continuation with Unit.
 */
package unnamed;

public final class LifecycleJobObserver implements LifecycleEventObserver {

    public final LifecycleEvent startEvent;

    public final BoxedValue jobRef;

    public final ScopeProvider scope;

    public final LifecycleEvent stopEvent;

    public final CancellableContinuation continuation;

    public final Mutex flow;

    public final Function2 block;

    public LifecycleJobObserver(LifecycleEvent startEvent,
            BoxedValue ref,
            ScopeProvider scope,
            LifecycleEvent stopEvent,
            CancellableContinuation continuation,
            Mutex mutex,
            Function2 block) {
        this.startEvent = startEvent;
        this.jobRef = ref;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.flow = mutex;
        this.block = block;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == startEvent) {
            // The job is kept in jobRef so that the stop branch, on a later event, can find and
            // cancel it.
            jobRef.value = CoroutineBuilders.launch(scope, null, null,
                    new LockedBlock(flow, block, null, 21), 3);
            // The early return means a start event is never also checked against ON_DESTROY.
            return;
        } else if (event == stopEvent) {
            IngestMarkerFactory job = (IngestMarkerFactory) jobRef.value;
            if (job != null) {
                job.cancel(null);
            }
            // The reference is cleared after the cancel, so a second stop without a new start
            // finds null and does nothing.
            jobRef.value = null;
        }
        // This check is also reached after the stop branch. If stopEvent is ON_DESTROY, that one
        // event both cancels the job and resumes the continuation.
        if (event == LifecycleEvent.ON_DESTROY) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

}
