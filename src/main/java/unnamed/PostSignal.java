package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/** A one-shot signal that a sheet posts to and its collectors read from flow; a post never waits. */
public final class PostSignal {
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final void post(Object value) {
        this.flow.tryEmit(value);
    }
}
