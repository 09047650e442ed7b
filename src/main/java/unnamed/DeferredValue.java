package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A cold flow whose block (a merged suspend lambda, picked by kind) runs once per collector.
 */
public final class DeferredValue implements Flow {
    public final int kind;
    public final Function2 block;

    public DeferredValue(int kind, Function2 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return FlowKt.flow(this.block).collect(collector, continuation);
    }
}
