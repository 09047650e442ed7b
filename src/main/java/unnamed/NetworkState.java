package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The latest NetworkStatus of the default network, as a state flow (null until the first read).
 */
public final class NetworkState {
    public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);

    public final Object getValue() {
        return this.flow.getValue();
    }

    /**
     * Sets the status; with an expected value, only while the current one equals it.
     */
    public final boolean update(Object expected, Object status) {
        if (expected == null) {
            this.flow.setValue(status);
            return true;
        }
        return this.flow.compareAndSet(expected, status);
    }

    /**
     * Sets the status only while the current one equals expected (null: not read yet).
     */
    public final boolean compareAndSet(Object expected, Object status) {
        return this.flow.compareAndSet(expected, status);
    }
}
