/*
 * Callback taking an ActionButton; onEvent by default only null-checks its view.
 */
package unnamed;

public interface Listener3 {
    default void onEvent(ActionBarHost view) {
        view.getClass();
    }

    void dispatch(ActionButton item);
}
