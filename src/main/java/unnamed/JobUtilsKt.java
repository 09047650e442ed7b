/*
 * Helpers for job handles found in an execution context. throwIfCancelled stops work once the
 * context's job is no longer active, and attachHandle registers a completion handler on a parent
 * job.
 */
package unnamed;

public abstract class JobUtilsKt {
    public static final void throwIfCancelled(final ExecutionContext context) {
        // With no job under ContextKeys.JOB, the method returns without checking anything.
        final IngestMarkerFactory job = (IngestMarkerFactory) context.get(ContextKeys.JOB);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final ChildHandle attachHandle(final IngestMarkerFactory parent,
                                                 final boolean invokeImmediately,
                                                 final MultiActionCallback handler) {
        // A ConsentResultWaiter parent takes the handler directly; any other parent is given the
        // handler's cancelling flag and a reference to its invoke(Throwable) method.
        if (parent instanceof ConsentResultWaiter) {
            return ((ConsentResultWaiter) parent).attach(invokeImmediately, handler);
        }
        return parent.invokeOnCompletion(handler.getOnCancelling(), invokeImmediately,
                new HandlerReference(1, handler, MultiActionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 0));
    }
}
