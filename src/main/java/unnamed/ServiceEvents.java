package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * What the capture service tells the app while it is bound; the home screen collects flow.
 */
public final class ServiceEvents {
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    public final boolean emit(Object event) {
        return this.flow.tryEmit(event);
    }
}
