// Stand-in for the app's copy of androidx.lifecycle.ViewModel (R8 name ProviderResult): store holds the closeables, release() is clear() and clearPool() is onCleared().
package unnamed;

import java.util.ArrayList;

public abstract class ProviderResult {
    public final CloseableMap store = new CloseableMap();

    public void clearPool() {
    }

    public final void release() {
        CloseableMap closeables = store;
        if (closeables != null && !closeables.closed) {
            closeables.closed = true;
            ArrayList<Object> toClose = new ArrayList<>();
            synchronized (closeables.lock) {
                toClose.addAll(closeables.map.values());
                toClose.addAll(closeables.keyset);
                closeables.keyset.clear();
            }
            for (Object closeable : toClose) {
                CloseableMap.closeQuietly((AutoCloseable) closeable);
            }
        }
        clearPool();
    }
}
