// Stands in for CameraX's StateObservable.ObserverWrapper under the name ResultLauncher's observable copy uses: an
// observer with its executor, told the observed state on each newer version while it is active.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRecord implements Runnable {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final AtomicReference state;
    public final Executor executor;
    public final StateListener listener;
    public int latestVersion = -1;
    public boolean busy;

    public ListenerRecord(AtomicReference state, Executor executor, StateListener listener) {
        this.state = state;
        this.executor = executor;
        this.listener = listener;
    }

    public final void dispatch(int version) {
        synchronized (this) {
            if (!active.get() || version <= latestVersion) {
                return;
            }
            latestVersion = version;
            if (busy) {
                return;
            }
            busy = true;
        }
        executor.execute(this);
    }

    @Override
    public void run() {
        synchronized (this) {
            busy = false;
        }
        if (!active.get()) {
            return;
        }
        Object value = state.get();
        if (value instanceof Throwable) {
            listener.onError((Throwable) value);
        } else {
            listener.onNewData(value);
        }
    }
}
