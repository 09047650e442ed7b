/*
 * Lazy getters for shared instances of a coroutine scope, a task executor, a GC controller and a
 * main-thread executor, plus a direct executor. Each getter reads the INSTANCE field of the class
 * it fills without a lock first. It then checks again while holding that class's lock before
 * creating the instance, so later calls skip the lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class SingletonAccessors {
    public static CoroutineScope2 getCoroutineScope() {
        if (CoroutineScope2.INSTANCE != null) {
            return CoroutineScope2.INSTANCE;
        }
        synchronized (CoroutineScope2.class) {
            // Checked again under the lock because another thread may have set the field between
            // the first check and taking the lock.
            if (CoroutineScope2.INSTANCE == null) {
                CoroutineScope2.INSTANCE = new CoroutineScope2(0);
            }
        }
        return CoroutineScope2.INSTANCE;
    }

    public static TaskExecutor getTaskExecutor() {
        if (TaskExecutor.INSTANCE != null) {
            return TaskExecutor.INSTANCE;
        }
        synchronized (TaskExecutor.class) {
            if (TaskExecutor.INSTANCE == null) {
                TaskExecutor.INSTANCE = new TaskExecutor();
            }
        }
        return TaskExecutor.INSTANCE;
    }

    public static GcController getGcController() {
        if (GcController.INSTANCE != null) {
            return GcController.INSTANCE;
        }
        synchronized (GcController.class) {
            if (GcController.INSTANCE == null) {
                GcController.INSTANCE = new GcController(0);
            }
        }
        return GcController.INSTANCE;
    }

    public static MainExecutor getMainHandlerDispatcher() {
        if (MainHandlerDispatcher.INSTANCE != null) {
            return MainHandlerDispatcher.INSTANCE;
        }
        synchronized (MainHandlerDispatcher.class) {
            if (MainHandlerDispatcher.INSTANCE == null) {
                // Binds a Handler to the main Looper and gives it to the executor.
                MainHandlerDispatcher.INSTANCE = new MainExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return MainHandlerDispatcher.INSTANCE;
    }

    // CameraXExecutors.directExecutor(): runs each task on the calling thread.
    public static java.util.concurrent.Executor getExecutor() {
        return Runnable::run;
    }
}
