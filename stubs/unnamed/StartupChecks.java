// Stands in for the shrunk library's one-time start-up check a library role runs when built (not served).
package unnamed;

public final class StartupChecks {
    public static volatile boolean ready;

    public static void ensureReady() {
        ready = true;
    }
}
