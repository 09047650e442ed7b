// Stands in for CameraX's androidx.camera.core.impl.utils.Threads (R8 name e66; CameraX is not served here):
// a = checkMainThread.
package unnamed;

import android.os.Looper;

public final class e66 {
    public static void a() {
        n06.e("Not in application's main thread", Looper.getMainLooper().getThread() == Thread.currentThread());
    }
}
