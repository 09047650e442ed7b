// Stands in for the CameraX processing node's link callback (camera-core, not served): a linked output surface goes
// to the node's processor; a failed link is logged, a cancelled one ignored.
package unnamed;

import java.util.concurrent.CancellationException;

public final class LinkCallback implements Callback3 {
    public final int kind;
    public final ResultDelegate node;
    public final ValueProviderConsumer edge;

    public LinkCallback(int kind, ResultDelegate node, ValueProviderConsumer edge) {
        this.kind = kind;
        this.node = node;
        this.edge = edge;
    }

    @Override
    public void onResult(Object value) {
        ((ArgumentBuilder) node.context).onOutputSurface((SurfaceConfig) value);
    }

    @Override
    public void onError2(Throwable error) {
        if (error instanceof CancellationException) return;
        android.util.Log.w("SurfaceProcessorNode", "Failed to link output surface.", error);
    }
}
