/*
 * A Runnable that, when run, adds or removes one LifecycleAwaitObserver on an ObserverRegistry, so
 * that change can be packaged as a task.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final LifecycleAwaitObserver arg;
    public final int kind;
    public final ObserverRegistry target;

    @Override
    public final void run() {
        int kind = this.kind;
        LifecycleAwaitObserver lifecycleAwaitObserver = this.arg;
        ObserverRegistry observerRegistry = this.target;
        // Kind 0 adds the observer; every other kind, not just 1, removes it.
        switch (kind) {
            case 0:
                observerRegistry.addObserver(lifecycleAwaitObserver);
                return;
            default:
                observerRegistry.removeObserver(lifecycleAwaitObserver);
                return;
        }
    }

    public DeferredCallback(ObserverRegistry observerRegistry, LifecycleAwaitObserver lifecycleAwaitObserver, int kind) {
        this.kind = kind;
        this.target = observerRegistry;
        this.arg = lifecycleAwaitObserver;
    }
}
