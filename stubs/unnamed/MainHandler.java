// Stands in for camera-core's MainThreadAsyncHandler (CameraX, not served): one asynchronous handler on
// the main looper, made on first use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainHandler {
    private static volatile Handler instance;

    public static Handler get() {
        Handler handler = instance;
        if (handler == null) {
            synchronized (MainHandler.class) {
                handler = instance;
                if (handler == null) {
                    handler = HandlerCompat.createAsync(Looper.getMainLooper());
                    instance = handler;
                }
            }
        }
        return handler;
    }
}
