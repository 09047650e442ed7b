/*
 * Flow stage that feeds its subclass's collectTo into a collector, either directly or through
 * BufferedFlow's buffered path. For capacity -3, collect merges the caller's context with this
 * flow's context and then collects in place or undispatched where it can; other cases defer to the
 * superclass. collectToScope sends emissions into a CancellableSuspendContinuation through a
 * ChannelSendingCollector. Every path returns the suspension marker unchanged and Unit otherwise.
 */
package unnamed;

public abstract class ChannelFlowTransform extends BufferedFlow {
    public final DispatchChannel transform;

    public ChannelFlowTransform(DispatchChannel dispatchChannel, CoroutineContext coroutineContext, int capacity, OverflowPolicy overflowPolicy) {
        super(coroutineContext, capacity, overflowPolicy);
        this.transform = dispatchChannel;
    }

    @Override // unnamed.BufferedFlow
    public final Object collectToScope(CancellableSuspendContinuation cancellableSuspendContinuation, Continuation continuation) {
        // Each emission is forwarded through a ChannelSendingCollector built on the given
        // continuation.
        Object collectTo = collectTo(new ChannelSendingCollector(cancellableSuspendContinuation), continuation);
        return collectTo == CoroutineSingletons.COROUTINE_SUSPENDED ? collectTo : Unit.INSTANCE;
    }

    /**
     * Subclasses emit into the collector here; collectToScope and both direct paths of collect
     * call it.
     */
    public abstract Object collectTo(SuspendFunction collector, Continuation continuation);

    @Override // unnamed.BufferedFlow
    public final String toString() {
        return this.transform + " -> " + super.toString();
    }

    @Override // unnamed.BufferedFlow
    public final Object collect(SuspendFunction collector, Continuation continuation) {
        int capacity = this.capacity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only capacity -3 tries the direct paths; any other capacity goes straight to
        // super.collect.
        if (capacity == -3) {
            CoroutineContext context = continuation.getContext();
            Boolean bool = Boolean.FALSE;
            MultiCaseFunction multiCaseFunction = new MultiCaseFunction(7);
            CoroutineContext coroutineContext = this.context;
            // If folding this flow's context with MultiCaseFunction(7) gives false, the contexts
            // are simply added; otherwise mergeContexts combines them.
            CoroutineContext newContext = !((Boolean) coroutineContext.fold(bool, multiCaseFunction)).booleanValue() ? context.plus(coroutineContext) : ContextMerging.mergeContexts(context, coroutineContext, false);
            // An unchanged context lets the collector run on the caller's coroutine without any
            // wrapping.
            if (Intrinsics.areEqual(newContext, context)) {
                Object collectTo = collectTo(collector, continuation);
                if (collectTo == coroutineSingletons) {
                    return collectTo;
                }
                return Unit.INSTANCE;
            }
            PlatformBridge platformBridge = PlatformBridge.variantTwo;
            // A different context with the same variantTwo element runs undispatched in newContext
            // with its thread elements, not through a buffer.
            if (Intrinsics.areEqual(newContext.get(platformBridge), context.get(platformBridge))) {
                CoroutineContext context2 = continuation.getContext();
                // These two collector types are passed as they are; any other is wrapped with the
                // caller's context.
                SuspendFunction wrapped = (collector instanceof ChannelSendingCollector) || (collector instanceof UnitResultFunction) ? collector : new ContextSwitchingCollector(collector, context2);
                SuspendCoroutineBody body = new SuspendCoroutineBody(this, null, 13);
                Object result = UndispatchedContext.run(newContext, wrapped, ThreadContextKt.getThreadElements(newContext), body, continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        // Remaining cases use the buffered collection of BufferedFlow.
        Object result = super.collect(collector, continuation);
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
