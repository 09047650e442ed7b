package unnamed;

import java.util.HashMap;

/**
 * Follows the translation services' probe results: one ServiceErrorState per service (and
 * "~connection" for the network), which of them are tracked, the connectivity source and the
 * overlay the error pills go to. Probes at or before cutoff are ignored.
 */
public class TranslationErrorTracker {
    public final Object states = new HashMap();
    public final Object entries = this.states;
    public Object trackedServices;
    public Object connectivity;
    public Object overlayTarget;
    public Object listener;
    public long cutoff = Long.MIN_VALUE;

    public final ServiceErrorState stateFor(String service) {
        HashMap map = (HashMap) this.states;
        ServiceErrorState state = (ServiceErrorState) map.get(service);
        if (state == null) {
            state = new ServiceErrorState(Long.MIN_VALUE);
            map.put(service, state);
        }
        return state;
    }

    /** A success after the last error starts the service's healthy time. */
    public final void recordSuccess(String service, long timestamp) {
        ServiceErrorState state = stateFor(service);
        state.lastSuccessAt = Math.max(state.lastSuccessAt, timestamp);
        if (state.healthySince == null && timestamp > state.lastErrorAt) {
            state.healthySince = Long.valueOf(timestamp);
        }
    }
}
