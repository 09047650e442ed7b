// Stands in for CameraX's DualSurfaceProcessorNode output transform (R8 name hc3; CameraX is not served here):
// apply turns the edge's Surface into the SurfaceOutput handed to the processor, described by both input infos.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class hc3 {
    public final jc3 edge;
    public final ic3 settableSurface;
    public final int format;
    public final gj primaryInfo;
    public final gj secondaryInfo;
    public Object surface;

    public hc3(jc3 edge, ic3 settableSurface, int format, gj primaryInfo, gj secondaryInfo) {
        this.edge = edge;
        this.settableSurface = settableSurface;
        this.format = format;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }

    public final ListenableFuture apply(Object surface) {
        this.surface = surface;
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(this));
    }
}
