// Stands in for CameraX's SurfaceEdge (camera-core, not served): an edge of the processing graph, linked to one consumer.
package unnamed;

import android.util.Size;

public final class ValueProviderConsumer {
    public Spec spec;
    public boolean useCaptureNode;
    public boolean linked;
    public boolean closed;
    public OutputLink link;

    public void checkNotClosed() {
        ErrorLog.checkState("Edge is already closed.", !closed);
    }

    // CameraX's StreamSpec as the edge reads it.
    public static final class Spec {
        public Size resolution;
    }
}
