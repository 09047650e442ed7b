/*
 * Singleton AppState for the idle case; its toString prints Idle().
 */
package unnamed;

/** Idle state singleton. */
public final class Idle extends AppState {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
