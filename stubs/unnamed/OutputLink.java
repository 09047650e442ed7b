// Stands in for CameraX's DeferrableSurface (camera-core, not served): the future of the surface it provides.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class OutputLink {
    public ListenableFuture future;

    public ListenableFuture getFuture() {
        return future;
    }
}
