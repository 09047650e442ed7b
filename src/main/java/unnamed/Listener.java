/*
 * A callback interface with optional start and end hooks and required toggle and reset handlers.
 */
package unnamed;

public interface Listener {
    default void onStart() {
    }

    default void onEnd() {
    }

    void onToggle(boolean enabled);

    void onReset();
}
