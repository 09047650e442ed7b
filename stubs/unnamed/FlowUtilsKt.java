// Stands in for the shrunk kotlinx.coroutines flow helpers under the name the code uses: each hands on to FlowKt
// (asStateFlow, stateIn started eagerly, distinctUntilChanged, first with a predicate).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowUtilsKt {
    public static StateFlow createHolder(MutableStateFlow state) {
        return FlowKt.asStateFlow(state);
    }

    public static StateFlow launchFlowIn(Flow flow, CoroutineScope scope, Object initialValue) {
        return FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), initialValue);
    }

    public static Flow toFlow(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Flow ensureSafeFlow(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    public static Object findFirstMatching(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }
}
