// Stands in for a result delivered once it is marked ready (camera-core, not served).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingResult {
    public final AtomicBoolean ready = new AtomicBoolean();
    public Receiver receiver;

    public interface Receiver {
        void deliver(Object value);
    }
}
