package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class OcrHandle {
    public final StateFlow host;
    public final Job callbacks;
    public final DeferredValue deferred;

    public OcrHandle(StateFlow host, Job callbacks) {
        this.host = host;
        this.callbacks = callbacks;
        SuspendCoroutineBody body = new SuspendCoroutineBody(this, null, 11);
        this.deferred = new DeferredValue(11, body);
    }

    /**
     * Only cancels callbacks with a null cause. deferred is not touched here.
     */
    public final void finish() {
        this.callbacks.cancel(null);
    }

    public final void release() {
        finish();
    }
}
