package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The shared validation state: a flow of the current ValidationHolder. */
public final class ValidationRegistry {
    public static final ValidationRegistry registry = new ValidationRegistry();

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ValidationHolder(null));
}
