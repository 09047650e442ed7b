package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Running work on the main thread, and checking that a call is on it.
 */
public final class MainThreadPoster {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Throws IllegalStateException off the main thread.
     */
    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /**
     * Runs the task later on the main thread.
     */
    public static void post(Runnable task) {
        handler.post(task);
    }

    /**
     * Runs the action later on the main thread with the activity in front (the one
     * LorviRixApplication.instance holds); without one it does nothing.
     */
    public static void post(final Transformer action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                java.lang.ref.WeakReference ref = com.lorvirix.LorviRixApplication.instance;
                Object activity = ref != null ? ref.get() : null;
                if (activity != null) {
                    action.transform(activity);
                }
            }
        });
    }

    /**
     * Runs the task at once on the main thread, else posts it there.
     */
    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
