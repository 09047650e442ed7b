// Stands in for CameraX's CameraX instance (androidx.camera:camera-core, not served here) under the name the code
// uses: readyFuture is its initialize future, done at once since there is no camera device to open.
package unnamed;

import android.content.Context;

public final class CameraRuntime {
    public final Context context;
    public final sm1 readyFuture;

    public CameraRuntime(Context context) {
        this.context = context;
        this.readyFuture = (sm1) FutureUtils.immediateFuture(this);
    }
}
