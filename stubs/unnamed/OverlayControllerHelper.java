// Stands in for the shrunk library's one-time initialisation a library role runs when built (not served).
package unnamed;

public final class OverlayControllerHelper {
    public static volatile boolean initialized;

    public static void ensureInitialized() {
        initialized = true;
    }
}
