package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface SuspendableSink {

    void attach(CandidateEntry entry, Explanation2 replyTo);

    boolean isActive();

    void release();

    CoroutineScope getState();

    ContextProvider3 getScope();

    /**
     * Does nothing by default, so implementers override it only when cancellation needs cleanup.
     */
    default void onCancel() { }
}
