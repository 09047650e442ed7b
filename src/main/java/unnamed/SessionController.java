package unnamed;

import kotlinx.coroutines.Job;

public final class SessionController {
    public final Host host;
    public final Job callbacks;
    public final DeferredValue deferred;

    public SessionController(Host host, Job callbacks) {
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
}
