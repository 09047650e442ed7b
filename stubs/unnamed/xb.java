// Stands in for the R8-merged callback class xb; the form (node, edge, 26, false) is CameraX's
// DualSurfaceProcessorNode callback for the SurfaceOutput future (CameraX is not served here): a failure is logged.
package unnamed;

import android.util.Log;
import androidx.camera.core.impl.utils.futures.FutureCallback;

public final class xb implements FutureCallback {
    public final Object a;
    public final Object b;
    public final int c;

    public xb(Object node, Object edge, int kind, boolean unused) {
        this.a = node;
        this.b = edge;
        this.c = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        Log.w("DualSurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
    }
}
