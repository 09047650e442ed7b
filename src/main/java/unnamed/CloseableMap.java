/*
 * Stores named AutoCloseable resources under a lock. A resource that replaces an entry, or that is
 * added after the map is closed, causes a close.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableMap {

    public final PlatformBridge lock = new PlatformBridge(23);
    public final LinkedHashMap map = new LinkedHashMap();
    public final LinkedHashSet keyset = new LinkedHashSet();

    public volatile boolean closed;

    /**
     * The scope's coroutine context is wrapped as a closeable and stored under the job key like
     * any other entry.
     */
    public CloseableMap(ContextScope scope) {
        addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
                new JobCloseable(scope.coroutineContext));
    }

    public static void closeQuietly(AutoCloseable c) {
        if (c != null) {
            try {
                AdapterRegistry.close(c);
            } catch (Exception e) {
                ErrorThrowers.throwRuntime(e);
            }
        }

    }

    public final void addCloseable(String s, AutoCloseable autoCloseable) {

        // A closed map never stores new entries. The resource is closed at once instead.
        if (closed) {
            closeQuietly(autoCloseable);
            return;
        }

        AutoCloseable oldValue;

        synchronized (this.lock) {
            oldValue = (AutoCloseable) map.put(s, autoCloseable);
        }

        // The replaced value is closed outside the lock, so its close work never runs while the
        // lock is held. A first insert yields null, which closeQuietly skips.
        closeQuietly(oldValue);
    }

    public CloseableMap() {}

}
