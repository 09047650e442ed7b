// Stands in for CameraX's DeferrableSurface (camera-core, not served).
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicInteger closedCount = new AtomicInteger(0);
    public final Object lock = new Object();
    public Future<?> termination;
    public boolean closed;
    public int useCount;

    public void complete(int active, int total, String message) {
        AppLog.debug("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + "}");
    }
}
