/*
 * A singleton holding a MutableStateFlow seeded with DEFAULT_STATE, which is a SharedState built
 * from true and two nulls.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SharedStateHolder {

    /**
     * This static block runs before the one creating INSTANCE, so the constructor sees the default
     * state. Swapping the two blocks would seed the flow with null.
     */
    public static final SharedState DEFAULT_STATE;

    static {
        SharedState defaultState = new SharedState(true, null, null);
        DEFAULT_STATE = defaultState;
    }

    public static final SharedStateHolder INSTANCE;

    static {
        SharedStateHolder sharedStateHolder = new SharedStateHolder();
        INSTANCE = sharedStateHolder;
    }

    public final MutableStateFlow stateHolder;

    public SharedStateHolder() {
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(DEFAULT_STATE);
        this.stateHolder = stateFlow;
    }
}
