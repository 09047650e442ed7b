package unnamed;

/**
 * One callback name read in several roles: a future's callback (onResult/deliver, onError2/onError),
 * a completer (complete, fail, setException), a keyed result listener (onResult(key, transformer)),
 * a word-detail result holder (setFlow, setSelected, clear, reset) and a two-argument action
 * (invoke). Each implementer answers the calls of its own role; the others do nothing.
 */
public interface ResultCallback extends Callback3 {

    @Override
    default void onResult(Object value) {
    }

    @Override
    default void onError2(Throwable error) {
        onError(error);
    }

    default void onError(Throwable error) {
    }

    default void deliver(Object value) {
        onResult(value);
    }

    default boolean complete(Object value) {
        onResult(value);
        return true;
    }

    default boolean fail(Throwable error) {
        onError(error);
        return true;
    }

    default boolean setException(Throwable error) {
        return fail(error);
    }

    default boolean onResult(String key, Transformer transformer) {
        return false;
    }

    default void setFlow(Object flow) {
    }

    default void setSelected(Object item, boolean selected) {
    }

    default void clear() {
    }

    default void reset() {
    }

    default void invoke(Object result, Object answer) {
    }
}
