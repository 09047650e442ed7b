package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface SuspendableSink {

    void attach(CandidateEntry entry, Explanation2 replyTo);

    boolean isActive();

    /** isActive under the name the words section reads it before a retry. */
    default boolean isAttached() {
        return isActive();
    }

    void release();

    CoroutineScope getState();

    ContextProvider3 getScope();

    /**
     * Does nothing by default, so implementers override it only when cancellation needs cleanup.
     */
    default void onCancel() { }

    /** isActive under the name the words section reads. */
    default boolean isOverlayActive() {
        return isActive();
    }

    /** onCancel under the name the words section reads. */
    default void dismiss() {
        onCancel();
    }

    /** getState under the name the words section reads: the scope its tasks launch in. */
    default CoroutineScope scope() {
        return getState();
    }

    /** getState under the name the words section hands its definitions list: the scope it renders in. */
    default CoroutineScope owner() {
        return getState();
    }
}
