// Stands in for kotlinx.coroutines.flow.FlowKt (R8 name): g = stateIn(scope, Eagerly, initial), c = distinctUntilChanged.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class vj5 {
    public static StateFlow g(Flow flow, CoroutineScope scope, Object initialValue) {
        return FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), initialValue);
    }

    public static Flow c(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
