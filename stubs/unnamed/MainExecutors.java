// Stand-in for CameraX's CameraXExecutors.mainThreadExecutor() under the name the code uses: runs tasks on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static Executor mainThread() {
        return new HandlerExecutor();
    }

    static final class HandlerExecutor implements Executor {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
