// Stand-in for CameraX's LiveDataObservable.LiveDataObserverWrapper as the decompiled copy in TaggedMultiHolder reads it: the observer, its executor and whether it is still active.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final ValueObserver observer;

    public ObserverWrapper(Executor executor, ValueObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }
}
