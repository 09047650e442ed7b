package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    /**
     * Each listener is registered with an executor; removal names the listener only.
     */
    public default void addListener(Executor executor, StateListener listener) { addObserver(executor, (StateObserver) listener); }

    public default void removeListener(StateListener listener) { removeObserver((StateObserver) listener); }

    // The observable copies name the same pair addObserver/removeObserver; each implements one of the two pairs.
    default void addObserver(Executor executor, StateObserver observer) {
        addListener(executor, observer);
    }

    default void removeObserver(StateObserver observer) {
        removeListener(observer);
    }
}
