// Stand-in for CameraX's LiveDataObservable.LiveDataObserverWrapper as the decompiled copy in TaggedMultiHolder reads it: the observer, its executor and whether it is still active.
// As the LiveData observer it is (observeForever/removeObserver), it hands each new value to the observer on its executor while active.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverWrapper implements androidx.lifecycle.Observer {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final ValueObserver observer;

    public ObserverWrapper(Executor executor, ValueObserver observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        if (!active.get()) {
            return;
        }
        executor.execute(() -> {
            if (active.get()) {
                ((StateListener) observer).onNewData(value);
            }
        });
    }
}
