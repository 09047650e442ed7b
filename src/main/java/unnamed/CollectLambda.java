/*
 * A channel-flow operator that applies the stored transform function as the upstream flow is
 * collected. create rebuilds the operator with a new context, capacity and buffer policy but the
 * same function and source. flowCollect runs the work in a new coroutine scope through
 * ActionDispatchLambda.
 */
package unnamed;

public final class CollectLambda extends ChannelFlowTransform {
    public final TernaryOperation scope;

    public CollectLambda(TernaryOperation transformFunction, FlowTransform flow, CoroutineContext context, int capacity, BufferPolicy bufferPolicy) {
        super(flow, context, capacity, bufferPolicy);
        this.scope = transformFunction;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, BufferPolicy bufferPolicy) {
        return new CollectLambda(this.scope, this.transform, coroutineContext, i, bufferPolicy);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        // A suspended result is returned as COROUTINE_SUSPENDED so the caller suspends too; any
        // other result means collection finished and maps to Unit.
        Object objC = ScopeFactory.coroutineScope(new ActionDispatchLambda(this, collector, null), continuation);
        if (objC == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objC;
        }
        return Unit.INSTANCE;
    }
}
