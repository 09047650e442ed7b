// Stands in for CameraX's androidx.camera.core.impl.utils.executor.CameraXExecutors (R8 name m25;
// CameraX is not served here): a = directExecutor, d = mainThreadExecutor.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.ExecutorCompat;
import java.util.concurrent.Executor;

public final class m25 {
    private static final Executor DIRECT = Runnable::run;
    private static volatile Executor mainThread;

    public static Executor a() {
        return DIRECT;
    }

    public static Executor d() {
        Executor executor = mainThread;
        if (executor == null) {
            executor = ExecutorCompat.create(new Handler(Looper.getMainLooper()));
            mainThread = executor;
        }
        return executor;
    }
}
