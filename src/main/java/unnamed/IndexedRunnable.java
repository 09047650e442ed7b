package unnamed;

/**
 * Merged Runnables; kind picks the body and the targets' types. Kind 11 binds a back dispatcher
 * that was built off the main thread, as LifecycleFactory does on the main thread. Kind 12 is the
 * thread LorviRixApplication starts after evaluating the session marker; nothing there shows its
 * work, so it does nothing.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first) {
        this(kind, first, null);
    }

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                y50 owner = (y50) this.first;
                BackDispatcher dispatcher = (BackDispatcher) this.second;
                owner.a.a(new BackDispatcherBinder(dispatcher, owner));
                return;
            }
            default:
                return;
        }
    }
}
