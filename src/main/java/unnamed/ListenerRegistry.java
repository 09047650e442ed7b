package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    /**
     * Each listener is registered with an executor; removal names the listener only.
     */
    public void addListener(Executor executor, Listener listener);

    public void removeListener(Listener listener);
}
